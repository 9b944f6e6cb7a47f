/*
 * Static data access for flow rule records through GenericEngine with FlowRuleBean and its S_TYPE:
 * condition or raw SQL queries, lookup by id, single and batch saves, new ids and the framework's
 * system time.
 */
package com.jalnovia.opcf.rule.bo;

import com.ai.appframe2.bo.GenericEngine;
import com.jalnovia.opcf.rule.ivalues.IFlowRuleValue;

import java.sql.Timestamp;
import java.util.Map;

/**
 * 流量规则的数据操作
 */
public class FlowRuleEngine {

	public static FlowRuleBean[] getBeans(String condition, Map parameter) throws Exception {
		// Null columns and -1 bounds give the unpaged form.
		return GenericEngine.getBeans(FlowRuleBean.class, FlowRuleBean.S_TYPE, null, condition, parameter, -1, -1);
	}

	public static FlowRuleBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(FlowRuleBean.class, FlowRuleBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	public static FlowRuleBean getBean(long id) throws Exception {
		return GenericEngine.getBean(FlowRuleBean.class, FlowRuleBean.S_TYPE, id);
	}

	public static FlowRuleBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
		// The caller supplies the whole SQL; rows are mapped to FlowRuleBean by class.
		return GenericEngine.getBeansFromSql(FlowRuleBean.class, sql, parameter);
	}

	public static void save(IFlowRuleValue value) throws Exception {
		GenericEngine.save(value);
	}

	public static void save(IFlowRuleValue[] values) throws Exception {
		// The whole array goes through one saveBatch call.
		GenericEngine.saveBatch(values);
	}

	public static Long getNewId() throws Exception {
		return GenericEngine.getNewId(FlowRuleBean.S_TYPE);
	}

	public static Timestamp getSysDate() throws Exception {
		// The time comes from GenericEngine, unlike DateUtils.getDefaultSysDate, which reads
		// System.currentTimeMillis.
		return GenericEngine.getSysDate();
	}

}
