/*
 * Reads scenario catalog rows through BoScenarioCataloInfoEngine to walk a catalog tree. Root
 * catalogs have a null parent reference, children point at their parent through that column, and a
 * parent is found by a subquery. Each method builds its own condition and parameter map, so no
 * state is shared and the calls can run in any order.
 */
package com.jalnovia.opcf.scenariocatalog.dao.impl;

import com.jalnovia.opcf.scenariocatalog.bo.BoScenarioCataloInfoBean;
import com.jalnovia.opcf.scenariocatalog.bo.BoScenarioCataloInfoEngine;
import com.jalnovia.opcf.scenariocatalog.dao.interfaces.IScenarioCatalogDAO;

import java.util.HashMap;
import java.util.Map;

public class ScenarioCatalogDAOImpl implements IScenarioCatalogDAO {

	/**
	 * 获取全部目录列表
	 */
	@Override
	public BoScenarioCataloInfoBean[] getAllCataLogs() throws Exception{
		// An empty condition with an empty map adds no filter of its own.
		String condition = "";
		Map cmap=new HashMap();
		return BoScenarioCataloInfoEngine.getBeans(condition, cmap);
	}

	/**
	 * 获取父目录
	 * 
	 * @throws Exception 
	 */
	@Override
	public BoScenarioCataloInfoBean[] getParantCatalogs() throws Exception {
		StringBuilder condition = new StringBuilder();
		Map cmap = new HashMap();
		condition.append("1 = 1");
		condition.append(" and ");
		condition.append(BoScenarioCataloInfoBean.S_ParentRefScenarioCatalogId);
		// The condition uses "is null" because an "=" comparison never matches a NULL parent
		// reference in SQL.
		condition.append(" is null");
		return BoScenarioCataloInfoEngine.getBeans(condition.toString(), cmap);
	}

	@Override
	public BoScenarioCataloInfoBean[] getChildrenDirList(
			long scenarioCatalogId) throws Exception {
		StringBuilder condition = new StringBuilder();
		Map cmap = new HashMap();
		condition.append("1 = 1");
		condition.append(" and ");
		condition.append(BoScenarioCataloInfoBean.S_ParentRefScenarioCatalogId);
		condition.append(" = :scenarioCatalogId");
		cmap.put("scenarioCatalogId", scenarioCatalogId);
		return BoScenarioCataloInfoEngine.getBeans(condition.toString(), cmap);
	}

	/**
	 * 根据子目录Id 获取父目录
	 * 
	 * @throws Exception 
	 */
	@Override
	public BoScenarioCataloInfoBean[] getParantCatalogByCatalogId(
			long scenarioCatalogId) throws Exception{
		StringBuilder condition = new StringBuilder();
		Map cmap = new HashMap();
		condition.append("1 = 1");
		condition.append(" and ");
		// The row named by the parent reference of the catalog with that id.
		condition.append(BoScenarioCataloInfoBean.S_ScenarioCatalogId);
		// If the child's parent reference is NULL, or no catalog has that id, the subquery yields
		// NULL. Nothing equals NULL, so the result is an empty array.
		condition.append(" = (select PARENT_REF_SCENARIO_CATALOG_ID from BP_SCENARIO_CATALOG");
		condition.append(" where SCENARIO_CATALOG_ID = :scenarioCatalogId)");
		cmap.put("scenarioCatalogId", scenarioCatalogId);
		return BoScenarioCataloInfoEngine.getBeans(condition.toString(), cmap);
	}

	@Override
	public BoScenarioCataloInfoBean getCatalogBycatalogId(long catalogId)
			throws Exception{
		// This fetches by primary key rather than through a condition string.
		return BoScenarioCataloInfoEngine.getBean(catalogId);
	}
	
	
}
