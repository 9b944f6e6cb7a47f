/*
 * Typed row linking a user id to a role id, with a state and a creation time. Each property is
 * kept in the inherited DataContainer under its column key and has init, set, set-to-null, get and
 * initial-value accessors. The object type comes from one lookup of the BO name in the static
 * block. The constructor shares that type with every instance, and setObjectType rejects any
 * change. There is no update-time column, unlike the role and action beans.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;

import java.sql.Timestamp;

/**
 * <p>用户角色关系
 */

public  class BOSecUserRoleRelaBean extends DataContainer implements DataContainerInterface,IBOSecUserRoleRelaValue {

	/**
	 * Looked up once in the static block to produce S_TYPE.
	 */
	private static String m_boName="com.jalnovia.uspa.atom.bo.BOSecUserRoleRela";

	 /**
	  * 关系ID
	  */
	 public static final String S_RelaId="RELA_ID";
	 /**
	  * 用户ID
	  */
	 public static final String S_UserId="USER_ID";
	 /**
	  * 角色ID
	  */
	 public static final String S_RoleId="ROLE_ID";
	 /**
	  * 状态：U有效
	  */
	 public static final String S_State="STATE";
	 /**
	  * 创建时间
	  */
	 public static final String S_CreateTime="CREATE_TIME";
	 /**
	  * Filled by the static block and reused by the constructor and BOSecUserRoleRelaEngine.
	  */
	 public static ObjectType S_TYPE;

	 static{
		 // A lookup failure becomes an unchecked exception, so class initialization fails instead
		 // of leaving S_TYPE null.
		 try{
			 S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		 }catch(Exception e) {
			 throw new RuntimeException(e);
		 }
	 }

	 public BOSecUserRoleRelaBean() throws AIException {
		super(S_TYPE);
	 }

	 public static ObjectType getObjectTypeStatic() throws AIException {
		 return S_TYPE;
	 }

	 /**
	  * Always throws, so the type set in the constructor cannot be replaced.
	  */
	 public void setObjectType(ObjectType value) throws AIException{
		throw new AIException("Cannot reset ObjectType");
	 }

	 public void initRelaId(long value) {
		 initProperty(S_RelaId,new Long(value));
	 }

	 public void setRelaId(long value) {
		set(S_RelaId,new Long(value));
	 }

	 public void setRelaIdNull() {
		set(S_RelaId,null);
	 }

	 public long getRelaId() {
		return DataType.getAsLong(get(S_RelaId));
	 }

	 public long getRelaIdInitialValue() {
		 return DataType.getAsLong(getOldObj(S_RelaId));
	 }

	 /**
	  * The user id is boxed into a Long for storage, the same as the other two id properties.
	  */
	 public void initUserId(long value) {
		 initProperty(S_UserId,new Long(value));
	 }

	 public void setUserId(long value) {
		set(S_UserId,new Long(value));
	 }

	 /**
	  * The only way to clear the user id, since setUserId takes a primitive long.
	  */
	 public void setUserIdNull() {
		set(S_UserId,null);
	 }

	 public long getUserId() {
		return DataType.getAsLong(get(S_UserId));
	 }

	 public long getUserIdInitialValue() {
		 return DataType.getAsLong(getOldObj(S_UserId));
	 }

	 public void initRoleId(long value) {
		 initProperty(S_RoleId,new Long(value));
	 }

	 public void setRoleId(long value) {
		set(S_RoleId,new Long(value));
	 }

	 public void setRoleIdNull() {
		set(S_RoleId,null);
	 }

	 /**
	  * The role id comes back as a primitive via DataType.getAsLong, so it is never null here.
	  */
	 public long getRoleId() {
		return DataType.getAsLong(get(S_RoleId));
	 }

	 /**
	  * Reads getOldObj(S_RoleId) where getRoleId reads get(S_RoleId).
	  */
	 public long getRoleIdInitialValue() {
		 return DataType.getAsLong(getOldObj(S_RoleId));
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

	 public Timestamp getCreateTime() {
		return DataType.getAsDateTime(get(S_CreateTime));
	 }

	 public Timestamp getCreateTimeInitialValue() {
		 return DataType.getAsDateTime(getOldObj(S_CreateTime));
	 }

}
