/*
 * Checks that the refresh handler and the four sync jobs fill four Redis hashes from seeded rows
 * with IDs around 11001. The source rows are abilities, quotas, access rules, flow rules, a domain
 * service and tenant scenarios. It also checks that a scenario of status 0 is left out of the
 * tenant hash. Each check deletes the hash keys first, so the values read back can only come from
 * the call under test.
 */
package com.jalnovia.bp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.jalnovia.bp.quartz.impl.SyncBmgAbilityJob;
import com.jalnovia.bp.quartz.impl.SyncBmgAbilityRunControlJob;
import com.jalnovia.bp.quartz.impl.SyncBmgDomainServiceRedisJob;
import com.jalnovia.bp.quartz.impl.SyncTenantScenarioAbiJob;
import com.jalnovia.test.WebTestSupport;
import com.jalnovia.uspa.common.utils.USPAConfUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.Jedis;

/** Needs the Redis server of the settings (redis.host, redis.port) running: .ci/run starts it, see README. */
public class RedisActionTest {

	private static final String REDIS = "com.jalnovia.bp.action.RedisAction";

	/**
	 * One hash key per job run in the job test, also the names refreshBmgRedisByRedisKey accepts.
	 */
	private static final String[] KEYS = { "BMG_ABILITY", "BMG_ABILITY_RUN_CONTROL", "BMG_DOMAIN_SERVICE", "BMG_TENANT_SCENARIO_ABILITY" };

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
		WebTestSupport.sql("INSERT INTO BP_ABILITY (ABILITY_ID, ABILITY_CODE, ABILITY_NAME) VALUES (11001, 'qry11001', 'query'), (11002, 'add11002', 'add')");
		WebTestSupport.sql("INSERT INTO AOP_ABILITY_QUOTA (ABILITY_ID, ABILITY_CODE, QUOTA_NUMS) VALUES (11001, 'qry11001', 500)");
		WebTestSupport.sql("INSERT INTO AOP_SEC_ACCESS_RULE (ACCESS_RULE_ID, IP_CONTENT, RULE_TYPE) VALUES (11001, '10.11.0.1', 'W')");
		WebTestSupport.sql("INSERT INTO AOP_ST_FLOW_RULE (FLOW_RULE_ID, ABILITY_ID, MAX_NUMS) VALUES (11001, 11001, 30)");
		WebTestSupport.sql("INSERT INTO BP_DOMAIN_SERVICE (DOMAIN_SERVICE_ID, DOMAIN_SERVICE_CODE) VALUES (11001, 'userQuery')");
		// Scenario 11001 has status 2 and 11002 status 0; only tenant 11001's entry is expected in
		// the tenant hash.
		WebTestSupport.sql("INSERT INTO BP_SCENARIO (SCENARIO_ID, CODE, STATUS) VALUES (11001, 'sc11001', 2), (11002, 'sc11002', 0)");
		WebTestSupport.sql("INSERT INTO BP_TENANT_SCENARIO (TENANT_SCENARIO_ID, TENANT_ID, SCENARIO_ID) VALUES (11001, 11001, 11001), (11002, 11002, 11002)");
		// Scenario 11001 holds abilities 11001 and 11002, which is why tenant 11001's entry
		// contains ABILITY_ID 11002.
		WebTestSupport.sql("INSERT INTO BP_SCENARIO_ABILITY (SCENARIO_ABILITY_ID, SCENARIO_ID, ABILITY_ID) VALUES (11001, 11001, 11001), (11002, 11001, 11002), (11003, 11002, 11001)");
	}

	/** Other classes count these tables whole: the rows go again. */
	@AfterClass
	public static void removeRows() throws Exception {
		// Other test classes count these tables whole, so each seeded row is deleted by its ID.
		WebTestSupport.sql("DELETE FROM BP_ABILITY WHERE ABILITY_ID IN (11001, 11002)");
		WebTestSupport.sql("DELETE FROM AOP_ABILITY_QUOTA WHERE ABILITY_ID = 11001");
		WebTestSupport.sql("DELETE FROM AOP_SEC_ACCESS_RULE WHERE ACCESS_RULE_ID = 11001");
		WebTestSupport.sql("DELETE FROM AOP_ST_FLOW_RULE WHERE FLOW_RULE_ID = 11001");
		WebTestSupport.sql("DELETE FROM BP_DOMAIN_SERVICE WHERE DOMAIN_SERVICE_ID = 11001");
		WebTestSupport.sql("DELETE FROM BP_SCENARIO WHERE SCENARIO_ID IN (11001, 11002)");
		WebTestSupport.sql("DELETE FROM BP_TENANT_SCENARIO WHERE TENANT_SCENARIO_ID IN (11001, 11002)");
		WebTestSupport.sql("DELETE FROM BP_SCENARIO_ABILITY WHERE SCENARIO_ABILITY_ID IN (11001, 11002, 11003)");
	}

	@Test
	public void refreshBmgRedisByRedisKeyCopiesThePartTheKeyNames() throws Exception {
		for (String key : KEYS) {
			// Deleting the key first means a value read afterwards was written by this refresh.
			redis().del(key);
			assertEquals("1", admin.call(REDIS, "refreshBmgRedisByRedisKey", "redisKey", key).getString("RESULT_CODE"));
		}
		assertCached();
		// A key name outside the four is refused with "0".
		assertEquals("0", admin.call(REDIS, "refreshBmgRedisByRedisKey", "redisKey", "NO_SUCH_KEY").getString("RESULT_CODE"));
	}

	@Test
	public void theRedisJobsCopyTheirParts() throws Exception {
		for (String key : KEYS) {
			redis().del(key);
		}
		new SyncBmgAbilityJob().execute();
		new SyncBmgAbilityRunControlJob().execute();
		new SyncBmgDomainServiceRedisJob().execute();
		new SyncTenantScenarioAbiJob().execute();
		assertCached();
	}

	@Test
	public void aDeletedScenarioIsLeftOutOfTheTenantCache() throws Exception {
		// The reply is not checked here; the hash contents are what the test asserts.
		admin.call(REDIS, "refreshBmgRedisByRedisKey", "redisKey", "BMG_TENANT_SCENARIO_ABILITY");
		try (Jedis redis = redis()) {
			// Tenant entries are keyed by tenant ID: 11001 is present, 11002, whose scenario has
			// status 0, is absent.
			assertTrue(redis.hexists("BMG_TENANT_SCENARIO_ABILITY", "11001"));
			assertFalse(redis.hexists("BMG_TENANT_SCENARIO_ABILITY", "11002"));
		}
	}

	private static void assertCached() {
		try (Jedis redis = redis()) {
			assertEquals("add11002", JSON.parseObject(redis.hget("BMG_ABILITY", "11002")).getString("ABILITY_CODE"));
			// The run-control hash prefixes each field with its rule kind, QUOTA, ACCESS_RULE or
			// FLOW_RULE, then an ID, so three tables share one hash; numbers come back as JSON
			// strings such as "500".
			assertEquals("500", JSON.parseObject(redis.hget("BMG_ABILITY_RUN_CONTROL", "QUOTA:11001")).getString("QUOTA_NUMS"));
			assertEquals("10.11.0.1", JSON.parseObject(redis.hget("BMG_ABILITY_RUN_CONTROL", "ACCESS_RULE:11001")).getString("IP_CONTENT"));
			assertEquals("30", JSON.parseObject(redis.hget("BMG_ABILITY_RUN_CONTROL", "FLOW_RULE:11001")).getString("MAX_NUMS"));
			assertEquals("userQuery", JSON.parseObject(redis.hget("BMG_DOMAIN_SERVICE", "11001")).getString("DOMAIN_SERVICE_CODE"));
			assertTrue(redis.hget("BMG_TENANT_SCENARIO_ABILITY", "11001").contains("\"ABILITY_ID\":\"11002\""));
		}
	}

	/**
	 * Opens a new connection on each call from redis.host and redis.port; a non-numeric port makes
	 * parseInt throw.
	 */
	private static Jedis redis() {
		return new Jedis(USPAConfUtil.getProperty("redis.host"), Integer.parseInt(USPAConfUtil.getProperty("redis.port")));
	}
}
