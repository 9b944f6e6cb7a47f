package com.jalnovia.uspa.components.actionMgr.service.interfaces;

import java.util.Map;

/**
 * 操作权限查询
 */
public interface ISecActionUnitQuerySV {

	/**
	 * 已登记的有效操作的ID，未登记时为null
	 */
	public Long getActionByActionCode(String actionCode) throws Exception;

	/**
	 * 操作列表：按ACTION_NAME、ACTION_CODE模糊过滤，取第startNum至endNum行（从1起，含两端）
	 */
	public Map getActionsByCondition(Map input) throws Exception;
}
