/*
 * Static facade over GenericEngine for scenario-set directory records typed by
 * BoSiteSetDIrInfoBean.S_TYPE. It offers an unpaged condition read, a raw-SQL read, single and
 * batch saves, new ids and the database time.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.GenericEngine;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDIrInfoValue;

import java.sql.Timestamp;
import java.util.Map;

/**
 * 场景集目录的数据操作
 */
public class BoSiteSetDIrInfoEngine {

	/**
	 * Passes null for the columns and -1 for both row bounds, so nothing here limits how many rows
	 * come back.
	 */
	public static BoSiteSetDIrInfoBean[] getBeans(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeans(BoSiteSetDIrInfoBean.class, BoSiteSetDIrInfoBean.S_TYPE, null, condition, parameter, -1, -1);
	}

	/**
	 * Use this when the condition form is not enough; the SQL text is passed as given.
	 */
	public static BoSiteSetDIrInfoBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
		return GenericEngine.getBeansFromSql(BoSiteSetDIrInfoBean.class, sql, parameter);
	}

	public static void save(IBoSiteSetDIrInfoValue value) throws Exception {
		GenericEngine.save(value);
	}

	public static void saveBatch(IBoSiteSetDIrInfoValue[] values) throws Exception {
		GenericEngine.saveBatch(values);
	}

	public static Long getNewId() throws Exception {
		return GenericEngine.getNewId(BoSiteSetDIrInfoBean.S_TYPE);
	}

	public static Timestamp getSysDate() throws Exception {
		return GenericEngine.getSysDate();
	}

}
