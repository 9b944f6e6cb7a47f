package com.jalnovia.uspa.components.actionMgr.service.interfaces;

/**
 * 操作权限查询
 */
public interface ISecActionUnitQuerySV {

	/**
	 * 已登记的有效操作的ID，未登记时为null
	 */
	public Long getActionByActionCode(String actionCode) throws Exception;
}
