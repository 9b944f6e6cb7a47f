package com.jalnovia.uspa.components.actionMgr.service.interfaces;

import java.util.Map;

/**
 * 操作权限登记维护
 */
public interface ISecActionUnitOperateSV {

	/**
	 * OPERATION为ADD时登记操作（操作编码ACTION_CODE不可重复），为MOD时按ACTION_ID修改，为DEL时按ACTION_ID删除及其授权
	 */
	public Map manageAction(Map input) throws Exception;
}
