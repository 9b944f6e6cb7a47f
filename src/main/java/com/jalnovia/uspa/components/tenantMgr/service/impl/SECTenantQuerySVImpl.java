package com.jalnovia.uspa.components.tenantMgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;

import java.util.HashMap;
import java.util.Map;

public class SECTenantQuerySVImpl implements ISECTenantQuerySV {

	public Map queryUserRelTenantId(String userId) throws Exception {
		Map params = new HashMap();
		params.put("userId", userId);
		DataContainerInterface[] rels = UspaExecSqlUtil.query("SELECT TENANT_ID, SEC_TENANT_ID FROM SEC_USER_TENANT_REL"
				+ " WHERE USER_ID = :userId AND STATE = 'U' ORDER BY REL_ID", params);
		Map result = new HashMap();
		if (rels.length > 0) {
			result.put("tenantId", rels[0].getAsString("TENANT_ID"));
			result.put("secTenantId", rels[0].getAsString("SEC_TENANT_ID"));
		}
		return result;
	}

	public Map queryForUser(Long userId, Long secTenantId) throws Exception {
		throw new UnsupportedOperationException();
	}
}
