/*
 * Declares storage for site set directory nodes: fetching nodes by id and parent id, finding all
 * nodes of a site set, allocating an id, saving one node and deleting several.
 */
package com.jalnovia.opcf.siteset.dao.interfaces;

import com.jalnovia.opcf.siteset.bo.BoSiteSetDIrInfoBean;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDIrInfoValue;

public interface IEbopSiteSetDirDAO {

	/**
	 * The directory id and the parent id are passed as strings here.
	 */
	public BoSiteSetDIrInfoBean[] getNodes(String id, String pId) throws Exception;
	public Long getNewId() throws Exception;
	
	public void saveSiteSetDirInfo(IBoSiteSetDIrInfoValue siteDirInfo)throws Exception;
	/**
	 * Here the site set id is a String.
	 */
	public BoSiteSetDIrInfoBean[] findBySetId(String sitesetId) throws Exception;
	public void deleteDirInfos(IBoSiteSetDIrInfoValue[] siteDirInfos) throws Exception;
	
}
