/*
 * Holds one access strategy record as named columns in a framework DataContainer: a strategy id, a
 * strategy class string, a strategy name and remarks. The object type is resolved once from
 * m_boName at class load, kept in S_TYPE and passed to each instance by the constructor.
 * setObjectType refuses to change it. Each column offers init through initProperty, set, set-null,
 * a current getter through get and an InitialValue getter through getOldObj, both converted with
 * DataType.
 */
package com.jalnovia.opcf.rule.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.rule.ivalues.IBOAopSecAccessStrategyValue;

/**
 * <p>访问控制策略
 */

public  class BOAopSecAccessStrategyBean extends DataContainer implements DataContainerInterface,IBOAopSecAccessStrategyValue {

	/**
	 * Name the static block hands to the object type factory.
	 */
	private static String m_boName="com.jalnovia.opcf.rule.bo.BOAopSecAccessStrategy";

	 /**
	  * 策略类名
	  */
	 public static final String S_StrategyClass="STRATEGY_CLASS";
	 /**
	  * 标识
	  */
	 public static final String S_StrategyId="STRATEGY_ID";
	 /**
	  * 描述
	  */
	 public static final String S_Remarks="REMARKS";
	 /**
	  * 策略名称
	  */
	 public static final String S_StrategyName="STRATEGY_NAME";
	 public static ObjectType S_TYPE;

	 static{
		 try{
			 // Looked up once when the class initializes. Any failure is rethrown unchecked, so
			 // the class cannot load without a type.
			 S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		 }catch(Exception e) {
			 throw new RuntimeException(e);
		 }
	 }

	 public BOAopSecAccessStrategyBean() throws AIException {
		super(S_TYPE);
	 }

	 public static ObjectType getObjectTypeStatic() throws AIException {
		 return S_TYPE;
	 }

	 /**
	  * Always throws, keeping the constructor's type fixed.
	  */
	 public void setObjectType(ObjectType value) throws AIException{
		throw new AIException("Cannot reset ObjectType");
	 }

	 /**
	  * Stored only as a string; this bean neither loads nor checks the named class.
	  */
	 public void initStrategyClass(String value) {
		 initProperty(S_StrategyClass,value);
	 }

	 public void setStrategyClass(String value) {
		set(S_StrategyClass,value);
	 }

	 public void setStrategyClassNull() {
		set(S_StrategyClass,null);
	 }

	 public String getStrategyClass() {
		return DataType.getAsString(get(S_StrategyClass));
	 }

	 public String getStrategyClassInitialValue() {
		 return DataType.getAsString(getOldObj(S_StrategyClass));
	 }

	 public void initStrategyId(long value) {
		 // The id is boxed to Long. Only setStrategyIdNull writes null.
		 initProperty(S_StrategyId,new Long(value));
	 }

	 public void setStrategyId(long value) {
		set(S_StrategyId,new Long(value));
	 }

	 public void setStrategyIdNull() {
		set(S_StrategyId,null);
	 }

	 public long getStrategyId() {
		return DataType.getAsLong(get(S_StrategyId));
	 }

	 public long getStrategyIdInitialValue() {
		 return DataType.getAsLong(getOldObj(S_StrategyId));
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

	 public void initStrategyName(String value) {
		 initProperty(S_StrategyName,value);
	 }

	 public void setStrategyName(String value) {
		set(S_StrategyName,value);
	 }

	 public void setStrategyNameNull() {
		set(S_StrategyName,null);
	 }

	 public String getStrategyName() {
		return DataType.getAsString(get(S_StrategyName));
	 }

	 public String getStrategyNameInitialValue() {
		 // Reads the old value through getOldObj, not the current one through get.
		 return DataType.getAsString(getOldObj(S_StrategyName));
	 }

}
