/*
 * Rebuilds reporting data with SQL. Yesterday's ability calls are summarised into the run-count
 * table, and workflow instances are merged into the process run log, either those created
 * yesterday or all of them. The two workflow methods share one MERGE that differs only in its
 * appended WHERE clause, and the daily jobs share the date window from yesterday().
 */
package com.ai.aif.comframe.log.service.impl;

import com.ai.aif.comframe.log.service.interfaces.IBmgComframeSV;
import com.jalnovia.bp.utils.StatSqlUtil;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.util.HashMap;
import java.util.Map;

public class BmgComframeSVImpl implements IBmgComframeSV {

	/** 昨日的汇总先删后插，每半小时重跑结果不变 */
	public void syncYesterdayAbiRunCount() throws Exception {
		Map params = yesterday();
		// Both statements bind the same :startDate, so the DELETE removes exactly the RUN_DATE
		// that the INSERT rewrites.
		UspaExecSqlUtil.execSQL("DELETE FROM BP_ABI_RUN_COUNT WHERE RUN_DATE = :startDate", params);
		// Any RESULT_CODE other than '1', null included, counts as a failure, so SUCCESS_NUM plus
		// FAIL_NUM equals CALL_NUM.
		UspaExecSqlUtil.execSQL("INSERT INTO BP_ABI_RUN_COUNT (RUN_DATE, ABILITY_ID, TENANT_ID, SCENARIO_ID, CALL_NUM, SUCCESS_NUM, FAIL_NUM, AVG_COST_TIME)"
				+ " SELECT :startDate, ABILITY_ID, TENANT_ID, SCENARIO_ID, COUNT(*), SUM(CASE WHEN RESULT_CODE = '1' THEN 1 ELSE 0 END),"
				+ " SUM(CASE WHEN RESULT_CODE = '1' THEN 0 ELSE 1 END), AVG(COST_TIME) FROM BP_ABI_CALL_LOG"
				+ " WHERE CALL_TIME >= :startDate AND CALL_TIME < :endDate GROUP BY ABILITY_ID, TENANT_ID, SCENARIO_ID", params);
	}

	public void syncYesterdayWorkflowLog() throws Exception {
		// The clause is appended after 'FROM VM_WF V', so it needs its leading space and the V
		// alias.
		syncWorkflows(" WHERE V.CREATE_DATE >= :startDate AND V.CREATE_DATE < :endDate", yesterday());
	}

	public void syncProcessLog() throws Exception {
		syncWorkflows("", new HashMap());
	}

	/**
	 * 满足where的工作流（VM_WF，其名称即流程模板）：新的插入，已有的更新状态；
	 * 已完成（STATE 2）的结束时间取其任务最晚的完成时间
	 */
	private void syncWorkflows(String where, Map params) throws Exception {
		// Matched rows keep their START_DATE; only status, end date and sync date change, and
		// END_DATE is null unless STATE is '2'.
		UspaExecSqlUtil.execSQL("MERGE INTO BP_PROCESS_RUN_LOG L USING (SELECT V.WORKFLOW_ID, V.WORKFLOW_NAME, V.TENANT_ID, V.STATE, V.CREATE_DATE,"
				+ " CASE WHEN V.STATE = '2' THEN (SELECT MAX(T.FINISH_DATE) FROM VM_TASK T WHERE T.WORKFLOW_ID = V.WORKFLOW_ID) END FINISH_DATE FROM VM_WF V"
				+ where + ") W ON (L.WORKFLOW_ID = W.WORKFLOW_ID)"
				+ " WHEN MATCHED THEN UPDATE SET L.STATUS = W.STATE, L.END_DATE = W.FINISH_DATE, L.SYNC_DATE = SYSDATE"
				+ " WHEN NOT MATCHED THEN INSERT (WORKFLOW_ID, FLOW_TEMPLATE_ID, TENANT_ID, STATUS, START_DATE, END_DATE, SYNC_DATE)"
				+ " VALUES (W.WORKFLOW_ID, W.WORKFLOW_NAME, W.TENANT_ID, W.STATE, W.CREATE_DATE, W.FINISH_DATE, SYSDATE)", params);
	}

	private Map yesterday() {
		Map params = new HashMap();
		params.put("startDate", StatSqlUtil.daysAgo(1));
		params.put("endDate", StatSqlUtil.daysAgo(0));
		return params;
	}
}
