/*
 * Typed row for the operation-permission table built on the inherited DataContainer. Each of the
 * six properties is stored under its column-name key and has the same five accessors: init, set,
 * set-to-null, get, and get of the initial value. The object type is resolved once from the BO
 * name in the static block. The constructor hands that type to every instance, and setObjectType
 * refuses to change it afterwards. Getters convert the stored object through DataType, so callers
 * receive a long, String or Timestamp rather than the raw value.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;

import java.sql.Timestamp;

/**
 * <p>操作权限登记
 */

public  class BOSecActionBean extends DataContainer implements DataContainerInterface,IBOSecActionValue {

	/**
	 * The BO name the static block resolves into S_TYPE; every instance takes its type from this
	 * one lookup.
	 */
	private static String m_boName="com.jalnovia.uspa.atom.bo.BOSecAction";

	 /**
	  * 操作ID
	  */
	 public static final String S_ActionId="ACTION_ID";
	 /**
	  * 操作编码
	  */
	 public static final String S_ActionCode="ACTION_CODE";
	 /**
	  * 操作名称
	  */
	 public static final String S_ActionName="ACTION_NAME";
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
	  * Assigned by the static block below and read by the constructor, getObjectTypeStatic and
	  * BOSecActionEngine.
	  */
	 public static ObjectType S_TYPE;

	 static{
		 // Any lookup failure is rethrown unchecked, so class initialization fails outright. The
		 // class then cannot be used, rather than running with a null S_TYPE.
		 try{
			 S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		 }catch(Exception e) {
			 throw new RuntimeException(e);
		 }
	 }

	 /**
	  * Binds the instance to the shared S_TYPE, so the static block must have succeeded before any
	  * bean can exist.
	  */
	 public BOSecActionBean() throws AIException {
		super(S_TYPE);
	 }

	 public static ObjectType getObjectTypeStatic() throws AIException {
		 return S_TYPE;
	 }

	 /**
	  * Always throws, which keeps each bean's type equal to the one given at construction.
	  */
	 public void setObjectType(ObjectType value) throws AIException{
		throw new AIException("Cannot reset ObjectType");
	 }

	 /**
	  * The id is boxed into a Long because the container stores objects.
	  */
	 public void initActionId(long value) {
		 initProperty(S_ActionId,new Long(value));
	 }

	 public void setActionId(long value) {
		set(S_ActionId,new Long(value));
	 }

	 /**
	  * The only way to clear the id: the setters take a primitive long, which cannot carry null.
	  */
	 public void setActionIdNull() {
		set(S_ActionId,null);
	 }

	 /**
	  * DataType.getAsLong turns the stored object into a primitive, so this getter cannot return
	  * null.
	  */
	 public long getActionId() {
		return DataType.getAsLong(get(S_ActionId));
	 }

	 /**
	  * The same conversion as getActionId, but applied to getOldObj(S_ActionId) rather than
	  * get(S_ActionId).
	  */
	 public long getActionIdInitialValue() {
		 return DataType.getAsLong(getOldObj(S_ActionId));
	 }

	 public void initActionCode(String value) {
		 initProperty(S_ActionCode,value);
	 }

	 public void setActionCode(String value) {
		set(S_ActionCode,value);
	 }

	 public void setActionCodeNull() {
		set(S_ActionCode,null);
	 }

	 public String getActionCode() {
		return DataType.getAsString(get(S_ActionCode));
	 }

	 public String getActionCodeInitialValue() {
		 return DataType.getAsString(getOldObj(S_ActionCode));
	 }

	 public void initActionName(String value) {
		 initProperty(S_ActionName,value);
	 }

	 public void setActionName(String value) {
		set(S_ActionName,value);
	 }

	 public void setActionNameNull() {
		set(S_ActionName,null);
	 }

	 public String getActionName() {
		return DataType.getAsString(get(S_ActionName));
	 }

	 public String getActionNameInitialValue() {
		 return DataType.getAsString(getOldObj(S_ActionName));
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

	 /**
	  * Read as text through DataType.getAsString; the column comment above lists the value used
	  * for valid rows.
	  */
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
	  * Both time columns use DataType.getAsDateTime for their conversion.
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
