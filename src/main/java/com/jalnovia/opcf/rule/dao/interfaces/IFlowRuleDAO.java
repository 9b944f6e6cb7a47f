/*
 * Declares storage for flow rules: new ids, saves, updates, lookup by id, filtered paged queries
 * with a matching count, and an existence check. Values come back as IFlowRuleValue, while getAll
 * and the single-bean save use FlowRuleBean.
 */
package com.jalnovia.opcf.rule.dao.interfaces;

import com.jalnovia.opcf.rule.bo.FlowRuleBean;
import com.jalnovia.opcf.rule.ivalues.IFlowRuleValue;

public interface IFlowRuleDAO{
	public long getNewId() throws Exception;
	
	/**
	 * This save takes an array of value interfaces; the overload below takes one concrete bean.
	 */
	public void save(IFlowRuleValue[] values) throws Exception;
	public FlowRuleBean[] getAll() throws Exception;
	
	/**
	 * Every filter is a String, including abilityID and appId, which the value interface holds as
	 * long; the startNum and endNum bounds page the result.
	 */
	public IFlowRuleValue[] queryFlowRuleInfos(String abilityID, String createTimeA, String createTimeB, String appId, String ip, String openId, String status, int startNum, int endNum) throws Exception;

	/**
	 * Takes the same filters as queryFlowRuleInfos without startNum and endNum, so the two calls pair
	 * up for paging.
	 */
	public int queryFlowRuleInfosCount(String abilityID, String createTimeA, String createTimeB, String appId, String ip, String openId, String status) throws Exception;
	public IFlowRuleValue getFlowRuleById(long flowRuleId) throws Exception;

	public void update(IFlowRuleValue flowRuleValue) throws Exception;
	public void save(FlowRuleBean flowRuleBean)throws Exception;
	/**
	 * Returns an array rather than a flag, so callers test its length to tell whether a rule
	 * already exists for the app, ability and scope.
	 */
	public IFlowRuleValue[] checkRuleExist(String appId, String abilityId, String scope) throws Exception;
}
