/*
 * Value interface over DataStructInterface that links a flow rule id to a URL id, with a sort
 * position and a status. The constants name the columns behind the matching accessors.
 */
package com.jalnovia.opcf.rule.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * <p>Title:BOAopFlowRuleSiteRelValue</p>
 * <p>Description: Value Interface</p>
 */
public interface IBOAopFlowRuleSiteRelValue extends DataStructInterface{

    public static final String S_Status = "STATUS";
    public static final String S_FlowRuleId = "FLOW_RULE_ID";
    /**
     * SORT_ID is an int, while both ids are long.
     */
    public static final String S_SortId = "SORT_ID";
    public static final String S_UrlId = "URL_ID";

    public String getStatus();

    public long getFlowRuleId();

    public int getSortId();

    public long getUrlId();

    public void setStatus(String value);

    public void setFlowRuleId(long value);

    public void setSortId(int value);

    public void setUrlId(long value);

}
