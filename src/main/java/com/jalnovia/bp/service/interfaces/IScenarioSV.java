/*
 * Declares the scenario service operations; every method takes an untyped Map of arguments and
 * returns a Map answer, and any of them may throw a checked Exception. Only the SDK download also
 * takes a caller-supplied OutputStream as the destination for its output.
 */
package com.jalnovia.bp.service.interfaces;

import java.io.OutputStream;
import java.util.Map;

/**
 * 场景：场景及其能力、标签、上下线，租户与场景的关系，场景目录，场景SDK
 */
public interface IScenarioSV {

	public Map saveScenario(Map param) throws Exception;

	public Map getTenantScenarioList(Map param) throws Exception;

	public Map getUnrelatedScenarioList(Map param) throws Exception;

	public Map getTenantScenarioAbilityList(Map param) throws Exception;

	public Map saveTenantScenarioBiz(Map param) throws Exception;

	public Map delTenantScenarioBiz(Map param) throws Exception;

	public Map listScenarios(Map param) throws Exception;

	public Map listAbilityByScenarioId(Map param) throws Exception;

	public Map getScenarioChart(Map param) throws Exception;

	public Map delScenario(Map param) throws Exception;

	/**
	 * onlineScenario and offlineScenario are declared as two separate calls rather than one call
	 * with a state flag in the Map.
	 */
	public Map onlineScenario(Map param) throws Exception;

	public Map offlineScenario(Map param) throws Exception;

	public Map findScenarioById(Map param) throws Exception;

	public Map updateScenario(Map param) throws Exception;

	public Map updateScenarioXml(Map param) throws Exception;

	public Map listBranchScenarioCatalogs(Map param) throws Exception;

	public Map listBranchScenariosByScenarioCatalogId(Map param) throws Exception;

	public Map getScenarioinfoByAbilityId(Map param) throws Exception;

	/**
	 * 把场景各能力的SDK包压缩写到out，写出时返回null；找不到SDK包时不写，返回失败应答
	 */
	public Map downloadScenarioSDK(Map param, OutputStream out) throws Exception;

	/**
	 * Tag maintenance is split into add, delete and modify calls, with checkTags declared as a
	 * call of its own.
	 */
	public Map addScenarioTag(Map param) throws Exception;

	public Map deleteScenarioTag(Map param) throws Exception;

	public Map modifyScenarioTag(Map param) throws Exception;

	public Map checkTags(Map param) throws Exception;

	public Map checkScenarioIsReleatedWithTenant(Map param) throws Exception;
}
