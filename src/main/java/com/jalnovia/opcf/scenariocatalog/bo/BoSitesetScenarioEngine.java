/*
 * Static facade over GenericEngine for the link rows between scenario sets and scenarios. It gives
 * an unpaged read plus single and batch saves, id generation and the database time.
 */
package com.jalnovia.opcf.scenariocatalog.bo;

import com.ai.appframe2.bo.GenericEngine;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoSitesetScenarioValue;

import java.sql.Timestamp;
import java.util.Map;

/**
 * 场景集与场景关系的数据操作
 */
public class BoSitesetScenarioEngine {

	/**
	 * No column list and both row bounds passed as -1, so the result size depends only on the
	 * condition.
	 */
	public static BoSitesetScenarioBean[] getBeans(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeans(BoSitesetScenarioBean.class, BoSitesetScenarioBean.S_TYPE, null, condition, parameter, -1, -1);
	}

	public static void save(IBoSitesetScenarioValue value) throws Exception {
		GenericEngine.save(value);
	}

	public static void saveBatch(IBoSitesetScenarioValue[] values) throws Exception {
		GenericEngine.saveBatch(values);
	}

	public static Long getNewId() throws Exception {
		return GenericEngine.getNewId(BoSitesetScenarioBean.S_TYPE);
	}

	public static Timestamp getSysDate() throws Exception {
		return GenericEngine.getSysDate();
	}

}
