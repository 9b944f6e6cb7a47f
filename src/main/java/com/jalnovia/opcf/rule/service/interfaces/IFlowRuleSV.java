package com.jalnovia.opcf.rule.service.interfaces;

import com.jalnovia.opcf.rule.bo.FlowRuleBean;
import com.jalnovia.opcf.rule.ivalues.IFlowRuleValue;

import java.util.List;
import java.util.Map;

/**
 * queryFlowRuleInfos and queryFlowRuleInfosCount take the same seven filters in the same order;
 * change both together so a page and its total count describe one result set. The overloads
 * with site links take them as Object: one IBOAopFlowRuleSiteRelValue or an array of them.
 */
public interface IFlowRuleSV
{
    /**
     * Bulk save takes one Map per item in a List; this interface does not fix the per-item keys.
     */
    public void save(List<Map> data) throws Exception;
    
    public FlowRuleBean[] getAll() throws Exception;
    
    /**
     * 保存基础流程信息
     *
     * @param stFlowRuleData
     * @throws Exception
     */
    public void saveStFlowRule(Map stFlowRuleData) throws Exception;

    /**
     * 导出基础流程
     *
     * @param stFlowRuleData
     * @return
     * @throws Exception
     */
    public Map expStFlowRule(Map stFlowRuleData) throws Exception;

    /**
     * 根据参数获取基础流程列表
     *
     * @param stFlowRuleData
     * @return
     * @throws Exception
     */
    public Map getStFlowRules(Map stFlowRuleData) throws Exception;
    
    /**
	 * @param abilityID 能力ID
	 * @param createTimeA 创建开始日期
	 * @param createTimeB 创建结束日期
	 * @param appId 应用ID
	 * @param ip IP
	 * @param openId openId
	 * @param status 规则状态
	 * @param startNum 起始行
	 * @param endNum 结束行
	 * @return
	 * @throws Exception
	 */
	public IFlowRuleValue[] queryFlowRuleInfos(String abilityID,
			String createTimeA, String createTimeB, String appId,
			String ip, String openId, String status,
			int startNum, int endNum) throws Exception;

	/**
	 * @param abilityID 能力ID
	 * @param createTimeA 创建开始日期
	 * @param createTimeB 创建结束日期
	 * @param appId 应用ID
	 * @param ip IP
	 * @param openId openId
	 * @param status 规则状态
	 * @return
	 * @throws Exception
	 */
	public int queryFlowRuleInfosCount(String abilityID, String createTimeA,
			String createTimeB, String appId, String ip,
			String openId, String status) throws Exception;

	/**
	 * @param primaryKey 主键Id
	 * @return
	 * @throws Exception
	 */
	public IFlowRuleValue getFlowRuleById(long primaryKey) throws Exception;

	/**
	 * @param value 规则bo
	 * @throws Exception
	 */
	public void update(IFlowRuleValue value) throws Exception;

	/**
	 * @param value 规则bo
	 * @param siteRels 站点关系
	 * @throws Exception
	 */
	public void update(IFlowRuleValue value, Object siteRels)
			throws Exception;

	/**
	 * @param bean 规则bo
	 * @throws Exception
	 */
	public void addFlowRule(FlowRuleBean bean) throws Exception;

	/**
	 * @param bean 规则bo
	 * @param siteRels 站点关系
	 * @throws Exception
	 */
	public void addFlowRule(FlowRuleBean bean, Object siteRels)
			throws Exception;
}
