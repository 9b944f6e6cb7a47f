/*
 * Answers action queries: a code-to-ID lookup served from a shared cache, and a filtered, paged
 * list read through the action engine along with a total count. The cache is package-visible so
 * the operate service can refresh it after each change.
 */
package com.jalnovia.uspa.components.actionMgr.service.impl;

import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.opcf.util.EbopCommonUtil;
import com.jalnovia.uspa.atom.bo.BOSecActionEngine;
import com.jalnovia.uspa.cache.SecActionCacheImpl;
import com.jalnovia.uspa.components.actionMgr.service.interfaces.ISecActionUnitQuerySV;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SecActionUnitQuerySVImpl implements ISecActionUnitQuerySV {

	/** 操作权限缓存，操作变更后刷新 */
	static final SecActionCacheImpl ACTION_CACHE = new SecActionCacheImpl();

	public Long getActionByActionCode(String actionCode) throws Exception {
		// The cached value is cast to Long, so the cache must hold Long IDs keyed by action code.
		return (Long) ACTION_CACHE.get(actionCode);
	}

	public Map getActionsByCondition(Map input) throws Exception {
		// Only state U actions are listed; each filter present is ANDed on.
		StringBuilder condition = new StringBuilder("STATE = 'U'");
		Map params = new HashMap();
		if (StringUtils.isNotEmpty(PartTool.getString(input, "ACTION_NAME", ""))) {
			condition.append(" AND ACTION_NAME LIKE :actionName");
			// Wildcards on both sides give a contains match, e.g. ACTION_NAME "pay" binds "%pay%".
			params.put("actionName", "%" + input.get("ACTION_NAME") + "%");
		}
		if (StringUtils.isNotEmpty(PartTool.getString(input, "ACTION_CODE", ""))) {
			condition.append(" AND ACTION_CODE LIKE :actionCode");
			params.put("actionCode", "%" + input.get("ACTION_CODE") + "%");
		}
		// Counted before ORDER BY is appended to the same builder, so the count query has no
		// ordering clause and the page query does.
		int total = BOSecActionEngine.getBeansCount(condition.toString(), params);
		return EbopCommonUtil.returnDefaultsMsg(BOSecActionEngine.getBeans(null, condition.append(" ORDER BY ACTION_ID").toString(), params,
				(Integer) input.get("startNum"), (Integer) input.get("endNum"), false), total);
	}
}
