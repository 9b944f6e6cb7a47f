/*
 * Checks which calls the authentication filter lets a non-administrator make: a class tied to a
 * menu needs that menu granted, a registered action code needs its action granted, and an action
 * code with a parameter value gates only calls carrying that value. Each test makes its own role
 * and a staff user with its own id (50, 51, 52), so the SEC_USER inserts don't collide; the admin
 * session does all setup.
 */
package com.jalnovia.bp.config;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class AuthenticateFilterTest {

	private static final String ROLE = "com.jalnovia.uspa.action.role.RoleAction";
	private static final String GRANT = "com.jalnovia.uspa.action.grant.GrantAction";

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
	}

	/** A non-administrator with a role of its own, logged in. */
	private static WebTestSupport staff(int userId, String roleId) throws Exception {
		// The password goes in as stored text and the user is not an administrator, so the filter
		// checks its calls.
		WebTestSupport.sql("INSERT INTO SEC_USER (USER_ID, USER_CODE, PASSWORD, IS_ADMIN) VALUES (" + userId + ", 'staff" + userId + "', 'pw', 'N')");
		admin.call(ROLE, "userBindUnbindRoles", "USER_ID", String.valueOf(userId), "BIND_ROLES_ID", roleId);
		WebTestSupport staff = new WebTestSupport();
		// A new session logs in as that user; its calls carry the staff's rights from then on.
		staff.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "staff" + userId, "userPass", "pw");
		return staff;
	}

	private static String role(String code) throws Exception {
		admin.call(ROLE, "operateSecRoleInfo", "OPER_TYPE", "ADD", "roleCode", code, "roleName", code);
		// The role id is read back by its code, taking the first row listed.
		return admin.call(ROLE, "getSecRoleInfos", "roleCode", code).getJSONArray("DATAS").getJSONObject(0).getString("ROLE_ID");
	}

	@Test
	public void aFuncPrivClassNeedsItsMenuGrant() throws Exception {
		String roleId = role("authMenuRole");
		WebTestSupport staff = staff(50, roleId);
		JSONObject refused = staff.call(ROLE, "getSecRoleInfos");
		assertEquals("无访问权限！", refused.getString("RESULT_MSG"));
		// getSecStaticData passes with no grant, so the refusal above is tied to getSecRoleInfos,
		// not to the whole class.
		assertEquals("1", staff.call(ROLE, "getSecStaticData", "CODE_TYPE", "CHANNEL_TYPE").getString("RESULT_CODE"));
		String menu = admin.call("com.jalnovia.uspa.action.menu.MenuAction", "addMenu", "funcCode", "systemRole", "funcName", "roles").getString("FUNC_ID");
		// Granting the systemRole menu (type F) to the role is what lets getSecRoleInfos through.
		admin.call(GRANT, "modifyAuthor", "ROLE_ID", roleId, "flag", "Y", "type", "F", "maps", "[{\"FUNC_ID\":\"" + menu + "\"}]");
		assertEquals("1", staff.call(ROLE, "getSecRoleInfos").getString("RESULT_CODE"));
	}

	@Test
	public void aRegisteredActionNeedsItsGrant() throws Exception {
		String roleId = role("authActionRole");
		WebTestSupport staff = staff(51, roleId);
		assertEquals("1", staff.call("com.jalnovia.bp.action.common.commonAction", "getStaticData", "type", "CHANNEL_TYPE").getString("RESULT_CODE"));
		// Until now commonAction_getStaticData was unregistered and the call passed; once
		// registered, the call is refused until the action (type A) is granted.
		admin.call("com.jalnovia.uspa.action.action.ActAction", "manageAction", "OPERATION", "ADD", "ACTION_CODE", "commonAction_getStaticData");
		JSONObject refused = staff.call("com.jalnovia.bp.action.common.commonAction", "getStaticData", "type", "CHANNEL_TYPE");
		assertEquals("无访问权限！", refused.getString("RESULT_MSG"));
		String actionId = admin.call("com.jalnovia.uspa.action.action.ActAction", "getActionsByCondition", "ACTION_CODE", "commonAction_getStaticData",
				"page", "1", "pageSize", "1").getJSONArray("DATAS").getJSONObject(0).getString("ACTION_ID");
		admin.call(GRANT, "modifyAuthor", "ROLE_ID", roleId, "flag", "Y", "type", "A", "maps", "[{\"ACTION_ID\":\"" + actionId + "\"}]");
		assertEquals("1", staff.call("com.jalnovia.bp.action.common.commonAction", "getStaticData", "type", "CHANNEL_TYPE").getString("RESULT_CODE"));
		// The registered action is removed again so it does not gate getStaticData in later tests.
		admin.call("com.jalnovia.uspa.action.action.ActAction", "manageAction", "OPERATION", "DEL", "ACTION_ID", actionId);
	}

	@Test
	public void actionPrivCodesCarryTheParameterValues() throws Exception {
		String roleId = role("authParamRole");
		WebTestSupport staff = staff(52, roleId);
		String menu = admin.call("com.jalnovia.uspa.action.menu.MenuAction", "addMenu", "funcCode", "systemFunction", "funcName", "actions").getString("FUNC_ID");
		admin.call(GRANT, "modifyAuthor", "ROLE_ID", roleId, "flag", "Y", "type", "F", "maps", "[{\"FUNC_ID\":\"" + menu + "\"}]");
		// The code ends in DEL, a value of OPERATION, so an ADD call on the same method still
		// passes while a DEL call is refused.
		admin.call("com.jalnovia.uspa.action.action.ActAction", "manageAction", "OPERATION", "ADD", "ACTION_CODE", "ActAction_manageAction_DEL");
		String act = "com.jalnovia.uspa.action.action.ActAction";
		assertEquals("1", staff.call(act, "manageAction", "OPERATION", "ADD", "ACTION_CODE", "authParamCode").getString("RESULT_CODE"));
		assertEquals("无访问权限！", staff.call(act, "manageAction", "OPERATION", "DEL", "ACTION_ID", "1").getString("RESULT_MSG"));
	}
}
