/*
 * Drives the workflow action as the admin against three seeded workflows and three tasks, checking
 * listing filters and paging, variable merging, and finishing a user task. All tests share one
 * admin session and the seeded rows; variables go to WF11002 and the finished task belongs to
 * WF11001, so test order does not change the expectations.
 */
package com.jalnovia.bp.action;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class WorkflowActionTest {

	private static final String WF = "com.jalnovia.bp.action.WorkflowAction";

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
		WebTestSupport.sql("INSERT INTO VM_WF (WORKFLOW_ID, WORKFLOW_NAME, STATE, CREATE_DATE) VALUES "
				+ "('WF11001', 'open account', '1', TIMESTAMP '2026-01-05 10:00:00'), ('WF11002', 'close account', '2', TIMESTAMP '2026-02-10 10:00:00'), "
				+ "('WF11003', 'open account', '1', TIMESTAMP '2026-03-10 10:00:00')");
		WebTestSupport.sql("INSERT INTO VM_TASK (TASK_ID, WORKFLOW_ID, TASK_NAME, STATE) VALUES "
				+ "(11001, 'WF11001', 'check', '2'), (11002, 'WF11001', 'approve', '1'), (11003, 'WF11002', 'check', '2')");
	}

	@Test
	public void listVmWfFiltersByIdStateAndDatesPaged() throws Exception {
		// Status -1 lets every state through, and the date window keeps WF11001 and WF11002 but
		// drops WF11003 of March 10, so TOTAL is 2. Page 2 of size 1 then holds the second of
		// them, WF11002.
		JSONObject page2 = admin.call(WF, "listVmWfByIdAndTypeAndStateAndStartDateAndEndDate", "queueId", "q", "id", "WF1100", "status", "-1",
				"startTime", "2026-01-01", "endTime", "2026-03-01", "page", "2", "pageSize", "1");
		assertEquals(2, page2.getIntValue("TOTAL"));
		assertEquals("WF11002", page2.getJSONArray("DATAS").getJSONObject(0).getString("WORKFLOW_ID"));
		// Without dates, status 1 keeps the two open-account workflows WF11001 and WF11003.
		JSONObject running = admin.call(WF, "listVmWfByIdAndTypeAndStateAndStartDateAndEndDate", "queueId", "q", "id", "WF1100", "status", "1",
				"page", "1", "pageSize", "10");
		assertEquals(2, running.getIntValue("TOTAL"));
		// A call with only the id, lacking queueId and paging, is answered with RESULT_CODE 0.
		assertEquals("0", admin.call(WF, "listVmWfByIdAndTypeAndStateAndStartDateAndEndDate", "id", "WF1100").getString("RESULT_CODE"));
	}

	@Test
	public void workflowVarsAreMergedAndReadBack() throws Exception {
		assertEquals("1", admin.call(WF, "setWorkflowVars", "id", "WF11002", "vars", "{\"a\":\"1\",\"b\":\"1\"}").getString("RESULT_CODE"));
		// The second call sends only b; reading back a as 1 and b as 2 shows keys are merged into
		// the stored variables, not replaced as a whole.
		admin.call(WF, "setWorkflowVars", "id", "WF11002", "vars", "{\"b\":\"2\"}");
		JSONObject vars = admin.call(WF, "getWorkflowVars", "id", "WF11002").getJSONObject("DATAS");
		assertEquals("1", vars.getString("a"));
		assertEquals("2", vars.getString("b"));
		// An unknown workflow id gives RESULT_CODE 0.
		assertEquals("0", admin.call(WF, "getWorkflowVars", "id", "WF11999").getString("RESULT_CODE"));
	}

	@Test
	public void finishUserTaskFinishesAWaitingTaskOnceWithItsResultAndVars() throws Exception {
		// Task 11002 is seeded in state 1; aVars is a list of key/value pairs that end up among
		// the workflow's variables.
		assertEquals("1", admin.call(WF, "finishUserTask", "taskId", "11002", "staffId", "s1", "result", "pass", "aVars",
				"[{\"key\":\"approved\",\"value\":\"Y\"}]").getString("RESULT_CODE"));
		JSONObject tasks = admin.call(WF, "listTaskByWorkflowId", "queueId", "q", "id", "WF11001", "page", "1", "pageSize", "10");
		assertEquals(2, tasks.getIntValue("TOTAL"));
		// Index 1 is task 11002, since the listing puts 11001 first.
		JSONObject task = tasks.getJSONArray("DATAS").getJSONObject(1);
		assertEquals("2", task.getString("STATE"));
		assertEquals("pass", task.getString("RESULT"));
		assertEquals("s1", task.getString("STAFF_ID"));
		assertEquals("Y", admin.call(WF, "getWorkflowVars", "id", "WF11001").getJSONObject("DATAS").getString("approved"));
		// The task is now in state 2, so finishing it again gives RESULT_CODE 0.
		assertEquals("0", admin.call(WF, "finishUserTask", "taskId", "11002", "staffId", "s1", "result", "pass").getString("RESULT_CODE"));
	}
}
