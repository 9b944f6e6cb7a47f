/*
 * Lists roles with plain SQL built from a shared column list: filtered and paged role lists, a
 * list flagged for one user, and the roles bound to a user, plus static code data. Filters and
 * ordering come from appendFilters, and pagedList returns one page together with the total row
 * count.
 */
package com.jalnovia.uspa.components.rolemgr.service.impl;

import com.ai.common.ivalues.IBOBsStaticDataValue;
import com.ai.common.util.StaticDataUtil;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.opcf.util.EbopCommonUtil;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.rolemgr.service.interfaces.ISECRoleQuerySV;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SECRoleQuerySVImpl implements ISECRoleQuerySV {

	/**
	 * Column list shared by every role query; callers append FROM and the rest.
	 */
	private static final String ROLE_SQL = "SELECT R.ROLE_ID, R.ROLE_CODE, R.ROLE_NAME, R.ROLE_TYPE, R.STATE, R.CREATE_TIME, R.UPDATE_TIME";

	public Map getSecStaticData(String codeType) throws Exception {
		IBOBsStaticDataValue[] values = StaticDataUtil.getStaticData(codeType);
		// values.length serves as the total, since static data is not paged.
		return EbopCommonUtil.returnDefaultsMsg(values, values.length);
	}

	public Map getRolesByCondition(String roleCode, String roleName, String roleType, String userId, String isRelated, int start, int end) throws Exception {
		Map params = new HashMap();
		params.put("userId", userId);
		// IS_RELATED is Y when an active relation to userId exists; with a null userId the
		// equality never holds, so every role gets N.
		StringBuilder sql = new StringBuilder(ROLE_SQL).append(", CASE WHEN EXISTS (SELECT 1 FROM SEC_USER_ROLE_RELA U WHERE U.ROLE_ID = R.ROLE_ID")
				.append(" AND U.USER_ID = :userId AND U.STATE = 'U') THEN 'Y' ELSE 'N' END IS_RELATED FROM SEC_ROLE R");
		// appendFilters adds WHERE and ORDER BY, so it must run before the optional wrapper below.
		appendFilters(sql, params, roleCode, roleName, roleType);
		if (StringUtils.isNotEmpty(isRelated)) {
			// The alias IS_RELATED cannot be used in the WHERE of the SELECT that defines it, so
			// the whole query is wrapped and filtered outside.
			sql.insert(0, "SELECT * FROM (").append(") WHERE IS_RELATED = :isRelated");
			params.put("isRelated", isRelated);
		}
		// Converts 0-based inclusive rows to 1-based, e.g. start 0, end 9 becomes rows 1 to 10.
		return pagedList(sql.toString(), params, start + 1, end + 1);
	}

	public Map getSecRoleInfos(Map input) throws Exception {
		Map params = new HashMap();
		StringBuilder sql = new StringBuilder(ROLE_SQL).append(" FROM SEC_ROLE R");
		appendFilters(sql, params, (String) input.get("ROLE_CODE"), (String) input.get("ROLE_NAME"), (String) input.get("ROLE_TYPE"));
		// setPageInfo fills X_START and X_END in the input before they are read.
		ObjectUtils.setPageInfo(input);
		return pagedList(sql.toString(), params, (Integer) input.get("X_START"), (Integer) input.get("X_END"));
	}

	public Map getUserRoles(Map input) throws Exception {
		Map params = new HashMap();
		params.put("userId", input.get("USER_ID"));
		// Only the relation's state is tested here, not the role's own STATE, and -1, -1 returns
		// every row.
		return pagedList(ROLE_SQL + " FROM SEC_ROLE R JOIN SEC_USER_ROLE_RELA U ON U.ROLE_ID = R.ROLE_ID AND U.STATE = 'U'"
				+ " WHERE U.USER_ID = :userId ORDER BY R.ROLE_ID", params, -1, -1);
	}

	private void appendFilters(StringBuilder sql, Map params, String roleCode, String roleName, String roleType) {
		// Only state U roles; each non-empty filter is ANDed on.
		sql.append(" WHERE R.STATE = 'U'");
		if (StringUtils.isNotEmpty(roleCode)) {
			sql.append(" AND R.ROLE_CODE LIKE :roleCode");
			// Code and name match anywhere, e.g. "adm" binds "%adm%"; the type must match exactly.
			params.put("roleCode", "%" + roleCode + "%");
		}
		if (StringUtils.isNotEmpty(roleName)) {
			sql.append(" AND R.ROLE_NAME LIKE :roleName");
			params.put("roleName", "%" + roleName + "%");
		}
		if (StringUtils.isNotEmpty(roleType)) {
			sql.append(" AND R.ROLE_TYPE = :roleType");
			params.put("roleType", roleType);
		}
		// ORDER BY goes last, so nothing may follow this call except an outer wrapper.
		sql.append(" ORDER BY R.ROLE_ID");
	}

	/**
	 * 第start至end行（从1起，含两端，-1为不分页）及总数
	 */
	private Map pagedList(String sql, Map params, int start, int end) throws Exception {
		// The count runs over the same SQL and bindings, so it includes rows outside the page.
		int total = UspaExecSqlUtil.queryCount(sql, params);
		return EbopCommonUtil.returnDefaultsMsg(UspaExecSqlUtil.query(sql, params, start, end), total);
	}
}
