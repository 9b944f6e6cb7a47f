/*
 * Declares the service for security access rules: bulk save from maps, listing all, a filtered
 * list, a new id, single lookup by id, and map-based save and export; every method declares a
 * checked Exception.
 */
package com.jalnovia.opcf.rule.service.interfaces;

import com.jalnovia.opcf.rule.bo.BOAopSecAccessRuleBean;

import java.util.List;
import java.util.Map;

public interface IAopSecAccessRuleSV
{
    public void save(List<Map> data) throws Exception;
    
    public BOAopSecAccessRuleBean[] getAll() throws Exception;
    
    public Map getAopSecAccessRuleList(Map map) throws Exception;

    public Long getNewId() throws Exception;

    public BOAopSecAccessRuleBean getAopSecAccessRule(long aopSecAccessId)
            throws Exception;

    public void saveAopSecAccessRule(Map secAccessData) throws Exception;

    public Map expAopSecAccessRule(Map secAccessData) throws Exception;
}
