/*
 * Registers, edits and removes action records from a request map and reports the outcome as
 * RESULT_CODE "1" or "0" with a message. ADD checks the code is free and builds a new bean with a
 * fresh ID and state U; MOD and DEL load the existing bean by ACTION_ID. All branches then share
 * the field updates, the engine save and a refresh of the action cache held by
 * SecActionUnitQuerySVImpl, so lookups by code see the change.
 */
package com.jalnovia.uspa.components.actionMgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.uspa.atom.bo.BOSecActionBean;
import com.jalnovia.uspa.atom.bo.BOSecActionEngine;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecActionQuerySV;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.actionMgr.service.interfaces.ISecActionUnitOperateSV;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class SecActionUnitOperateSVImpl implements ISecActionUnitOperateSV {

	public Map manageAction(Map input) throws Exception {
		String operation = (String) input.get("OPERATION");
		String actionCode = (String) input.get("ACTION_CODE");
		ISecActionQuerySV secActionQuerySV = (ISecActionQuerySV) ServiceFactory.getService(ISecActionQuerySV.class);
		IBOSecActionValue action;
		// Any OPERATION other than ADD, MOD or DEL, including null, falls to the final else and is
		// rejected.
		if ("ADD".equals(operation)) {
			if (StringUtils.isBlank(actionCode)) {
				return result("0", "操作编码不能为空！");
			}
			Criteria criteria = new Criteria();
			// The code is trimmed before the duplicate check, so " X " and "X" count as the same
			// code.
			criteria.addEqual("ACTION_CODE", actionCode.trim());
			// Passing -1, -1 asks for all matches without paging.
			if (!ArrayUtils.isEmpty(secActionQuerySV.getSecActionByCriteria(criteria, -1, -1))) {
				return result("0", "操作" + actionCode + "已存在，不予新增!");
			}
			action = new BOSecActionBean();
			action.setActionId(BOSecActionEngine.getNewId().longValue());
			// New actions start in state U, the state the action list and grant queries filter on.
			action.setState("U");
			action.setCreateTime(DateUtils.getDefaultSysDate());
		} else if ("MOD".equals(operation) || "DEL".equals(operation)) {
			Criteria criteria = new Criteria();
			criteria.addEqual("ACTION_ID", input.get("ACTION_ID"));
			IBOSecActionValue[] actions = secActionQuerySV.getSecActionByCriteria(criteria, -1, -1);
			if (ArrayUtils.isEmpty(actions)) {
				return result("0", "未找到对应数据");
			}
			// Only the first returned bean is used.
			action = actions[0];
			if ("DEL".equals(operation)) {
				// DEL marks the bean through delete() and then continues through the shared steps
				// below, including the engine save.
				action.delete();
				Map params = new HashMap();
				params.put("actionId", action.getActionId());
				// Grants of this action to every role are removed as well, so no SEC_ROLE_GRANT
				// row points at the removed action.
				UspaExecSqlUtil.exeSQL("DELETE FROM SEC_ROLE_GRANT WHERE ENTITY_TYPE = 'A' AND ENTITY_ID = :actionId", params);
			}
		} else {
			return result("0", "操作类型不能为空，请检查 {OPERATION} 字段！");
		}
		// A blank code or name leaves the stored value; only non-blank inputs overwrite.
		if (StringUtils.isNotBlank(actionCode)) {
			action.setActionCode(actionCode.trim());
		}
		if (StringUtils.isNotBlank((String) input.get("ACTION_NAME"))) {
			action.setActionName((String) input.get("ACTION_NAME"));
		}
		action.setUpdateTime(DateUtils.getDefaultSysDate());
		BOSecActionEngine.save(action);
		// 操作变更后刷新操作权限缓存，下次请求即生效
		SecActionUnitQuerySVImpl.ACTION_CACHE.refresh();
		return result("1", "执行完成");
	}

	/**
	 * Builds the response map: code "1" means done, "0" a rejected request with the reason in
	 * RESULT_MSG.
	 */
	private Map result(String code, String msg) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", code);
		retMap.put("RESULT_MSG", msg);
		return retMap;
	}
}
