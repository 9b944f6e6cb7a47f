/*
 * Persists and reads site-set-to-scenario link rows through BoSitesetScenarioEngine. A batch is
 * written with saveBatch, and single values are saved with a create date stamped here. Rows are
 * filtered by site set id, and new ids come from the engine. The methods share no state.
 */
package com.jalnovia.opcf.scenariocatalog.dao.impl;

import com.jalnovia.opcf.scenariocatalog.bo.BoSitesetScenarioBean;
import com.jalnovia.opcf.scenariocatalog.bo.BoSitesetScenarioEngine;
import com.jalnovia.opcf.scenariocatalog.dao.interfaces.ISitesetScenarioDAO;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoSitesetScenarioValue;

import java.util.HashMap;

/**
 * 场景 DAO层 实现接口
 */
public class SitesetScenarioDAOImpl implements ISitesetScenarioDAO {

	/**
	 * 保存批量场景集场景关系对象
	 * @param bos
	 * @throws Exception
	 */	
	@Override
	public void delete(BoSitesetScenarioBean[] bos) throws Exception {
		BoSitesetScenarioEngine.saveBatch(bos);
	}
	

	/**
	 * 根据场景集id获取场景集与场景关系
	 * @param siteSetId
	 * @return BoSitesetScenarioBean[]
	 * @throws Exception
	 */
	@Override
	public BoSitesetScenarioBean[] findDataBySiteId(String siteSetId) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1  ");
		// 参数
		HashMap<String, String> params = new HashMap<String, String>();
		condition.append(" and ").append(BoSitesetScenarioBean.S_SitesetId).append(" = :setId");
		// The id stays a String and is bound as one; the key setId matches the :setId placeholder.
		params.put("setId", siteSetId);
		return BoSitesetScenarioEngine.getBeans(condition.toString(), params);
	}


	/**
	 * 获取新 的 ID 
	 * 
	 * @return long	 :ID
	 */
	@Override
	public long getNewId() throws Exception {
		long newId = BoSitesetScenarioEngine.getNewId().longValue();
		return newId;
	}


	/**
	 * 保存
	 */
	@Override
	public void save(IBoSitesetScenarioValue value) throws Exception {
		// Any create date the caller set is overwritten with the engine's system date.
		value.setCreateDate(BoSitesetScenarioEngine.getSysDate());
		BoSitesetScenarioEngine.save(value);
	}


	
}
