/*
 * Static data access for scenario catalog records, each call delegated to GenericEngine with
 * BoScenarioCataloInfoBean and its S_TYPE: condition or raw SQL queries, paged reads with a
 * matching count, lookup by id, single and batch saves, new ids and the framework's system time.
 */
package com.jalnovia.opcf.scenariocatalog.bo;

import com.ai.appframe2.bo.GenericEngine;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoScenarioCataloInfoValue;

import java.sql.Timestamp;
import java.util.Map;

/**
 * 场景目录的数据操作
 */
public class BoScenarioCataloInfoEngine {

	public static BoScenarioCataloInfoBean[] getBeans(String condition, Map parameter) throws Exception {
		// Null columns and -1 for both bounds fetch every column and row.
		return GenericEngine.getBeans(BoScenarioCataloInfoBean.class, BoScenarioCataloInfoBean.S_TYPE, null, condition, parameter, -1, -1);
	}

	public static BoScenarioCataloInfoBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		// The row range is passed through unchanged, so bounds from ObjectUtils.setPageInfo can be
		// used directly.
		return GenericEngine.getBeans(BoScenarioCataloInfoBean.class, BoScenarioCataloInfoBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	public static int getBeansCount(String condition, Map parameter) throws Exception {
		// Use the same condition and parameters as the paged query to get the total.
		return GenericEngine.getBeansCount(BoScenarioCataloInfoBean.S_TYPE, condition, parameter);
	}

	public static BoScenarioCataloInfoBean getBean(long id) throws Exception {
		// Looks up one record by its long id through the bean's S_TYPE.
		return GenericEngine.getBean(BoScenarioCataloInfoBean.class, BoScenarioCataloInfoBean.S_TYPE, id);
	}

	public static BoScenarioCataloInfoBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
		// The caller supplies the whole SQL; rows are mapped to BoScenarioCataloInfoBean by class.
		return GenericEngine.getBeansFromSql(BoScenarioCataloInfoBean.class, sql, parameter);
	}

	public static void save(IBoScenarioCataloInfoValue value) throws Exception {
		GenericEngine.save(value);
	}

	public static void save(IBoScenarioCataloInfoValue[] values) throws Exception {
		// The whole array goes through one saveBatch call.
		GenericEngine.saveBatch(values);
	}

	public static Long getNewId() throws Exception {
		// Allocates an id for this object type from GenericEngine.
		return GenericEngine.getNewId(BoScenarioCataloInfoBean.S_TYPE);
	}

	public static Timestamp getSysDate() throws Exception {
		// The time comes from GenericEngine rather than the JVM clock used in
		// DateUtils.getDefaultSysDate.
		return GenericEngine.getSysDate();
	}

}
