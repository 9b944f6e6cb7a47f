/*
 * Runs actions through add, list, rename and delete with the action handler as the seed
 * administrator.
 */
package com.jalnovia.uspa.action.action;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class ActActionTest {

	private static final String ACT = "com.jalnovia.uspa.action.action.ActAction";

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
	}

	@Test
	public void registerChangeListAndDeleteActions() throws Exception {
		// The codes start with ActTest so that the code filter below picks up only this test's
		// actions.
		assertEquals("1", admin.call(ACT, "manageAction", "OPERATION", "ADD", "ACTION_CODE", "ActTest_one", "ACTION_NAME", "one").getString("RESULT_CODE"));
		assertEquals("1", admin.call(ACT, "manageAction", "OPERATION", "ADD", "ACTION_CODE", "ActTest_two", "ACTION_NAME", "two").getString("RESULT_CODE"));
		// A second ADD with a code already registered answers 0.
		assertEquals("0", admin.call(ACT, "manageAction", "OPERATION", "ADD", "ACTION_CODE", "ActTest_one").getString("RESULT_CODE"));
		// The code filter ActTest matches both new actions, and page 2 of size 1 holds
		// ActTest_two, whose id the later steps use.
		JSONObject page = admin.call(ACT, "getActionsByCondition", "ACTION_CODE", "ActTest", "page", "2", "pageSize", "1");
		assertEquals(2, page.getIntValue("TOTAL"));
		String id = page.getJSONArray("DATAS").getJSONObject(0).getString("ACTION_ID");
		assertEquals("ActTest_two", page.getJSONArray("DATAS").getJSONObject(0).getString("ACTION_CODE"));
		// MOD renames the action by its id, and the name filter then finds it.
		assertEquals("1", admin.call(ACT, "manageAction", "OPERATION", "MOD", "ACTION_ID", id, "ACTION_NAME", "second").getString("RESULT_CODE"));
		assertEquals(1, admin.call(ACT, "getActionsByCondition", "ACTION_NAME", "second", "page", "1", "pageSize", "10").getIntValue("TOTAL"));
		assertEquals("1", admin.call(ACT, "manageAction", "OPERATION", "DEL", "ACTION_ID", id).getString("RESULT_CODE"));
		// After DEL only ActTest_one is left, so the count under the code filter falls to one.
		assertEquals(1, admin.call(ACT, "getActionsByCondition", "ACTION_CODE", "ActTest", "page", "1", "pageSize", "10").getIntValue("TOTAL"));
	}
}
