/*
 * Value interface over DataStructInterface for an access strategy: an id, a name, a class string
 * and remarks. The constants name the columns behind the matching accessors.
 */
package com.jalnovia.opcf.rule.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * <p>Title:BOAopSecAccessStrategyValue</p>
 * <p>Description: Value Interface</p>
 */
public interface IBOAopSecAccessStrategyValue extends DataStructInterface{

    /**
     * Kept as a String; this interface does not load or check it.
     */
    public static final String S_StrategyClass = "STRATEGY_CLASS";
    public static final String S_StrategyId = "STRATEGY_ID";
    public static final String S_Remarks = "REMARKS";
    public static final String S_StrategyName = "STRATEGY_NAME";

    public String getStrategyClass();

    public long getStrategyId();

    public String getRemarks();

    public String getStrategyName();

    public void setStrategyClass(String value);

    public void setStrategyId(long value);

    public void setRemarks(String value);

    public void setStrategyName(String value);

}
