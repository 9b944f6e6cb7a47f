/*
 * Declares the service for rule-to-site links: read the links of one flow rule filtered by site
 * type, and save links either singly or as an array.
 */
package com.jalnovia.opcf.rule.service.interfaces;

import com.jalnovia.opcf.rule.ivalues.IBOAopFlowRuleSiteRelValue;

public interface IAopFlowRuleSiteRelSV
{

    /**
     * 根据规则Id获取发布站点
     *
     * @param flowRuleId
     * @param siteType
     * @return
     */
    public IBOAopFlowRuleSiteRelValue[] queryFlowRuleSiteRelById(long flowRuleId, int siteType);

    /**
     * 保存站点规则关系
     *
     * @param siteRuleRels
     */
    public void save(IBOAopFlowRuleSiteRelValue[] siteRuleRels);

    public void save(IBOAopFlowRuleSiteRelValue relValue);

}
