package com.jalnovia.bp.components.homemgr.service.interfaces;

import java.util.List;

/**
 * 首页查询
 */
public interface IBPHomePageUnitQuerySV {

	/** 用户所属的租户 */
	List<Long> queryTenantIds(String userId) throws Exception;
}
