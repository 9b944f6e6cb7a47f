/*
 * Declares the statistics behind the large-screen display; each method takes a Map, so the period
 * and name filters travel as Map entries.
 */
package com.jalnovia.bp.service.interfaces;

import java.util.Map;

/**
 * 大屏展示的统计；dateType/type为统计周期（见StatSqlUtil.since），scenarioName为场景名称的模糊条件
 */
public interface IScreenSV {

	Map getSystemInfo(Map param) throws Exception;

	Map getSceUsedByClassify(Map param) throws Exception;

	Map getTenantUsedNum(Map param) throws Exception;

	Map getBusinessSceneUsedTop(Map param) throws Exception;

	Map getBusinessUsedSuccessRate(Map param) throws Exception;

	Map findAbilityCalledTimes(Map param) throws Exception;

	Map getDomainUsedNum(Map param) throws Exception;

	/**
	 * Health, richness, hot, customization and reuse are five scenario views, each queried by its
	 * own call.
	 */
	Map getSceneHealth(Map param) throws Exception;

	Map getSceneRichness(Map param) throws Exception;

	Map getSceneHot(Map param) throws Exception;

	Map getSceneCustomization(Map param) throws Exception;

	Map getSceneReuse(Map param) throws Exception;
}
