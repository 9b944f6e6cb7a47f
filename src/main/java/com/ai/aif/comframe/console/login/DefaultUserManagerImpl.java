/*
 * Authenticates a login by looking up the user code in SEC_USER and comparing the given password
 * with the stored one. If the request's USER_IDENTIFY parameter names an active role linked to
 * that user, it is stored in the session as roleId. Every successful login returns the same admin
 * profile, carrying only the caller's code. The menu lookup returns an empty list.
 */
package com.ai.aif.comframe.console.login;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.privilege.UserInfoInterface;
import com.ai.appframe2.privilege.UserManager;
import com.ai.frame.loginmgr.AbstractUserManagerImpl;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultUserManagerImpl extends AbstractUserManagerImpl implements
		UserManager {
	private static final Log log = LogFactory
			.getLog(DefaultUserManagerImpl.class);

	public DefaultUserManagerImpl() {

	}

	public UserInfoInterface getBlankUserInfo() {
		return new DefaultUserInfoImpl();
	}

	/**
	 * 取登录进来的用户信息。
	 * 用户代码与密码须与 SEC_USER 一致，否则抛出异常；请求参数 USER_IDENTIFY 为该用户已关联的角色时
	 * 作为 roleId 存入会话，返回管理员用户。
	 * 
	 * @param pUserCode
	 *            java.lang.String 用户代码
	 * @param pPassWord
	 *            java.lang.String 密码
	 * @param domainId
	 *            long 域id
	 * @param curLoginNum
	 *            int
	 * @param req
	 *            当前请求
	 * @return 登录者对象。
	 */
	@Override
	public UserInfoInterface loginIn(String pUserCode, String pPassWord,long domainId, int curLoginNum,HttpServletRequest req) throws Exception {
		log.info("UserManagerImpl loginIn is start..");
		Map params = new HashMap();
		params.put("userCode", pUserCode);
		DataContainerInterface[] users = UspaExecSqlUtil.query("SELECT USER_ID, PASSWORD FROM SEC_USER WHERE USER_CODE = :userCode", params);
		// A null password, a null query result or a mismatch with the PASSWORD of the first
		// returned row all fail here, so an unknown user code gets the same message as a wrong
		// password.
		if (users == null || pPassWord == null || !pPassWord.equals(users[0].getAsString("PASSWORD"))) {
			throw new Exception("用户名或密码错误！");
		}
		String identify=req.getParameter("USER_IDENTIFY");
		// The same params map is reused, so the userCode binding stays in it alongside userId and
		// roleId for the role query.
		params.put("userId", users[0].getAsString("USER_ID"));
		params.put("roleId", identify);
		HttpSession session = req.getSession();
		// Only a relation with STATE 'U' counts; when no row comes back the session's roleId is
		// left as it was.
		if (UspaExecSqlUtil.query("SELECT ROLE_ID FROM SEC_USER_ROLE_RELA WHERE USER_ID = :userId AND ROLE_ID = :roleId AND STATE = 'U'", params) != null) {
			session.setAttribute("roleId", identify);
		}
		log.info("当前登录者的身份是:"+identify);
		DefaultUserInfoImpl user = new DefaultUserInfoImpl();
		// The profile is fixed: ID 1000, org 1 and the domain and station codes are the same for
		// every user, and only the name and code vary.
		user.setID(1000);
		user.setName("Admin User-" + pUserCode);
		user.setCode(pUserCode);
		user.setOrgId(1);
		user.setOrgName("Comframe Admin");
		user.set("DOMAIN_CODE", "allCenter");
		user.set("STATION_TYPE_CODE", "Admin");
		return user;
	}

	public List getUserMenuNodeList(String pStaffCode, String pFuncType,long domainId) throws Exception {
		// No menu nodes are loaded for any staff code, function type or domain.
		return new ArrayList();
	}
}
