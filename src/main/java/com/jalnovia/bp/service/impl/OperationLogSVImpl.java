/*
 * Lists process run log rows joined with their tenant name, newest first. The rows are filtered by
 * whichever of template, tenant name, status and date range are given. The whole filtered result
 * is loaded and then cut to the requested page in memory, and TOTAL is the unpaged row count.
 */
package com.jalnovia.bp.service.impl;

import com.jalnovia.bp.service.interfaces.IOperationLogSV;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.StatSqlUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class OperationLogSVImpl implements IOperationLogSV {

	public Map findProcessRunLogList(Map param) throws Exception {
		// "WHERE 1 = 1" lets every optional filter be appended with a leading AND.
		StringBuilder sql = new StringBuilder("SELECT L.WORKFLOW_ID, L.FLOW_TEMPLATE_ID, L.TENANT_ID, T.TENANT_NAME, L.STATUS, L.START_DATE, L.END_DATE"
				+ " FROM BP_PROCESS_RUN_LOG L LEFT JOIN BP_TENANT T ON T.TENANT_ID = L.TENANT_ID WHERE 1 = 1");
		if (StringUtils.isNotBlank((String) param.get("flowTemplateId"))) {
			sql.append(" AND L.FLOW_TEMPLATE_ID = :flowTemplateId");
		}
		if (StringUtils.isNotBlank((String) param.get("tenantName"))) {
			sql.append(" AND T.TENANT_NAME LIKE '%' || :tenantName || '%'");
		}
		if (StringUtils.isNotBlank((String) param.get("status"))) {
			sql.append(" AND L.STATUS = :status");
		}
		// 日期为yyyy-MM-dd，结束日当天整日都算在内
		if (StringUtils.isNotBlank((String) param.get("startDate"))) {
			sql.append(" AND L.START_DATE >= TO_DATE(:startDate, 'yyyy-MM-dd')");
		}
		if (StringUtils.isNotBlank((String) param.get("endDate"))) {
			// The bound is strictly below the next day's midnight. A START_DATE at 23:59 on
			// endDate is included, but one at midnight of the following day is not.
			sql.append(" AND L.START_DATE < TO_DATE(:endDate, 'yyyy-MM-dd') + 1");
		}
		List<Map> list = StatSqlUtil.rows(sql.append(" ORDER BY L.START_DATE DESC, L.WORKFLOW_ID").toString(), param);
		Map retMap = StatSqlUtil.result(PageUtil.getPagedData(list, (Integer) param.get("startNum"), (Integer) param.get("endNum")));
		// Taken from the full list before paging, so it counts every match.
		retMap.put("TOTAL", list.size());
		return retMap;
	}
}
