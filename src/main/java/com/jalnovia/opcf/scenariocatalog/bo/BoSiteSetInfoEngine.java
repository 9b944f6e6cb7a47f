/*
 * Static facade over GenericEngine for scenario-set records typed by BoSiteSetInfoBean.S_TYPE. It
 * offers paged reads, counts, lookup by id, single and batch saves, new ids and the database time.
 * Every method is a single forwarding call.
 */
package com.jalnovia.opcf.scenariocatalog.bo;

import com.ai.appframe2.bo.GenericEngine;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoSiteSetInfoValue;

import java.sql.Timestamp;
import java.util.Map;

/**
 * 场景集的数据操作
 */
public class BoSiteSetInfoEngine {

	/**
	 * The only list read here, so callers who want all rows must choose the row bounds themselves.
	 * cols, condition and parameter pass through unchanged.
	 */
	public static BoSiteSetInfoBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(BoSiteSetInfoBean.class, BoSiteSetInfoBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	public static int getBeansCount(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeansCount(BoSiteSetInfoBean.S_TYPE, condition, parameter);
	}

	public static BoSiteSetInfoBean getBean(long id) throws Exception {
		return GenericEngine.getBean(BoSiteSetInfoBean.class, BoSiteSetInfoBean.S_TYPE, id);
	}

	public static void save(IBoSiteSetInfoValue value) throws Exception {
		GenericEngine.save(value);
	}

	/**
	 * Named saveBatch rather than overloading save, unlike BoScenarioInfoEngine.
	 */
	public static void saveBatch(IBoSiteSetInfoValue[] values) throws Exception {
		GenericEngine.saveBatch(values);
	}

	public static Long getNewId() throws Exception {
		return GenericEngine.getNewId(BoSiteSetInfoBean.S_TYPE);
	}

	public static Timestamp getSysDate() throws Exception {
		return GenericEngine.getSysDate();
	}

}
