/*
 * Declares persistence operations for site set records. These cover id allocation, code and id
 * existence checks, and single and batch save, update and delete. They also cover a filtered,
 * paged query with its count, lookups of child directories and of scenarios linked to a site set,
 * and an update of a site set's scenario XML.
 */
package com.jalnovia.opcf.siteset.dao.interfaces;

import com.jalnovia.opcf.scenariocatalog.ivalues.IBoSiteSetInfoValue;
import com.jalnovia.opcf.siteset.ivalues.IBoBpSiteSetScenarioValue;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDIrInfoValue;

public interface IEbopSiteSetDAO {
	public long getNewId() throws Exception ;
	
	public boolean checkSiteSetCodeExists(String siteSetCode) throws Exception ;
	
	public void saveSiteSetInfo(IBoSiteSetInfoValue siteSetInfo) throws Exception ;
	
	public void saveBatch(IBoSiteSetInfoValue[] siteSetInfos) throws Exception ;
	
	public IBoSiteSetInfoValue findById(Long siteSetId) throws Exception ;
	
	public void deleteSiteSetInfo(IBoSiteSetInfoValue siteSetInfo) throws Exception ;
	
	public void updateSiteSetInfo(IBoSiteSetInfoValue siteSetInfo) throws Exception ;
	
	public void deleteBatch(IBoSiteSetInfoValue[] siteSetInfos) throws Exception ;
	
	/**
	 * The count and the list take the same name, code and status filters. Callers pairing
	 * them for paging must pass matching filters.
	 */
	public int getSiteSetCount(String siteSetName, String siteSetCode,String status) throws Exception ;
	
	public IBoSiteSetInfoValue[] getSiteSetList(String siteSetName, String siteSetCode, String status, int startNum, int endNum) throws Exception;
	
	public IBoSiteSetDIrInfoValue[] getChildSiteSetDirList(Long parentId) throws Exception ;
	
	public IBoBpSiteSetScenarioValue[] getSiteSetScenarioBySiteId(Long siteSetId) throws Exception ;
	
	/**
	 * Takes the site set id as a String, while findById and getSiteSetScenarioBySiteId take a
	 * Long.
	 */
	public void updateScenarioSetXml(String siteSetId, String scenarioSetXml) throws Exception; 
	
	
	public boolean checkSiteSetIdExists(String siteSetId) throws Exception ;
}
