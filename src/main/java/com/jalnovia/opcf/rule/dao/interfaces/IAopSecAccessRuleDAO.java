/*
 * Declares storage for security access rules: fetching all rules or one by id, issuing new ids,
 * saving one or many beans, and paged or counted queries by criteria.
 */
package com.jalnovia.opcf.rule.dao.interfaces;

import com.jalnovia.opcf.rule.bo.BOAopSecAccessRuleBean;

import java.util.Map;

public interface IAopSecAccessRuleDAO{

    public BOAopSecAccessRuleBean[] getAll() throws Exception;
    public Long getNewId() throws Exception;
    public BOAopSecAccessRuleBean getAopSecAccessRule(long accessRuleId) throws Exception;
    public void save(BOAopSecAccessRuleBean accessRuleBean)throws Exception;
    public void save(BOAopSecAccessRuleBean[] accessRuleBeans)throws Exception;
    public BOAopSecAccessRuleBean[] getAopSecAccessRules(String[] fields, String criteria, Map parameters,
                                                         int pageIndex, int pageSize) throws Exception;
    /**
     * Takes the same criteria string and parameter map as getAopSecAccessRules, but no field list
     * or page arguments.
     */
    public long getBeansCount(String criteria, Map param) throws Exception;
}
