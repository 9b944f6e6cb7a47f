/*
 * Declares the operation statistics queries, each answering with an untyped Map; the first four
 * take an input Map, and the remaining seven take no arguments.
 */
package com.jalnovia.bp.service.interfaces;

import java.util.Map;

/**
 * 运营统计；USER_ID、TENANT_IDS限定为当前用户所属租户
 */
public interface IOperationSV {

	Map getMyOperationInfo(Map input) throws Exception;

	Map getMyTenantRelExtensionInfo(Map input) throws Exception;

	Map getDomainApplyInfo(Map input) throws Exception;

	/** 按扩展点类型，每类一个Map：CUSTOM租户实现数，DEFAULT（Integer）默认实现数 */
	Map getExtensionImplInfo(Map input) throws Exception;

	/**
	 * From here on the methods take no input Map, so a caller cannot pass USER_ID or TENANT_IDS to
	 * narrow their scope.
	 */
	Map getCustomizedAbilityRatio() throws Exception;

	Map getAbilityClassifyInfo() throws Exception;

	Map getEachAbilityClassifyInfo() throws Exception;

	Map getExtensionAndImpl() throws Exception;

	Map getOperationInfo() throws Exception;

	Map getTenantUseAbilityAnalyse() throws Exception;

	Map getDomainServiceCustomizedAnalyse() throws Exception;
}
