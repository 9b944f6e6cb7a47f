/*
 * Value interface over DataStructInterface for a flow rule row. Each S_ constant names the column
 * behind the getter and setter pair of the same name. IFlowRuleDAO saves, updates and queries
 * values of this shape.
 */
package com.jalnovia.opcf.rule.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title:FlowRuleValue</p>
 * <p>Description: Value Interface</p>
 */
public interface IFlowRuleValue extends DataStructInterface{

    public static final String S_FlowRuleId = "FLOW_RULE_ID";
    /**
     * UNITS is a String, while MAX_NUMS below is a long count.
     */
    public static final String S_Units = "UNITS";
    public static final String S_AbilityId = "ABILITY_ID";
    public static final String S_OpId = "OP_ID";
    public static final String S_Remarks = "REMARKS";
    /**
     * SCOPE is one of the three keys, with app id and ability id, that IFlowRuleDAO.checkRuleExist
     * takes.
     */
    public static final String S_Scope = "SCOPE";
    /**
     * IP and OPEN_ID are Strings, and queryFlowRuleInfos filters on both.
     */
    public static final String S_Ip = "IP";
    public static final String S_ExtC = "EXT_C";
    public static final String S_MaxNums = "MAX_NUMS";
    public static final String S_ExtB = "EXT_B";
    /**
     * STAREGY is spelled this way in the column and the accessors, so a rename must change both.
     */
    public static final String S_ExceededFlowStaregy = "EXCEEDED_FLOW_STAREGY";
    public static final String S_Status = "STATUS";
    public static final String S_ExtA = "EXT_A";
    /**
     * APP_ID is a long here, but queryFlowRuleInfos and checkRuleExist take the app id as a
     * String.
     */
    public static final String S_AppId = "APP_ID";
    public static final String S_OperId = "OPER_ID";
    /**
     * CREATE_DATE is a Timestamp, while queryFlowRuleInfos takes its createTimeA and createTimeB
     * bounds as Strings.
     */
    public static final String S_CreateDate = "CREATE_DATE";
    public static final String S_OpenId = "OPEN_ID";

    public long getFlowRuleId();

    public String getUnits();

    public long getAbilityId();

    /**
     * OP_ID and OPER_ID are separate long columns.
     */
    public long getOpId();

    public String getRemarks();

    public String getScope();

    public String getIp();

    public String getExtC();

    public long getMaxNums();

    public String getExtB();

    public String getExceededFlowStaregy();

    public String getStatus();

    public String getExtA();

    public long getAppId();

    public long getOperId();

    public Timestamp getCreateDate();

    public String getOpenId();

    public void setFlowRuleId(long value);

    public void setUnits(String value);

    public void setAbilityId(long value);

    public void setOpId(long value);

    public void setRemarks(String value);

    public void setScope(String value);

    public void setIp(String value);

    public void setExtC(String value);

    public void setMaxNums(long value);

    public void setExtB(String value);

    public void setExceededFlowStaregy(String value);

    public void setStatus(String value);

    public void setExtA(String value);

    public void setAppId(long value);

    public void setOperId(long value);

    public void setCreateDate(Timestamp value);

    public void setOpenId(String value);

}
