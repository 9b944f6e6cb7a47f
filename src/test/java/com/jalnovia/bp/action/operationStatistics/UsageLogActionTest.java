/*
 * Seeds run counts for two days before today and checks the usage summary of ability 12301 for
 * tenant 12301, then removes the statistics rows through ScreenActionTest's helper.
 */
package com.jalnovia.bp.action.operationStatistics;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.action.ScreenActionTest;
import com.jalnovia.test.WebTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Run counts of days before yesterday, which the half-hourly run-count job leaves as they are. */
public class UsageLogActionTest {

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		// Days are set against TRUNC(SYSDATE) so they fall on the same days before today on every
		// run; the tenant 12302 row must not be counted.
		WebTestSupport.sql("INSERT INTO BP_ABI_RUN_COUNT (RUN_DATE, ABILITY_ID, TENANT_ID, SCENARIO_ID, CALL_NUM, SUCCESS_NUM, FAIL_NUM) VALUES"
				+ " (TRUNC(SYSDATE) - 3, 12301, 12301, 12301, 4, 3, 1), (TRUNC(SYSDATE) - 2, 12301, 12301, 12301, 2, 2, 0),"
				+ " (TRUNC(SYSDATE) - 2, 12301, 12301, 12302, 1, 1, 0), (TRUNC(SYSDATE) - 2, 12301, 12302, 12301, 7, 7, 0)");
	}

	@AfterClass
	public static void removeRows() throws Exception {
		ScreenActionTest.removeStatisticsRows();
	}

	@Test
	public void theUsageOfAnAbilityByATenantIsSummedByDay() throws Exception {
		JSONObject usage = new WebTestSupport().loginAdmin().call("com.jalnovia.bp.action.operationStatistics.UsageLogAction",
				"getUsageInfoAnalyzeByAbilityIdAndTenantId", "ABILITY_ID", "12301", "TENANT_ID", "12301");
		// Day -3 has 4 calls, and day -2 sums its two scenarios to 2 + 1 = 3 and comes second. SUM
		// adds up to 4 + 3 = 7 calls and 1 failure.
		assertEquals(2, usage.getIntValue("TOTAL"));
		assertEquals(3, usage.getJSONArray("DATAS").getJSONObject(1).getIntValue("CALL_NUM"));
		assertEquals(7, usage.getJSONObject("SUM").getIntValue("CALL_NUM"));
		assertEquals(1, usage.getJSONObject("SUM").getIntValue("FAIL_NUM"));
	}
}
