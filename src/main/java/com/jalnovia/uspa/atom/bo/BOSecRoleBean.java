/*
 * Typed row for the role table built on the inherited DataContainer. Seven properties are each
 * stored under a column-name key and exposed through init, set, set-to-null, get and initial-value
 * accessors. A static block resolves the object type once from the BO name. The constructor gives
 * that type to every instance, and setObjectType forbids changing it later. Getters run the stored
 * object through DataType, returning a primitive long for the id, Strings for code, name, type and
 * state, and Timestamps for the two time columns.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;

import java.sql.Timestamp;

/**
 * <p>角色
 */

public  class BOSecRoleBean extends DataContainer implements DataContainerInterface,IBOSecRoleValue {

	/**
	 * Resolved into S_TYPE once in the static block; changing this name changes the type every
	 * role bean carries.
	 */
	private static String m_boName="com.jalnovia.uspa.atom.bo.BOSecRole";

	 /**
	  * 角色ID
	  */
	 public static final String S_RoleId="ROLE_ID";
	 /**
	  * 角色编码
	  */
	 public static final String S_RoleCode="ROLE_CODE";
	 /**
	  * 角色名称
	  */
	 public static final String S_RoleName="ROLE_NAME";
	 /**
	  * 角色类型
	  */
	 public static final String S_RoleType="ROLE_TYPE";
	 /**
	  * 状态：U有效
	  */
	 public static final String S_State="STATE";
	 /**
	  * 创建时间
	  */
	 public static final String S_CreateTime="CREATE_TIME";
	 /**
	  * 修改时间
	  */
	 public static final String S_UpdateTime="UPDATE_TIME";
	 /**
	  * Set in the static block and shared by every instance and by BOSecRoleEngine's calls.
	  */
	 public static ObjectType S_TYPE;

	 static{
		 // The exception is rethrown as RuntimeException, so a failed lookup aborts class
		 // initialization. Later uses of the class then fail too, rather than seeing a null type.
		 try{
			 S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		 }catch(Exception e) {
			 throw new RuntimeException(e);
		 }
	 }

	 /**
	  * Requires the static block to have completed; the shared S_TYPE is passed to DataContainer.
	  */
	 public BOSecRoleBean() throws AIException {
		super(S_TYPE);
	 }

	 public static ObjectType getObjectTypeStatic() throws AIException {
		 return S_TYPE;
	 }

	 /**
	  * Unconditionally throws AIException, so a role bean keeps its construction-time type.
	  */
	 public void setObjectType(ObjectType value) throws AIException{
		throw new AIException("Cannot reset ObjectType");
	 }

	 /**
	  * The long is boxed with new Long because the container holds objects.
	  */
	 public void initRoleId(long value) {
		 initProperty(S_RoleId,new Long(value));
	 }

	 public void setRoleId(long value) {
		set(S_RoleId,new Long(value));
	 }

	 /**
	  * The primitive-long setters cannot express null, so clearing the id needs this separate
	  * method.
	  */
	 public void setRoleIdNull() {
		set(S_RoleId,null);
	 }

	 /**
	  * DataType.getAsLong yields a primitive, so a missing id cannot come back as null from this
	  * getter.
	  */
	 public long getRoleId() {
		return DataType.getAsLong(get(S_RoleId));
	 }

	 /**
	  * The same conversion as getRoleId, applied to getOldObj rather than get.
	  */
	 public long getRoleIdInitialValue() {
		 return DataType.getAsLong(getOldObj(S_RoleId));
	 }

	 public void initRoleCode(String value) {
		 initProperty(S_RoleCode,value);
	 }

	 public void setRoleCode(String value) {
		set(S_RoleCode,value);
	 }

	 public void setRoleCodeNull() {
		set(S_RoleCode,null);
	 }

	 public String getRoleCode() {
		return DataType.getAsString(get(S_RoleCode));
	 }

	 public String getRoleCodeInitialValue() {
		 return DataType.getAsString(getOldObj(S_RoleCode));
	 }

	 public void initRoleName(String value) {
		 initProperty(S_RoleName,value);
	 }

	 public void setRoleName(String value) {
		set(S_RoleName,value);
	 }

	 public void setRoleNameNull() {
		set(S_RoleName,null);
	 }

	 public String getRoleName() {
		return DataType.getAsString(get(S_RoleName));
	 }

	 public String getRoleNameInitialValue() {
		 return DataType.getAsString(getOldObj(S_RoleName));
	 }

	 public void initRoleType(String value) {
		 initProperty(S_RoleType,value);
	 }

	 public void setRoleType(String value) {
		set(S_RoleType,value);
	 }

	 public void setRoleTypeNull() {
		set(S_RoleType,null);
	 }

	 /**
	  * ROLE_TYPE is plain text; this class places no limit on its values.
	  */
	 public String getRoleType() {
		return DataType.getAsString(get(S_RoleType));
	 }

	 public String getRoleTypeInitialValue() {
		 return DataType.getAsString(getOldObj(S_RoleType));
	 }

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

	 public void initCreateTime(Timestamp value) {
		 initProperty(S_CreateTime,value);
	 }

	 public void setCreateTime(Timestamp value) {
		set(S_CreateTime,value);
	 }

	 public void setCreateTimeNull() {
		set(S_CreateTime,null);
	 }

	 /**
	  * Both time columns go through DataType.getAsDateTime.
	  */
	 public Timestamp getCreateTime() {
		return DataType.getAsDateTime(get(S_CreateTime));
	 }

	 public Timestamp getCreateTimeInitialValue() {
		 return DataType.getAsDateTime(getOldObj(S_CreateTime));
	 }

	 public void initUpdateTime(Timestamp value) {
		 initProperty(S_UpdateTime,value);
	 }

	 public void setUpdateTime(Timestamp value) {
		set(S_UpdateTime,value);
	 }

	 public void setUpdateTimeNull() {
		set(S_UpdateTime,null);
	 }

	 public Timestamp getUpdateTime() {
		return DataType.getAsDateTime(get(S_UpdateTime));
	 }

	 public Timestamp getUpdateTimeInitialValue() {
		 return DataType.getAsDateTime(getOldObj(S_UpdateTime));
	 }

}
