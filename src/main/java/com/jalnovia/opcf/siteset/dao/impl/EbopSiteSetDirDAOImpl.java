/*
 * Reads and writes site-set directory rows through the directory engine. The tree and node queries
 * keep only rows with DIR_TYPE "1" and DIR_STATUS "0". Saves stamp CREATE_DATE before calling
 * save, and removal of a batch goes through saveBatch.
 */
package com.jalnovia.opcf.siteset.dao.impl;

import com.jalnovia.opcf.siteset.bo.BoSiteSetDIrInfoBean;
import com.jalnovia.opcf.siteset.bo.BoSiteSetDIrInfoEngine;
import com.jalnovia.opcf.siteset.dao.interfaces.IEbopSiteSetDirDAO;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDIrInfoValue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 测点目录
 */
public class EbopSiteSetDirDAOImpl implements IEbopSiteSetDirDAO {
	
	public IBoSiteSetDIrInfoValue[] getSiteSetDirTree(Map input) throws Exception {
		// Oracle hierarchical query: it starts at rows whose parent is 1 and descends to rows
		// whose PARENT_SITESET_ID equals the prior row's DIR_ID. The WHERE conditions filter rows
		// after the hierarchy is built, so they do not prune the walk itself.
		String sql = " SELECT * FROM BP_SITESET_DIRECTORY T WHERE T.DIR_TYPE = '1' AND T.DIR_STATUS = '0' "
		           + " CONNECT BY PRIOR T.DIR_ID = T.PARENT_SITESET_ID "
		           + " START WITH T.PARENT_SITESET_ID = 1 ";		
		return BoSiteSetDIrInfoEngine.getBeansFromSql(sql,input);
	}


	@Override
	public BoSiteSetDIrInfoBean[] getNodes(String id, String pId)
			throws Exception {
		// The type and status filters are fixed; the id and parent conditions below are optional.
		StringBuffer sb =new StringBuffer(" 1=1 and DIR_TYPE = '1' AND DIR_STATUS = '0' ");
		HashMap<String, String> input = new HashMap<String, String>();
		if (StringUtils.isNotBlank(id)) {
			sb.append(" and ").append(IBoSiteSetDIrInfoValue.S_DirId)
					.append(" = :id");
			input.put("id", id);
		}

		if (StringUtils.isNotBlank(pId)) {
			sb.append(" and ").append(IBoSiteSetDIrInfoValue.S_ParentSitesetId)
					.append(" = :pId");
			input.put("pId", pId);
		}

			// Appended after the optional conditions. With both ids blank, every active type-1
			// directory is returned in ORDER_SORT order.
			sb.append(" order by ").append(IBoSiteSetDIrInfoValue.S_OrderSort)
			.append(" asc") ;

		return BoSiteSetDIrInfoEngine.getBeans(sb.toString(), input);
	}


	@Override
	public Long getNewId() throws Exception {
		return BoSiteSetDIrInfoEngine.getNewId().longValue();
	}

	@Override
	public void saveSiteSetDirInfo(IBoSiteSetDIrInfoValue siteSetDirInfo)
			throws Exception {
		// Only CREATE_DATE is stamped on this path.
		siteSetDirInfo.setCreateDate(BoSiteSetDIrInfoEngine.getSysDate());
		BoSiteSetDIrInfoEngine.save(siteSetDirInfo);
	}


	@Override
	public BoSiteSetDIrInfoBean[] findBySetId(String setId) throws Exception {
		StringBuffer sb =new StringBuffer(" 1=1  ");
		HashMap<String, String> input = new HashMap<String, String>();
		sb.append(" and ").append(IBoSiteSetDIrInfoValue.S_SitesetId)
		.append(" = :setId");
		input.put("setId",setId);
		// Returns every directory row linked to the given set id, with no status filter.
		return BoSiteSetDIrInfoEngine.getBeans(sb.toString(), input);
	}


	@Override
	public void deleteDirInfos(IBoSiteSetDIrInfoValue[] values)
			throws Exception {
		// The array is handed to saveBatch unchanged.
		BoSiteSetDIrInfoEngine.saveBatch(values);
	}

}
