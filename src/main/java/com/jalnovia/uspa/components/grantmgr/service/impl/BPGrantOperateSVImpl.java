/*
 * Grants or revokes menus or actions for a role by rewriting SEC_ROLE_GRANT rows, one entity at a
 * time from the input list. Invalid input is rejected with RESULT_CODE 0 before any SQL runs.
 */
package com.jalnovia.uspa.components.grantmgr.service.impl;

import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.grantmgr.service.interfaces.IBPGrantOperateSV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BPGrantOperateSVImpl implements IBPGrantOperateSV {

	public Map modifyAuthor(Map input) throws Exception {
		Map retMap = new HashMap();
		String type = (String) input.get("type");
		String flag = (String) input.get("flag");
		// ROLE_ID must be a non-empty String; type and flag must match exactly, so lowercase "f"
		// or "y" is rejected.
		if (StringUtils.isEmpty((String) input.get("ROLE_ID")) || !("F".equals(type) || "A".equals(type))
				|| !("Y".equals(flag) || "N".equals(flag))) {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "角色ID、授权类型type(F/A)和授权标志flag(Y/N)不能为空！");
			return retMap;
		}
		// One parameter map serves every statement; entityId is overwritten on each pass.
		Map params = new HashMap();
		params.put("roleId", input.get("ROLE_ID"));
		params.put("entityType", type);
		for (Map entity : (List<Map>) input.get("maps")) {
			// The ID key depends on type, e.g. type F with maps [{FUNC_ID: 10}, {FUNC_ID: 11}]
			// issues a delete and, for flag Y, an insert for 10 and then for 11.
			params.put("entityId", entity.get("F".equals(type) ? "FUNC_ID" : "ACTION_ID"));
			// 先收回，授予时再新增，重复授予只留一条
			UspaExecSqlUtil.exeSQL("DELETE FROM SEC_ROLE_GRANT WHERE ROLE_ID = :roleId AND ENTITY_TYPE = :entityType AND ENTITY_ID = :entityId", params);
			// Flag N stops after the delete, which is the revoke; an empty maps list changes
			// nothing but still reports success.
			if ("Y".equals(flag)) {
				UspaExecSqlUtil.exeSQL("INSERT INTO SEC_ROLE_GRANT (ROLE_GRANT_ID, ROLE_ID, ENTITY_TYPE, ENTITY_ID, STATE, CREATE_TIME)"
						+ " VALUES (SEC_ROLE_GRANT_SEQ.NEXTVAL, :roleId, :entityType, :entityId, 'U', SYSDATE)", params);
			}
		}
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}
}
