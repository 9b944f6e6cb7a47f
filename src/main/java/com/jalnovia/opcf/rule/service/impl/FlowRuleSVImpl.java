/*
 * Manages flow rule records (ability, app, scope, maximum count, units, exceeded-flow strategy,
 * status) through an `IFlowRuleDAO`, which each method looks up from `ServiceFactory`, so the
 * class keeps no state. Batch `save` and page-driven `saveStFlowRule` fill placeholder fields on
 * new records. `expStFlowRule` ends a rule by setting its status to "E". `getStFlowRules` runs the
 * paged query and its count with the same arguments. The two-argument `addFlowRule` and `update`
 * also replace the rule's site relation records through `IAopFlowRuleSiteRelSV`, and `addFlowRule`
 * first rejects a duplicate app, ability and scope.
 */
package com.jalnovia.opcf.rule.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.opcf.rule.bo.BOAopFlowRuleSiteRelBean;
import com.jalnovia.opcf.rule.bo.FlowRuleBean;
import com.jalnovia.opcf.rule.dao.interfaces.IFlowRuleDAO;
import com.jalnovia.opcf.rule.ivalues.IBOAopFlowRuleSiteRelValue;
import com.jalnovia.opcf.rule.ivalues.IFlowRuleValue;
import com.jalnovia.opcf.rule.service.interfaces.IAopFlowRuleSiteRelSV;
import com.jalnovia.opcf.rule.service.interfaces.IFlowRuleSV;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class FlowRuleSVImpl implements IFlowRuleSV{

	/**
	 * 根据传入数据批量初始化保存流量规则
	 */
	@Override
	public void save(List<Map> mapList) throws Exception{
		// A null or empty list returns before any DAO lookup.
		if (CollectionUtils.isEmpty(mapList)) {
			return;
		}
		IFlowRuleDAO dao = (IFlowRuleDAO)ServiceFactory.getService(IFlowRuleDAO.class);
		List<FlowRuleBean> beans = new ArrayList<>();
		for (Map map : mapList) {
			FlowRuleBean bean = new FlowRuleBean();
			// Each row takes its own id from the DAO before the whole batch is saved in one call.
			bean.setFlowRuleId(dao.getNewId());
			bean.setAbilityId(PartTool.getLong(map, "ABILITY_ID", 0));
			bean.setAppId(PartTool.getLong(map, "APP_ID", 0));
			bean.setScope(PartTool.getString(map, "SCOPE", ""));
			bean.setMaxNums(PartTool.getLong(map, "MAX_NUMS", 0));
			bean.setExceededFlowStaregy(PartTool.getString(map, "EXCEEDED_FLOW_STAREGY", ""));
			bean.setExtA(PartTool.getString(map, "EXT_A", ""));
			bean.setUnits(PartTool.getString(map, "UNITS", ""));
			bean.setStatus(PartTool.getString(map, "STATUS", ""));
			bean.setCreateDate(new Timestamp(System.currentTimeMillis()) );
			//以下字段填默认值
			bean.setIp("-1");
			bean.setOpenId("-1");
			bean.setOperId(-1);
			bean.setOpId(-1);
			bean.setExtB("U");
			beans.add(bean);
		}
		dao.save(beans.toArray(new FlowRuleBean[0]));
	}

	/**
	 * 查询所有的资料
	 */
	@Override
	public FlowRuleBean[] getAll() throws Exception {
		IFlowRuleDAO dao = (IFlowRuleDAO)ServiceFactory.getService(IFlowRuleDAO.class);
		return dao.getAll();
	}

	/**
	 * 编辑和新建保存方法
	 */
	@Override
	public void saveStFlowRule(Map inMap) throws Exception {
		
		long ruleId =  PartTool.getLong(inMap, "ruleId", 0);
		long appId =  PartTool.getLong(inMap, "appId", 0);
		long abilityId =  PartTool.getLong(inMap, "abilityId", 0);
		long maxNums =  PartTool.getLong(inMap, "maxNums", 0);
		String extA = PartTool.getString(inMap, "extA", "");
		String scope = PartTool.getString(inMap, "scope", "");
		String exceededFlowStaregy = PartTool.getString(inMap, "exceededFlowStaregy", "");
		String remarks = PartTool.getString(inMap, "remarks", "");
		String units = PartTool.getString(inMap, "units", "");
		FlowRuleBean bean = new FlowRuleBean();
		if(ruleId > 0){
		// The cast requires the DAO to return a `FlowRuleBean`; any other implementation of
		// `IFlowRuleValue` would throw `ClassCastException`.
		bean = (FlowRuleBean) this.getFlowRuleById(ruleId);
		}else{//新建保存的时候保存一些默认数据
	        bean.setCreateDate(new Timestamp(System.currentTimeMillis()));
			bean.setIp("-1");
			bean.setOpenId("-1");
			bean.setOperId(-1);
			bean.setOpId(-1);
			bean.setStatus("U");
			bean.setExtB("U");
		}
		// Status is not taken from the input, so an edit keeps the stored status and a new rule
		// keeps "U".
		bean.setAppId(appId);
		bean.setAbilityId(abilityId);
		bean.setMaxNums(maxNums);
		bean.setExtA(extA);
		bean.setScope(scope);
		bean.setExceededFlowStaregy(exceededFlowStaregy);
		bean.setRemarks(remarks);
		bean.setUnits(units);
		// The one-argument `addFlowRule` skips `checkRuleExist` and site relation handling, so
		// duplicates are not rejected on this path.
		this.addFlowRule(bean);
	}

    /**
    *页面失效
    */
    @Override
    public Map expStFlowRule(Map inMap)throws Exception{
		// A missing `ruleId` falls back to 0 before the lookup.
		long ruleId =  PartTool.getLong(inMap, "ruleId", 0);
	    IFlowRuleValue flowRuleValue = this.getFlowRuleById(ruleId);
        Map retMap = new HashMap();
        // Status "E" counts as already expired and returns code 0 with no write. Any other status
        // is set to "E", updated, and returns code 1.
        if(flowRuleValue.getStatus().equals("E")){
    		retMap.put("RESULT_CODE", "0");
    		retMap.put("RESULT_MSG", "该配置已失效");
    		return retMap;
        }else{
        	flowRuleValue.setStatus("E");
        	this.update(flowRuleValue);
      		retMap.put("RESULT_CODE", "1");
    		retMap.put("RESULT_MSG", "执行完成");
			return retMap;
        }
    }

    /**
    *页面查询
    */
    @Override
    public Map getStFlowRules(Map inMap)throws Exception{
        Map retMap = new HashMap();
        ObjectUtils.setPageInfo(inMap);
        int startNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(inMap.get("X_START")));
        int endNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(inMap.get("X_END")));
        String appId = PartTool.getString(inMap, "appId", "");
        String abilityId = PartTool.getString(inMap, "abilityId", "");
        String status = PartTool.getString(inMap, "status", "");
        String createStartTime = PartTool.getString(inMap, "createStartTime", "");
        String createEndTime = PartTool.getString(inMap, "createEndTime", "");
    	// IP and open id are always passed as empty strings. The list and the count receive
    	// identical filter arguments, so `TOTAL` matches the filter used for `DATAS`.
    	IFlowRuleValue[] flowRuleValues = queryFlowRuleInfos(abilityId, createStartTime, createEndTime, appId, "", "", status, startNum, endNum);
    	int count = queryFlowRuleInfosCount(abilityId, createStartTime, createEndTime, appId, "", "", status);
        retMap.put("DATAS", PartTool.getMapsByContainers(flowRuleValues));
        retMap.put("TOTAL", count);
        retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
    }

	@Override
	public IFlowRuleValue[] queryFlowRuleInfos(String abilityID,
			String createTimeA, String createTimeB, String appId, String ip,
			String openId, String status, int startNum, int endNum)
			throws Exception {
		IFlowRuleDAO dao = (IFlowRuleDAO)ServiceFactory.getService(IFlowRuleDAO.class);
		return dao.queryFlowRuleInfos(abilityID, createTimeA, createTimeB, appId, ip, openId, status, startNum, endNum);
	}
	
	@Override
	public int queryFlowRuleInfosCount(String abilityID,
			String createTimeA, String createTimeB, String appId, String ip,
			String openId, String status) throws Exception{
		IFlowRuleDAO dao = (IFlowRuleDAO)ServiceFactory.getService(IFlowRuleDAO.class);
		return dao.queryFlowRuleInfosCount(abilityID, createTimeA, createTimeB, appId, ip, openId, status);
	}

	@Override
	public IFlowRuleValue getFlowRuleById(long flowRuleId) throws Exception {
		IFlowRuleDAO dao = (IFlowRuleDAO)ServiceFactory.getService(IFlowRuleDAO.class);
		return dao.getFlowRuleById(flowRuleId);
	}
	
	@Override
	public void update(IFlowRuleValue value)  throws Exception {
		IFlowRuleDAO dao = (IFlowRuleDAO)ServiceFactory.getService(IFlowRuleDAO.class);
		dao.update(value);
	}
	
	@Override
	public void update(IFlowRuleValue value,Object obj) throws Exception{
		IFlowRuleDAO dao = (IFlowRuleDAO)ServiceFactory.getService(IFlowRuleDAO.class);
		dao.update(value);
		// Relations are rewritten only after the rule itself has been updated.
		addSiteUrl(value,obj);
	}
	
	@Override
	public void addFlowRule(FlowRuleBean bean)  throws Exception {
		IFlowRuleDAO dao = (IFlowRuleDAO)ServiceFactory.getService(IFlowRuleDAO.class);
		dao.save(bean);
	}
	
	@Override
	public void addFlowRule(FlowRuleBean bean,Object obj) throws Exception{
		IFlowRuleDAO dao = (IFlowRuleDAO)ServiceFactory.getService(IFlowRuleDAO.class);
		// The numeric ids are turned into strings for the check. Any existing rule with the same
		// app, ability and scope throws before anything is saved.
		checkRuleExist(bean.getAppId() + "", bean.getAbilityId()+"", bean.getScope());
		dao.save(bean);
		// The relations are attached after the save, using the rule's id.
		addSiteUrl(bean,obj);
	}
	
	private void addSiteUrl(IFlowRuleValue bean,Object obj) throws Exception{
		// Nothing happens unless the rule exists and has a positive id, since relation rows are
		// keyed by that id.
		if(null != bean && bean.getFlowRuleId() > 0){
			IAopFlowRuleSiteRelSV flowRuleSiteRelSV = (IAopFlowRuleSiteRelSV)ServiceFactory.getService(IAopFlowRuleSiteRelSV.class);
			//当前的站点信息没用了，需要删除
			if(null != bean.getScope() || null != obj){
				IBOAopFlowRuleSiteRelValue[] flowRuleSiteRelValues = flowRuleSiteRelSV.queryFlowRuleSiteRelById(bean.getFlowRuleId(), -1);
				if(null != flowRuleSiteRelValues && flowRuleSiteRelValues.length != 0){
					for(IBOAopFlowRuleSiteRelValue flowRuleSiteRelValue: flowRuleSiteRelValues){
						flowRuleSiteRelValue.delete();
					}
					flowRuleSiteRelSV.save(flowRuleSiteRelValues);//刷新bo数据
				}
			}
			
			// With no new relations the method stops once the old ones are removed.
			if(null == obj) return;
			
			if(obj instanceof IBOAopFlowRuleSiteRelValue){
				IBOAopFlowRuleSiteRelValue value = (IBOAopFlowRuleSiteRelValue)obj;
				value.setFlowRuleId(bean.getFlowRuleId());
				flowRuleSiteRelSV.save(value);
			}else if(obj.getClass().isArray()){
				Class clazz = obj.getClass().getComponentType();
				// The component type must be exactly `IBOAopFlowRuleSiteRelValue` or
				// `BOAopFlowRuleSiteRelBean`. An `Object[]` holding relation values, or any other
				// type, is ignored after the old rows are deleted.
				if(clazz == IBOAopFlowRuleSiteRelValue.class ||
						clazz == BOAopFlowRuleSiteRelBean.class){
					IBOAopFlowRuleSiteRelValue[] values = (IBOAopFlowRuleSiteRelValue[])obj;
					for(IBOAopFlowRuleSiteRelValue value:values){
						// Every new relation is stamped with this rule's id before the single
						// batch save.
						value.setFlowRuleId(bean.getFlowRuleId());
					}
					flowRuleSiteRelSV.save(values);
				}
			}
		}
	}
	
	/**
	 * 判断该appID、abilityId、scope对应的规则是否已存在
	 */
	public void checkRuleExist(
			String appID, String  abilityId, String scope) throws Exception{
		IFlowRuleDAO dao = (IFlowRuleDAO)ServiceFactory.getService(IFlowRuleDAO.class);
		IFlowRuleValue[] values = dao.checkRuleExist(appID, abilityId, scope);
		// Any match, even one, blocks the insert by throwing a plain `Exception` with a message.
		if(values!=null && values.length>0){
			throw new Exception("已配置流量控制规则，请检查配置项！");
		}
	}
}
