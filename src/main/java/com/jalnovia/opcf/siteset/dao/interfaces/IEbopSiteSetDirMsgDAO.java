/*
 * Declares a paged query of site set directory messages filtered by a string map, with a count
 * that takes the same map.
 */
package com.jalnovia.opcf.siteset.dao.interfaces;

import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDirMsgValue;

import java.util.Map;

public interface IEbopSiteSetDirMsgDAO {

	public IBoSiteSetDirMsgValue[] getEbopSetDirectorList(Map<String,String> map, int startNum, int endNum)
	throws Exception;
	
	public int getEbopSetDirectorListCount(Map<String,String> map) throws Exception ;
}
