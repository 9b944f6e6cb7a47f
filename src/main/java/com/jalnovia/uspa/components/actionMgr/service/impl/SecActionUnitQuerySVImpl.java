package com.jalnovia.uspa.components.actionMgr.service.impl;

import com.jalnovia.uspa.cache.SecActionCacheImpl;
import com.jalnovia.uspa.components.actionMgr.service.interfaces.ISecActionUnitQuerySV;

public class SecActionUnitQuerySVImpl implements ISecActionUnitQuerySV {

	/** 操作权限缓存，操作变更后刷新 */
	static final SecActionCacheImpl ACTION_CACHE = new SecActionCacheImpl();

	public Long getActionByActionCode(String actionCode) throws Exception {
		return (Long) ACTION_CACHE.get(actionCode);
	}
}
