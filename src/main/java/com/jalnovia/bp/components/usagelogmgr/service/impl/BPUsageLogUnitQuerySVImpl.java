/*
 * Reports per-day and overall call, success and failure sums from the daily run-count table,
 * optionally narrowed by ability and tenant.
 */
package com.jalnovia.bp.components.usagelogmgr.service.impl;

import com.jalnovia.bp.components.usagelogmgr.service.interfaces.IBPUsageLogUnitQuerySV;
import com.jalnovia.bp.utils.StatSqlUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BPUsageLogUnitQuerySVImpl implements IBPUsageLogUnitQuerySV {

	public Map getUsageLogAnalyzeByAbilityIdAndTenantId(Map input) throws Exception {
		// '1 = 1' lets each filter be added with AND; both queries use this clause, so the sum
		// matches the daily rows.
		String where = " WHERE 1 = 1";
		if (StringUtils.isNotBlank((String) input.get("ABILITY_ID"))) {
			where += " AND ABILITY_ID = :ABILITY_ID";
		}
		if (StringUtils.isNotBlank((String) input.get("TENANT_ID"))) {
			where += " AND TENANT_ID = :TENANT_ID";
		}
		List<Map> days = StatSqlUtil.rows("SELECT RUN_DATE, SUM(CALL_NUM) CALL_NUM, SUM(SUCCESS_NUM) SUCCESS_NUM, SUM(FAIL_NUM) FAIL_NUM"
				+ " FROM BP_ABI_RUN_COUNT" + where + " GROUP BY RUN_DATE ORDER BY RUN_DATE", input);
		Map retMap = StatSqlUtil.result(days);
		retMap.put("TOTAL", days.size());
		// COALESCE gives 0 instead of null when nothing matches; with no GROUP BY the query
		// returns one row, which get(0) reads.
		retMap.put("SUM", StatSqlUtil.rows("SELECT COALESCE(SUM(CALL_NUM), 0) CALL_NUM, COALESCE(SUM(SUCCESS_NUM), 0) SUCCESS_NUM,"
				+ " COALESCE(SUM(FAIL_NUM), 0) FAIL_NUM FROM BP_ABI_RUN_COUNT" + where, input).get(0));
		return retMap;
	}
}
