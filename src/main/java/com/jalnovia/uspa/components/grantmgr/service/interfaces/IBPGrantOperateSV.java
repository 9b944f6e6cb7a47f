package com.jalnovia.uspa.components.grantmgr.service.interfaces;

import java.util.Map;

/**
 * 角色授权
 */
public interface IBPGrantOperateSV {

	/**
	 * 角色ROLE_ID的授权：type为F时maps各项的FUNC_ID为菜单，为A时ACTION_ID为操作；flag为Y时授予，为N时收回
	 */
	public Map modifyAuthor(Map input) throws Exception;
}
