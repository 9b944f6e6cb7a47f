/*
 * Keeps one user's session data in a single attribute map, keyed by the string constants below.
 * Typed setters write into that map through set, and typed getters read it back through get. Most
 * getters convert a stored value with toString and return null when the key is absent. A separate
 * set holds privilege codes. Function codes and action codes are stored there with different
 * prefixes, so the add and contains methods for each kind only match codes of their own kind.
 */
package com.jalnovia.uspa.common.service.impl;

import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.StringUtils;

/**
 * <p>Title: USPA</p>
 * 
 */

public class UserInfo implements UserInfoInterface {

	
	/**
	 * Declared as a String rather than a long.
	 */
	private static final String serialVersionUID = "1184013313787855136";
		
	private static final transient String USER_ID = "userId";
	private static final transient String TENANT_ID = "tenantId";
	private static final transient String TENANT_NAME = "tenantName";
	private static final transient String TENANT_CODE = "tenantCode";
	private static final transient String SESSION_ID = "sessionId";
	private static final transient String IP = "ip";
	private static final transient String USER_CODE = "userCode";
	private static final transient String USER_NAME = "userName";
	private static final transient String COMPANY = "company";
	private static final transient String EMAIL = "email";
	private static final transient String TEL_NUM = "telNum";
	private static final transient String IS_ADMIN = "isAdmin";
	private static final transient String CENTER_ID	= "centerId";
	private static final transient String ROLE_ID	= "roleId";
	private static final transient String USER_TYPE	= "userType";
	/**
	 * These prefixes keep a function code and an action code with the same text apart in
	 * privCodes, e.g. "A1" is stored as "FUNC_A1" or "ACTION_A1".
	 */
	private static final transient String FUNC = "FUNC_";
	private static final transient String ACTION = "ACTION_";
	
	
	/**
	 * Filled only through addFuncCode and addActionCode and read only by the contains methods; it
	 * is separate from attrHashMap and absent from getAttrs.
	 */
	private Set<String> privCodes = new HashSet<String>();	
	/**
	 * Holds every attribute the typed accessors use, plus any other key written through set.
	 */
	private Map attrHashMap = new HashMap();	
	
	public Object get(String name)
	{
		return attrHashMap.get(name);
	}
	
	public void set(String pName, Object pObj)
	{
		attrHashMap.put(pName, pObj);
	}
	
	public Map getAttrs()
	{
		// Returns the live map, so a caller that changes it changes this user's attributes.
		return attrHashMap;
	}
	
	/**
	 * getUserId 获取用户ID  
	 * @return long  
	 */
	public long getUserId() {
		//转换
		if(null!=this.get(USER_ID)){
			// Parsing goes through toString, so the stored Long from setUserId and a String such
			// as "42" both give 42; a non-numeric value throws NumberFormatException.
			return Long.parseLong(this.get(USER_ID).toString());
		}else{
			// An absent user id is reported as -1, not as an exception.
			return -1;
		}
	}
		
	/**
	 * getTenantId 获取租户ID   
	 * @return String  
	 */
	public String getTenantId() {
		if(null!=this.get(TENANT_ID)){
			// Any stored object is turned into text, so a non-String value comes back as its
			// toString form.
			return this.get(TENANT_ID).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * getTenantCode 获取租户编码
	 * @return String  
	 */
	public String getTenantCode() {
		if(null!=this.get(TENANT_CODE)){
			return this.get(TENANT_CODE).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * getTenantName 获取租户名称
	 * @return	
	 */
	public String getTenantName(){
		if(null!=this.get(TENANT_NAME)){
			return this.get(TENANT_NAME).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * getCenterId 获取用户的值域
	 * @return	
	 */
	public String getCenterId() {
		if(null!=this.get(CENTER_ID)){
			return this.get(CENTER_ID).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * getSessionId 获取会话ID  
	 * @return String  
	 */
	public String getSessionId() {
		if(null!=this.get(SESSION_ID)){
			return this.get(SESSION_ID).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * getIp 获取用户登陆的IP地址  
	 * @return String  
	 */
	public String getIp() {
		if(null!=this.get(IP)){
			return this.get(IP).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * getUserCode 获取用户编码(用户登录名)   
	 * @return String 
	 */
	public String getUserCode() {
		if(null!=this.get(USER_CODE)){
			return this.get(USER_CODE).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * getUserName 获取用户名   
	 * @return String 
	 */
	public String getUserName() {
		if(null!=this.get(USER_NAME)){
			return this.get(USER_NAME).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * getCompany 获取用户所属公司   
	 * @return String 
	 */
	public String getCompany() {
		if(null!=this.get(COMPANY)){
			return this.get(COMPANY).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * getEmail 获取用户email地址   
	 * @return String 
	 */
	public String getEmail() {
		if(null!=this.get(EMAIL)){
			return this.get(EMAIL).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * getTelNum 获取用户电话号码   
	 * @return String 
	 */
	public String getTelNum() {
		if(null!=this.get(TEL_NUM)){
			return this.get(TEL_NUM).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * getIsAdmin 是否是管理员权限  
	 * @return String  
	 */
	public String getIsAdmin() {
		if(null!=this.get(IS_ADMIN)){
			return this.get(IS_ADMIN).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * getRoleId 获取用户的角色ID  
	 * @return List  
	 */
	public List getRoleId(){
		// Unlike the other getters this one casts without converting; it returns null when nothing
		// is stored and throws ClassCastException if something other than a List was put under
		// this key.
		return (List)this.get(ROLE_ID);
	}
	
	/**
	 * getUserType 获取用户类型
	 * @return String  
	 */
	public String getUserType(){
		if(null!=this.get(USER_TYPE)){
			return this.get(USER_TYPE).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * setUserId 设置用户ID   
	 * @param userID  
	 */
	public void setUserId(long  userID) {
		// The primitive is autoboxed to a Long in the map, and getUserId later parses it back
		// through toString.
		this.set(USER_ID, userID);
	}
	
	/**
	 * setTenantCode 设置租户编码   
	 * @param tenantCode
	 */
	public void setTenantCode(String tenantCode) {
		this.set(TENANT_CODE, tenantCode);
	}

	/**
	 * setTenantName 设置租户名称   
	 * @param tenantName
	 */
	public void setTenantName(String tenantName) {
		this.set(TENANT_NAME, tenantName);
	}
	
	/**
	 * setTenantId 设置租户ID
	 * @param tenantID  
	 */
	public void setTenantId(String tenantID) {
		this.set(TENANT_ID, tenantID);
	}
	
	/**
	 * setCenterId 设置值域ID
	 * @param centerID  
	 */
	public void setCenterId(String centerID) {
		this.set(CENTER_ID, centerID);
	}
	
	/**
	 * setSessionId 设置会话ID   
	 * @param sessionID  
	 */
	public void setSessionId(String sessionID) {
		this.set(SESSION_ID, sessionID);
	}
	
	/**
	 * setIp 设置用户IP地址   
	 * @param ip  
	 */
	public void setIp(String ip) {
		this.set(IP, ip);
	}
	
	/**
	 * setUserCode 设置用户编码(用户登录名)   
	 * @param userCode 
	 */
	public void setUserCode(String userCode) {
		this.set(USER_CODE, userCode);
	}
	
	/**
	 * setUserName 设置用户名   
	 * @param userName 
	 */
	public void setUserName(String userName){
		this.set(USER_NAME, userName);
	}
	
	/**
	 * setCompany 设置用户所属公司   
	 * @param company 
	 */
	public void setCompany(String company) {
		this.set(COMPANY, company);
	}
	
	/**
	 * setEmail 设置用户Email  
	 * @param email 
	 */
	public void setEmail(String email) {
		this.set(EMAIL, email);
	}
	
	/**
	 * setTelNum 设置用户电话号码   
	 * @param telNum 
	 */
	public void setTelNum(String telNum) {
		this.set(TEL_NUM, telNum);
	}
	
	/**
	 * setIsAdmin 设置是否是管理员权限  
	 * @param isAdmin
	 */
	public void setIsAdmin(String isAdmin) {
		this.set(IS_ADMIN, isAdmin);
	}
	
	/**
	 * setRoleId 设置用户角色ID列表
	 * @param roleID  
	 */
	public void setRoleId(List roleID){
		this.set(ROLE_ID, roleID);
	}

	public boolean isAdmin() {
		String isAdminStr = this.getIsAdmin();
		// The comparison ignores case, so "Y" and "y" give true; null, "N" or any other text gives
		// false.
		if( isAdminStr != null && isAdminStr.equalsIgnoreCase("Y"))
		{
			return true;
		}else
		{
			return false;
		}
	}

	public void setUserType(String usertype) {
		this.set(USER_TYPE, usertype);
	}

	public void addFuncCode(String funcCode) {
		
		// Null and empty codes are skipped, so no entry made only of the prefix is ever stored.
		if(StringUtils.isEmpty(funcCode))
		{
			return;
		}
		
		// The set drops duplicates, so adding the same function code twice has no extra effect.
		privCodes.add( FUNC + funcCode );
		
		
	}

	public void addActionCode(String actionCode) {
		// Null and empty codes are ignored here, just as in addFuncCode.
		if(StringUtils.isEmpty(actionCode))
		{
			return;
		}
		
		privCodes.add( ACTION + actionCode );		
	}

	public boolean containsFuncCode(String funcCode) {
		
		
		// A null argument becomes the text "FUNC_null", which addFuncCode never stores, so the
		// result is false.
		return privCodes.contains( FUNC + funcCode );
	}

	public boolean containsActionCode(String actionCode) {
		
		// Matches only codes added through addActionCode, because a function code carries the
		// other prefix.
		return privCodes.contains( ACTION + actionCode );
	}
}
