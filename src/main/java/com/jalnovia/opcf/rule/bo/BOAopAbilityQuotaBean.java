/*
 * Holds one ability quota record as named columns inside a framework DataContainer, each column
 * keyed by one of the S_ name constants below. The object type is looked up once from m_boName
 * when the class loads, and the constructor hands it to every instance. setObjectType refuses to
 * replace it. Each column has five accessors: init writes through initProperty, set writes through
 * set, a Null variant writes null, and two getters convert with DataType. One getter reads the
 * current value through get and the other reads the old value through getOldObj.
 */
package com.jalnovia.opcf.rule.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.rule.ivalues.IBOAopAbilityQuotaValue;

import java.sql.Timestamp;

/**
 * <p>能力访问指标配额
 */

public  class BOAopAbilityQuotaBean extends DataContainer implements DataContainerInterface,IBOAopAbilityQuotaValue {

	/**
	 * Business object name passed to the object type factory in the static block; if that lookup
	 * throws, the class cannot be initialized.
	 */
	private static String m_boName="com.jalnovia.opcf.rule.bo.BOAopAbilityQuota";

	 /**
	  * 添加日期
	  */
	 public static final String S_CreateDate="CREATE_DATE";
	 /**
	  * 状态
	  */
	 public static final String S_Status="STATUS";
	 /**
	  * 抽象能力名称
	  */
	 public static final String S_AbilityName="ABILITY_NAME";
	 /**
	  * 能力标识
	  */
	 public static final String S_AbilityId="ABILITY_ID";
	 /**
	  * 指标类型
	  */
	 public static final String S_QuotaType="QUOTA_TYPE";
	 /**
	  * 备注
	  */
	 public static final String S_Remarks="REMARKS";
	 /**
	  * 能力名称编码
	  */
	 public static final String S_AbilityCode="ABILITY_CODE";
	 /**
	  * 指标数
	  */
	 public static final String S_QuotaNums="QUOTA_NUMS";
	 /**
	  * 周期类型
	  */
	 public static final String S_CycleType="CYCLE_TYPE";
	 /**
	  * Assigned once by the static block and passed to super by each constructor call, so all
	  * instances share this one type. getObjectTypeStatic returns it without needing an instance.
	  */
	 public static ObjectType S_TYPE;

	 static{
		 try{
			 // The static block runs when the class is first initialized, before any constructor,
			 // so S_TYPE is already set when super(S_TYPE) is called.
			 S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		 }catch(Exception e) {
			 // Rethrowing as an unchecked exception lets the lookup failure leave the static
			 // initializer; the JVM then raises ExceptionInInitializerError and the class stays
			 // unusable.
			 throw new RuntimeException(e);
		 }
	 }

	 public BOAopAbilityQuotaBean() throws AIException {
		super(S_TYPE);
	 }

	 public static ObjectType getObjectTypeStatic() throws AIException {
		 return S_TYPE;
	 }

	 /**
	  * Always throws, so the type given by the constructor cannot be swapped afterwards.
	  */
	 public void setObjectType(ObjectType value) throws AIException{
		throw new AIException("Cannot reset ObjectType");
	 }

	 /**
	  * Writes through initProperty rather than set, unlike setCreateDate. The Timestamp is stored
	  * as given, with no conversion.
	  */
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
		// Converts the stored object with DataType.getAsDateTime. getCreateDateInitialValue reads
		// getOldObj instead, so after a set call the two getters can return different values.
		return DataType.getAsDateTime(get(S_CreateDate));
	 }

	 public Timestamp getCreateDateInitialValue() {
		 return DataType.getAsDateTime(getOldObj(S_CreateDate));
	 }

	 public void initStatus(String value) {
		 initProperty(S_Status,value);
	 }

	 public void setStatus(String value) {
		set(S_Status,value);
	 }

	 public void setStatusNull() {
		set(S_Status,null);
	 }

	 public String getStatus() {
		return DataType.getAsString(get(S_Status));
	 }

	 public String getStatusInitialValue() {
		 return DataType.getAsString(getOldObj(S_Status));
	 }

	 public void initAbilityName(String value) {
		 initProperty(S_AbilityName,value);
	 }

	 public void setAbilityName(String value) {
		set(S_AbilityName,value);
	 }

	 public void setAbilityNameNull() {
		set(S_AbilityName,null);
	 }

	 public String getAbilityName() {
		return DataType.getAsString(get(S_AbilityName));
	 }

	 public String getAbilityNameInitialValue() {
		 return DataType.getAsString(getOldObj(S_AbilityName));
	 }

	 public void initAbilityId(long value) {
		 // The long is boxed because the container holds objects. Only setAbilityIdNull can write
		 // null, since the primitive parameter cannot carry one.
		 initProperty(S_AbilityId,new Long(value));
	 }

	 public void setAbilityId(long value) {
		set(S_AbilityId,new Long(value));
	 }

	 public void setAbilityIdNull() {
		set(S_AbilityId,null);
	 }

	 public long getAbilityId() {
		// Converts the stored object back to a primitive long with DataType.getAsLong.
		return DataType.getAsLong(get(S_AbilityId));
	 }

	 public long getAbilityIdInitialValue() {
		 return DataType.getAsLong(getOldObj(S_AbilityId));
	 }

	 public void initQuotaType(String value) {
		 initProperty(S_QuotaType,value);
	 }

	 public void setQuotaType(String value) {
		set(S_QuotaType,value);
	 }

	 public void setQuotaTypeNull() {
		set(S_QuotaType,null);
	 }

	 public String getQuotaType() {
		return DataType.getAsString(get(S_QuotaType));
	 }

	 public String getQuotaTypeInitialValue() {
		 return DataType.getAsString(getOldObj(S_QuotaType));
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

	 public void initAbilityCode(String value) {
		 initProperty(S_AbilityCode,value);
	 }

	 public void setAbilityCode(String value) {
		set(S_AbilityCode,value);
	 }

	 public void setAbilityCodeNull() {
		set(S_AbilityCode,null);
	 }

	 public String getAbilityCode() {
		return DataType.getAsString(get(S_AbilityCode));
	 }

	 public String getAbilityCodeInitialValue() {
		 return DataType.getAsString(getOldObj(S_AbilityCode));
	 }

	 public void initQuotaNums(long value) {
		 // The quota count is boxed like the ability id. Clearing it needs setQuotaNumsNull.
		 initProperty(S_QuotaNums,new Long(value));
	 }

	 public void setQuotaNums(long value) {
		set(S_QuotaNums,new Long(value));
	 }

	 public void setQuotaNumsNull() {
		set(S_QuotaNums,null);
	 }

	 public long getQuotaNums() {
		return DataType.getAsLong(get(S_QuotaNums));
	 }

	 public long getQuotaNumsInitialValue() {
		 return DataType.getAsLong(getOldObj(S_QuotaNums));
	 }

	 public void initCycleType(String value) {
		 initProperty(S_CycleType,value);
	 }

	 public void setCycleType(String value) {
		set(S_CycleType,value);
	 }

	 public void setCycleTypeNull() {
		set(S_CycleType,null);
	 }

	 public String getCycleType() {
		return DataType.getAsString(get(S_CycleType));
	 }

	 public String getCycleTypeInitialValue() {
		 // Reads the old value through getOldObj, as every InitialValue getter in this class does.
		 return DataType.getAsString(getOldObj(S_CycleType));
	 }

}
