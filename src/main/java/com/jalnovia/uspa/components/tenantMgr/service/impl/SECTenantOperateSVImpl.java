/*
 * Binds a user to a tenant with two statements that use the input map as bind parameters: a
 * guarded insert of the relation and a fill of the user's tenant. It always answers RESULT_CODE 1.
 */
package com.jalnovia.uspa.components.tenantMgr.service.impl;

import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantOperateSV;

import java.util.HashMap;
import java.util.Map;

public class SECTenantOperateSVImpl implements ISECTenantOperateSV {

	/**
	 * 绑定用户USER_ID与租户TENANT_ID（SEC_TENANT_ID），已绑定的不重复；用户尚无所属租户时以它为所属租户
	 */
	public Map userTenantBindUnbind(Map input) throws Exception {
		// The NOT EXISTS test looks only at USER_ID, TENANT_ID and state, so a second call with a
		// different SEC_TENANT_ID adds no row either.
		UspaExecSqlUtil.exeSQL("INSERT INTO SEC_USER_TENANT_REL (REL_ID, USER_ID, TENANT_ID, SEC_TENANT_ID, STATE, CREATE_DATE)"
				+ " SELECT SEC_USER_TENANT_REL_SEQ.NEXTVAL, :USER_ID, :TENANT_ID, :SEC_TENANT_ID, 'U', SYSDATE FROM DUAL WHERE NOT EXISTS"
				+ " (SELECT 1 FROM SEC_USER_TENANT_REL WHERE USER_ID = :USER_ID AND TENANT_ID = :TENANT_ID AND STATE = 'U')", input);
		// Only a null TENANT_ID is filled, so the first tenant stays; e.g. binding tenant 2 after
		// tenant 1 leaves SEC_USER on 1.
		UspaExecSqlUtil.exeSQL("UPDATE SEC_USER SET TENANT_ID = :TENANT_ID WHERE USER_ID = :USER_ID AND TENANT_ID IS NULL", input);
		Map result = new HashMap();
		result.put("RESULT_CODE", "1");
		result.put("RESULT_MSG", "审批通过，用户已绑定租户");
		return result;
	}
}
