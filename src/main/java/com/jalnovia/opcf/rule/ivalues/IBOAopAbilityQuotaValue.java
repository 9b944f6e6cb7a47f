/*
 * Value interface over DataStructInterface for an ability quota row. Each S_ constant names the
 * column behind the getter and setter pair of the same name. AopAbilityQuotaSVImpl fills it when
 * saving and reads it when listing abilities.
 */
package com.jalnovia.opcf.rule.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title:BOAopAbilityQuotaValue</p>
 * <p>Description: Value Interface</p>
 */
public interface IBOAopAbilityQuotaValue extends DataStructInterface{

	public static final String S_CreateDate = "CREATE_DATE";
	/**
	 * AopAbilityQuotaSVImpl.save writes "3" here on every save.
	 */
	public static final String S_Status = "STATUS";
	public static final String S_AbilityName = "ABILITY_NAME";
	public static final String S_AbilityId = "ABILITY_ID";
	/**
	 * The service trims this value and labels S as total calls and T as successful calls; any
	 * other value gets an empty label.
	 */
	public static final String S_QuotaType = "QUOTA_TYPE";
	public static final String S_Remarks = "REMARKS";
	public static final String S_AbilityCode = "ABILITY_CODE";
	/**
	 * Held as a long and passed to callers unchanged.
	 */
	public static final String S_QuotaNums = "QUOTA_NUMS";
	/**
	 * The service trims this value and labels YY, MM, DD and HH as yearly, monthly, daily and
	 * hourly cycles.
	 */
	public static final String S_CycleType = "CYCLE_TYPE";

	public Timestamp getCreateDate();

	public String getStatus();

	public String getAbilityName();

	public long getAbilityId();

	public String getQuotaType();

	public String getRemarks();

	public String getAbilityCode();

	public long getQuotaNums();

	public String getCycleType();

	public void setCreateDate(Timestamp value);

	public void setStatus(String value);

	public void setAbilityName(String value);

	public void setAbilityId(long value);

	public void setQuotaType(String value);

	public void setRemarks(String value);

	public void setAbilityCode(String value);

	public void setQuotaNums(long value);

	public void setCycleType(String value);

}
