package com.jalnovia.opcf.siteset.service.interfaces;

import com.jalnovia.opcf.siteset.ivalues.IBoAbilityUseServValue;
import com.jalnovia.opcf.siteset.ivalues.IBoDomainServiceValue;
import com.jalnovia.opcf.siteset.ivalues.IBoFindScenarioServValue;
import com.jalnovia.opcf.siteset.ivalues.IBoScenarioSetCatalogValue;

import java.util.Map;

public interface ISceneActionSV {

	/**
	 * <p>Description: 查询单一场景数据</p>
	 * @param params 入参Map
	 * @return Map 单一场景数据list
	 */
	public Map findScenarioById(Map params);
	/**
	 * <p>Description: 查询能力</p>
	 * @param params 入参Map
	 * @return Map list
	 * @throws Exception 
	 */
	public Map listAbilityByScenarioId(Map params) throws Exception;
	/**
	 * <p>Description: 查询系统</p>
	 * @param params 入参Map
	 * @return Map 系统list
	 * @throws Exception 
	 */
	public Map listAbilitySystemId(Map params) throws Exception;
	/**
	 * <p>Description: 查询场景图</p>
	 * @param params 入参Map
	 * @return Map
	 * @throws Exception 
	 */
	public Map getScenarioChart(Map params) throws Exception;
	
	/**
	 * 查询场景
	 * 
	 * @param siteSetId
	 *            场景集ID
	 */
	int getScenarioCount(String siteSetId) throws Exception;

	IBoFindScenarioServValue[] getScenarioList(String siteSetId, int startNum,
			int endNum) throws Exception;
	
	/**
	 * 查询场景关联的能力
	 * 
	 * @param siteSetId
	 *            场景集ID
	 */
	int getAbilityArrayCount(String siteSetId) throws Exception;

	/**
	 * 查询场景关联的能力列表
	 * 
	 * @param siteSetId
	 *            场景集ID
	 * @throws Exception
	 */
	IBoAbilityUseServValue[] getAbilityByScenceIdArray(String siteSetId,
			int startNum, int endNum) throws Exception;

	/**
	 * 查询领域服务 被那些系统所使用
	 * @param siteSetId 场景集ID
	 * @throws Exception
	 */
	int getSystemArrayCount(String siteSetId) throws Exception;

	/**
	 * 查询 领域服务 被那些系统所使用
	 * @param siteSetId 场景集ID
	 * @throws Exception
	 */
	IBoDomainServiceValue[] getSystemByAbilityIdArray(String siteSetId,
			int startNum, int endNum) throws Exception;
	
	int getScenarioSetCatalogCount() throws Exception;
	
	IBoScenarioSetCatalogValue[] listScenarioSetCatalog(int startNum, int endNum) throws Exception;
}
