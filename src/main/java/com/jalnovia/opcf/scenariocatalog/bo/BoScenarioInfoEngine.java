/*
 * Static facade over GenericEngine for scenario records, all typed by BoScenarioInfoBean.S_TYPE.
 * It covers listing, paged reads, counts, lookup by id and by raw SQL, single and batch saves, new
 * ids and the database clock. Each method is one forwarding call with no logic of its own. The
 * first use of any method therefore needs BoScenarioInfoBean's static type to have loaded.
 */
package com.jalnovia.opcf.scenariocatalog.bo;

import com.ai.appframe2.bo.GenericEngine;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoScenarioInfoValue;

import java.sql.Timestamp;
import java.util.Map;

/**
 * 场景的数据操作
 */
public class BoScenarioInfoEngine {

	/**
	 * Reads every matching row with no column list and both row bounds set to -1. The overload
	 * below passes the caller's own bounds instead.
	 */
	public static BoScenarioInfoBean[] getBeans(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeans(BoScenarioInfoBean.class, BoScenarioInfoBean.S_TYPE, null, condition, parameter, -1, -1);
	}

	/**
	 * Forwards cols, the condition, its parameter map and the startNum/endNum window to
	 * GenericEngine.getBeans. isShowFK is not among the forwarded arguments.
	 */
	public static BoScenarioInfoBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(BoScenarioInfoBean.class, BoScenarioInfoBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	public static int getBeansCount(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeansCount(BoScenarioInfoBean.S_TYPE, condition, parameter);
	}

	public static BoScenarioInfoBean getBean(long id) throws Exception {
		return GenericEngine.getBean(BoScenarioInfoBean.class, BoScenarioInfoBean.S_TYPE, id);
	}

	/**
	 * Takes a whole SQL statement rather than a condition, so the caller's select decides which
	 * columns fill each bean.
	 */
	public static BoScenarioInfoBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
		return GenericEngine.getBeansFromSql(BoScenarioInfoBean.class, sql, parameter);
	}

	public static void save(IBoScenarioInfoValue value) throws Exception {
		GenericEngine.save(value);
	}

	/**
	 * The array overload goes through saveBatch as one call rather than one save per element.
	 */
	public static void save(IBoScenarioInfoValue[] values) throws Exception {
		GenericEngine.saveBatch(values);
	}

	public static Long getNewId() throws Exception {
		return GenericEngine.getNewId(BoScenarioInfoBean.S_TYPE);
	}

	public static Timestamp getSysDate() throws Exception {
		return GenericEngine.getSysDate();
	}

}
