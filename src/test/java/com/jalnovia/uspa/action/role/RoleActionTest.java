/*
 * Drives the role handler through one admin web session: it adds, renames and deletes roles with
 * operateSecRoleInfo, lists them paged or by condition, binds them to a user and reads static
 * data. The session, the database and the user row inserted at start are shared by all tests, so
 * each test keeps to its own role code prefix.
 */
package com.jalnovia.uspa.action.role;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class RoleActionTest {

	private static final String ROLE = "com.jalnovia.uspa.action.role.RoleAction";

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
		// Inserted straight into SEC_USER so the bind test has a non-admin user, id 30, to bind
		// roles to.
		WebTestSupport.sql("INSERT INTO SEC_USER (USER_ID, USER_CODE, PASSWORD, IS_ADMIN) VALUES (30, 'roleUser', 'pw', 'N')");
	}

	/** Adds a role by the handler and answers its id. */
	static String addRole(WebTestSupport admin, String code) throws Exception {
		// The add reply carries no id, so the new role is looked up by its code and the ROLE_ID of
		// the first row is taken.
		JSONObject added = admin.call(ROLE, "operateSecRoleInfo", "OPER_TYPE", "ADD", "roleCode", code, "roleName", code + " name", "roleType", "1");
		assertEquals(added.toJSONString(), "1", added.getString("RESULT_CODE"));
		return admin.call(ROLE, "getSecRoleInfos", "roleCode", code).getJSONArray("DATAS").getJSONObject(0).getString("ROLE_ID");
	}

	@Test
	public void addChangeAndListRoles() throws Exception {
		addRole(admin, "listRoleA");
		String b = addRole(admin, "listRoleB");
		// Adding a code that is already taken is expected to give 0.
		assertEquals("0", admin.call(ROLE, "operateSecRoleInfo", "OPER_TYPE", "ADD", "roleCode", "listRoleA").getString("RESULT_CODE"));
		assertEquals("1", admin.call(ROLE, "operateSecRoleInfo", "OPER_TYPE", "MOD", "roleId", b, "roleName", "changed").getString("RESULT_CODE"));
		// Changing an id that has no row gives the handler's not-found message instead of success.
		assertEquals("未找到对应数据", admin.call(ROLE, "operateSecRoleInfo", "OPER_TYPE", "MOD", "roleId", "99999", "roleName", "ghost").getString("RESULT_MSG"));
		// The code filter listRole matches both roles. With pageSize 1, page 2 holds only the
		// second row, expected to be B (now named "changed"), while TOTAL still counts all 2
		// matches.
		JSONObject page = admin.call(ROLE, "getSecRoleInfos", "roleCode", "listRole", "page", "2", "pageSize", "1");
		assertEquals(2, page.getIntValue("TOTAL"));
		assertEquals("changed", page.getJSONArray("DATAS").getJSONObject(0).getString("ROLE_NAME"));
		assertEquals(1, admin.call(ROLE, "getRolesByCondition", "ROLE_NAME", "changed", "page", "1", "pageSize", "10").getIntValue("TOTAL"));
	}

	@Test
	public void bindUnbindAndDeleteRoles() throws Exception {
		String a = addRole(admin, "bindRoleA");
		String b = addRole(admin, "bindRoleB");
		// Several role ids go in one comma-separated list.
		assertEquals("1", admin.call(ROLE, "userBindUnbindRoles", "USER_ID", "30", "BIND_ROLES_ID", a + "," + b).getString("RESULT_CODE"));
		assertEquals(2, admin.call(ROLE, "getUserRoles", "userId", "30").getIntValue("TOTAL"));
		// With USER_ID and IS_RELATED Y, the list keeps only the roles bound to user 30.
		JSONObject related = admin.call(ROLE, "getRolesByCondition", "ROLE_CODE", "bindRole", "USER_ID", "30", "IS_RELATED", "Y", "page", "1", "pageSize", "10");
		assertEquals(2, related.getIntValue("TOTAL"));
		// A role still bound to a user cannot be deleted; the handler answers with its refusal
		// message.
		JSONObject refused = admin.call(ROLE, "operateSecRoleInfo", "OPER_TYPE", "DEL", "roleId", a);
		assertEquals("该角色被用户关联，不能删除！", refused.getString("RESULT_MSG"));
		// Once A is unbound its delete succeeds, the user keeps only B, and A is no longer listed.
		assertEquals("1", admin.call(ROLE, "userBindUnbindRoles", "USER_ID", "30", "UNBIND_ROLES_ID", a).getString("RESULT_CODE"));
		assertEquals("1", admin.call(ROLE, "operateSecRoleInfo", "OPER_TYPE", "DEL", "roleId", a).getString("RESULT_CODE"));
		assertEquals(1, admin.call(ROLE, "getUserRoles", "userId", "30").getIntValue("TOTAL"));
		assertEquals(0, admin.call(ROLE, "getSecRoleInfos", "roleCode", "bindRoleA").getIntValue("TOTAL"));
	}

	@Test
	public void getSecStaticDataListsAType() throws Exception {
		// Expects the test database to hold exactly two CHANNEL_TYPE entries, which this class
		// does not insert itself.
		assertEquals(2, admin.call(ROLE, "getSecStaticData", "CODE_TYPE", "CHANNEL_TYPE").getIntValue("TOTAL"));
	}
}
