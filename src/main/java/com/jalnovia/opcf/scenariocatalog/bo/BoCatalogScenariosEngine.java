/*
 * Static data access for catalog-to-scenario relation records, each call delegated to
 * GenericEngine with BoCatalogScenariosBean and its S_TYPE: condition or raw SQL queries, paged
 * reads with a matching count, lookup by id, single and batch saves, new ids and the framework's
 * system time.
 */
package com.jalnovia.opcf.scenariocatalog.bo;

import com.ai.appframe2.bo.GenericEngine;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoCatalogScenariosValue;

import java.sql.Timestamp;
import java.util.Map;

/**
 * 目录与场景关系的数据操作
 */
public class BoCatalogScenariosEngine {

	public static BoCatalogScenariosBean[] getBeans(String condition, Map parameter) throws Exception {
		// Null columns and -1 for both bounds fetch every column and row.
		return GenericEngine.getBeans(BoCatalogScenariosBean.class, BoCatalogScenariosBean.S_TYPE, null, condition, parameter, -1, -1);
	}

	public static BoCatalogScenariosBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		// The row range is passed through unchanged, so bounds from ObjectUtils.setPageInfo can be
		// used directly.
		return GenericEngine.getBeans(BoCatalogScenariosBean.class, BoCatalogScenariosBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	public static int getBeansCount(String condition, Map parameter) throws Exception {
		// Use the same condition and parameters as the paged query to get the total.
		return GenericEngine.getBeansCount(BoCatalogScenariosBean.S_TYPE, condition, parameter);
	}

	public static BoCatalogScenariosBean getBean(long id) throws Exception {
		return GenericEngine.getBean(BoCatalogScenariosBean.class, BoCatalogScenariosBean.S_TYPE, id);
	}

	public static BoCatalogScenariosBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
		// The caller supplies the whole SQL; rows are mapped to BoCatalogScenariosBean by class.
		return GenericEngine.getBeansFromSql(BoCatalogScenariosBean.class, sql, parameter);
	}

	public static void save(IBoCatalogScenariosValue value) throws Exception {
		GenericEngine.save(value);
	}

	public static void save(IBoCatalogScenariosValue[] values) throws Exception {
		// The whole array goes through one saveBatch call.
		GenericEngine.saveBatch(values);
	}

	public static Long getNewId() throws Exception {
		return GenericEngine.getNewId(BoCatalogScenariosBean.S_TYPE);
	}

	public static Timestamp getSysDate() throws Exception {
		// The time comes from GenericEngine rather than the JVM clock used in
		// DateUtils.getDefaultSysDate.
		return GenericEngine.getSysDate();
	}

}
