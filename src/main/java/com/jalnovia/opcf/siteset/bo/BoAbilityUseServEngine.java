/*
 * Read-only facade over GenericEngine for the abilities a scenario uses. It pairs a paged bean
 * read with a count over the same condition, so a caller can size pages.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.GenericEngine;

import java.util.Map;

/**
 * 场景所用能力的查询
 */
public class BoAbilityUseServEngine {

	/**
	 * cols, the condition, its parameters and the row window go straight through to GenericEngine.
	 */
	public static BoAbilityUseServBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(BoAbilityUseServBean.class, BoAbilityUseServBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	public static int getBeansCount(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeansCount(BoAbilityUseServBean.S_TYPE, condition, parameter);
	}

}
