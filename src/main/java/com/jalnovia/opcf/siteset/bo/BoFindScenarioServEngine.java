/*
 * Read-only facade over GenericEngine for the scenarios inside a scenario set. It pairs a paged
 * bean read with a count over the same condition and parameters.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.GenericEngine;

import java.util.Map;

/**
 * 场景集所含场景的查询
 */
public class BoFindScenarioServEngine {

	public static BoFindScenarioServBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(BoFindScenarioServBean.class, BoFindScenarioServBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	public static int getBeansCount(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeansCount(BoFindScenarioServBean.S_TYPE, condition, parameter);
	}

}
