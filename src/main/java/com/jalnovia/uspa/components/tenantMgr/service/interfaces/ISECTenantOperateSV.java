package com.jalnovia.uspa.components.tenantMgr.service.interfaces;

import java.util.Map;

/**
 * 用户与租户的绑定
 */
public interface ISECTenantOperateSV {

	/**
	 * 按审批结果绑定或解绑用户与租户
	 */
	public Map userTenantBindUnbind(Map input) throws Exception;
}
