/*
 * Declares the catalog operations; every method takes a raw Map of arguments and answers with a
 * Map, so the keys on both sides are agreed with callers by convention, not by types.
 */
package com.jalnovia.bp.service.interfaces;

import java.util.Map;

/**
 * 目录：能力、服务、场景、租户目录（CATALOG_TYPE区分），服务内保存各类目录直到重新加载
 */
public interface ICatalogSV {

	public Map getCatalogInfos(Map input) throws Exception;

	public Map getCatalogAndChild(Map input) throws Exception;

	/**
	 * OPER_TYPE：ADD新增、MOD修改、DEL删除
	 */
	public Map operateCatalogInfos(Map input) throws Exception;

	public Map findAbilityCatalogs(Map param) throws Exception;

	public Map getChildrenAbilityCatalog(Map param) throws Exception;

	public Map getChildrenServiceCatalog(Map param) throws Exception;

	public Map getChildrenScenarioCatalog(Map param) throws Exception;

	public Map reloadCatalog(Map param) throws Exception;
}
