package com.jalnovia.opcf.scenariocatalog.dao.interfaces;

import com.jalnovia.opcf.scenariocatalog.bo.BoCatalogScenariosBean;

/**
 * Link rows between catalogs and scenarios. findCatalogScenarioBySiteId takes a scenario id,
 * compared with SCENARIO_ID.
 */
public interface ICatalogScenarioDAO {

	/**
	 * 获取全部目录和场景列表
	 */
	public BoCatalogScenariosBean[] getAllCatalogScenario()
			throws Exception;

	/**
	 * 根据目录id获取全部场景
	 * 
	 * @param catalogId
	 *            ： 所要查找场景目录Id
	 * @throws Exception
	 */
	public BoCatalogScenariosBean[] findCatalogScenariosByCatalogId(long catalogId)
					throws Exception;

	/**
	 * 根据场景Id获取其所在目录
	 * @param scenarioId
	 *            ： 所要查找场景Id的场景目录
	 * @throws Exception
	 */
	public BoCatalogScenariosBean[] findCatalogScenarioBySiteId(long scenarioId)
			throws Exception;

}
