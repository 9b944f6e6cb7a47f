/*
 * Reads a user's active tenant relations: the earliest one as two IDs, or all of them with tenant
 * code, name and subscribed scenarios. Scenarios are fetched with one query per tenant.
 */
package com.jalnovia.uspa.components.tenantMgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.opcf.util.EbopCommonUtil;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SECTenantQuerySVImpl implements ISECTenantQuerySV {

	public Map queryUserRelTenantId(String userId) throws Exception {
		Map params = new HashMap();
		params.put("userId", userId);
		// Ordered by REL_ID so the earliest relation comes first.
		DataContainerInterface[] rels = UspaExecSqlUtil.query("SELECT TENANT_ID, SEC_TENANT_ID FROM SEC_USER_TENANT_REL"
				+ " WHERE USER_ID = :userId AND STATE = 'U' ORDER BY REL_ID", params);
		Map result = new HashMap();
		// A null result is treated as no relation and leaves the map empty; otherwise only the
		// first row is used.
		if (rels != null) {
			result.put("tenantId", rels[0].getAsString("TENANT_ID"));
			result.put("secTenantId", rels[0].getAsString("SEC_TENANT_ID"));
		}
		return result;
	}

	/**
	 * 用户绑定的租户（secTenantId大于0时只取该租户），每个带其订阅的场景SCENARIOS
	 */
	public Map queryForUser(Long userId, Long secTenantId) throws Exception {
		Map params = new HashMap();
		params.put("userId", userId);
		// secTenantId is unboxed in the comparison below, so it must be non-null; 0 or less lists
		// every tenant.
		params.put("secTenantId", secTenantId);
		List<Map> tenants = PartTool.getMapsByContainers(UspaExecSqlUtil.query("SELECT R.TENANT_ID, R.SEC_TENANT_ID, T.TENANT_CODE, T.TENANT_NAME"
				+ " FROM SEC_USER_TENANT_REL R JOIN BP_TENANT T ON T.TENANT_ID = R.TENANT_ID WHERE R.USER_ID = :userId AND R.STATE = 'U'"
				+ (secTenantId > 0 ? " AND R.SEC_TENANT_ID = :secTenantId" : "") + " ORDER BY R.REL_ID", params));
		for (Map tenant : tenants) {
			// The shared parameter map takes each tenant's ID in turn before its scenario query.
			params.put("tenantId", tenant.get("TENANT_ID"));
			tenant.put("SCENARIOS", PartTool.getMapsByContainers(UspaExecSqlUtil.query("SELECT S.SCENARIO_ID, S.CODE, S.NAME FROM BP_TENANT_SCENARIO TS"
					+ " JOIN BP_SCENARIO S ON S.SCENARIO_ID = TS.SCENARIO_ID WHERE TS.TENANT_ID = :tenantId ORDER BY S.SCENARIO_ID", params)));
		}
		Map result = EbopCommonUtil.returnDefaultsMsg(tenants);
		// TOTAL is the list size, since nothing here is paged.
		result.put("TOTAL", tenants.size());
		return result;
	}
}
