/*
 * Holds one record with a flow rule id, a URL id, an int sort number and a status, stored as named
 * columns in a framework DataContainer. The object type is resolved once from m_boName at class
 * load, kept in S_TYPE and passed to each instance by the constructor. setObjectType refuses to
 * change it. Each column has init, set, set-null and two getters: one reads the current value
 * through get, the other reads the old value through getOldObj.
 */
package com.jalnovia.opcf.rule.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.rule.ivalues.IBOAopFlowRuleSiteRelValue;

/**
 * <p>路由target记录
 */

public  class BOAopFlowRuleSiteRelBean extends DataContainer implements DataContainerInterface,IBOAopFlowRuleSiteRelValue {

	private static String m_boName="com.jalnovia.opcf.rule.bo.BOAopFlowRuleSiteRel";

	 /**
	  * 状态
	  */
	 public static final String S_Status="STATUS";
	 /**
	  * 路由规则
	  */
	 public static final String S_FlowRuleId="FLOW_RULE_ID";
	 /**
	  * 排序
	  */
	 public static final String S_SortId="SORT_ID";
	 /**
	  * URL标识
	  */
	 public static final String S_UrlId="URL_ID";
	 public static ObjectType S_TYPE;

	 static{
		 try{
			 // Resolved before any constructor runs, so super(S_TYPE) gets the looked-up type. A
			 // lookup failure is rethrown unchecked and stops the class from initializing.
			 S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		 }catch(Exception e) {
			 throw new RuntimeException(e);
		 }
	 }

	 public BOAopFlowRuleSiteRelBean() throws AIException {
		super(S_TYPE);
	 }

	 public static ObjectType getObjectTypeStatic() throws AIException {
		 return S_TYPE;
	 }

	 /**
	  * Always throws, which keeps the type fixed after construction.
	  */
	 public void setObjectType(ObjectType value) throws AIException{
		throw new AIException("Cannot reset ObjectType");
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

	 public void initFlowRuleId(long value) {
		 // Boxed to Long for the container. Only setFlowRuleIdNull writes null.
		 initProperty(S_FlowRuleId,new Long(value));
	 }

	 public void setFlowRuleId(long value) {
		set(S_FlowRuleId,new Long(value));
	 }

	 public void setFlowRuleIdNull() {
		set(S_FlowRuleId,null);
	 }

	 public long getFlowRuleId() {
		return DataType.getAsLong(get(S_FlowRuleId));
	 }

	 public long getFlowRuleIdInitialValue() {
		 return DataType.getAsLong(getOldObj(S_FlowRuleId));
	 }

	 public void initSortId(int value) {
		 // The sort number is an int, so it is boxed as Integer rather than Long like the id
		 // columns, and it is read back with DataType.getAsInt.
		 initProperty(S_SortId,new Integer(value));
	 }

	 public void setSortId(int value) {
		set(S_SortId,new Integer(value));
	 }

	 public void setSortIdNull() {
		set(S_SortId,null);
	 }

	 public int getSortId() {
		return DataType.getAsInt(get(S_SortId));
	 }

	 public int getSortIdInitialValue() {
		 return DataType.getAsInt(getOldObj(S_SortId));
	 }

	 public void initUrlId(long value) {
		 initProperty(S_UrlId,new Long(value));
	 }

	 public void setUrlId(long value) {
		set(S_UrlId,new Long(value));
	 }

	 public void setUrlIdNull() {
		set(S_UrlId,null);
	 }

	 public long getUrlId() {
		return DataType.getAsLong(get(S_UrlId));
	 }

	 public long getUrlIdInitialValue() {
		 // Returns the old value from getOldObj rather than the current one from get.
		 return DataType.getAsLong(getOldObj(S_UrlId));
	 }

}
