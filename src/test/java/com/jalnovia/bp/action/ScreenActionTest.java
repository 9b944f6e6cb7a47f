/*
 * Checks the figures of the public screen actions against a small data set whose expected sums can
 * be worked out by hand. The class setup seeds tenants, abilities, scenarios and their links under
 * ids 12001-12003 and writes call-log rows. It then runs the run-count job once, so yesterday's
 * calls become run counts, and adds one older run-count row. Each test calls ScreenAction through
 * the shared guest client and picks its row out of DATAS with row. Cleanup deletes the rows keyed
 * 12000-12999 in the listed tables, so any id added here must stay in that range. The two tests
 * that change data compare before and after values rather than fixed numbers.
 */
package com.jalnovia.bp.action;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.quartz.impl.SyncYesterdayAbiRunCountJob;
import com.jalnovia.test.WebTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Reached without a login. Yesterday's calls are summed by the run-count job; one older day is put in the run counts directly. */
public class ScreenActionTest {

	private static final String SCREEN = "com.jalnovia.bp.action.ScreenAction";

	/**
	 * Shared by every test and helper; a logged-in admin client is built only in the deletion
	 * test, for actions outside ScreenAction.
	 */
	private static final WebTestSupport guest = new WebTestSupport();

	@BeforeClass
	public static void start() throws Exception {
		// The test server must be up before any of the SQL calls below.
		WebTestSupport.start();
		WebTestSupport.sql("INSERT INTO BP_TENANT (TENANT_ID, TENANT_NAME) VALUES (12001, 'screen tenant a'), (12002, 'screen tenant b')");
		WebTestSupport.sql("INSERT INTO BP_ABILITY (ABILITY_ID, ABILITY_CODE, ABILITY_NAME) VALUES (12001, 'scr12a', 'screen ability a'), (12002, 'scr12b', 'screen ability b')");
		// All three scenarios get status 2; 12003 has no calls and is the one the deletion test
		// removes.
		WebTestSupport.sql("INSERT INTO BP_SCENARIO (SCENARIO_ID, NAME, STATUS) VALUES (12001, 'scr12 order', 2), (12002, 'scr12 pay', 2), (12003, 'scr12 gone', 2)");
		// Scenario 12001 holds both abilities and both were called yesterday, giving ABILITY_NUM 2
		// and USED_ABILITY_NUM 2; scenario 12002 holds only ability 12002.
		WebTestSupport.sql("INSERT INTO BP_SCENARIO_ABILITY (SCENARIO_ABILITY_ID, SCENARIO_ID, ABILITY_ID) VALUES (12001, 12001, 12001), (12002, 12001, 12002), (12003, 12002, 12002)");
		// Scenario 12001 is subscribed by both tenants, which gives the reuse count of 2. Scenario
		// 12003 is subscribed only by tenant a, so deleting it lowers the tenant-scenario count by
		// one.
		WebTestSupport.sql("INSERT INTO BP_TENANT_SCENARIO (TENANT_SCENARIO_ID, TENANT_ID, SCENARIO_ID) VALUES (12001, 12001, 12001), (12002, 12002, 12001), (12003, 12001, 12003)");
		WebTestSupport.sql("INSERT INTO BP_SCENARIO_CATALOG (SCENARIO_CATALOG_ID, NAME) VALUES (12001, 'screen catalog')");
		// The catalog holds scenarios 12001 and 12002, so its yesterday total is 3 + 1 = 4.
		WebTestSupport.sql("INSERT INTO BP_CATALOG_SCENARIOS (CATALOG_SCENARIOS_ID, SCENARIO_CATALOG_ID, SCENARIO_ID) VALUES (12001, 12001, 12001), (12002, 12001, 12002)");
		WebTestSupport.sql("INSERT INTO BP_DOMAIN_SERVICE (DOMAIN_SERVICE_ID, CNAME) VALUES (12001, 'screen domain')");
		// Both abilities use the one domain service, so it reports 2 abilities and 2 + 2 = 4 calls
		// yesterday.
		WebTestSupport.sql("INSERT INTO BP_ABILITY_USED_SERVICE (ABILITY_ID, DOMAIN_SERVICE_ID) VALUES (12001, 12001), (12002, 12001)");
		WebTestSupport.sql("INSERT INTO BP_EXTENSION (EXTENSION_ID, ABILITY_ID, EXTENSION_CODE) VALUES (12001, 12001, 'scrExt')");
		// Tenant a's subscription to ability 12001 gets a business identifier with its own
		// implementation of extension 12001, the one customization the tests count.
		WebTestSupport.sql("INSERT INTO BP_TENANT_ABILITY (TENANT_ABILITY_ID, TENANT_ID, ABILITY_ID) VALUES (12001, 12001, 12001)");
		WebTestSupport.sql("INSERT INTO BP_BIZ_IDENTIFIER (BIZ_IDENTIFIER_ID, TENANT_ABILITY_ID, CODE, CREATE_DATE) VALUES (12001, 12001, 'scrBiz', SYSDATE)");
		WebTestSupport.sql("INSERT INTO BP_BIZ_ACTIVE (BIZ_IDENTIFIER_ID, EXTENSION_ID, IMPL_CLASS) VALUES (12001, 12001, 'x.Own')");
		// yesterday: three calls of scenario 12001 (one failed) by tenant a, one of 12002 by tenant b; today's call is not summed
		WebTestSupport.sql("INSERT INTO BP_ABI_CALL_LOG (LOG_ID, ABILITY_ID, TENANT_ID, SCENARIO_ID, RESULT_CODE, CALL_TIME) VALUES"
				+ " (12001, 12001, 12001, 12001, '1', TRUNC(SYSDATE) - 1), (12002, 12001, 12001, 12001, '1', TRUNC(SYSDATE) - 1),"
				+ " (12003, 12002, 12001, 12001, '0', TRUNC(SYSDATE) - 1), (12004, 12002, 12002, 12002, '1', TRUNC(SYSDATE) - 1),"
				+ " (12005, 12002, 12002, 12002, '1', SYSDATE)");
		// Runs after the log rows exist, so yesterday's four calls are summed; today's row 12005
		// falls outside that day.
		new SyncYesterdayAbiRunCountJob().execute();
		// This row goes straight into the run counts because the job sums only yesterday. Its 5
		// calls show only in periods long enough to reach ten days back.
		WebTestSupport.sql("INSERT INTO BP_ABI_RUN_COUNT (RUN_DATE, ABILITY_ID, TENANT_ID, SCENARIO_ID, CALL_NUM, SUCCESS_NUM, FAIL_NUM)"
				+ " VALUES (TRUNC(SYSDATE) - 10, 12002, 12001, 12002, 5, 5, 0)");
	}

	@AfterClass
	public static void removeRows() throws Exception {
		removeStatisticsRows();
	}

	/** Other classes count some of these tables whole: the rows of ids 12000-12999 (and workflows wf12-) go after each class. */
	public static void removeStatisticsRows() throws Exception {
		// Each entry is a table and the column to filter on, separated by one space. Replacing
		// that space with " WHERE " gives, for example, "DELETE FROM BP_TENANT WHERE TENANT_ID
		// BETWEEN 12000 AND 12999". Link tables are filtered on whichever id column they carry.
		for (String table : new String[] { "BP_TENANT TENANT_ID", "BP_ABILITY ABILITY_ID", "BP_SCENARIO SCENARIO_ID", "BP_SCENARIO_ABILITY SCENARIO_ID",
				"BP_TENANT_SCENARIO TENANT_ID", "BP_SCENARIO_CATALOG SCENARIO_CATALOG_ID", "BP_CATALOG_SCENARIOS SCENARIO_ID", "BP_DOMAIN_SERVICE DOMAIN_SERVICE_ID",
				"BP_ABILITY_USED_SERVICE ABILITY_ID", "BP_CATALOG CATALOG_ID", "BP_EXTENSION EXTENSION_ID", "BP_EXTENSION_IMPL EXTENSION_ID",
				"BP_TENANT_ABILITY TENANT_ID", "BP_BIZ_IDENTIFIER BIZ_IDENTIFIER_ID", "BP_BIZ_ACTIVE BIZ_IDENTIFIER_ID", "BP_ABI_CALL_LOG ABILITY_ID",
				"BP_ABI_RUN_COUNT ABILITY_ID", "SEC_USER USER_ID", "SEC_USER_TENANT_REL USER_ID", "VM_TASK TASK_ID", "BP_PROCESS_RUN_LOG TENANT_ID" }) {
			WebTestSupport.sql("DELETE FROM " + table.replace(" ", " WHERE ") + " BETWEEN 12000 AND 12999");
		}
		// Workflow ids are matched by their prefix instead of by a numeric range.
		WebTestSupport.sql("DELETE FROM VM_WF WHERE WORKFLOW_ID LIKE 'wf12-%'");
	}

	@Test
	public void callFiguresFollowTheRunCountsOfThePeriod() throws Exception {
		// Type 1 takes yesterday only: scenario 12001 has logs 12001-12003, so 3, the failed call
		// included.
		assertEquals(3, row(screen("findBusinessSceneUsedTop", "1"), "SCENARIO_ID", 12001).getIntValue("CALL_NUM"));
		assertEquals(1, row(screen("findBusinessSceneUsedTop", "1"), "SCENARIO_ID", 12002).getIntValue("CALL_NUM"));
		// Type 3 reaches the row ten days back: 1 yesterday + 5 = 6 for scenario 12002, where type
		// 1 gave 1.
		assertEquals(6, row(screen("findBusinessSceneUsedTop", "3"), "SCENARIO_ID", 12002).getIntValue("CALL_NUM"));
		// Two of scenario 12001's three calls succeeded: 2 / 3 = 66.67 percent, checked to within
		// 0.001.
		assertEquals(66.67, row(screen("findBusinessUsedSuccessRate", "1"), "SCENARIO_ID", 12001).getDoubleValue("SUCCESS_RATE"), 0.001);
		// Ability 12002 had logs 12003 and 12004 yesterday, so 2; the 5 calls ten days back are
		// not in the type 2 period.
		assertEquals(2, row(screen("findAbilityCalledTimes", "2"), "ABILITY_ID", 12002).getIntValue("CALL_NUM"));
		JSONObject tenantA = row(screen("findTenantUsedNum", "4"), "TENANT_ID", 12001);
		// Over type 4's period tenant a called scenarios 12001 and 12002: 3 calls yesterday + 5
		// ten days back = 8.
		assertEquals(2, tenantA.getIntValue("SCENARIO_NUM"));
		assertEquals(8, tenantA.getIntValue("CALL_NUM"));
		assertEquals(4, row(screen("findSceUsedByClassify", "1"), "SCENARIO_CATALOG_ID", 12001).getIntValue("CALL_NUM"));
		JSONObject domain = row(screen("findDomainUsedNum", "1"), "DOMAIN_SERVICE_ID", 12001);
		assertEquals(2, domain.getIntValue("ABILITY_NUM"));
		assertEquals(4, domain.getIntValue("CALL_NUM"));
	}

	@Test
	public void sceneFiguresAreOfTheScenariosNamed() throws Exception {
		// The name search "scr12 ord" matches only "scr12 order", and its health equals the 2 / 3
		// success rate.
		JSONArray health = guest.call(SCREEN, "findSceneHealth", "TYPE", "1", "scenarioName", "scr12 ord").getJSONArray("DATAS");
		assertEquals(1, health.size());
		assertEquals(66.67, health.getJSONObject(0).getDoubleValue("HEALTH"), 0.001);
		JSONObject richness = scene("findSceneRichness", "1").getJSONObject(0);
		assertEquals(2, richness.getIntValue("ABILITY_NUM"));
		assertEquals(2, richness.getIntValue("USED_ABILITY_NUM"));
		// Only tenant a called scenario 12001, even though tenant b also subscribes it.
		assertEquals(1, scene("findSceneHot", "1").getJSONObject(0).getIntValue("TENANT_NUM"));
		assertEquals(1, scene("findSceneCustomization", "1").getJSONObject(0).getIntValue("CUSTOM_NUM"));
		// Both tenants subscribe scenario 12001 through BP_TENANT_SCENARIO.
		assertEquals(2, scene("findSceneReuse", "1").getJSONObject(0).getIntValue("REUSE_TENANT_NUM"));
	}

	@Test
	public void aResyncCountsANewCallOnce() throws Exception {
		// The total is read before the new call, so the check holds whatever other tests have
		// already added.
		long calls = guest.call(SCREEN, "findSystemInfo").getJSONObject("DATAS").getLongValue("CALL_NUM");
		// The ids 12009 lie within the cleanup range and match no seeded ability, tenant or
		// scenario.
		WebTestSupport.sql("INSERT INTO BP_ABI_CALL_LOG (LOG_ID, ABILITY_ID, TENANT_ID, SCENARIO_ID, RESULT_CODE, CALL_TIME) VALUES (12006, 12009, 12009, 12009, '1', TRUNC(SYSDATE) - 1)");
		new SyncYesterdayAbiRunCountJob().execute();
		// A second run over the same day must not add the call again, so the total rises by
		// exactly one.
		new SyncYesterdayAbiRunCountJob().execute();
		assertEquals(calls + 1, guest.call(SCREEN, "findSystemInfo").getJSONObject("DATAS").getLongValue("CALL_NUM"));
	}

	@Test
	public void aDeletedScenarioIsLeftOutOfTheFiguresAndScenes() throws Exception {
		// OperationAction and ScenarioAction are called with a logged-in admin, while
		// findSystemInfo still goes through the guest.
		WebTestSupport admin = new WebTestSupport().loginAdmin();
		JSONObject system = guest.call(SCREEN, "findSystemInfo").getJSONObject("DATAS");
		JSONObject operation = admin.call("com.jalnovia.bp.action.OperationAction", "getOperationInfo").getJSONObject("DATAS");
		// Scenario 12003 has one subscription, by tenant a, so both the scenario count and the
		// tenant-scenario count must fall by one.
		assertEquals("1", admin.call("com.jalnovia.bp.action.ScenarioAction", "delScenario", "scenarioId", "12003").getString("RESULT_CODE"));
		assertEquals(system.getIntValue("SCENARIO_NUM") - 1, guest.call(SCREEN, "findSystemInfo").getJSONObject("DATAS").getIntValue("SCENARIO_NUM"));
		JSONObject after = admin.call("com.jalnovia.bp.action.OperationAction", "getOperationInfo").getJSONObject("DATAS");
		assertEquals(operation.getIntValue("SCENARIO_NUM") - 1, after.getIntValue("SCENARIO_NUM"));
		assertEquals(operation.getIntValue("TENANT_SCENARIO_NUM") - 1, after.getIntValue("TENANT_SCENARIO_NUM"));
		// Searching by the deleted scenario's name must return no reuse row.
		assertEquals(0, guest.call(SCREEN, "findSceneReuse", "TYPE", "1", "scenarioName", "scr12 gone").getJSONArray("DATAS").size());
	}

	private static JSONArray screen(String action, String type) throws Exception {
		return guest.call(SCREEN, action, "TYPE", type).getJSONArray("DATAS");
	}

	private static JSONArray scene(String action, String type) throws Exception {
		// Filters on the name "scr12 order", and the tests read index 0 of the result as scenario
		// 12001.
		return guest.call(SCREEN, action, "TYPE", type, "scenarioName", "scr12 order").getJSONArray("DATAS");
	}

	/** The row of DATAS whose key column holds id, or null. */
	static JSONObject row(JSONArray datas, String key, long id) {
		// A linear search that compares the key as a long; the first matching row wins. When
		// nothing matches, the caller's next getter call fails the test with a
		// NullPointerException.
		for (int i = 0; i < datas.size(); i++) {
			if (datas.getJSONObject(i).getLongValue(key) == id) {
				return datas.getJSONObject(i);
			}
		}
		return null;
	}
}
