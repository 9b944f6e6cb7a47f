package com.jalnovia.bp.action.common;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class CommonActionTest {

	private static final String COMMON = "com.jalnovia.bp.action.common.commonAction";

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
	}

	@Test
	public void getStaticDataListsTheRowsOfAType() throws Exception {
		WebTestSupport admin = new WebTestSupport().loginAdmin();
		JSONObject all = admin.call(COMMON, "getStaticData", "type", "CHANNEL_TYPE");
		assertEquals("1", all.getString("RESULT_CODE"));
		assertEquals(2, all.getIntValue("TOTAL"));
		assertEquals("APP", all.getJSONArray("DATAS").getJSONObject(0).getString("CODE_NAME"));
		JSONObject one = admin.call(COMMON, "getStaticData", "type", "CHANNEL_TYPE", "value", "2");
		assertEquals(1, one.getIntValue("TOTAL"));
		assertEquals("WEB", one.getJSONArray("DATAS").getJSONObject(0).getString("CODE_NAME"));
		assertEquals("0", admin.call(COMMON, "getStaticData", "type", "").getString("RESULT_CODE"));
	}

	@Test
	public void aRegisteredActionNeedsItsGrant() throws Exception {
		WebTestSupport.sql("INSERT INTO SEC_USER (USER_ID, USER_CODE, USER_NAME, PASSWORD, IS_ADMIN) VALUES (2, 'staff', 'staff', 'pw', 'N')");
		WebTestSupport.sql("INSERT INTO SEC_ACTION (ACTION_ID, ACTION_CODE, ACTION_NAME, STATE) VALUES (1, 'commonAction_getStaticData', 'static data', 'U')");
		WebTestSupport staff = new WebTestSupport();
		assertEquals("1", staff.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "staff", "userPass", "pw").getString("RESULT_CODE"));
		JSONObject refused = staff.call(COMMON, "getStaticData", "type", "CHANNEL_TYPE");
		assertEquals("0", refused.getString("RESULT_CODE"));
		assertEquals("无访问权限！", refused.getString("RESULT_MSG"));
		WebTestSupport.sql("INSERT INTO SEC_ROLE (ROLE_ID, ROLE_CODE, STATE) VALUES (1, 'R1', 'U')");
		WebTestSupport.sql("INSERT INTO SEC_USER_ROLE_RELA (RELA_ID, USER_ID, ROLE_ID, STATE) VALUES (1, 2, 1, 'U')");
		WebTestSupport.sql("INSERT INTO SEC_ROLE_GRANT (ROLE_GRANT_ID, ROLE_ID, ENTITY_TYPE, ENTITY_ID, STATE) VALUES (1, 1, 'A', 1, 'U')");
		assertEquals("1", staff.call(COMMON, "getStaticData", "type", "CHANNEL_TYPE").getString("RESULT_CODE"));
	}
}
