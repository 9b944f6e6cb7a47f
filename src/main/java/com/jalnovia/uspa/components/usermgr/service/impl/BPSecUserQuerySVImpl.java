/*
 * Authenticates users against SEC_USER and answers user lookups. Both login paths find the user by
 * USER_CODE through queryUser and hand the row to login, which builds a UserInfo with the active
 * role IDs, stores it through the login-session service and returns selected fields. The password
 * path compares the given password with the stored one; the other path only needs the user to
 * exist. queryActionUser finds users who hold an action through their roles.
 */
package com.jalnovia.uspa.components.usermgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.opcf.util.EbopCommonUtil;
import com.jalnovia.uspa.common.service.impl.UserInfo;
import com.jalnovia.uspa.common.service.interfaces.IUserLoginSessionSV;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.usermgr.service.interfaces.IBPSecUserQuerySV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BPSecUserQuerySVImpl implements IBPSecUserQuerySV {

	/**
	 * Ends in WHERE so queryUser appends one column test; PASSWORD is selected for the login check
	 * and is not returned.
	 */
	private static final String USER_SQL = "SELECT USER_ID, USER_CODE, USER_NAME, PASSWORD, TENANT_ID, COMPANY, EMAIL, TEL_NUM,"
			+ " IS_ADMIN, USER_TYPE, CENTER_ID FROM SEC_USER WHERE ";

	public Map userLogin(Map input) throws Exception {
		String password = (String) input.get("PASSWORD");
		if (StringUtils.isEmpty((String) input.get("USER_CODE")) || StringUtils.isEmpty(password)) {
			return result("0", "用户名和密码不能为空！");
		}
		DataContainerInterface user = queryUser("USER_CODE", input.get("USER_CODE"));
		// The same message covers an unknown user and a wrong password, so the reply does not tell
		// which failed; the comparison is exact and case-sensitive.
		if (user == null || !password.equals(user.getAsString("PASSWORD"))) {
			return result("0", "用户名或密码错误！");
		}
		return login(user, input);
	}

	public Map userLoginBy4a(Map input) throws Exception {
		// A blank USER_CODE skips the query and is reported as an unknown user.
		DataContainerInterface user = StringUtils.isEmpty((String) input.get("USER_CODE")) ? null
				: queryUser("USER_CODE", input.get("USER_CODE"));
		if (user == null) {
			return result("0", "用户不存在！");
		}
		return login(user, input);
	}

	public String queryUserIdByEmail(String mail) throws Exception {
		// A blank mail returns null; with several matches the first row's ID is used.
		DataContainerInterface user = StringUtils.isEmpty(mail) ? null : queryUser("EMAIL", mail);
		return user == null ? null : user.getAsString("USER_ID");
	}

	public Map queryActionUser(long actionId, String actionCode) throws Exception {
		Map params = new HashMap();
		params.put("actionId", actionId);
		params.put("actionCode", actionCode);
		// DISTINCT keeps one row per user when several roles grant the action; actionId above 0
		// selects by ID, otherwise by code.
		DataContainerInterface[] users = UspaExecSqlUtil.query("SELECT DISTINCT U.USER_ID, U.USER_CODE, U.USER_NAME, U.EMAIL FROM SEC_USER U"
				+ " JOIN SEC_USER_ROLE_RELA R ON R.USER_ID = U.USER_ID AND R.STATE = 'U'"
				+ " JOIN SEC_ROLE_GRANT G ON G.ROLE_ID = R.ROLE_ID AND G.ENTITY_TYPE = 'A' AND G.STATE = 'U'"
				+ " JOIN SEC_ACTION A ON A.ACTION_ID = G.ENTITY_ID"
				+ (actionId > 0 ? " WHERE A.ACTION_ID = :actionId" : " WHERE A.ACTION_CODE = :actionCode") + " ORDER BY U.USER_ID", params);
		// A null result is reported with a count of 0.
		return EbopCommonUtil.returnDefaultsMsg(users, users == null ? 0 : users.length);
	}

	private DataContainerInterface queryUser(String column, Object value) throws Exception {
		Map params = new HashMap();
		params.put("value", value);
		// column is always one of the literal names passed within this class.
		DataContainerInterface[] users = UspaExecSqlUtil.query(USER_SQL + column + " = :value", params);
		// A null result is treated as no match; only the first row is used.
		return users == null ? null : users[0];
	}

	/**
	 * 生成登录用户信息（含角色）并保存登录会话
	 */
	private Map login(DataContainerInterface user, Map input) throws Exception {
		UserInfo userInfo = new UserInfo();
		// USER_ID must parse as a long; the role lookup below binds the same value.
		userInfo.setUserId(Long.parseLong(user.getAsString("USER_ID")));
		userInfo.setUserCode(user.getAsString("USER_CODE"));
		userInfo.setUserName(user.getAsString("USER_NAME"));
		userInfo.setTenantId(user.getAsString("TENANT_ID"));
		userInfo.setCompany(user.getAsString("COMPANY"));
		userInfo.setEmail(user.getAsString("EMAIL"));
		userInfo.setTelNum(user.getAsString("TEL_NUM"));
		userInfo.setIsAdmin(user.getAsString("IS_ADMIN"));
		userInfo.setUserType(user.getAsString("USER_TYPE"));
		userInfo.setCenterId(user.getAsString("CENTER_ID"));
		userInfo.setIp((String) input.get("clientIp"));
		// SESSION_ID is copied from the input before saving, since setUser takes no separate
		// session argument.
		userInfo.setSessionId((String) input.get("SESSION_ID"));
		Map params = new HashMap();
		params.put("userId", user.getAsString("USER_ID"));
		DataContainerInterface[] roles = UspaExecSqlUtil.query(
				"SELECT ROLE_ID FROM SEC_USER_ROLE_RELA WHERE USER_ID = :userId AND STATE = 'U'", params);
		List roleIds = new ArrayList();
		// The null test in the loop condition gives a user with no roles an empty list.
		for (int i = 0; roles != null && i < roles.length; i++) {
			roleIds.add(roles[i].getAsString("ROLE_ID"));
		}
		userInfo.setRoleId(roleIds);
		((IUserLoginSessionSV) ServiceFactory.getService(IUserLoginSessionSV.class)).setUser(userInfo);
		// Only identity fields go back; password, email and phone stay out.
		Map retMap = result("1", "登录成功");
		retMap.put("USER_ID", userInfo.getUserId());
		retMap.put("USER_CODE", userInfo.getUserCode());
		retMap.put("USER_NAME", userInfo.getUserName());
		retMap.put("IS_ADMIN", userInfo.getIsAdmin());
		retMap.put("USER_TYPE", userInfo.getUserType());
		retMap.put("TENANT_ID", userInfo.getTenantId());
		return retMap;
	}

	private Map result(String code, String msg) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", code);
		retMap.put("RESULT_MSG", msg);
		return retMap;
	}
}
