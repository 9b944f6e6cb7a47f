package com.jalnovia.uspa.components.rolemgr.service.interfaces;

import java.util.Map;

/**
 * 角色维护
 */
public interface ISECRoleOperateSV {

	/**
	 * OPER_TYPE为ADD、MOD、DEL时新增、修改、删除角色
	 */
	public Map operateSecRoleInfo(Map input) throws Exception;

	/**
	 * 为用户USER_ID绑定BIND_ROLES_ID、解绑UNBIND_ROLES_ID所列角色（逗号分隔）
	 */
	public Map userRoleBindUnbind(Map input) throws Exception;
}
