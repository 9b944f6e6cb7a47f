/*
 * Serves scenario, ability and domain-service queries for scenario sets, mostly by passing
 * arguments straight to one DAO obtained from ServiceFactory when the instance is built. The two
 * list methods that take a parameter map build a SQL-style condition, read paging bounds from the
 * map, and return a result map with DATAS, TOTAL, RESULT_CODE and RESULT_MSG. getScenarioChart
 * instead fetches its data through a remote REST client and wraps it the same way.
 */
package com.jalnovia.opcf.siteset.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.opcf.siteset.bo.BoAbilityUseServBean;
import com.jalnovia.opcf.siteset.bo.BoDomainServiceBean;
import com.jalnovia.opcf.siteset.dao.interfaces.ISceneActionDAO;
import com.jalnovia.opcf.siteset.ivalues.IBoAbilityUseServValue;
import com.jalnovia.opcf.siteset.ivalues.IBoDomainServiceValue;
import com.jalnovia.opcf.siteset.ivalues.IBoFindScenarioServValue;
import com.jalnovia.opcf.siteset.ivalues.IBoScenarioSetCatalogValue;
import com.jalnovia.opcf.siteset.service.interfaces.ISceneActionSV;

import java.util.HashMap;
import java.util.Map;

public class SceneActionSVImpl implements ISceneActionSV {

    /**
     * Fetched once per instance and shared by every method; the class keeps no other state.
     */
    ISceneActionDAO dao = (ISceneActionDAO) ServiceFactory.getService(ISceneActionDAO.class);
   @Override
   public Map findScenarioById(Map param) {
       return dao.findScenarioById(param);
   }
   
   @Override
   public Map listAbilityByScenarioId(Map param) throws Exception {
       Map retMap=new HashMap();
       ObjectUtils.setPageInfo(param);
       // X_START and X_END are read only after setPageInfo has run on the same map.
       int startNum=ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(param.get("X_START")));
       int endNum=ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(param.get("X_END")));
       
       long scenarioId=PartTool.getLong(param, "scenarioId",0L);
       BoAbilityUseServBean[] abilityUseServ=null;
       // The condition starts with " 1 = 1 " so the optional filter can always be joined with
       // "and". A scenarioId of 0, the default when the key is absent, adds no filter and lists
       // all rows; a scenarioId of 42 gives " 1 = 1  and scenario_Id=42".
       StringBuilder condition=new StringBuilder(" 1 = 1 ");
       if(scenarioId>0){
           condition.append(" and ").append("scenario_Id").append("=").append(scenarioId);
       }
       
       abilityUseServ=dao.listAbilityByScenarioId(null, condition.toString(), new HashMap<>(), startNum, endNum);
       
       retMap.put("DATAS", PartTool.getMapsByContainers(abilityUseServ));
       // TOTAL is counted with the same condition but without the page bounds, so it is the
       // filtered total rather than the page size.
       retMap.put("TOTAL", dao.queryAbilityInfosCount(condition.toString(), new HashMap<>()));
       retMap.put("RESULT_CODE", "1");
       retMap.put("RESULT_MSG", "查询成功");
       return retMap;
   }

   @Override
   public Map listAbilitySystemId(Map param) throws Exception {
           Map retMap=new HashMap();
           ObjectUtils.setPageInfo(param);
           int startNum=ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(param.get("X_START")));
           int endNum=ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(param.get("X_END")));
           
           // Follows the same pattern as listAbilityByScenarioId, keyed by ability_id from the map
           // and filtered on ability_Id.
           long abilityId=PartTool.getLong(param, "ability_id",0L);
           BoDomainServiceBean[] domainService=null;
           StringBuilder condition=new StringBuilder(" 1 = 1 ");
           if(abilityId>0){
               condition.append(" and ").append("ability_Id").append("=").append(abilityId);
           }
           domainService=dao.listAbilitySystemId(null, condition.toString(), new HashMap<>(), startNum, endNum);
           
           retMap.put("DATAS", PartTool.getMapsByContainers(domainService));
           retMap.put("TOTAL", dao.queryDomainInfosCount(condition.toString(), new HashMap<>()));
           retMap.put("RESULT_CODE", "1");
           retMap.put("RESULT_MSG", "查询成功");
           return retMap;
   }

	@Override
	public Map getScenarioChart(Map param) throws Exception {
		// The remote response goes under DATAS unchanged, and RESULT_CODE is "1" whenever the call
		// returns; a failing call throws out of this method instead.
		Map map = RestTemplateClient.getOne(BmgControllerEnum.scenarioController, "/getScenarioChart", param,	Map.class);
		
       Map retMap=new HashMap();
       retMap.put("RESULT_CODE", "1");
       retMap.put("RESULT_MSG", "查询成功");
       retMap.put("DATAS", map);
       
		return retMap;
	}

	@Override
	public int getScenarioCount(String sitesetId) throws Exception {
		// This method and the ones after it pass their arguments to the DAO unchanged and return
		// its result.
		return dao.getScenarioCount(sitesetId);
	}

	@Override
	public IBoFindScenarioServValue[] getScenarioList(String sitesetId, int startNum, int endNum) throws Exception {
		return dao.getScenarioList(sitesetId, startNum, endNum);
	}

	@Override
	public int getAbilityArrayCount(String sitesetId) throws Exception {
		return dao.getAbilityArrayCount(sitesetId);
	}

	@Override
	public IBoAbilityUseServValue[] getAbilityByScenceIdArray(String sitesetId, int startNum, int endNum) throws Exception {
		return dao.getAbilityByScenceIdArray(sitesetId, startNum, endNum);
	}

	@Override
	public int getSystemArrayCount(String sitesetId) throws Exception {
		return dao.getSystemArrayCount(sitesetId);
	}

	@Override
	public IBoDomainServiceValue[] getSystemByAbilityIdArray(String sitesetId, int startNum, int endNum) throws Exception {
		return dao.getSystemByAbilityIdArray(sitesetId, startNum, endNum);
	}

	@Override
	public int getScenarioSetCatalogCount() throws Exception {
		return dao.getScenarioSetCatalogCount();
	}

	@Override
	public IBoScenarioSetCatalogValue[] listScenarioSetCatalog(int startNum, int endNum) throws Exception {
		return dao.listScenarioSetCatalog(startNum, endNum);
	}

}
