package com.jalnovia.uspa.components.rolemgr.service.interfaces;

import java.util.Map;

/**
 * 角色查询
 */
public interface ISECRoleQuerySV {

	/**
	 * 静态数据codeType的各行
	 */
	public Map getSecStaticData(String codeType) throws Exception;

	/**
	 * 有效角色，按编码、名称模糊及类型精确过滤；给出userId时IS_RELATED为Y者已绑定该用户，isRelated为Y或N时只取已绑定或未绑定者；
	 * start、end为从0起的行号，含两端
	 */
	public Map getRolesByCondition(String roleCode, String roleName, String roleType, String userId, String isRelated, int start, int end) throws Exception;

	/**
	 * 有效角色，按ROLE_CODE、ROLE_NAME模糊及ROLE_TYPE精确过滤，按CURRENT_PAGE、PAGE_SIZE分页
	 */
	public Map getSecRoleInfos(Map input) throws Exception;

	/**
	 * 用户USER_ID绑定的角色
	 */
	public Map getUserRoles(Map input) throws Exception;
}
