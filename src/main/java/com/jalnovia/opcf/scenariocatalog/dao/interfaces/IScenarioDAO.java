package com.jalnovia.opcf.scenariocatalog.dao.interfaces;

import com.jalnovia.opcf.scenariocatalog.bo.BoCatalogScenariosBean;
import com.jalnovia.opcf.scenariocatalog.bo.BoScenarioInfoBean;

import java.util.Map;

/**
 * findSenarioSetById returns the first matching row as a map keyed processXml, sitesetName,
 * sitesetId, sitesetStatus and sitesetDescription. Both ...AndStatus lookups skip status 0;
 * findSenarioByIdAndStatus returns an empty bean when nothing matches.
 */
public interface IScenarioDAO {

	/**
	 * 获取所有场景
	 * @throws Exception 
	 */
	public BoScenarioInfoBean[] getAllScenario() throws Exception;
	
	/**
	 * 根据场景集ID获取场景集
	 * @param senarioSetById
	 * @throws Exception
	 */
	public Map findSenarioSetById(String senarioSetById) throws Exception;
	
	/**
	 * 根据场景Code获取场景集合
	 * @param scenarioCodes
	 * @throws Exception
	 */
	public BoScenarioInfoBean[] findSenarioByCodes(String scenarioCodes) throws Exception;

	/**
	 * 根据场景目录Id获取其所有场景
	 * @param catalogId ： 所要查找场景目录Id
	 */
	public BoCatalogScenariosBean[] findCatalogScenariosByCatalogId(String catalogId);
	
	/**
	 * 根据场景id获取场景
	 * @param scenarioId : 场景Id
	 * @return BoScenarioInfoBean
	 * @throws Exception
	 */
	public BoScenarioInfoBean findSenarioById(long scenarioId) throws  Exception;
	
	/**
	 * 根据名字查找未删除状态场景 
	 * @param name : 场景名字
	 * @return BoScenarioInfoBean[]
	 * @throws Exception
	 */
	public BoScenarioInfoBean[] findSenarioByNameAndStatus(String name) throws  Exception;
	
	/**
	 * 根据id查找未删除状态场景 
	 * @param scenarioId : 场景Id
	 * @return BoScenarioInfoBean
	 * @throws Exception
	 */
	public BoScenarioInfoBean findSenarioByIdAndStatus(long scenarioId) throws Exception;
}
