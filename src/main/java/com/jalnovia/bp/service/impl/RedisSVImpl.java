/*
 * Rebuilds BMG metadata caches in Redis from database tables, one Redis hash per cache key.
 * refreshBmgRedisByRedisKey picks the refresh that matches a key name. Each refresh collects
 * fields in a local map, either one field per row via putRows or one field per tenant. save then
 * replaces the whole key in one MULTI/EXEC, opening a new Jedis connection each time and closing
 * it afterwards.
 */
package com.jalnovia.bp.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.alibaba.fastjson.JSON;
import com.jalnovia.bp.service.interfaces.IRedisSV;
import com.jalnovia.uspa.common.utils.USPAConfUtil;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Transaction;

/**
 * BMG元数据缓存：每部分存为一个Redis哈希，字段为行的标识，值为行的JSON；刷新时整键替换。
 * Redis服务器取配置redis.host、redis.port。
 */
public class RedisSVImpl implements IRedisSV {

	public static final String BMG_ABILITY = "BMG_ABILITY";

	public static final String BMG_ABILITY_RUN_CONTROL = "BMG_ABILITY_RUN_CONTROL";

	public static final String BMG_DOMAIN_SERVICE = "BMG_DOMAIN_SERVICE";

	public static final String BMG_TENANT_SCENARIO_ABILITY = "BMG_TENANT_SCENARIO_ABILITY";

	/**
	 * Only the four key constants are accepted. Any other name returns RESULT_CODE 0 without
	 * touching Redis or the database.
	 */
	public Map refreshBmgRedisByRedisKey(String redisKey) throws Exception {
		Map retMap = new HashMap();
		if (BMG_ABILITY.equals(redisKey)) {
			refreshBmgAbility();
		} else if (BMG_ABILITY_RUN_CONTROL.equals(redisKey)) {
			refreshBmgAbilityRunControl();
		} else if (BMG_DOMAIN_SERVICE.equals(redisKey)) {
			refreshBmgDomainServiceRedis();
		} else if (BMG_TENANT_SCENARIO_ABILITY.equals(redisKey)) {
			refreshBmgTenantScenarioAbiRedis();
		} else {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "未知的redisKey：" + redisKey);
			return retMap;
		}
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "刷新成功");
		return retMap;
	}

	public void refreshBmgAbility() throws Exception {
		Map<String, String> hash = new HashMap<String, String>();
		putRows(hash, "", "SELECT * FROM BP_ABILITY", "ABILITY_ID");
		save(BMG_ABILITY, hash);
	}

	public void refreshBmgAbilityRunControl() throws Exception {
		Map<String, String> hash = new HashMap<String, String>();
		// The prefixes keep IDs from three tables apart in one hash: ABILITY_ID 5 and
		// ACCESS_RULE_ID 5 become fields "QUOTA:5" and "ACCESS_RULE:5".
		putRows(hash, "QUOTA:", "SELECT * FROM AOP_ABILITY_QUOTA", "ABILITY_ID");
		putRows(hash, "ACCESS_RULE:", "SELECT * FROM AOP_SEC_ACCESS_RULE", "ACCESS_RULE_ID");
		putRows(hash, "FLOW_RULE:", "SELECT * FROM AOP_ST_FLOW_RULE", "FLOW_RULE_ID");
		save(BMG_ABILITY_RUN_CONTROL, hash);
	}

	public void refreshBmgDomainServiceRedis() throws Exception {
		Map<String, String> hash = new HashMap<String, String>();
		putRows(hash, "", "SELECT * FROM BP_DOMAIN_SERVICE", "DOMAIN_SERVICE_ID");
		save(BMG_DOMAIN_SERVICE, hash);
	}

	/** 每个租户一个字段，值为其未删除的场景与能力的JSON数组 */
	public void refreshBmgTenantScenarioAbiRedis() throws Exception {
		// Deleted scenarios (STATUS 0) are dropped by the join. The ORDER BY fixes the order of
		// entries inside each tenant's array.
		DataContainerInterface[] rows = UspaExecSqlUtil.query("SELECT TS.TENANT_ID, TS.SCENARIO_ID, SA.ABILITY_ID FROM BP_TENANT_SCENARIO TS"
				+ " JOIN BP_SCENARIO S ON S.SCENARIO_ID = TS.SCENARIO_ID AND S.STATUS <> 0"
				+ " JOIN BP_SCENARIO_ABILITY SA ON SA.SCENARIO_ID = TS.SCENARIO_ID ORDER BY TS.TENANT_ID, TS.SCENARIO_ID, SA.ABILITY_ID", null);
		Map<String, List<Map>> links = new HashMap<String, List<Map>>();
		// A null result is treated as no rows, which leaves the hash empty.
		for (int i = 0; rows != null && i < rows.length; i++) {
			String tenantId = rows[i].getAsString("TENANT_ID");
			if (!links.containsKey(tenantId)) {
				links.put(tenantId, new ArrayList<Map>());
			}
			// Rows are grouped per tenant, so a tenant with two scenarios of three abilities each
			// gets one field holding a six-element JSON array.
			links.get(tenantId).add(rows[i].getProperties());
		}
		Map<String, String> hash = new HashMap<String, String>();
		for (Map.Entry<String, List<Map>> entry : links.entrySet()) {
			hash.put(entry.getKey(), JSON.toJSONString(entry.getValue()));
		}
		save(BMG_TENANT_SCENARIO_ABILITY, hash);
	}

	/** 每行一个字段：前缀加idColumn的值，值为行的JSON */
	private void putRows(Map<String, String> hash, String prefix, String sql, String idColumn) throws Exception {
		DataContainerInterface[] rows = UspaExecSqlUtil.query(sql, null);
		for (int i = 0; rows != null && i < rows.length; i++) {
			// A repeated ID overwrites the earlier row's field, so the hash holds the last row
			// read for each ID.
			hash.put(prefix + rows[i].getAsString(idColumn), JSON.toJSONString(rows[i].getProperties()));
		}
	}

	/** 在一个事务中以hash替换键的全部内容 */
	private void save(String key, Map<String, String> hash) throws Exception {
		try (Jedis jedis = new Jedis(USPAConfUtil.getProperty("redis.host"), Integer.parseInt(USPAConfUtil.getProperty("redis.port")))) {
			// DEL and HMSET run as one transaction, so other clients see either the old hash or
			// the new one, never a missing key in between.
			Transaction transaction = jedis.multi();
			transaction.del(key);
			// With an empty map HMSET is skipped, leaving the key deleted so that no stale fields
			// remain.
			if (!hash.isEmpty()) {
				transaction.hmset(key, hash);
			}
			transaction.exec();
		}
	}
}
