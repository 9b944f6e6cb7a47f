/*
 * Typed row object for a workflow instance on the framework's data container, built the same way
 * as the task bean. A static block resolves the object type once from the BO name. Each column has
 * init, set, null-set, get and InitialValue methods over initProperty, set, get and getOldObj.
 * VARS keeps all variables as one JSON string, which VmWfSVImpl parses and rewrites as a whole.
 */
package com.ai.aif.comframe.workflow.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.aif.comframe.workflow.ivalues.IBOVmWfValue;

import java.sql.Timestamp;

/**
 * <p>工作流实例：变量以JSON存于VARS
 */

public  class BOVmWfBean extends DataContainer implements DataContainerInterface,IBOVmWfValue {

	/**
	 * Read by the static block below, so it must stay declared above it.
	 */
	private static String m_boName="com.ai.aif.comframe.workflow.bo.BOVmWf";

	 /**
	  * 工作流ID
	  */
	 public static final String S_WorkflowId="WORKFLOW_ID";
	 /**
	  * 工作流名称
	  */
	 public static final String S_WorkflowName="WORKFLOW_NAME";
	 /**
	  * 状态：1运行中，2已完成
	  */
	 public static final String S_State="STATE";
	 /**
	  * 创建时间
	  */
	 public static final String S_CreateDate="CREATE_DATE";
	 /**
	  * 工作流变量（JSON）
	  */
	 public static final String S_Vars="VARS";
	 public static ObjectType S_TYPE;

	 static{
		 try{
			 S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		 }catch(Exception e) {
			 // The unchecked rethrow fails class initialisation when the type cannot be resolved.
			 throw new RuntimeException(e);
		 }
	 }

	 public BOVmWfBean() throws AIException {
		super(S_TYPE);
	 }

	 public static ObjectType getObjectTypeStatic() throws AIException {
		 return S_TYPE;
	 }

	 /**
	  * Always throws, keeping every instance on the static type.
	  */
	 public void setObjectType(ObjectType value) throws AIException{
		throw new AIException("Cannot reset ObjectType");
	 }

	 public void initWorkflowId(String value) {
		 initProperty(S_WorkflowId,value);
	 }

	 public void setWorkflowId(String value) {
		set(S_WorkflowId,value);
	 }

	 public void setWorkflowIdNull() {
		set(S_WorkflowId,null);
	 }

	 public String getWorkflowId() {
		return DataType.getAsString(get(S_WorkflowId));
	 }

	 public String getWorkflowIdInitialValue() {
		 return DataType.getAsString(getOldObj(S_WorkflowId));
	 }

	 public void initWorkflowName(String value) {
		 initProperty(S_WorkflowName,value);
	 }

	 public void setWorkflowName(String value) {
		set(S_WorkflowName,value);
	 }

	 public void setWorkflowNameNull() {
		set(S_WorkflowName,null);
	 }

	 public String getWorkflowName() {
		return DataType.getAsString(get(S_WorkflowName));
	 }

	 public String getWorkflowNameInitialValue() {
		 return DataType.getAsString(getOldObj(S_WorkflowName));
	 }

	 /**
	  * The log sync reads state '2' as finished, and only then does it look up task finish dates.
	  */
	 public void initState(String value) {
		 initProperty(S_State,value);
	 }

	 public void setState(String value) {
		set(S_State,value);
	 }

	 public void setStateNull() {
		set(S_State,null);
	 }

	 public String getState() {
		return DataType.getAsString(get(S_State));
	 }

	 public String getStateInitialValue() {
		 return DataType.getAsString(getOldObj(S_State));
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

	 public void initVars(String value) {
		 initProperty(S_Vars,value);
	 }

	 /**
	  * Replaces the whole JSON text; VmWfSVImpl merges with the existing variables before calling
	  * this.
	  */
	 public void setVars(String value) {
		set(S_Vars,value);
	 }

	 public void setVarsNull() {
		set(S_Vars,null);
	 }

	 /**
	  * Returns the raw JSON text; VmWfSVImpl reads null or empty as no variables.
	  */
	 public String getVars() {
		return DataType.getAsString(get(S_Vars));
	 }

	 public String getVarsInitialValue() {
		 return DataType.getAsString(getOldObj(S_Vars));
	 }

}
