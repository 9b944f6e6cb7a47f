/*
 * Typed row object for a workflow task record, built on the framework's generic data container.
 * Each property is kept under its column-name constant, and the getters convert the stored object
 * through DataType. The object type is resolved once from the BO name in a static block and shared
 * by all instances and by BOVmTaskEngine. Each column gets the same set of methods: init goes
 * through initProperty, the setter and null setter through set, the getter reads get, and the
 * InitialValue getter reads getOldObj.
 */
package com.ai.aif.comframe.workflow.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.aif.comframe.workflow.ivalues.IBOVmTaskValue;

import java.sql.Timestamp;

/**
 * <p>工作流任务
 */

public  class BOVmTaskBean extends DataContainer implements DataContainerInterface,IBOVmTaskValue {

	/**
	 * Must be declared above the static block that reads it, since static initialisers run in
	 * textual order.
	 */
	private static String m_boName="com.ai.aif.comframe.workflow.bo.BOVmTask";

	 /**
	  * 任务ID
	  */
	 public static final String S_TaskId="TASK_ID";
	 /**
	  * 工作流ID
	  */
	 public static final String S_WorkflowId="WORKFLOW_ID";
	 /**
	  * 任务名称
	  */
	 public static final String S_TaskName="TASK_NAME";
	 /**
	  * 状态：1待处理，2已完成
	  */
	 public static final String S_State="STATE";
	 /**
	  * 处理人
	  */
	 public static final String S_StaffId="STAFF_ID";
	 /**
	  * 处理结果
	  */
	 public static final String S_Result="RESULT";
	 /**
	  * 创建时间
	  */
	 public static final String S_CreateDate="CREATE_DATE";
	 /**
	  * 完成时间
	  */
	 public static final String S_FinishDate="FINISH_DATE";
	 /**
	  * The constructor passes it to DataContainer, and BOVmTaskEngine passes it to GenericEngine.
	  */
	 public static ObjectType S_TYPE;

	 static{
		 try{
			 S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		 }catch(Exception e) {
			 // Rethrown unchecked, so a failed lookup fails class initialisation and the class
			 // cannot be used at all, rather than running with a null type.
			 throw new RuntimeException(e);
		 }
	 }

	 public BOVmTaskBean() throws AIException {
		super(S_TYPE);
	 }

	 public static ObjectType getObjectTypeStatic() throws AIException {
		 return S_TYPE;
	 }

	 /**
	  * Always throws, because the type is fixed by the static lookup.
	  */
	 public void setObjectType(ObjectType value) throws AIException{
		throw new AIException("Cannot reset ObjectType");
	 }

	 public void initTaskId(long value) {
		 // Boxed because the container stores objects; getTaskId unboxes it through
		 // DataType.getAsLong.
		 initProperty(S_TaskId,new Long(value));
	 }

	 public void setTaskId(long value) {
		set(S_TaskId,new Long(value));
	 }

	 public void setTaskIdNull() {
		set(S_TaskId,null);
	 }

	 public long getTaskId() {
		return DataType.getAsLong(get(S_TaskId));
	 }

	 public long getTaskIdInitialValue() {
		 return DataType.getAsLong(getOldObj(S_TaskId));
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

	 public void initTaskName(String value) {
		 initProperty(S_TaskName,value);
	 }

	 public void setTaskName(String value) {
		set(S_TaskName,value);
	 }

	 public void setTaskNameNull() {
		set(S_TaskName,null);
	 }

	 public String getTaskName() {
		return DataType.getAsString(get(S_TaskName));
	 }

	 public String getTaskNameInitialValue() {
		 return DataType.getAsString(getOldObj(S_TaskName));
	 }

	 /**
	  * VmTaskSVImpl treats the state '2' as finished and refuses to finish such a task again.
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

	 public void initStaffId(String value) {
		 initProperty(S_StaffId,value);
	 }

	 public void setStaffId(String value) {
		set(S_StaffId,value);
	 }

	 public void setStaffIdNull() {
		set(S_StaffId,null);
	 }

	 public String getStaffId() {
		return DataType.getAsString(get(S_StaffId));
	 }

	 public String getStaffIdInitialValue() {
		 return DataType.getAsString(getOldObj(S_StaffId));
	 }

	 public void initResult(String value) {
		 initProperty(S_Result,value);
	 }

	 public void setResult(String value) {
		set(S_Result,value);
	 }

	 public void setResultNull() {
		set(S_Result,null);
	 }

	 public String getResult() {
		return DataType.getAsString(get(S_Result));
	 }

	 public String getResultInitialValue() {
		 return DataType.getAsString(getOldObj(S_Result));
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

	 /**
	  * Dates are read back as java.sql.Timestamp through DataType.getAsDateTime.
	  */
	 public Timestamp getCreateDate() {
		return DataType.getAsDateTime(get(S_CreateDate));
	 }

	 public Timestamp getCreateDateInitialValue() {
		 return DataType.getAsDateTime(getOldObj(S_CreateDate));
	 }

	 /**
	  * VmTaskSVImpl sets this when it finishes a task, and the log sync takes the latest one per
	  * workflow as that workflow's end date.
	  */
	 public void initFinishDate(Timestamp value) {
		 initProperty(S_FinishDate,value);
	 }

	 public void setFinishDate(Timestamp value) {
		set(S_FinishDate,value);
	 }

	 public void setFinishDateNull() {
		set(S_FinishDate,null);
	 }

	 public Timestamp getFinishDate() {
		return DataType.getAsDateTime(get(S_FinishDate));
	 }

	 public Timestamp getFinishDateInitialValue() {
		 return DataType.getAsDateTime(getOldObj(S_FinishDate));
	 }

}
