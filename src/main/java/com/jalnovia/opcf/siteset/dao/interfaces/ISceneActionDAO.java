/*
 * Declares read operations for scenarios, abilities and domain services, most as a count paired
 * with a paged list. Some pairs take a caller-built condition and parameter map, while others take
 * only a site set id and build the filter themselves.
 */
package com.jalnovia.opcf.siteset.dao.interfaces;

import com.jalnovia.opcf.siteset.bo.BoAbilityUseServBean;
import com.jalnovia.opcf.siteset.bo.BoDomainServiceBean;
import com.jalnovia.opcf.siteset.ivalues.IBoAbilityUseServValue;
import com.jalnovia.opcf.siteset.ivalues.IBoDomainServiceValue;
import com.jalnovia.opcf.siteset.ivalues.IBoFindScenarioServValue;
import com.jalnovia.opcf.siteset.ivalues.IBoScenarioSetCatalogValue;

import java.util.Map;

public interface ISceneActionDAO {


	public Map findScenarioById(Map param);
	
	/**
	 * 查询 System 信息
	 * 
	 * @throws Exception
	 */
	public BoDomainServiceBean[] listAbilitySystemId(String []attrNames,String condition, Map parameter,int offset, int rowCount) throws Exception ;
	public int querySystemAbilityCount(Map param)throws Exception;

	
	
	/**
	 * 根据scenarioID 查询 Ability 信息
	 * 
	 * @throws Exception
	 */
	public BoAbilityUseServBean[] listAbilityByScenarioId(String []attrNames,String condition, Map parameter,int offset, int rowCount) throws Exception ;
	/**
	 * queryAbilityInfosCount pairs with listAbilityByScenarioId, and queryDomainInfosCount pairs
	 * with listAbilitySystemId. Give each pair the same condition and parameter.
	 */
	public int queryAbilityInfosCount(String condition, Map parameter)throws Exception;
	public int queryDomainInfosCount(String condition, Map parameter)throws Exception ;

	/**
	 * Each siteSetId count below pairs with the list after it. Pass the same siteSetId to both so
	 * the count covers the rows being paged. In the implementation a blank id removes the filter.
	 */
	public int getScenarioCount(String siteSetId) throws Exception;
	public IBoFindScenarioServValue[] getScenarioList(String siteSetId,int startNum, int endNum) throws Exception;

	public int getAbilityArrayCount(String siteSetId) throws Exception;
	public IBoAbilityUseServValue[] getAbilityByScenceIdArray(String siteSetId,int startNum,
			int endNum) throws Exception;
	
	public int getSystemArrayCount(String siteSetId) throws Exception ;
	public IBoDomainServiceValue[] getSystemByAbilityIdArray(String siteSetId,int startNum,
			int endNum) throws Exception;

	/**
	 * The catalog count and list take no filter, so only paging applies to the list.
	 */
	public int getScenarioSetCatalogCount() throws Exception;
	public IBoScenarioSetCatalogValue[] listScenarioSetCatalog(int startNum,
			int endNum) throws Exception;
}
