/*
 * Reads scenario, ability and domain service records for site set screens through the BO engine
 * classes, mostly as a count method paired with a paged list method. Each siteSetId pair builds
 * the same filter on an always-true base and fills a fresh params map under the key siteset_id, so
 * the count covers the rows the list pages through. A blank siteSetId leaves only the base
 * condition and an empty map, which drops the filter. The site set filters chain from site set to
 * scenarios, then to abilities, then to domain services, each nesting the previous subquery.
 */
package com.jalnovia.opcf.siteset.dao.impl;

import com.ai.appframe2.common.DataType;
import com.jalnovia.opcf.siteset.bo.BoAbilityUseServBean;
import com.jalnovia.opcf.siteset.bo.BoAbilityUseServEngine;
import com.jalnovia.opcf.siteset.bo.BoDomainServiceBean;
import com.jalnovia.opcf.siteset.bo.BoDomainServiceEngine;
import com.jalnovia.opcf.siteset.bo.BoFindScenarioServEngine;
import com.jalnovia.opcf.siteset.bo.BoScenarioSetCatalogEngine;
import com.jalnovia.opcf.siteset.dao.interfaces.ISceneActionDAO;
import com.jalnovia.opcf.siteset.ivalues.IBoAbilityUseServValue;
import com.jalnovia.opcf.siteset.ivalues.IBoDomainServiceValue;
import com.jalnovia.opcf.siteset.ivalues.IBoFindScenarioServValue;
import com.jalnovia.opcf.siteset.ivalues.IBoScenarioSetCatalogValue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SceneActionDAOImpl implements ISceneActionDAO{

	@Override
	public Map findScenarioById(Map param) {
		String sql = "";
		return null;
	}

	@Override
	public BoDomainServiceBean[] listAbilitySystemId(String[] attrNames,
			String condition, Map parameter, int start, int rowCount)
			throws Exception {
		// The condition, parameter map and paging values go to the engine unchanged, so any
		// filtering is up to the caller.
		return BoDomainServiceEngine.getBeans(null,condition,parameter,start,rowCount, false);
	}

	@Override
	public int querySystemAbilityCount(Map staticMap) throws Exception{
		// Counts the rows of the inner join that links each BP_ABILITY_USED_SERVICE row to its
		// domain service and to its ability.
		String sql="\n"+
				"SELECT\n"+
				"	count(1)\n"+
				"FROM\n"+
				"	BP_DOMAIN_SERVICE T,\n"+
				"	BP_ABILITY D,\n"+
				"	BP_ABILITY_USED_SERVICE c\n"+
				"WHERE\n"+
				"	T .DOMAIN_SERVICE_ID = C.DOMAIN_SERVICE_ID\n"+
				"AND C.ABILITY_ID = D .ABILITY_ID\n"+
				"";
		BoDomainServiceBean[] existBos=BoDomainServiceEngine.getBeansFromSql(sql,staticMap);
		// The one row holds the count in its only column.
		return DataType.getAsInt(existBos[0].get("COUNT(1)"));
	}

	@Override
	public BoAbilityUseServBean[] listAbilityByScenarioId(String[] attrNames,
			String condition, Map parameter, int start, int rowCount)
			throws Exception {
		return BoAbilityUseServEngine.getBeans(null,condition,parameter,start,rowCount, false);
	}
	@Override
	public int queryAbilityInfosCount(String condition, Map parameter)
			throws Exception {
		// Pairs with listAbilityByScenarioId: given the same condition and parameter, it counts
		// the rows that method pages over.
		return BoAbilityUseServEngine.getBeansCount(condition, parameter);
	}
	@Override
	public int queryDomainInfosCount(String condition, Map parameter)
			throws Exception {
		// Pairs with listAbilitySystemId in the same way.
		return BoDomainServiceEngine.getBeansCount(condition, parameter);
	}
	@Override
	public int getScenarioCount(String siteSetId) throws Exception {
		//组织Condition
		StringBuffer condition = new StringBuffer(" 1 = 1 ");
		Map params = new HashMap();
		// The always-true base lets the site set test be added with " and " or left out. For
		// siteSetId "S1" the condition becomes " 1 = 1  and  siteset_id =:siteset_id" with params
		// {siteset_id=S1}. A whitespace-only id counts as blank.
		if(StringUtils.isNotBlank(siteSetId)){
			condition.append(" and ").append(" siteset_id ").append("=").append(":siteset_id");
			params.put("siteset_id", siteSetId);
		}
	
		return BoFindScenarioServEngine.getBeansCount(condition.toString(), params);
	}
	@Override
	public IBoFindScenarioServValue[] getScenarioList(String siteSetId,int startNum, int endNum)
			throws Exception {
		
		//组织Condition
		StringBuffer condition = new StringBuffer("1=1");
		Map params = new HashMap();
		if(StringUtils.isNotBlank(siteSetId)){
			condition.append(" and ").append("siteset_id").append(" = ").append(":siteset_id");
			params.put("siteset_id", siteSetId);
		}
		// startNum and endNum go into the engine's paging arguments in the same places where the
		// other methods pass start and rowCount.
		return BoFindScenarioServEngine.getBeans(null, condition.toString(),params , startNum, endNum, false);
	}
	@Override
	public int getAbilityArrayCount(String siteSetId) throws Exception {
		StringBuffer condition = new StringBuffer("1=1");
		Map params = new HashMap();
		if(StringUtils.isNotBlank(siteSetId)){
			// Keeps ability-use rows whose scenario_id is linked to the site set in
			// BP_SITESET_SCENARIO. The WHERE on b.siteset_id drops rows that the LEFT JOIN left
			// unmatched, so the joins act like inner joins.
			condition.append(" and ").append("scenario_id").append(" in ").append(
					" (SELECT a.scenario_id \n" +
					" from bp_scenario a\n" +
					"LEFT JOIN BP_SITESET_SCENARIO b\n" +
					"on a.scenario_id=b.scenario_id      \n" +
					"LEFT JOIN BP_SITESET_BASEINFO c\n"+
					"on c.siteset_id=b.siteset_id \n" +
					"where b.siteset_id =:siteset_id)");
			params.put("siteset_id", siteSetId);
		}
		return BoAbilityUseServEngine.getBeansCount(condition.toString(),params);
	}

	@Override
	public IBoAbilityUseServValue[] getAbilityByScenceIdArray(String siteSetId,int startNum,
			int endNum) throws Exception {
		StringBuffer condition = new StringBuffer("1=1");
		Map params = new HashMap();
		if(StringUtils.isNotBlank(siteSetId)){
			// Uses the same scenario subquery as getAbilityArrayCount, so that count matches the
			// rows paged here.
			condition.append(" and ").append("scenario_id").append(" in ").append(			
					"( SELECT a.scenario_id \n" +
					" from bp_scenario a\n" +
					"LEFT JOIN BP_SITESET_SCENARIO b\n" +
					"on a.scenario_id=b.scenario_id \n" +
					"LEFT JOIN BP_SITESET_BASEINFO c\n"+
					"on c.siteset_id=b.siteset_id \n" +
					"where b.siteset_id =:siteset_id)");
			params.put("siteset_id", siteSetId);
		}
		return BoAbilityUseServEngine.getBeans(null, condition.toString(),params , startNum, endNum, false);
	}

	@Override
	public int getSystemArrayCount(String siteSetId) throws Exception {
		StringBuffer condition = new StringBuffer("1=1");
		Map params = new HashMap();
		if(StringUtils.isNotBlank(siteSetId)){
			// The inner subquery finds the site set's scenarios, and the outer one finds their
			// ability ids through bp_scenario_ability. Domain services holding one of those
			// ability_Id values are counted. A scenario with no ability row yields a NULL id,
			// which matches nothing in IN.
			condition.append(" and ").append("ability_Id").append(" in ").append(			
					"(select    \n" +
					"  c.ability_id  \n" +
					"from bp_scenario a  \n" +
					"LEFT JOIN bp_scenario_ability b  \n" +
					"on a.scenario_id=b.scenario_id  \n" +
					"LEFT JOIN   \n" +
					"BP_ABILITY c  \n" +
					"on c.ABILITY_ID=b.ABILITY_ID  " +
					"where a.scenario_id in  (SELECT a.scenario_id \n" +
					" from bp_scenario a\n" +
					"LEFT JOIN BP_SITESET_SCENARIO b\n" +
					"on a.scenario_id=b.scenario_id      \n" +
					"LEFT JOIN BP_SITESET_BASEINFO c\n"+
					"on c.siteset_id=b.siteset_id \n" +
					"where b.siteset_id = :siteset_id))");
			params.put("siteset_id", siteSetId);
		}
		return BoDomainServiceEngine.getBeansCount(condition.toString(),params);
	}

	@Override
	public IBoDomainServiceValue[] getSystemByAbilityIdArray(String siteSetId, int startNum,
			int endNum) throws Exception {
		StringBuffer condition = new StringBuffer("1=1");
		Map params = new HashMap();
		if(StringUtils.isNotBlank(siteSetId)){
			// Repeats the nested filter of getSystemArrayCount so that the count and the paged
			// list agree.
			condition.append(" and ").append("ability_Id").append(" in ").append(			
					"(select    \n" +
					"  c.ability_id  \n" +
					"from bp_scenario a  \n" +
					"LEFT JOIN bp_scenario_ability b  \n" +
					"on a.scenario_id=b.scenario_id  \n" +
					"LEFT JOIN   \n" +
					"BP_ABILITY c  \n" +
					"on c.ABILITY_ID=b.ABILITY_ID  " +
					"where a.scenario_id in  (SELECT a.scenario_id \n" +
					" from bp_scenario a\n" +
					"LEFT JOIN BP_SITESET_SCENARIO b\n" +
					"on a.scenario_id=b.scenario_id      \n" +
					"LEFT JOIN BP_SITESET_BASEINFO c\n"+
					"on c.siteset_id=b.siteset_id \n" +
					"where b.siteset_id = :siteset_id))");
			params.put("siteset_id", siteSetId);
		}
		return BoDomainServiceEngine.getBeans(null, condition.toString(),params , startNum, endNum, false);
	}

	@Override
	public int getScenarioSetCatalogCount() throws Exception {
		// Passes no condition and no parameters, the same as listScenarioSetCatalog, so both calls
		// see the same rows.
		return BoScenarioSetCatalogEngine.getBeansCount(null, null);
	}

	@Override
	public IBoScenarioSetCatalogValue[] listScenarioSetCatalog(int startNum,
			int endNum) throws Exception {
		// There is no filter, only paging by startNum and endNum.
		return BoScenarioSetCatalogEngine.getBeans(null, null,null,startNum,endNum, false);
	}

}
