/*
 * Computes operations dashboard figures straight from the tables with SQL aggregates, and wraps
 * each result with StatSqlUtil.result. The getMy* methods restrict their counts to the tenants in
 * the caller's TENANT_IDS list, using tenantIn; the other methods cover all tenants. Default and
 * tenant implementation counts per extension come from the shared IMPL_NUMS subqueries. Several
 * methods sum those counts over catalogs, extension types or domain services.
 */
package com.jalnovia.bp.service.impl;

import com.jalnovia.bp.service.interfaces.IOperationSV;
import com.jalnovia.bp.utils.StatSqlUtil;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运营统计，由库表现算：租户订购的能力BP_TENANT_ABILITY，扩展点BP_EXTENSION及其默认实现BP_EXTENSION_IMPL，
 * 租户的实现（业务身份的激活清单）BP_BIZ_ACTIVE，调用次数BP_ABI_RUN_COUNT
 */
public class OperationSVImpl implements IOperationSV {

	/** 扩展点E的默认实现数、租户实现数 */
	private static final String IMPL_NUMS = " (SELECT COUNT(*) FROM BP_EXTENSION_IMPL I WHERE I.EXTENSION_ID = E.EXTENSION_ID) DEFAULT_NUM,"
			+ " (SELECT COUNT(*) FROM BP_BIZ_ACTIVE BA WHERE BA.EXTENSION_ID = E.EXTENSION_ID) CUSTOM_NUM";

	public Map getMyOperationInfo(Map input) throws Exception {
		// Built once and reused in all five subqueries, so every figure covers the same tenants.
		String in = tenantIn(input);
		// A SELECT of scalar subqueries FROM DUAL yields exactly one row, hence get(0). COALESCE
		// turns a SUM over no run-count rows into 0 instead of NULL.
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT (SELECT COUNT(*) FROM BP_TENANT WHERE TENANT_ID" + in + ") TENANT_NUM,"
				+ " (SELECT COUNT(*) FROM BP_TENANT_SCENARIO TS JOIN BP_SCENARIO S ON S.SCENARIO_ID = TS.SCENARIO_ID WHERE S.STATUS <> 0 AND TS.TENANT_ID" + in + ") SCENARIO_NUM,"
				+ " (SELECT COUNT(*) FROM BP_TENANT_ABILITY WHERE TENANT_ID" + in + ") ABILITY_NUM,"
				+ " (SELECT COALESCE(SUM(CALL_NUM), 0) FROM BP_ABI_RUN_COUNT WHERE TENANT_ID" + in + ") CALL_NUM,"
				+ " (SELECT COALESCE(SUM(SUCCESS_NUM), 0) FROM BP_ABI_RUN_COUNT WHERE TENANT_ID" + in + ") SUCCESS_NUM FROM DUAL", null).get(0));
	}

	public Map getMyTenantRelExtensionInfo(Map input) throws Exception {
		// CUSTOM_NUM counts activation rows reached through the tenant's abilities and their
		// business identifiers. One identifier with three activations therefore adds 3.
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT T.TENANT_ID, T.TENANT_NAME,"
				+ " (SELECT COUNT(*) FROM BP_TENANT_ABILITY TA WHERE TA.TENANT_ID = T.TENANT_ID) ABILITY_NUM,"
				+ " (SELECT COUNT(*) FROM BP_TENANT_ABILITY TA JOIN BP_BIZ_IDENTIFIER B ON B.TENANT_ABILITY_ID = TA.TENANT_ABILITY_ID"
				+ " WHERE TA.TENANT_ID = T.TENANT_ID) BIZ_NUM,"
				+ " (SELECT COUNT(*) FROM BP_TENANT_ABILITY TA JOIN BP_BIZ_IDENTIFIER B ON B.TENANT_ABILITY_ID = TA.TENANT_ABILITY_ID"
				+ " JOIN BP_BIZ_ACTIVE BA ON BA.BIZ_IDENTIFIER_ID = B.BIZ_IDENTIFIER_ID WHERE TA.TENANT_ID = T.TENANT_ID) CUSTOM_NUM"
				+ " FROM BP_TENANT T WHERE T.TENANT_ID" + tenantIn(input) + " ORDER BY T.TENANT_ID", null));
	}

	/** 每个领域服务：用到它的能力数，订购这些能力的租户数 */
	public Map getDomainApplyInfo(Map input) throws Exception {
		// The LEFT JOINs keep services that no ability uses. COUNT(DISTINCT) ignores the resulting
		// NULLs, so such a service shows 0 abilities and 0 tenants. Rows are sorted by tenant
		// count, most first, with the ID as tie-breaker.
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT D.DOMAIN_SERVICE_ID, D.CNAME, COUNT(DISTINCT U.ABILITY_ID) ABILITY_NUM, COUNT(DISTINCT TA.TENANT_ID) TENANT_NUM"
				+ " FROM BP_DOMAIN_SERVICE D LEFT JOIN BP_ABILITY_USED_SERVICE U ON U.DOMAIN_SERVICE_ID = D.DOMAIN_SERVICE_ID"
				+ " LEFT JOIN BP_TENANT_ABILITY TA ON TA.ABILITY_ID = U.ABILITY_ID"
				+ " GROUP BY D.DOMAIN_SERVICE_ID, D.CNAME ORDER BY TENANT_NUM DESC, D.DOMAIN_SERVICE_ID", input));
	}

	/** 扩展点类型（空为OTHER） -> {CUSTOM, DEFAULT} */
	public Map getExtensionImplInfo(Map input) throws Exception {
		Map retMap = new HashMap();
		// Extensions are first given their counts in a subquery, then summed per type, with NULL
		// types grouped together under OTHER.
		for (Map row : StatSqlUtil.rows("SELECT COALESCE(E.EXTENSION_TYPE, 'OTHER') EXTENSION_TYPE, SUM(DEFAULT_NUM) DEFAULT_NUM, SUM(CUSTOM_NUM) CUSTOM_NUM"
				+ " FROM (SELECT E.EXTENSION_TYPE," + IMPL_NUMS + " FROM BP_EXTENSION E) E GROUP BY COALESCE(E.EXTENSION_TYPE, 'OTHER')", input)) {
			Map cusDefMap = new HashMap();
			// Read through Number because the driver's numeric type for SUM is not fixed here;
			// intValue truncates to int.
			cusDefMap.put("CUSTOM", ((Number) row.get("CUSTOM_NUM")).intValue());
			cusDefMap.put("DEFAULT", ((Number) row.get("DEFAULT_NUM")).intValue());
			// Keyed by type, so the result looks like {"OTHER": {"CUSTOM": 2, "DEFAULT": 5}}
			// rather than a list of rows.
			retMap.put(row.get("EXTENSION_TYPE"), cusDefMap);
		}
		return retMap;
	}

	/** 有租户实现的能力占全部能力的百分比 */
	public Map getCustomizedAbilityRatio() throws Exception {
		Map row = StatSqlUtil.rows("SELECT (SELECT COUNT(*) FROM BP_ABILITY) ABILITY_NUM, (SELECT COUNT(DISTINCT E.ABILITY_ID) FROM BP_EXTENSION E"
				+ " JOIN BP_BIZ_ACTIVE BA ON BA.EXTENSION_ID = E.EXTENSION_ID) CUSTOMIZED_NUM FROM DUAL", null).get(0);
		long total = ((Number) row.get("ABILITY_NUM")).longValue();
		// A percentage rounded to two decimals. For 3 customized abilities out of 7, round(10000.0
		// * 3 / 7) = 4286, and dividing by 100 gives 42.86. With no abilities at all the ratio is
		// 0 rather than a division by zero.
		row.put("RATIO", total == 0 ? 0 : Math.round(10000.0 * ((Number) row.get("CUSTOMIZED_NUM")).longValue() / total) / 100.0);
		return StatSqlUtil.result(row);
	}

	public Map getAbilityClassifyInfo() throws Exception {
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT C.CATALOG_ID, C.CATALOG_NAME, COUNT(*) ABILITY_NUM FROM BP_CATALOG C"
				+ " JOIN BP_ABILITY A ON A.CATALOG_ID = C.CATALOG_ID GROUP BY C.CATALOG_ID, C.CATALOG_NAME ORDER BY C.CATALOG_ID", null));
	}

	/** 每个能力分类：扩展点数，默认实现数，租户实现数 */
	public Map getEachAbilityClassifyInfo() throws Exception {
		// Inner joins, so COUNT(*) counts extension rows per catalog. Catalogs with no ability, or
		// no extension, are left out.
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT C.CATALOG_ID, C.CATALOG_NAME, COUNT(*) EXTENSION_NUM, SUM(E.DEFAULT_NUM) DEFAULT_NUM, SUM(E.CUSTOM_NUM) CUSTOM_NUM"
				+ " FROM BP_CATALOG C JOIN BP_ABILITY A ON A.CATALOG_ID = C.CATALOG_ID JOIN (SELECT E.ABILITY_ID," + IMPL_NUMS + " FROM BP_EXTENSION E) E"
				+ " ON E.ABILITY_ID = A.ABILITY_ID GROUP BY C.CATALOG_ID, C.CATALOG_NAME ORDER BY C.CATALOG_ID", null));
	}

	public Map getExtensionAndImpl() throws Exception {
		// An aggregate without GROUP BY returns one row even over an empty table, so get(0) always
		// has a row, and COALESCE turns the sums into 0 then.
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT COUNT(*) EXTENSION_NUM, COUNT(DISTINCT E.ABILITY_ID) ABILITY_NUM,"
				+ " COALESCE(SUM(E.DEFAULT_NUM), 0) DEFAULT_NUM, COALESCE(SUM(E.CUSTOM_NUM), 0) CUSTOM_NUM"
				+ " FROM (SELECT E.ABILITY_ID," + IMPL_NUMS + " FROM BP_EXTENSION E) E", null).get(0));
	}

	public Map getOperationInfo() throws Exception {
		Map params = new HashMap();
		// Only YESTERDAY_CALL_NUM uses the :since bound; CALL_NUM is the sum over all rows.
		params.put("since", StatSqlUtil.since("1"));
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT (SELECT COUNT(*) FROM BP_TENANT) TENANT_NUM, (SELECT COUNT(*) FROM BP_ABILITY) ABILITY_NUM,"
				+ " (SELECT COUNT(*) FROM BP_SCENARIO S WHERE S.STATUS <> 0) SCENARIO_NUM, (SELECT COUNT(*) FROM BP_TENANT_ABILITY) TENANT_ABILITY_NUM,"
				+ " (SELECT COUNT(*) FROM BP_TENANT_SCENARIO TS JOIN BP_SCENARIO S ON S.SCENARIO_ID = TS.SCENARIO_ID WHERE S.STATUS <> 0) TENANT_SCENARIO_NUM, (SELECT COALESCE(SUM(CALL_NUM), 0) FROM BP_ABI_RUN_COUNT) CALL_NUM,"
				+ " (SELECT COALESCE(SUM(CALL_NUM), 0) FROM BP_ABI_RUN_COUNT WHERE RUN_DATE >= :since) YESTERDAY_CALL_NUM FROM DUAL", params).get(0));
	}

	/** 每个租户：订购的能力数，调用过的能力数，调用次数 */
	public Map getTenantUseAbilityAnalyse() throws Exception {
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT T.TENANT_ID, T.TENANT_NAME,"
				+ " (SELECT COUNT(*) FROM BP_TENANT_ABILITY TA WHERE TA.TENANT_ID = T.TENANT_ID) ABILITY_NUM,"
				+ " (SELECT COUNT(DISTINCT R.ABILITY_ID) FROM BP_ABI_RUN_COUNT R WHERE R.TENANT_ID = T.TENANT_ID) USED_ABILITY_NUM,"
				+ " (SELECT COALESCE(SUM(R.CALL_NUM), 0) FROM BP_ABI_RUN_COUNT R WHERE R.TENANT_ID = T.TENANT_ID) CALL_NUM"
				+ " FROM BP_TENANT T ORDER BY T.TENANT_ID", null));
	}

	/** 每个领域服务：用到它的能力的扩展点数，及其默认实现数、租户实现数 */
	public Map getDomainServiceCustomizedAnalyse() throws Exception {
		// COUNT(E.ABILITY_ID) counts the joined extension rows and skips the NULLs left by the
		// LEFT JOINs. A service with no extension still appears, with 0. Rows are ordered by
		// tenant implementations, most first.
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT D.DOMAIN_SERVICE_ID, D.CNAME, COUNT(E.ABILITY_ID) EXTENSION_NUM,"
				+ " COALESCE(SUM(E.DEFAULT_NUM), 0) DEFAULT_NUM, COALESCE(SUM(E.CUSTOM_NUM), 0) CUSTOM_NUM FROM BP_DOMAIN_SERVICE D"
				+ " LEFT JOIN BP_ABILITY_USED_SERVICE U ON U.DOMAIN_SERVICE_ID = D.DOMAIN_SERVICE_ID"
				+ " LEFT JOIN (SELECT E.ABILITY_ID," + IMPL_NUMS + " FROM BP_EXTENSION E) E ON E.ABILITY_ID = U.ABILITY_ID"
				+ " GROUP BY D.DOMAIN_SERVICE_ID, D.CNAME ORDER BY CUSTOM_NUM DESC, D.DOMAIN_SERVICE_ID", null));
	}

	/** 当前用户所属租户的IN条件，无租户时不匹配任何行 */
	private String tenantIn(Map input) throws Exception {
		// A missing or empty list yields " IN (NULL)". A comparison with NULL is never true, so
		// every count over it is 0. Other values are turned into strings with String.valueOf
		// before getWhereIn builds the clause.
		List tenantIds = (List) input.get("TENANT_IDS");
		String[] ids = new String[tenantIds == null ? 0 : tenantIds.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = String.valueOf(tenantIds.get(i));
		}
		return ids.length == 0 ? " IN (NULL)" : UspaExecSqlUtil.getWhereIn(ids);
	}
}
