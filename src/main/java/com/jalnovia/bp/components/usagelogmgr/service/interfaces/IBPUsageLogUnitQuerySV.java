package com.jalnovia.bp.components.usagelogmgr.service.interfaces;

import java.util.Map;

/**
 * 能力使用日志分析
 */
public interface IBPUsageLogUnitQuerySV {

	/** 租户TENANT_ID对能力ABILITY_ID的逐日调用情况及合计；空值不作条件 */
	Map getUsageLogAnalyzeByAbilityIdAndTenantId(Map input) throws Exception;
}
