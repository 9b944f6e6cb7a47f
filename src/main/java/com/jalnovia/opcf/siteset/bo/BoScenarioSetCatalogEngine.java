/*
 * Read-only facade over GenericEngine for scenario-set catalog rows. It offers a paged read and a
 * count that takes the same condition and parameter map.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.GenericEngine;

import java.util.Map;

/**
 * 场景集目录的查询
 */
public class BoScenarioSetCatalogEngine {

	public static BoScenarioSetCatalogBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(BoScenarioSetCatalogBean.class, BoScenarioSetCatalogBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	public static int getBeansCount(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeansCount(BoScenarioSetCatalogBean.S_TYPE, condition, parameter);
	}

}
