/*
 * Returns the distinct tenant ids linked to a user with state 'U' in the user-tenant relation
 * table.
 */
package com.jalnovia.bp.components.homemgr.service.impl;

import com.jalnovia.bp.components.homemgr.service.interfaces.IBPHomePageUnitQuerySV;
import com.jalnovia.bp.utils.StatSqlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BPHomePageUnitQuerySVImpl implements IBPHomePageUnitQuerySV {

	public List<Long> queryTenantIds(String userId) throws Exception {
		Map params = new HashMap();
		params.put("userId", userId);
		List<Long> tenantIds = new ArrayList<Long>();
		for (Map row : StatSqlUtil.rows("SELECT DISTINCT TENANT_ID FROM SEC_USER_TENANT_REL WHERE USER_ID = :userId AND STATE = 'U'", params)) {
			// Cast to Number rather than Long, so any numeric type the row holds converts; a null
			// TENANT_ID would throw here.
			tenantIds.add(((Number) row.get("TENANT_ID")).longValue());
		}
		return tenantIds;
	}
}
