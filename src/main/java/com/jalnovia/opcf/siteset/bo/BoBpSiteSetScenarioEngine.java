/*
 * Read-only facade returning scenario-set to scenario rows for a condition, with no column list
 * and both row bounds passed as -1.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.GenericEngine;

import java.util.Map;

/**
 * 场景集与场景关系的查询
 */
public class BoBpSiteSetScenarioEngine {

	public static BoBpSiteSetScenarioBean[] getBeans(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeans(BoBpSiteSetScenarioBean.class, BoBpSiteSetScenarioBean.S_TYPE, null, condition, parameter, -1, -1);
	}

}
