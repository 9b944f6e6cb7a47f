package com.jalnovia.opcf.rule.service.interfaces;

import com.jalnovia.opcf.rule.bo.FlowRuleBean;
import com.jalnovia.opcf.rule.ivalues.IFlowRuleValue;

import java.util.List;
import java.util.Map;

/**
 * queryFlowRuleInfos and queryFlowRuleInfosCount take the same seven filters in the same order;
 * change both together so a page and its total count describe one result set. The connection
 * overloads take Object, so passing the wrong kind of connection compiles and fails only at run
 * time.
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
	 * @param ruleName 规则名称
	 * @param ruleCode 规则编码
	 * @param ruleType 规则类型
	 * @param ruleStatus 规则状态
	 * @param ruleSystem 所属系统
	 * @param ruleOwner 所属人
	 * @param ruleRemark 规则描述
	 * @param pageIndex 
	 * @param pageSize
	 * @return
	 * @throws Exception
	 */
	public IFlowRuleValue[] queryFlowRuleInfos(String ruleName,
			String ruleCode, String ruleType, String ruleStatus,
			String ruleSystem, String ruleOwner, String ruleRemark,
			int pageIndex, int pageSize) throws Exception;

	/**
	 * @param ruleName 规则名称
	 * @param ruleCode 规则编码
	 * @param ruleType 规则类型
	 * @param ruleStatus 规则状态
	 * @param ruleSystem 所属系统
	 * @param ruleOwner 所属人
	 * @param ruleRemark 规则描述
	 * @return
	 * @throws Exception
	 */
	public int queryFlowRuleInfosCount(String ruleName, String ruleCode,
			String ruleType, String ruleStatus, String ruleSystem,
			String ruleOwner, String ruleRemark) throws Exception;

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
	 * @param connection 数据库连接
	 * @throws Exception
	 */
	public void update(IFlowRuleValue value, Object connection)
			throws Exception;

	/**
	 * @param bean 规则bo
	 * @throws Exception
	 */
	public void addFlowRule(FlowRuleBean bean) throws Exception;

	/**
	 * @param bean 规则bo
	 * @param connection 数据库连接
	 * @throws Exception
	 */
	public void addFlowRule(FlowRuleBean bean, Object connection)
			throws Exception;
}
