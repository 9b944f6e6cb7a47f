package com.jalnovia.opcf.rule.dao.interfaces;

import com.jalnovia.opcf.rule.bo.FlowRuleBean;
import com.jalnovia.opcf.rule.ivalues.IFlowRuleValue;

public interface IFlowRuleDAO{
	public long getNewId() throws Exception;
	
	/**
	 * Batch save of several values; the overload below saves a single FlowRuleBean.
	 */
	public void save(IFlowRuleValue[] SNAME) throws Exception;
	public FlowRuleBean[] getAll() throws Exception;
	
	public IFlowRuleValue[] queryFlowRuleInfos(String search, String status,String appId,String operId,String openId,String exceededFlowStaregy,String orderStr,int offset, int limit) throws Exception;

	/**
	 * Takes the same filters as queryFlowRuleInfos without offset and limit, so the two calls pair
	 * up for paging.
	 */
	public int queryFlowRuleInfosCount(String search, String status,String appId,String operId,String openId,String exceededFlowStaregy,String orderStr) throws Exception;
	public IFlowRuleValue getFlowRuleById(long flowRuleId) throws Exception;

	public void update(IFlowRuleValue flowRuleValue) throws Exception;
	public void save(FlowRuleBean flowRuleBean)throws Exception;
	public IFlowRuleValue[] checkRuleExist(String ipContent, String operId, String attachParam) throws Exception;
}
