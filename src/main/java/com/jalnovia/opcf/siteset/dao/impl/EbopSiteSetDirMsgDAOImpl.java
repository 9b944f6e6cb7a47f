package com.jalnovia.opcf.siteset.dao.impl;

import com.jalnovia.opcf.siteset.bo.BoSiteSetDirMsgEngine;
import com.jalnovia.opcf.siteset.dao.interfaces.IEbopSiteSetDirMsgDAO;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDirMsgValue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Pages and counts site sets through the dir-msg engine, using filters read from a map keyed by
 * column names. Both methods read the same four keys and build identical conditions, so the count
 * matches the paged list. A key that is missing or blank adds no condition, while the map itself
 * must be non-null.
 */
public class EbopSiteSetDirMsgDAOImpl implements IEbopSiteSetDirMsgDAO {

	@Override
	public IBoSiteSetDirMsgValue[] getEbopSetDirectorList(
			Map<String, String> map, int startNum, int endNum) throws Exception {
		
		String siteName = map.get("SITESET_NAME");
		String siteCode = map.get("SITESET_CODE");
		String status = map.get("SITESET_STATUS");
		// The PARENT_SITESET_ID entry is the directory whose site sets are wanted.
		String catalogId = map.get("PARENT_SITESET_ID");
		StringBuffer sb = new StringBuffer(" 1 = 1 ");
		Map input = new HashMap();

		// Name and code are wrapped in % for substring matching, so "ab" matches "xaby"; status is
		// compared exactly.
		if (StringUtils.isNotBlank(siteName)) {
			sb.append(" and ").append(IBoSiteSetDirMsgValue.S_SitesetName).append(" like :siteName");
			input.put("siteName", "%" + siteName + "%");
		}
		if (StringUtils.isNotBlank(siteCode)) {
			sb.append(" and ").append(IBoSiteSetDirMsgValue.S_SitesetCode).append(" like :siteCode");
			input.put("siteCode", "%" + siteCode + "%");
		}
		if (StringUtils.isNotBlank(status)) {
			sb.append(" and ").append(IBoSiteSetDirMsgValue.S_SitesetStatus).append(" = :status ");
			input.put("status", status);
		}
		if (StringUtils.isNotBlank(catalogId)) {
			// Keeps only site sets that have a bp_siteset_directory row under the given parent;
			// the subquery compares its siteset_id with SITESET_ID.
			sb.append(" and ").append(IBoSiteSetDirMsgValue.S_SitesetId)
			.append(" in ( select siteset_id from bp_siteset_directory where parent_siteset_id = :catalogId ) ");
			input.put("catalogId", catalogId);
		}
		// startNum and endNum reach the engine's paging call unchanged.
		return BoSiteSetDirMsgEngine.getBeans(null, sb.toString(), input, startNum, endNum,
				false);
	}

	@Override
	public int getEbopSetDirectorListCount(Map<String, String> map)
			throws Exception {
		String siteName = map.get("SITESET_NAME");
		String siteCode = map.get("SITESET_CODE");
		String status = map.get("SITESET_STATUS");
		String catalogId = map.get("PARENT_SITESET_ID");
		// Conditions are built exactly as in getEbopSetDirectorList; a change to one method needs
		// the same change in the other.
		StringBuffer sb = new StringBuffer(" 1 = 1 ");
		Map input = new HashMap();

		if (StringUtils.isNotBlank(siteName)) {
			sb.append(" and ").append(IBoSiteSetDirMsgValue.S_SitesetName).append(" like :siteName");
			input.put("siteName", "%" + siteName + "%");
		}
		if (StringUtils.isNotBlank(siteCode)) {
			sb.append(" and ").append(IBoSiteSetDirMsgValue.S_SitesetCode).append(" like :siteCode");
			input.put("siteCode", "%" + siteCode + "%");
		}
		if (StringUtils.isNotBlank(status)) {
			sb.append(" and ").append(IBoSiteSetDirMsgValue.S_SitesetStatus).append(" = :status ");
			input.put("status", status);
		}
		if (StringUtils.isNotBlank(catalogId)) {
			sb.append(" and ").append(IBoSiteSetDirMsgValue.S_SitesetId)
			.append(" in ( select siteset_id from bp_siteset_directory where parent_siteset_id = :catalogId ) ");
			input.put("catalogId", catalogId);
		}
		// Counts rows under the same clause, without paging.
		return BoSiteSetDirMsgEngine.getBeansCount(sb.toString(), input);
	}

}
