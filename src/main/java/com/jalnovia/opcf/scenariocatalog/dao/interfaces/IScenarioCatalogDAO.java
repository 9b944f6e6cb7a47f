package com.jalnovia.opcf.scenariocatalog.dao.interfaces;

import com.jalnovia.opcf.scenariocatalog.bo.BoScenarioCataloInfoBean;

/**
 * Catalogs form a tree through PARENT_REF_SCENARIO_CATALOG_ID; a null parent marks a root, and
 * getChildrenDirList returns direct children only.
 */
public interface IScenarioCatalogDAO {

	/**
	 * 获取所有场景目录
	 */
	public BoScenarioCataloInfoBean[] getAllCataLogs()
			throws Exception;
	
	/**
	 * 目录获取父目录
	 */
	public BoScenarioCataloInfoBean[] getParantCatalogs() throws Exception;

	/**
	 * 根据父目录Id获取所以子目录
	 * 
	 * @param scenarioCatalogId
	 * @throws Exception
	 */
	public BoScenarioCataloInfoBean[] getChildrenDirList(long scenarioCatalogId)
			throws Exception;

	/**
	 * 根据子目录Id 获取父目录
	 * 
	 * @param scenarioCatalogId
	 * @throws Exception
	 */
	public BoScenarioCataloInfoBean[] getParantCatalogByCatalogId(
			long scenarioCatalogId) throws Exception;

	/**
	 * 根据目录Id 获取目录
	 * 
	 * @param catalogId
	 * @throws Exception
	 */
	public BoScenarioCataloInfoBean getCatalogBycatalogId(long catalogId)
			throws Exception;
}
