package com.jalnovia.uspa.components.usermgr.service.interfaces;

import java.util.Map;

/**
 * 用户查询与登录
 */
public interface IBPSecUserQuerySV {

	/**
	 * 用户编码USER_CODE、密码PASSWORD登录，成功时以SESSION_ID保存登录会话
	 */
	public Map userLogin(Map input) throws Exception;

	/**
	 * 四A登录：已由四A认证的用户编码USER_CODE直接登录
	 */
	public Map userLoginBy4a(Map input) throws Exception;

	/**
	 * 邮箱对应的用户ID，无此邮箱时为null
	 */
	public String queryUserIdByEmail(String mail) throws Exception;

	/**
	 * 经角色被授予操作的用户：actionId大于0时按操作ID，否则按操作编码actionCode
	 */
	public Map queryActionUser(long actionId, String actionCode) throws Exception;
}
