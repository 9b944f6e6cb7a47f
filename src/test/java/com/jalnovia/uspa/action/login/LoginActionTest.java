package com.jalnovia.uspa.action.login;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoginActionTest {

	private static final String LOGIN = "com.jalnovia.uspa.action.login.loginAction";
	private static final String STATIC_DATA = "com.jalnovia.bp.action.common.commonAction";

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
	}

	@Test
	public void loginOpensASession() throws Exception {
		WebTestSupport browser = new WebTestSupport();
		assertEquals("-1", browser.call(STATIC_DATA, "getStaticData", "type", "CHANNEL_TYPE").getString("RESULT_CODE"));
		JSONObject result = browser.call(LOGIN, "login", "userCode", "admin", "userPass", "admin123");
		assertEquals("1", result.getString("RESULT_CODE"));
		assertEquals("Y", result.getString("IS_ADMIN"));
		assertEquals("1", browser.call(STATIC_DATA, "getStaticData", "type", "CHANNEL_TYPE").getString("RESULT_CODE"));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		WebTestSupport browser = new WebTestSupport();
		JSONObject result = browser.call(LOGIN, "login", "userCode", "admin", "userPass", "wrong");
		assertEquals("0", result.getString("RESULT_CODE"));
		assertEquals("用户名或密码错误！", result.getString("RESULT_MSG"));
		assertEquals("-1", browser.call(STATIC_DATA, "getStaticData", "type", "CHANNEL_TYPE").getString("RESULT_CODE"));
		assertEquals("0", browser.call(LOGIN, "login", "userCode", "nobody", "userPass", "admin123").getString("RESULT_CODE"));
	}

	@Test
	public void loginBy4aLogsAKnownUserIn() throws Exception {
		WebTestSupport browser = new WebTestSupport();
		assertEquals("1", browser.call(LOGIN, "loginBy4a", "userCode", "admin").getString("RESULT_CODE"));
		assertEquals("1", browser.call(STATIC_DATA, "getStaticData", "type", "CHANNEL_TYPE").getString("RESULT_CODE"));
		assertEquals("0", new WebTestSupport().call(LOGIN, "loginBy4a", "userCode", "nobody").getString("RESULT_CODE"));
	}
}
