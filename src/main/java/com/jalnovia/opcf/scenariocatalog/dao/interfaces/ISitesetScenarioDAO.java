package com.jalnovia.opcf.scenariocatalog.dao.interfaces;

import com.jalnovia.opcf.scenariocatalog.bo.BoSitesetScenarioBean;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoSitesetScenarioValue;

/**
 * 场景 DAO层 接口
 */

public interface ISitesetScenarioDAO {

	/**
	 * 保存
	 * @param bos
	 * @throws Exception
	 */
	public void delete(BoSitesetScenarioBean[] bos) throws Exception;
	/**
	 * 根据场景集id获取场景集与场景关系
	 * @param siteSetId
	 * @return BoSitesetScenarioBean[]
	 * @throws Exception
	 */
	public BoSitesetScenarioBean[] findDataBySiteId(String siteSetId) throws Exception;
	
	/**
	 * 获取新 的 ID 
	 * 
	 * @return long	 :ID
	 */
	public long getNewId() throws Exception;
	
	/**
	 * 保存
	 */
	public void save(IBoSitesetScenarioValue value) throws Exception;
}
