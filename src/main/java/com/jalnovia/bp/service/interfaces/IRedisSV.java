package com.jalnovia.bp.service.interfaces;

import java.util.Map;

/**
 * BMG元数据缓存：把数据库中的各部分元数据刷新到Redis，每部分一个键
 */
public interface IRedisSV {

	/** 刷新redisKey所指的部分；未知的键应答RESULT_CODE为0 */
	public Map refreshBmgRedisByRedisKey(String redisKey) throws Exception;

	/** 商业能力 */
	public void refreshBmgAbility() throws Exception;

	/** 能力运行管控：配额、访问规则、流控规则 */
	public void refreshBmgAbilityRunControl() throws Exception;

	/** 领域服务 */
	public void refreshBmgDomainServiceRedis() throws Exception;

	/** 租户|场景|商业能力关系 */
	public void refreshBmgTenantScenarioAbiRedis() throws Exception;
}
