/*
 * Drives the scene handler over HTTP as the seed administrator against a small graph of rows
 * written straight into the database. Scenario 8201 holds abilities 8201 and 8202 and is the only
 * scenario of site set 8201, while scenario 8202 holds ability 8203. Ability 8201 uses services
 * 8201 and 8202, ability 8202 uses 8203, and ability 8203 uses 8201. In each answer TOTAL is the
 * full count of matches and DATAS is the requested page.
 */
package com.jalnovia.opcf.action.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SceneActionTest {

	private static final String SCENE = "com.jalnovia.opcf.action.action.SceneAction";

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		// Starts the embedded server only on the first call in the JVM, and later classes reuse it
		// and its database, so the 82xx ids keep these rows apart from other classes' rows.
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
		WebTestSupport.sql("INSERT INTO BP_ABILITY (ABILITY_ID, ABILITY_CODE, ABILITY_NAME) VALUES (8201, 'a8201', '能力8201'), (8202, 'a8202', '能力8202'), "
				+ "(8203, 'a8203', '能力8203')");
		WebTestSupport.sql("INSERT INTO BP_SCENARIO (SCENARIO_ID, CODE, NAME, STATUS) VALUES (8201, 's8201', '场景8201', 1), (8202, 's8202', '场景8202', 1)");
		WebTestSupport.sql("INSERT INTO BP_SCENARIO_ABILITY (SCENARIO_ABILITY_ID, SCENARIO_ID, ABILITY_ID) VALUES (8201, 8201, 8201), (8202, 8201, 8202), "
				+ "(8203, 8202, 8203)");
		WebTestSupport.sql("INSERT INTO BP_DOMAIN_SERVICE (DOMAIN_SERVICE_ID, DOMAIN_SERVICE_CODE, CNAME, ANAME) VALUES (8201, 'd8201', '服务8201', 'srv8201'), "
				+ "(8202, 'd8202', '服务8202', 'srv8202'), (8203, 'd8203', '服务8203', 'srv8203')");
		WebTestSupport.sql("INSERT INTO BP_ABILITY_USED_SERVICE (ABILITY_ID, DOMAIN_SERVICE_ID) VALUES (8201, 8201), (8201, 8202), (8202, 8203), (8203, 8201)");
		WebTestSupport.sql("INSERT INTO BP_SITESET_BASEINFO (SITESET_ID, SITESET_NAME, SITESET_CODE) VALUES (8201, '集8201', 'ss8201')");
		WebTestSupport.sql("INSERT INTO BP_SITESET_SCENARIO (SITESET_SCENARIO_ID, SITESET_ID, SCENARIO_ID) VALUES (8201, 8201, 8201)");
	}

	/** Other classes count all abilities. */
	@AfterClass
	public static void stop() throws Exception {
		// Only the ability rows go; the scenario, service and site-set rows stay in the shared
		// database for the rest of the run.
		WebTestSupport.sql("DELETE FROM BP_ABILITY WHERE ABILITY_ID IN (8201, 8202, 8203)");
	}

	@Test
	public void listAbilityByScenarioIdAndListAbilitySystemIdPage() throws Exception {
		// Scenario 8201 has two abilities, and page 2 of size 1 holds the second one, a8202.
		JSONObject abilities = admin.call(SCENE, "listAbilityByScenarioId", "scenarioId", "8201", "page", "2", "pageSize", "1");
		assertEquals(2, abilities.getIntValue("TOTAL"));
		assertEquals("a8202", abilities.getJSONArray("DATAS").getJSONObject(0).getString("CODE"));
		JSONObject services = admin.call(SCENE, "listAbilitySystemId", "ability_id", "8201", "page", "1", "pageSize", "1");
		assertEquals(2, services.getIntValue("TOTAL"));
		assertEquals("d8201", services.getJSONArray("DATAS").getJSONObject(0).getString("DOMAIN_SERVICE_CODE"));
	}

	@Test
	public void aSiteSetsScenariosAbilitiesAndSystems() throws Exception {
		JSONObject scenarios = admin.call(SCENE, "findScenarioById", "sitesetId", "8201", "page", "1", "pageSize", "10");
		assertEquals(1, scenarios.getIntValue("TOTAL"));
		assertEquals("场景8201", scenarios.getJSONArray("DATAS").getJSONObject(0).getString("NAME"));
		// The site set reaches abilities only through scenario 8201, so ability 8203 is not
		// counted.
		assertEquals(2, admin.call(SCENE, "listAbilityByScenceIdArray", "sitesetId", "8201", "page", "1", "pageSize", "10").getIntValue("TOTAL"));
		// Abilities 8201 and 8202 use services 8201, 8202 and 8203, three in all, and page 2 of
		// size 2 starts at the third, d8203.
		JSONObject systems = admin.call(SCENE, "listSystemByAbilityIdArray", "sitesetId", "8201", "page", "2", "pageSize", "2");
		assertEquals(3, systems.getIntValue("TOTAL"));
		assertEquals("d8203", systems.getJSONArray("DATAS").getJSONObject(0).getString("DOMAIN_SERVICE_CODE"));
	}

	@Test
	public void listScenarioSetCatalogListsTheSiteSets() throws Exception {
		JSONObject catalog = admin.call(SCENE, "listScenarioSetCatalog", "page", "1", "pageSize", "1000");
		assertTrue(catalog.getJSONArray("DATAS").toJSONString().contains("集8201"));
	}

	@Test
	public void getScenarioChartGivesTheScenarioAndItsAbilities() throws Exception {
		JSONObject chart = admin.call(SCENE, "getScenarioChart", "scenarioId", "8201").getJSONObject("DATAS");
		// A scenario with two abilities gives three nodes and two links, and the third node is
		// ability 8202 by name.
		assertEquals(3, chart.getJSONArray("nodes").size());
		assertEquals("能力8202", chart.getJSONArray("nodes").getJSONObject(2).getString("name"));
		assertEquals(2, chart.getJSONArray("links").size());
	}
}
