/*
 * Reads catalog-to-scenario link rows through BoCatalogScenariosEngine, either with no filter or
 * filtered by one bound id column. Each filter starts with "1 = 1" so that every added clause can
 * begin with " and ". The methods share no state.
 */
package com.jalnovia.opcf.scenariocatalog.dao.impl;

import com.jalnovia.opcf.scenariocatalog.bo.BoCatalogScenariosBean;
import com.jalnovia.opcf.scenariocatalog.bo.BoCatalogScenariosEngine;
import com.jalnovia.opcf.scenariocatalog.dao.interfaces.ICatalogScenarioDAO;

import java.util.HashMap;
import java.util.Map;

public class CatalogScenarioDAOImpl implements ICatalogScenarioDAO {

	@Override
	public BoCatalogScenariosBean[] getAllCatalogScenario() throws Exception{
		String condition = "";
		Map conditionmap=new HashMap();
		return BoCatalogScenariosEngine.getBeans(condition, conditionmap);
	}

	@Override
	public BoCatalogScenariosBean[] findCatalogScenariosByCatalogId(long catalogId)
			throws Exception {
		StringBuilder sql = new StringBuilder();
		Map map = new HashMap();
		sql.append(" 1 = 1");
		// This is a bound named parameter, so the map key must equal the name after the colon,
		// here catalogId.
		sql.append(" and ").append(BoCatalogScenariosBean.S_ScenarioCatalogId).append("= :catalogId");
		map.put("catalogId", catalogId);
		return BoCatalogScenariosEngine.getBeans(sql.toString(), map);
	}

	@Override
	public BoCatalogScenariosBean[] findCatalogScenarioBySiteId(long siteId)
			throws Exception {
		StringBuilder sql = new StringBuilder();
		Map map = new HashMap();
		sql.append(" 1 = 1");
		// The filter is on the scenario id column, so the value passed as siteId is compared with
		// scenario ids.
		sql.append(" and ").append(BoCatalogScenariosBean.S_ScenarioId).append("= :siteId");
		map.put("siteId", siteId);
		return BoCatalogScenariosEngine.getBeans(sql.toString(), map);
	}
	

}
