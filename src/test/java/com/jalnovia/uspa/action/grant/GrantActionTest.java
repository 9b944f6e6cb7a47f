/*
 * Grants menus and actions to a role through the grant handler and checks what the role and its
 * users are shown. The setup creates role grantRole through the role handler and keeps its ROLE_ID
 * for every test. checked picks a row by one column's value.
 */
package com.jalnovia.uspa.action.grant;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class GrantActionTest {

	private static final String GRANT = "com.jalnovia.uspa.action.grant.GrantAction";

	private static WebTestSupport admin;

	private static String roleId;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
		// The add answer is not checked; the role id is read back by its code instead.
		admin.call("com.jalnovia.uspa.action.role.RoleAction", "operateSecRoleInfo", "OPER_TYPE", "ADD", "roleCode", "grantRole", "roleName", "g");
		roleId = admin.call(GRANT, "getRoleList", "ROLE_CODE", "grantRole").getJSONArray("DATAS").getJSONObject(0).getString("ROLE_ID");
	}

	private static JSONObject checked(JSONArray rows, String key, String value) {
		for (int i = 0; i < rows.size(); i++) {
			if (value.equals(rows.getJSONObject(i).getString(key))) {
				return rows.getJSONObject(i);
			}
		}
		// Fails with the value named, so a row missing from a listing reports itself.
		throw new AssertionError(value + " not listed");
	}

	@Test
	public void grantAndRevokeMenus() throws Exception {
		String m1 = admin.call("com.jalnovia.uspa.action.menu.MenuAction", "addMenu", "funcCode", "grantMenu1", "funcName", "m1").getString("FUNC_ID");
		String m2 = admin.call("com.jalnovia.uspa.action.menu.MenuAction", "addMenu", "funcCode", "grantMenu2", "funcName", "m2").getString("FUNC_ID");
		// modifyAuthor takes the items as a JSON array of objects keyed by the type's id column,
		// which is FUNC_ID for menus (type F).
		String maps = "[{\"FUNC_ID\":\"" + m1 + "\"},{\"FUNC_ID\":\"" + m2 + "\"}]";
		assertEquals("1", admin.call(GRANT, "modifyAuthor", "ROLE_ID", roleId, "flag", "Y", "type", "F", "maps", maps).getString("RESULT_CODE"));
		// Flag N revokes m2 alone, so menu 1 stays granted.
		assertEquals("1", admin.call(GRANT, "modifyAuthor", "ROLE_ID", roleId, "flag", "N", "type", "F", "maps", "[{\"FUNC_ID\":\"" + m2 + "\"}]").getString("RESULT_CODE"));
		JSONArray menus = admin.call(GRANT, "getMenuList", "ROLE_ID", roleId).getJSONArray("DATAS");
		assertEquals("Y", checked(menus, "FUNC_CODE", "grantMenu1").getString("CHECKED"));
		assertEquals("N", checked(menus, "FUNC_CODE", "grantMenu2").getString("CHECKED"));
		// An unknown type X is refused with 0.
		assertEquals("0", admin.call(GRANT, "modifyAuthor", "ROLE_ID", roleId, "flag", "Y", "type", "X", "maps", maps).getString("RESULT_CODE"));
	}

	@Test
	public void grantActionsAndListTheirUsers() throws Exception {
		admin.call("com.jalnovia.uspa.action.action.ActAction", "manageAction", "OPERATION", "ADD", "ACTION_CODE", "GrantTest_a", "ACTION_NAME", "grantTestA");
		admin.call("com.jalnovia.uspa.action.action.ActAction", "manageAction", "OPERATION", "ADD", "ACTION_CODE", "GrantTest_b", "ACTION_NAME", "grantTestB");
		// The name filter grantTest matches both new actions, and the listing carries each
		// action's ACTION_ID.
		JSONArray actions = admin.call(GRANT, "getFunctionList", "ROLE_ID", roleId, "ACTION_NAME", "grantTest", "page", "1", "pageSize", "10").getJSONArray("DATAS");
		String a = checked(actions, "ACTION_CODE", "GrantTest_a").getString("ACTION_ID");
		// Type A grants actions, here only GrantTest_a.
		assertEquals("1", admin.call(GRANT, "modifyAuthor", "ROLE_ID", roleId, "flag", "Y", "type", "A", "maps", "[{\"ACTION_ID\":\"" + a + "\"}]").getString("RESULT_CODE"));
		actions = admin.call(GRANT, "getFunctionList", "ROLE_ID", roleId, "ACTION_NAME", "grantTest", "page", "1", "pageSize", "10").getJSONArray("DATAS");
		assertEquals("Y", checked(actions, "ACTION_CODE", "GrantTest_a").getString("CHECKED"));
		assertEquals("N", checked(actions, "ACTION_CODE", "GrantTest_b").getString("CHECKED"));
		// User 40 gets no grant of its own and is only bound to the role, so it reaches
		// GrantTest_a through the role.
		WebTestSupport.sql("INSERT INTO SEC_USER (USER_ID, USER_CODE, PASSWORD, IS_ADMIN) VALUES (40, 'grantUser', 'pw', 'N')");
		admin.call("com.jalnovia.uspa.action.role.RoleAction", "userBindUnbindRoles", "USER_ID", "40", "BIND_ROLES_ID", roleId);
		// The users of an action can be asked for by its code or by its id, and both find
		// grantUser alone.
		JSONObject users = admin.call(GRANT, "queryActionUser", "actionCode", "GrantTest_a");
		assertEquals(1, users.getIntValue("TOTAL"));
		assertEquals("grantUser", users.getJSONArray("DATAS").getJSONObject(0).getString("USER_CODE"));
		assertEquals(1, admin.call(GRANT, "queryActionUser", "actionId", a).getIntValue("TOTAL"));
	}
}
