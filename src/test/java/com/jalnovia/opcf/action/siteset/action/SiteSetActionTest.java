/*
 * Drives the site-set handler over HTTP as site8001, a non-admin user whose tenant row lets it
 * save. The setup writes scenarios s8001 to s8003 and a folder 8001 under the top folder 1,
 * holding folders 8002 and 8003. Helpers save a set, list sets with filters, look up a set's id by
 * its code and find a folder in the directory tree. Each test saves under its own codes so that it
 * does not count other tests' rows.
 */
package com.jalnovia.opcf.action.siteset.action;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class SiteSetActionTest {

	private static final String SITESET = "com.jalnovia.opcf.action.siteset.action.SiteSetAction";

	private static WebTestSupport user;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		// Both users are non-admin, but only 8001 gets a tenant row, and the second test relies on
		// 8002 having none.
		WebTestSupport.sql("INSERT INTO SEC_USER (USER_ID, USER_CODE, PASSWORD, IS_ADMIN, USER_TYPE) VALUES (8001, 'site8001', 'pw', 'N', '1'), "
				+ "(8002, 'site8002', 'pw', 'N', '1')");
		WebTestSupport.sql("INSERT INTO SEC_USER_TENANT_REL (REL_ID, USER_ID, TENANT_ID, SEC_TENANT_ID, STATE) VALUES (8001, 8001, 8001, 8011, 'U')");
		WebTestSupport.sql("INSERT INTO BP_SCENARIO (SCENARIO_ID, CODE, NAME, STATUS) VALUES (8001, 's8001', '开户', 1), (8002, 's8002', '销户', 1), "
				+ "(8003, 's8003', '换卡', 1)");
		WebTestSupport.sql("INSERT INTO BP_SITESET_DIRECTORY (DIR_ID, PARENT_SITESET_ID, SITESET_DIR_NAME, DIR_TYPE, DIR_STATUS, ORDER_SORT) VALUES "
				+ "(8001, 1, '客户目录8001', '1', '0', 1), (8002, 8001, '开户目录8002', '1', '0', 1), (8003, 8001, '销户目录8003', '1', '0', 2)");
		user = login("site8001");
	}

	/**
	 * Each call makes a new browser with its own session cookie, and the login answer goes
	 * unchecked, so a failed login shows only in later calls.
	 */
	private static WebTestSupport login(String userCode) throws Exception {
		WebTestSupport browser = new WebTestSupport();
		browser.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", userCode, "userPass", "pw");
		return browser;
	}

	private static JSONObject save(String code, String catalogId, String scenarioCodes) throws Exception {
		return user.call(SITESET, "saveScenarioSet", "scenarioName", "集" + code, "scenarioCode", code, "scenarioDesc", "desc " + code,
				"catalogId", catalogId, "processXml", "<xml/>", "scenarioCodes", scenarioCodes, "tags", "");
	}

	private static JSONObject list(String... filter) throws Exception {
		return user.call(SITESET, "getSiteSetList", filter);
	}

	/**
	 * The siteCode filter matches parts of codes, as ss801 shows in the first test, so the first
	 * row is the wanted set only while no other saved code contains this one.
	 */
	private static String idOf(String code) throws Exception {
		return list("siteCode", code, "page", "1", "pageSize", "10").getJSONArray("DATAS").getJSONObject(0).getString("SITESET_ID");
	}

	@Test
	public void saveScenarioSetAndGetSiteSetListFilterAndPage() throws Exception {
		assertEquals("1", save("ss8011", "8002", "s8001,s8002").getString("RESULT_CODE"));
		assertEquals("1", save("ss8012", "8002", "s8003").getString("RESULT_CODE"));
		// Filter ss801 matches ss8011 and ss8012, both in folder 8002 with status 0 on save, and
		// page 2 of size 1 is ss8012, joined to its folder's name.
		JSONObject page2 = list("siteCode", "ss801", "catalogId", "8002", "status", "0", "page", "2", "pageSize", "1");
		assertEquals(2, page2.getIntValue("TOTAL"));
		JSONObject second = page2.getJSONArray("DATAS").getJSONObject(0);
		assertEquals("ss8012", second.getString("SITESET_CODE"));
		assertEquals("开户目录8002", second.getString("CATALOG_NAME"));
		// A catalogId of -1 and a status of all still find the set saved under folder 8002 with
		// status 0.
		assertEquals(1, list("siteName", "集ss8011", "status", "all", "catalogId", "-1", "page", "1", "pageSize", "10").getIntValue("TOTAL"));
		assertEquals(0, list("siteCode", "ss801", "catalogId", "8003", "page", "1", "pageSize", "10").getIntValue("TOTAL"));
	}

	@Test
	public void saveScenarioSetRefusesAUserWithoutTenantAndATakenCode() throws Exception {
		// site8002 has no tenant row, so the save is refused with the refusal message even though
		// most fields are missing.
		JSONObject refused = login("site8002").call(SITESET, "saveScenarioSet", "scenarioName", "x", "scenarioCode", "ss8020");
		assertEquals("0", refused.getString("RESULT_CODE"));
		assertEquals("该用户未被授权！请确认！", refused.getString("RESULT_MSG"));
		assertEquals("1", save("ss8021", "8002", "s8001").getString("RESULT_CODE"));
		// A second save under a code already taken is refused.
		assertEquals("0", save("ss8021", "8002", "s8001").getString("RESULT_CODE"));
	}

	@Test
	public void updateScenarioSetChangesItsFieldsFolderStatusAndScenarios() throws Exception {
		save("ss8031", "8002", "s8001");
		String id = idOf("ss8031");
		assertEquals("1", user.call(SITESET, "updateScenarioSet", "scenarioSetId", id, "code", "ss8032", "name", "改名", "description", "d",
				"catalogId", "8003").getString("RESULT_CODE"));
		assertEquals("1", user.call(SITESET, "updateScenarioSetStatus", "scenarioSetId", id, "STATUS", "1").getString("RESULT_CODE"));
		// Replaces the process XML and the scenarios, with s8001 giving way to s8002 and s8003.
		assertEquals("1", user.call(SITESET, "updateScenarioSetXml", "scenarioSetId", id, "processXml", "<new/>", "scenarioCodes", "s8002,s8003")
				.getString("RESULT_CODE"));
		JSONObject changed = list("siteCode", "ss8032", "status", "1", "catalogId", "8003", "page", "1", "pageSize", "10").getJSONArray("DATAS")
				.getJSONObject(0);
		assertEquals("改名", changed.getString("SITESET_NAME"));
		assertEquals("<new/>", changed.getString("PROCESS_XML"));
		// The tree lists the set under folder 8003 with the ids of its new scenarios only, as the
		// JSON array [8002,8003].
		JSONObject entry = folder(user.call(SITESET, "getChildSiteSetDirByParentId"), "8003").getJSONArray("children").getJSONObject(0);
		assertEquals(id, entry.getString("sitesetId"));
		assertEquals("[8002,8003]", entry.getJSONArray("scenarios").toJSONString());
		// Each update answers 0 for a set id that has no row.
		assertEquals("0", user.call(SITESET, "updateScenarioSetStatus", "scenarioSetId", "8999", "STATUS", "1").getString("RESULT_CODE"));
		assertEquals("0", user.call(SITESET, "updateScenarioSet", "scenarioSetId", "8999", "catalogId", "8003").getString("RESULT_CODE"));
		assertEquals("0", user.call(SITESET, "updateScenarioSetXml", "scenarioSetId", "8999", "processXml", "<x/>").getString("RESULT_CODE"));
	}

	@Test
	public void updateScenarioSetRefusesACodeAnotherSetHas() throws Exception {
		save("ss8071", "8002", "s8001");
		save("ss8072", "8002", "s8001");
		String id = idOf("ss8072");
		// Taking another set's code is refused while keeping the set's own code passes, so the
		// check leaves out the set being changed.
		assertEquals("0", user.call(SITESET, "updateScenarioSet", "scenarioSetId", id, "code", "ss8071", "name", "n", "catalogId", "8002")
				.getString("RESULT_CODE"));
		assertEquals("1", user.call(SITESET, "updateScenarioSet", "scenarioSetId", id, "code", "ss8072", "name", "n", "catalogId", "8002")
				.getString("RESULT_CODE"));
	}

	@Test
	public void saveScenarioSetAndUpdateScenarioSetXmlTakeNoScenarios() throws Exception {
		assertEquals("1", save("ss8051", "8002", "").getString("RESULT_CODE"));
		assertEquals("1", user.call(SITESET, "updateScenarioSetXml", "scenarioSetId", idOf("ss8051"), "processXml", "<x/>", "scenarioCodes", "")
				.getString("RESULT_CODE"));
	}

	@Test
	public void saveScenarioSetThatFailsKeepsNothingSoItCanBeSavedAgain() throws Exception {
		// A catalogId that is not a number makes the save fail, and the list then holds no set
		// with that code, so the retry is not refused as a taken code.
		assertEquals("0", save("ss8061", "x", "s8001").getString("RESULT_CODE"));
		assertEquals(0, list("siteCode", "ss8061", "page", "1", "pageSize", "10").getIntValue("TOTAL"));
		assertEquals("1", save("ss8061", "8002", "s8001").getString("RESULT_CODE"));
	}

	/** The folder of that id under the top folder 8001 of getChildSiteSetDirByParentId's tree. */
	private static JSONObject folder(JSONObject tree, String dirId) {
		JSONArray top = tree.getJSONArray("DATAS");
		for (int i = 0; i < top.size(); i++) {
			if ("8001".equals(top.getJSONObject(i).getString("dirId"))) {
				JSONArray children = top.getJSONObject(i).getJSONArray("children");
				for (int j = 0; j < children.size(); j++) {
					if (dirId.equals(children.getJSONObject(j).getString("dirId"))) {
						return children.getJSONObject(j);
					}
				}
			}
		}
		// Null when either folder is absent, so the caller's next call fails with a
		// NullPointerException instead of an assertion message.
		return null;
	}

	@Test
	public void delScenarioSetRemovesItAndItsEntry() throws Exception {
		save("ss8041", "8001", "s8001");
		String id = idOf("ss8041");
		assertEquals("1", user.call(SITESET, "delScenarioSet", "scenarioSetId", id).getString("RESULT_CODE"));
		assertEquals(0, list("siteCode", "ss8041").getIntValue("TOTAL"));
		// Deleting the same id again answers 0.
		assertEquals("0", user.call(SITESET, "delScenarioSet", "scenarioSetId", id).getString("RESULT_CODE"));
	}
}
