/*
 * Reads and writes flow rule beans through FlowRuleEngine. The list and count queries build the
 * same condition: ' 1=1 ', then one clause and named parameter for each non-blank filter, then a
 * fixed EXT_B clause; the list adds ORDER BY and a row range, while the count loads all matches
 * and returns the array length. save gives new beans an id and creation time, and checkRuleExist
 * runs raw SQL that also matches '-1' rows.
 */
package com.jalnovia.opcf.rule.dao.impl;

import com.jalnovia.opcf.rule.bo.FlowRuleBean;
import com.jalnovia.opcf.rule.bo.FlowRuleEngine;
import com.jalnovia.opcf.rule.dao.interfaces.IFlowRuleDAO;
import com.jalnovia.opcf.rule.ivalues.IFlowRuleValue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class FlowRuleDAOImpl implements IFlowRuleDAO {

	@Override
	public long getNewId() throws Exception {
		return FlowRuleEngine.getNewId().longValue();
	}

	@Override
	public void save(IFlowRuleValue[] bean) throws Exception {
		FlowRuleEngine.save(bean);
	}

	@Override
	public FlowRuleBean[] getAll() throws Exception {
		return FlowRuleEngine.getBeans(" 1=1 ", new HashMap());
	}

	@Override
	public IFlowRuleValue[] queryFlowRuleInfos(String abilityID, String createTimeA, String createTimeB, String appId, 
			String ip, String openId, String status, int startNum, int endNum) throws Exception {
		// Starting from ' 1=1 ' lets each optional clause begin with ' and ' whatever filters are
		// present; with every filter blank only the EXT_B clause applies.
		StringBuffer condition = new StringBuffer(" 1=1 ");

		HashMap<String, String> params = new HashMap<String, String>();
		if (StringUtils.isNotBlank(abilityID)) {
			condition.append(" and ").append(FlowRuleBean.S_AbilityId).append(" like :abilityID");
			// Wrapping in % makes LIKE match the text anywhere; abilityID '12' gives the pattern
			// %12%.
			params.put("abilityID", "%" + abilityID + "%");
		}
		if (StringUtils.isNotBlank(createTimeA)) {
			// Dates arrive as 'YYYY-MM-DD' strings for TO_DATE; the lower bound is inclusive from
			// midnight of that day.
			condition.append(" and ").append(FlowRuleBean.S_CreateDate).append(" >= TO_DATE( :createTimeA ,'YYYY-MM-DD' ) ");
			params.put("createTimeA", createTimeA);
		}
		if (StringUtils.isNotBlank(createTimeB)) {
			// The upper bound is exclusive, so rows created on the createTimeB day itself are left
			// out.
			condition.append(" and ").append(FlowRuleBean.S_CreateDate).append(" < TO_DATE( :createTimeB ,'YYYY-MM-DD' ) ");
			params.put("createTimeB", createTimeB);
		}
		if (StringUtils.isNotBlank(appId)) {
			condition.append(" and ").append(FlowRuleBean.S_AppId).append(" like :appId");
			params.put("appId", "%" + appId + "%");
		}
		if (StringUtils.isNotBlank(ip)) {
			condition.append(" and ").append(FlowRuleBean.S_Ip).append(" like :ip");
			params.put("ip", "%" + ip + "%");
		}
		if (StringUtils.isNotBlank(openId)) {
			condition.append(" and ").append(FlowRuleBean.S_OpenId).append(" like :openId");
			params.put("openId", "%" + openId + "%");
		}
		if(StringUtils.isNotBlank(status)){
			condition.append(" and ").append(FlowRuleBean.S_Status).append(" like :status");
			params.put("status", "%" + status + "%");
		}

		// Applied whatever filters were given: only rows whose EXT_B contains U are returned.
		condition.append(" and ").append(FlowRuleBean.S_ExtB).append(" like :ExtB");
		params.put("ExtB", "%U%");

		condition.append(" order by ").append(FlowRuleBean.S_CreateDate).append(" desc");
		return FlowRuleEngine.getBeans(null, condition.toString(), params, startNum, endNum, false);

	}

	@Override
	public int queryFlowRuleInfosCount(String abilityID, String createTimeA, String createTimeB, String appId, 
			String ip, String openId, String status) throws Exception {

		// Repeats the filters of queryFlowRuleInfos without ORDER BY; the two must stay in step or
		// the count will not match the listed rows.
		StringBuffer condition = new StringBuffer(" 1=1 ");

		HashMap<String, String> params = new HashMap<String, String>();
		if (StringUtils.isNotBlank(abilityID)) {
			condition.append(" and ").append(FlowRuleBean.S_AbilityId).append(" like :abilityID");
			params.put("abilityID", "%" + abilityID + "%");
		}
		if (StringUtils.isNotBlank(createTimeA)) {
			condition.append(" and ").append(FlowRuleBean.S_CreateDate).append(" >= TO_DATE( :createTimeA ,'YYYY-MM-DD' ) ");
			params.put("createTimeA", createTimeA);
		}
		if (StringUtils.isNotBlank(createTimeB)) {
			condition.append(" and ").append(FlowRuleBean.S_CreateDate).append(" < TO_DATE( :createTimeB ,'YYYY-MM-DD' ) ");
			params.put("createTimeB", createTimeB);
		}
		if (StringUtils.isNotBlank(appId)) {
			condition.append(" and ").append(FlowRuleBean.S_AppId).append(" like :appId");
			params.put("appId", "%" + appId + "%");
		}
		if (StringUtils.isNotBlank(ip)) {
			condition.append(" and ").append(FlowRuleBean.S_Ip).append(" like :ip");
			params.put("ip", "%" + ip + "%");
		}
		if (StringUtils.isNotBlank(openId)) {
			condition.append(" and ").append(FlowRuleBean.S_OpenId).append(" like :openId");
			params.put("openId", "%" + openId + "%");
		}
		if(StringUtils.isNotBlank(status)){
			condition.append(" and ").append(FlowRuleBean.S_Status).append(" like :status");
			params.put("status", "%" + status + "%");
		}
		
		condition.append(" and ").append(FlowRuleBean.S_ExtB).append(" like :ExtB");
		params.put("ExtB", "%U%");

		// Loads every matching bean and counts the array, rather than asking the database for a
		// count.
		return FlowRuleEngine.getBeans(condition.toString(), params).length;
	}

	@Override
	public IFlowRuleValue getFlowRuleById(long flowRuleId) throws Exception {
		return FlowRuleEngine.getBean(flowRuleId);
	}

	@Override
	public void update(IFlowRuleValue value) throws Exception {
		// Uses the same engine save as save(FlowRuleBean) but skips its id and CREATE_DATE
		// assignment.
		FlowRuleEngine.save(value);
	}

	/**
	 * 保存流量规则信息
	 */
	public void save(FlowRuleBean bean) throws Exception {

		// Only new beans get a fresh id and the database time as CREATE_DATE, so updates keep
		// their existing FLOW_RULE_ID and CREATE_DATE.
		if (bean.isNew()) {
			long id = FlowRuleEngine.getNewId().longValue();
			bean.setFlowRuleId(id);
			bean.setCreateDate(FlowRuleEngine.getSysDate());
		}

		FlowRuleEngine.save(bean);

	}

	@Override
	public IFlowRuleValue[] checkRuleExist(String appId, String abilityId, String scope) throws Exception {
		// Matches rules with status 'U' naming both this app and ability, rules for any app ('-1')
		// with this ability, and rules for this app with any ability ('-1'); the _A names carry
		// the same values a second time.
		String sql = "select * from AOP_ST_FLOW_RULE t where t.status = :STATUS  and ( ( t.app_id = :APP_ID and t.ability_id = :ABILITY_ID "
				+ ") or ( t.app_id = '-1' and t.ability_id = :ABILITY_ID_A ) or ( t.app_id = :APP_ID_A and t.ability_id = '-1' ))";

		Map<String, Object> param = new HashMap<String, Object>();

		param.put("APP_ID", appId);
		param.put("ABILITY_ID", abilityId);
		param.put("APP_ID_A", appId);
		param.put("ABILITY_ID_A", abilityId);
		// SCOPE always goes into the map but is referenced only when the clause below is appended.
		param.put("SCOPE", scope);
		param.put("STATUS", "U");
		if(StringUtils.isNotBlank(scope)){
			sql += " and t.SCOPE = :SCOPE ";
		}
		return FlowRuleEngine.getBeansFromSql(sql, param);
	}
}
