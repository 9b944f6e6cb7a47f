/*
 * Value interface over DataStructInterface for a security access rule row. Each S_ constant names
 * the column behind the getter and setter pair of the same name. IAopSecAccessRuleDAO returns and
 * saves rows of this shape.
 */
package com.jalnovia.opcf.rule.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title:BOAopSecAccessRuleValue</p>
 * <p>Description: Value Interface</p>
 */
public interface IBOAopSecAccessRuleValue extends DataStructInterface{

    /**
     * APP_ID and OP_ID are long ids, unlike the string IP_CONTENT.
     */
    public static final String S_AppId = "APP_ID";
    /**
     * VALID_DATE and EXPIRE_DATE are both Timestamps, so together they mark the period during
     * which the rule applies.
     */
    public static final String S_ValidDate = "VALID_DATE";
    public static final String S_AccessRuleId = "ACCESS_RULE_ID";
    public static final String S_OpId = "OP_ID";
    /**
     * A plain String; this interface puts no format on it.
     */
    public static final String S_IpContent = "IP_CONTENT";
    public static final String S_Remarks = "REMARKS";
    /**
     * EXT_A, EXT_B and EXT_C are three String columns with no declared meaning here.
     */
    public static final String S_ExtC = "EXT_C";
    public static final String S_ExtB = "EXT_B";
    public static final String S_CreateDate = "CREATE_DATE";
    public static final String S_RuleType = "RULE_TYPE";
    public static final String S_ExtA = "EXT_A";
    /**
     * WEIGHT is a long.
     */
    public static final String S_Weight = "WEIGHT";
    public static final String S_ExpireDate = "EXPIRE_DATE";

    public long getAppId();

    public Timestamp getValidDate();

    public long getAccessRuleId();

    public long getOpId();

    public String getIpContent();

    public String getRemarks();

    public String getExtC();

    public String getExtB();

    public Timestamp getCreateDate();

    public String getRuleType();

    public String getExtA();

    public long getWeight();

    public Timestamp getExpireDate();

    public void setAppId(long value);

    public void setValidDate(Timestamp value);

    public void setAccessRuleId(long value);

    public void setOpId(long value);

    public void setIpContent(String value);

    public void setRemarks(String value);

    public void setExtC(String value);

    public void setExtB(String value);

    public void setCreateDate(Timestamp value);

    public void setRuleType(String value);

    public void setExtA(String value);

    public void setWeight(long value);

    public void setExpireDate(Timestamp value);

}
