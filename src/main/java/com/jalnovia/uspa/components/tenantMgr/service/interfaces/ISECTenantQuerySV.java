package com.jalnovia.uspa.components.tenantMgr.service.interfaces;

import java.util.Map;

/**
 * 用户所属租户查询
 */
public interface ISECTenantQuerySV {

	/**
	 * 用户绑定的租户：tenantId、secTenantId；未绑定租户时为空Map
	 */
	public Map queryUserRelTenantId(String userId) throws Exception;

	/**
	 * 用户申请的租户及租户下的场景
	 */
	public Map queryForUser(Long userId, Long secTenantId) throws Exception;
}
