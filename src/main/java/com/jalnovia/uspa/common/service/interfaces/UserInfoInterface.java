/*
 * Login user record: fixed fields with getters and setters, a free-form attribute map, role IDs,
 * and granted menu and action codes that can be added and tested.
 */
package com.jalnovia.uspa.common.service.interfaces;

import java.util.List;
import java.util.Map;

/**
 * 登录用户信息
 */
public interface UserInfoInterface {

	/**
	 * Generic attribute access by name, alongside the fixed fields; getAttrs exposes the whole
	 * attribute map.
	 */
	public Object get(String name);

	public void set(String pName, Object pObj);

	public Map getAttrs();

	public long getUserId();

	public String getTenantId();

	public String getTenantCode();

	public String getTenantName();

	public String getCenterId();

	public String getSessionId();

	public String getIp();

	public String getUserCode();

	public String getUserName();

	public String getCompany();

	public String getEmail();

	public String getTelNum();

	public String getIsAdmin();

	/**
	 * In the login flow role IDs are stored as Strings read from SEC_USER_ROLE_RELA.
	 */
	public List getRoleId();

	public String getUserType();

	public void setUserId(long  userID);

	public void setTenantCode(String tenantCode);

	public void setTenantName(String tenantName);

	public void setTenantId(String tenantID);

	public void setCenterId(String centerID);

	public void setSessionId(String sessionID);

	public void setIp(String ip);

	public void setUserCode(String userCode);

	public void setUserName(String userName);

	public void setCompany(String company);

	public void setEmail(String email);

	public void setTelNum(String telNum);

	public void setIsAdmin(String isAdmin);

	public void setRoleId(List roleID);

	/**
	 * Admin status is offered both as the text flag above and as this boolean form.
	 */
	public boolean isAdmin();

	public void setUserType(String usertype);

	/**
	 * Granted menu and action codes are added one at a time and then tested with the contains
	 * methods.
	 */
	public void addFuncCode(String funcCode);

	public void addActionCode(String actionCode);

	public boolean containsFuncCode(String funcCode);

	public boolean containsActionCode(String actionCode);

}
