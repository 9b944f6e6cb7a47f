/*
 * Dashboard figures computed straight from the database: each method builds one SQL statement,
 * runs it through StatSqlUtil.rows with a parameter map and wraps the rows with
 * StatSqlUtil.result. Period-bound queries get their :since lower bound from period, which turns
 * the request's dateType or type value into a map. top adds a ten-row cap ordered by calls. scene
 * adds a name filter and a chosen sort column to one shared per-scenario query. Queries that join
 * BP_SCENARIO keep only rows whose STATUS is not 0.
 */
package com.jalnovia.bp.service.impl;

import com.jalnovia.bp.service.interfaces.IScreenSV;
import com.jalnovia.bp.utils.StatSqlUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 各项数字由库表现算：调用次数取自BP_ABI_RUN_COUNT，统计周期限定其RUN_DATE
 */
public class ScreenSVImpl implements IScreenSV {

	/** 成功率（百分比），无调用为0 */
	static final String SUCCESS_RATE = "CASE WHEN SUM(R.CALL_NUM) > 0 THEN ROUND(100.0 * SUM(R.SUCCESS_NUM) / SUM(R.CALL_NUM), 2) ELSE 0 END";

	/**
	 * One row from DUAL holding five scalar subqueries, and get(0) takes that single row. COALESCE
	 * makes CALL_NUM 0 rather than null when BP_ABI_RUN_COUNT is empty. CALL_NUM here covers all
	 * time and is not bound to a period.
	 */
	public Map getSystemInfo(Map param) throws Exception {
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT (SELECT COUNT(*) FROM BP_TENANT) TENANT_NUM, (SELECT COUNT(*) FROM BP_SCENARIO S WHERE S.STATUS <> 0) SCENARIO_NUM,"
				+ " (SELECT COUNT(*) FROM BP_ABILITY) ABILITY_NUM, (SELECT COUNT(*) FROM BP_DOMAIN_SERVICE) DOMAIN_SERVICE_NUM,"
				+ " (SELECT COALESCE(SUM(CALL_NUM), 0) FROM BP_ABI_RUN_COUNT) CALL_NUM FROM DUAL", param).get(0));
	}

	/**
	 * The period condition sits in the LEFT JOIN's ON clause, not in WHERE, so a catalog whose
	 * active scenarios had no calls still appears with CALL_NUM 0. SCENARIO_NUM counts only
	 * scenarios with run rows in the period, because an unmatched R.SCENARIO_ID is null. A catalog
	 * with no active linked scenario drops out through the inner joins.
	 */
	public Map getSceUsedByClassify(Map param) throws Exception {
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT C.SCENARIO_CATALOG_ID, C.NAME, COUNT(DISTINCT R.SCENARIO_ID) SCENARIO_NUM, COALESCE(SUM(R.CALL_NUM), 0) CALL_NUM"
				+ " FROM BP_SCENARIO_CATALOG C JOIN BP_CATALOG_SCENARIOS L ON L.SCENARIO_CATALOG_ID = C.SCENARIO_CATALOG_ID"
				+ " JOIN BP_SCENARIO S ON S.SCENARIO_ID = L.SCENARIO_ID AND S.STATUS <> 0"
				+ " LEFT JOIN BP_ABI_RUN_COUNT R ON R.SCENARIO_ID = L.SCENARIO_ID AND R.RUN_DATE >= :since"
				+ " GROUP BY C.SCENARIO_CATALOG_ID, C.NAME ORDER BY CALL_NUM DESC, C.SCENARIO_CATALOG_ID", period(param.get("dateType"))));
	}

	/**
	 * Driven from the run rows with inner joins, so only tenants with calls in the period are
	 * listed. Ties on both counts fall back to TENANT_ID order.
	 */
	public Map getTenantUsedNum(Map param) throws Exception {
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT T.TENANT_ID, T.TENANT_NAME, COUNT(DISTINCT R.SCENARIO_ID) SCENARIO_NUM, SUM(R.CALL_NUM) CALL_NUM"
				+ " FROM BP_ABI_RUN_COUNT R JOIN BP_TENANT T ON T.TENANT_ID = R.TENANT_ID WHERE R.RUN_DATE >= :since"
				+ " GROUP BY T.TENANT_ID, T.TENANT_NAME ORDER BY SCENARIO_NUM DESC, CALL_NUM DESC, T.TENANT_ID", period(param.get("dateType"))));
	}

	/**
	 * Reads the period from dateType, while the other two top-ten methods read it from type.
	 */
	public Map getBusinessSceneUsedTop(Map param) throws Exception {
		return top("SELECT S.SCENARIO_ID, S.NAME, SUM(R.CALL_NUM) CALL_NUM FROM BP_ABI_RUN_COUNT R JOIN BP_SCENARIO S ON S.SCENARIO_ID = R.SCENARIO_ID"
				+ " WHERE S.STATUS <> 0 AND R.RUN_DATE >= :since GROUP BY S.SCENARIO_ID, S.NAME", param.get("dateType"));
	}

	/**
	 * Ranked by CALL_NUM through top, not by the rate. For example, 200 calls with 190 successes
	 * give SUCCESS_RATE 95.00.
	 */
	public Map getBusinessUsedSuccessRate(Map param) throws Exception {
		return top("SELECT S.SCENARIO_ID, S.NAME, SUM(R.CALL_NUM) CALL_NUM, SUM(R.SUCCESS_NUM) SUCCESS_NUM, " + SUCCESS_RATE + " SUCCESS_RATE"
				+ " FROM BP_ABI_RUN_COUNT R JOIN BP_SCENARIO S ON S.SCENARIO_ID = R.SCENARIO_ID WHERE S.STATUS <> 0 AND R.RUN_DATE >= :since GROUP BY S.SCENARIO_ID, S.NAME", param.get("type"));
	}

	public Map findAbilityCalledTimes(Map param) throws Exception {
		return top("SELECT A.ABILITY_ID, A.ABILITY_NAME, SUM(R.CALL_NUM) CALL_NUM FROM BP_ABI_RUN_COUNT R JOIN BP_ABILITY A ON A.ABILITY_ID = R.ABILITY_ID"
				+ " WHERE R.RUN_DATE >= :since GROUP BY A.ABILITY_ID, A.ABILITY_NAME", param.get("type"));
	}

	/**
	 * LEFT JOINs list every domain service, with 0 calls when it has none. CALL_NUM sums the
	 * period calls of all abilities using the service, so an ability used by two services counts
	 * toward both.
	 */
	public Map getDomainUsedNum(Map param) throws Exception {
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT D.DOMAIN_SERVICE_ID, D.CNAME, COUNT(DISTINCT U.ABILITY_ID) ABILITY_NUM, COALESCE(SUM(R.CALL_NUM), 0) CALL_NUM"
				+ " FROM BP_DOMAIN_SERVICE D LEFT JOIN BP_ABILITY_USED_SERVICE U ON U.DOMAIN_SERVICE_ID = D.DOMAIN_SERVICE_ID"
				+ " LEFT JOIN BP_ABI_RUN_COUNT R ON R.ABILITY_ID = U.ABILITY_ID AND R.RUN_DATE >= :since"
				+ " GROUP BY D.DOMAIN_SERVICE_ID, D.CNAME ORDER BY CALL_NUM DESC, D.DOMAIN_SERVICE_ID", period(param.get("type"))));
	}

	/** 健康度：周期内调用的成功率 */
	public Map getSceneHealth(Map param) throws Exception {
		return scene("COALESCE(SUM(R.CALL_NUM), 0) CALL_NUM, COALESCE(SUM(R.SUCCESS_NUM), 0) SUCCESS_NUM, " + SUCCESS_RATE + " HEALTH", "HEALTH", param);
	}

	/** 丰富度：场景的能力数，及周期内调用到的能力数 */
	public Map getSceneRichness(Map param) throws Exception {
		// ABILITY_NUM is a correlated subquery over all linked abilities, regardless of period.
		// USED_ABILITY_NUM counts only abilities found in the period's run rows.
		return scene("(SELECT COUNT(*) FROM BP_SCENARIO_ABILITY A WHERE A.SCENARIO_ID = S.SCENARIO_ID) ABILITY_NUM,"
				+ " COUNT(DISTINCT R.ABILITY_ID) USED_ABILITY_NUM", "ABILITY_NUM", param);
	}

	/** 活跃度：周期内的调用次数和调用的租户数 */
	public Map getSceneHot(Map param) throws Exception {
		return scene("COALESCE(SUM(R.CALL_NUM), 0) CALL_NUM, COUNT(DISTINCT R.TENANT_ID) TENANT_NUM", "CALL_NUM", param);
	}

	/** 定制度：场景各能力的扩展点数，及周期内新建的业务身份对它们的租户实现数 */
	public Map getSceneCustomization(Map param) throws Exception {
		String abilityExtensions = " FROM BP_SCENARIO_ABILITY SA JOIN BP_EXTENSION E ON E.ABILITY_ID = SA.ABILITY_ID";
		// The shared FROM/JOIN fragment feeds two correlated subqueries. CUSTOM_NUM also binds
		// :since, but here against the business identifier's CREATE_DATE rather than RUN_DATE.
		return scene("(SELECT COUNT(*)" + abilityExtensions + " WHERE SA.SCENARIO_ID = S.SCENARIO_ID) EXTENSION_NUM, (SELECT COUNT(*)" + abilityExtensions
				+ " JOIN BP_BIZ_ACTIVE BA ON BA.EXTENSION_ID = E.EXTENSION_ID JOIN BP_BIZ_IDENTIFIER B ON B.BIZ_IDENTIFIER_ID = BA.BIZ_IDENTIFIER_ID"
				+ " WHERE SA.SCENARIO_ID = S.SCENARIO_ID AND B.CREATE_DATE >= :since) CUSTOM_NUM", "CUSTOM_NUM", param);
	}

	/** 复用度：订购场景的租户数，及周期内调用它的租户数 */
	public Map getSceneReuse(Map param) throws Exception {
		// REUSE_TENANT_NUM counts subscriptions in BP_TENANT_SCENARIO without any period.
		// CALL_TENANT_NUM counts distinct tenants in the period's run rows.
		return scene("(SELECT COUNT(DISTINCT TS.TENANT_ID) FROM BP_TENANT_SCENARIO TS WHERE TS.SCENARIO_ID = S.SCENARIO_ID) REUSE_TENANT_NUM,"
				+ " COUNT(DISTINCT R.TENANT_ID) CALL_TENANT_NUM", "REUSE_TENANT_NUM", param);
	}

	/** 周期内调用最多的前10行 */
	private Map top(String sql, Object type) throws Exception {
		// The second sort key 1 is the first selected column, the ID, so ties in CALL_NUM come out
		// in a fixed order. FETCH FIRST caps the answer at ten rows.
		return StatSqlUtil.result(StatSqlUtil.rows(sql + " ORDER BY CALL_NUM DESC, 1 FETCH FIRST 10 ROWS ONLY", period(type)));
	}

	/** 名称含scenarioName的每个未删除场景一行，附周期内的调用R上的统计列，按orderBy降序 */
	private Map scene(String columns, String orderBy, Map param) throws Exception {
		// period returns a fresh map, so adding scenarioName here does not leak into any other
		// query.
		Map params = period(param.get("type"));
		// A missing scenarioName becomes the pattern %% and matches every non-null name. For
		// example, "order" becomes %order%.
		params.put("scenarioName", "%" + (param.get("scenarioName") == null ? "" : param.get("scenarioName")) + "%");
		// columns and orderBy are spliced into the SQL text, so orderBy must name one of the
		// aliases in columns. SCENARIO_ID breaks ties.
		return StatSqlUtil.result(StatSqlUtil.rows("SELECT S.SCENARIO_ID, S.NAME, " + columns
				+ " FROM BP_SCENARIO S LEFT JOIN BP_ABI_RUN_COUNT R ON R.SCENARIO_ID = S.SCENARIO_ID AND R.RUN_DATE >= :since"
				+ " WHERE S.STATUS <> 0 AND S.NAME LIKE :scenarioName GROUP BY S.SCENARIO_ID, S.NAME ORDER BY " + orderBy + " DESC, S.SCENARIO_ID", params));
	}

	/**
	 * Each call builds a new map whose only entry is since, taken from StatSqlUtil.since for the
	 * given period type.
	 */
	private Map period(Object type) {
		Map params = new HashMap();
		params.put("since", StatSqlUtil.since(type));
		return params;
	}
}
