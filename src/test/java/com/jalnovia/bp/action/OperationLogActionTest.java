/*
 * Checks the process run log list filled by the two sync jobs from seeded workflow rows of tenant
 * 12201. The yesterday job picks up only the two workflows created yesterday, the other job then
 * adds the one from three days back. findProcessRunLogList is then filtered by tenant name,
 * template, status and start-date range and paged.
 */
package com.jalnovia.bp.action;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.quartz.impl.SyncProcessLogJob;
import com.jalnovia.bp.quartz.impl.SyncYesterdayWorkflowLogJob;
import com.jalnovia.test.WebTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The process run log is copied from the workflows by the two sync jobs. */
public class OperationLogActionTest {

	private static final String LOG = "com.jalnovia.bp.action.OperationLogAction";

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
		WebTestSupport.sql("INSERT INTO BP_TENANT (TENANT_ID, TENANT_NAME) VALUES (12201, 'runlog tenant')");
		// Two workflows created yesterday under open12, in states 2 and 1, and one from three days
		// back under close12.
		WebTestSupport.sql("INSERT INTO VM_WF (WORKFLOW_ID, WORKFLOW_NAME, STATE, CREATE_DATE, TENANT_ID) VALUES"
				+ " ('wf12-1', 'open12', '2', TRUNC(SYSDATE) - 1, 12201), ('wf12-2', 'open12', '1', TRUNC(SYSDATE) - 1, 12201),"
				+ " ('wf12-3', 'close12', '1', TRUNC(SYSDATE) - 3, 12201)");
		// Only wf12-1 has a finished task, and its finish date is what END_DATE shows.
		WebTestSupport.sql("INSERT INTO VM_TASK (TASK_ID, WORKFLOW_ID, STATE, FINISH_DATE) VALUES (12201, 'wf12-1', '2', TO_DATE('2026-01-02', 'yyyy-MM-dd'))");
	}

	@AfterClass
	public static void removeRows() throws Exception {
		ScreenActionTest.removeStatisticsRows();
	}

	@Test
	public void yesterdaysRunsAreCopiedThenAllFilteredAndPaged() throws Exception {
		new SyncYesterdayWorkflowLogJob().execute();
		// The yesterday job copies two runs; the second job brings the total to 3.
		assertEquals(2, list("tenantName", "runlog").getIntValue("TOTAL"));
		new SyncProcessLogJob().execute();
		assertEquals(3, list("tenantName", "runlog").getIntValue("TOTAL"));
		// open12 matches two runs; at one per page, page 2 holds one row.
		JSONObject open = list("tenantName", "runlog", "flowTemplateId", "open12", "pageSize", "1", "page", "2");
		assertEquals(2, open.getIntValue("TOTAL"));
		assertEquals(1, open.getJSONArray("DATAS").size());
		// Status 2 matches only wf12-1, shown with its tenant's name.
		JSONObject finished = list("tenantName", "runlog", "status", "2").getJSONArray("DATAS").getJSONObject(0);
		assertEquals("wf12-1", finished.getString("WORKFLOW_ID"));
		assertEquals("runlog tenant", finished.getString("TENANT_NAME"));
		assertEquals("2026-01-02 00:00:00", finished.getString("END_DATE"));
		// the start dates bound whole days
		String threeDaysAgo = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 3 * 86400000L));
		// Start and end on the same day still find wf12-3, created at midnight of that day.
		JSONObject old = list("tenantName", "runlog", "startDate", threeDaysAgo, "endDate", threeDaysAgo);
		assertEquals(1, old.getIntValue("TOTAL"));
		assertEquals("wf12-3", old.getJSONArray("DATAS").getJSONObject(0).getString("WORKFLOW_ID"));
	}

	private static JSONObject list(String... filters) throws Exception {
		// a parameter given twice is read from its first value, so the filters' page wins over these
		String[] params = new String[filters.length + 4];
		System.arraycopy(filters, 0, params, 0, filters.length);
		System.arraycopy(new String[] { "page", "1", "pageSize", "10" }, 0, params, filters.length, 4);
		return admin.call(LOG, "findProcessRunLogList", params);
	}
}
