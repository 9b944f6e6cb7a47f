/*
 * Holds one access rule record as named columns in a framework DataContainer. The record has ids
 * for the rule, app and op, an IP content string, a rule type, a weight, three extension strings,
 * remarks, and create, valid and expire timestamps. The object type is looked up once from
 * m_boName when the class loads, passed to every instance by the constructor, and locked by
 * setObjectType. Long columns are boxed on write and unboxed with DataType.getAsLong on read, and
 * Timestamp columns go through DataType.getAsDateTime. Each column's InitialValue getter reads
 * getOldObj, while the plain getter reads get.
 */
package com.jalnovia.opcf.rule.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.rule.ivalues.IBOAopSecAccessRuleValue;

import java.sql.Timestamp;

/**
 * <p>访问规则的IP控制
 */

public  class BOAopSecAccessRuleBean extends DataContainer implements DataContainerInterface,IBOAopSecAccessRuleValue {

	/**
	 * Name given to the object type factory in the static block below.
	 */
	private static String m_boName="com.jalnovia.opcf.rule.bo.BOAopSecAccessRule";

	 /**
	  * 业务系统标识
	  */
	 public static final String S_AppId="APP_ID";
	 /**
	  * 生效时间<br>
规则生效的起始时间
	  */
	 public static final String S_ValidDate="VALID_DATE";
	 /**
	  * 标识
	  */
	 public static final String S_AccessRuleId="ACCESS_RULE_ID";
	 /**
	  * OP标识
	  */
	 public static final String S_OpId="OP_ID";
	 /**
	  * IP号段
	  */
	 public static final String S_IpContent="IP_CONTENT";
	 /**
	  * 备注
	  */
	 public static final String S_Remarks="REMARKS";
	 /**
	  * 扩展字段C
	  */
	 public static final String S_ExtC="EXT_C";
	 /**
	  * 扩展字段B
	  */
	 public static final String S_ExtB="EXT_B";
	 /**
	  * 添加时间
	  */
	 public static final String S_CreateDate="CREATE_DATE";
	 /**
	  * 规则类型
	  */
	 public static final String S_RuleType="RULE_TYPE";
	 /**
	  * 扩展字段A
	  */
	 public static final String S_ExtA="EXT_A";
	 /**
	  * 权重
	  */
	 public static final String S_Weight="WEIGHT";
	 /**
	  * 过期时间<br>
规则失效时间
	  */
	 public static final String S_ExpireDate="EXPIRE_DATE";
	 /**
	  * Shared by all instances; it is set once in the static block and passed to super in the
	  * constructor.
	  */
	 public static ObjectType S_TYPE;

	 static{
		 try{
			 // Runs once at class initialization, before any instance exists.
			 S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		 }catch(Exception e) {
			 // Checked lookup failures are wrapped so they can leave the static block; the class
			 // then fails to initialize and no bean can be built.
			 throw new RuntimeException(e);
		 }
	 }

	 /**
	  * Every instance gets the same S_TYPE, and nothing takes a type as a parameter.
	  */
	 public BOAopSecAccessRuleBean() throws AIException {
		super(S_TYPE);
	 }

	 public static ObjectType getObjectTypeStatic() throws AIException {
		 return S_TYPE;
	 }

	 /**
	  * Always throws, so the type cannot change after construction.
	  */
	 public void setObjectType(ObjectType value) throws AIException{
		throw new AIException("Cannot reset ObjectType");
	 }

	 /**
	  * Boxed to Long before storing. Null is only reachable through setAppIdNull.
	  */
	 public void initAppId(long value) {
		 initProperty(S_AppId,new Long(value));
	 }

	 public void setAppId(long value) {
		set(S_AppId,new Long(value));
	 }

	 public void setAppIdNull() {
		set(S_AppId,null);
	 }

	 public long getAppId() {
		return DataType.getAsLong(get(S_AppId));
	 }

	 public long getAppIdInitialValue() {
		 return DataType.getAsLong(getOldObj(S_AppId));
	 }

	 /**
	  * Stored as given. These setters enforce no ordering between VALID_DATE and EXPIRE_DATE.
	  */
	 public void initValidDate(Timestamp value) {
		 initProperty(S_ValidDate,value);
	 }

	 public void setValidDate(Timestamp value) {
		set(S_ValidDate,value);
	 }

	 public void setValidDateNull() {
		set(S_ValidDate,null);
	 }

	 public Timestamp getValidDate() {
		// Converted with DataType.getAsDateTime from whatever object the container holds under
		// VALID_DATE.
		return DataType.getAsDateTime(get(S_ValidDate));
	 }

	 public Timestamp getValidDateInitialValue() {
		 // Reads getOldObj, so it can differ from getValidDate once setValidDate has been called.
		 return DataType.getAsDateTime(getOldObj(S_ValidDate));
	 }

	 public void initAccessRuleId(long value) {
		 initProperty(S_AccessRuleId,new Long(value));
	 }

	 public void setAccessRuleId(long value) {
		set(S_AccessRuleId,new Long(value));
	 }

	 public void setAccessRuleIdNull() {
		set(S_AccessRuleId,null);
	 }

	 public long getAccessRuleId() {
		return DataType.getAsLong(get(S_AccessRuleId));
	 }

	 public long getAccessRuleIdInitialValue() {
		 return DataType.getAsLong(getOldObj(S_AccessRuleId));
	 }

	 public void initOpId(long value) {
		 initProperty(S_OpId,new Long(value));
	 }

	 public void setOpId(long value) {
		set(S_OpId,new Long(value));
	 }

	 public void setOpIdNull() {
		set(S_OpId,null);
	 }

	 public long getOpId() {
		return DataType.getAsLong(get(S_OpId));
	 }

	 public long getOpIdInitialValue() {
		 return DataType.getAsLong(getOldObj(S_OpId));
	 }

	 /**
	  * Kept as one plain string; nothing in this bean parses or splits it.
	  */
	 public void initIpContent(String value) {
		 initProperty(S_IpContent,value);
	 }

	 public void setIpContent(String value) {
		set(S_IpContent,value);
	 }

	 public void setIpContentNull() {
		set(S_IpContent,null);
	 }

	 public String getIpContent() {
		return DataType.getAsString(get(S_IpContent));
	 }

	 public String getIpContentInitialValue() {
		 return DataType.getAsString(getOldObj(S_IpContent));
	 }

	 public void initRemarks(String value) {
		 initProperty(S_Remarks,value);
	 }

	 public void setRemarks(String value) {
		set(S_Remarks,value);
	 }

	 public void setRemarksNull() {
		set(S_Remarks,null);
	 }

	 public String getRemarks() {
		return DataType.getAsString(get(S_Remarks));
	 }

	 public String getRemarksInitialValue() {
		 return DataType.getAsString(getOldObj(S_Remarks));
	 }

	 /**
	  * Stored as a plain string, like the other text columns.
	  */
	 public void initExtC(String value) {
		 initProperty(S_ExtC,value);
	 }

	 public void setExtC(String value) {
		set(S_ExtC,value);
	 }

	 public void setExtCNull() {
		set(S_ExtC,null);
	 }

	 public String getExtC() {
		return DataType.getAsString(get(S_ExtC));
	 }

	 public String getExtCInitialValue() {
		 return DataType.getAsString(getOldObj(S_ExtC));
	 }

	 public void initExtB(String value) {
		 initProperty(S_ExtB,value);
	 }

	 public void setExtB(String value) {
		set(S_ExtB,value);
	 }

	 public void setExtBNull() {
		set(S_ExtB,null);
	 }

	 public String getExtB() {
		return DataType.getAsString(get(S_ExtB));
	 }

	 public String getExtBInitialValue() {
		 return DataType.getAsString(getOldObj(S_ExtB));
	 }

	 public void initCreateDate(Timestamp value) {
		 initProperty(S_CreateDate,value);
	 }

	 public void setCreateDate(Timestamp value) {
		set(S_CreateDate,value);
	 }

	 public void setCreateDateNull() {
		set(S_CreateDate,null);
	 }

	 public Timestamp getCreateDate() {
		return DataType.getAsDateTime(get(S_CreateDate));
	 }

	 public Timestamp getCreateDateInitialValue() {
		 return DataType.getAsDateTime(getOldObj(S_CreateDate));
	 }

	 public void initRuleType(String value) {
		 initProperty(S_RuleType,value);
	 }

	 public void setRuleType(String value) {
		set(S_RuleType,value);
	 }

	 public void setRuleTypeNull() {
		set(S_RuleType,null);
	 }

	 public String getRuleType() {
		return DataType.getAsString(get(S_RuleType));
	 }

	 public String getRuleTypeInitialValue() {
		 return DataType.getAsString(getOldObj(S_RuleType));
	 }

	 public void initExtA(String value) {
		 initProperty(S_ExtA,value);
	 }

	 public void setExtA(String value) {
		set(S_ExtA,value);
	 }

	 public void setExtANull() {
		set(S_ExtA,null);
	 }

	 public String getExtA() {
		return DataType.getAsString(get(S_ExtA));
	 }

	 public String getExtAInitialValue() {
		 return DataType.getAsString(getOldObj(S_ExtA));
	 }

	 /**
	  * The weight is a long, boxed on write like the id columns. setWeightNull is the only way to
	  * store null.
	  */
	 public void initWeight(long value) {
		 initProperty(S_Weight,new Long(value));
	 }

	 public void setWeight(long value) {
		set(S_Weight,new Long(value));
	 }

	 public void setWeightNull() {
		set(S_Weight,null);
	 }

	 public long getWeight() {
		return DataType.getAsLong(get(S_Weight));
	 }

	 public long getWeightInitialValue() {
		 return DataType.getAsLong(getOldObj(S_Weight));
	 }

	 /**
	  * Takes a Timestamp as is, with the same init, set and null pattern as VALID_DATE and
	  * CREATE_DATE.
	  */
	 public void initExpireDate(Timestamp value) {
		 initProperty(S_ExpireDate,value);
	 }

	 public void setExpireDate(Timestamp value) {
		set(S_ExpireDate,value);
	 }

	 public void setExpireDateNull() {
		set(S_ExpireDate,null);
	 }

	 public Timestamp getExpireDate() {
		// Converts the stored object with DataType.getAsDateTime.
		return DataType.getAsDateTime(get(S_ExpireDate));
	 }

	 public Timestamp getExpireDateInitialValue() {
		 // Reads getOldObj, matching every other InitialValue getter here.
		 return DataType.getAsDateTime(getOldObj(S_ExpireDate));
	 }

}
