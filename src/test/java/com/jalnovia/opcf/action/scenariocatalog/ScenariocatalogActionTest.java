/*
 * Checks the tree and search answers of the scenario catalog handler over HTTP as the seed
 * administrator. The setup puts root catalog 8301 over leaf 8302, which holds scenarios 8301 and
 * 8302, and node finds a catalog among one tree level's nodes by its catalogId.
 */
package com.jalnovia.opcf.action.scenariocatalog;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScenariocatalogActionTest {

	private static final String CATALOG = "com.jalnovia.opcf.action.scenariocatalog.ScenariocatalogAction";

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
		WebTestSupport.sql("INSERT INTO BP_SCENARIO_CATALOG (SCENARIO_CATALOG_ID, PARENT_REF_SCENARIO_CATALOG_ID, NAME) VALUES (8301, NULL, '根8301'), "
				+ "(8302, 8301, '叶8302')");
		WebTestSupport.sql("INSERT INTO BP_SCENARIO (SCENARIO_ID, CODE, NAME, STATUS) VALUES (8301, 's8301', '查话费8301', 1), (8302, 's8302', '查流量8302', 1)");
		WebTestSupport.sql("INSERT INTO BP_CATALOG_SCENARIOS (CATALOG_SCENARIOS_ID, SCENARIO_CATALOG_ID, SCENARIO_ID) VALUES (8301, 8302, 8301), "
				+ "(8302, 8302, 8302)");
	}

	private static JSONObject node(JSONArray nodes, long catalogId) {
		for (int i = 0; i < nodes.size(); i++) {
			if (nodes.getJSONObject(i).getLongValue("catalogId") == catalogId) {
				return nodes.getJSONObject(i);
			}
		}
		// Fails with the nodes listed, so a missing catalog reports what the level did hold
		// instead of causing a null pointer later.
		throw new AssertionError("catalog " + catalogId + " missing from " + nodes);
	}

	@Test
	public void getScenarioCatalogGivesTheTreeWithItsScenariosOrThePathToOne() throws Exception {
		// Without a search the whole tree comes back, and leaf 8302 under root 8301 lists both of
		// its scenarios in abilityList.
		JSONObject leaf = node(node(admin.call(CATALOG, "getScenarioCatalog").getJSONArray("DATAS"), 8301).getJSONArray("children"), 8302);
		assertEquals(2, leaf.getJSONArray("abilityList").size());
		// With a scenario name as the search, the answer counts one hit and gives the path to it:
		// the top entry's first child is leaf 8302, led by scenario s8302.
		JSONObject found = admin.call(CATALOG, "getScenarioCatalog", "search", "查流量8302");
		assertEquals(1, found.getIntValue("TOTAL"));
		JSONObject path = found.getJSONArray("DATAS").getJSONObject(0).getJSONArray("children").getJSONObject(0);
		assertEquals("叶8302", path.getString("catalogName"));
		assertEquals("s8302", path.getJSONArray("abilityList").getJSONObject(0).getString("CODE"));
	}

	@Test
	public void getScenarioCatalogFindsNoPathForAScenarioInNoCatalog() throws Exception {
		// Scenario 8303 belongs to no catalog, so a search by its name succeeds with RESULT_CODE 1
		// but counts nothing.
		WebTestSupport.sql("INSERT INTO BP_SCENARIO (SCENARIO_ID, CODE, NAME, STATUS) VALUES (8303, 's8303', '查积分8303', 1)");
		JSONObject found = admin.call(CATALOG, "getScenarioCatalog", "search", "查积分8303");
		assertEquals("1", found.getString("RESULT_CODE"));
		assertEquals(0, found.getIntValue("TOTAL"));
	}

	@Test
	public void getCatalogAndScenarioListsTheCatalogsOfTheScenariosNamed() throws Exception {
		assertEquals(2, node(admin.call(CATALOG, "getCatalogAndScenario").getJSONArray("DATAS"), 8302).getJSONArray("abilityList").size());
		// Searching by the name of scenario 8301 gives one catalog, and its first listed scenario
		// is 8301.
		JSONObject found = admin.call(CATALOG, "getCatalogAndScenario", "search", "查话费8301");
		assertEquals(1, found.getIntValue("TOTAL"));
		assertEquals(8301, found.getJSONArray("DATAS").getJSONObject(0).getJSONArray("abilityList").getJSONObject(0).getIntValue("SCENARIO_ID"));
	}

	@Test
	public void findSenarioSetByIdGivesTheSiteSet() throws Exception {
		WebTestSupport.sql("INSERT INTO BP_SITESET_BASEINFO (SITESET_ID, SITESET_NAME, SITESET_CODE, SITESET_STATUS, PROCESS_XML) VALUES "
				+ "(8301, '集8301', 'ss8301', '0', '<x/>')");
		// The list answers use upper-case column keys, but this answer gives the site set under
		// camel-case keys such as sitesetName and processXml.
		JSONObject siteSet = admin.call(CATALOG, "findSenarioSetById", "sitesetId", "8301").getJSONObject("DATAS");
		assertEquals("集8301", siteSet.getString("sitesetName"));
		assertEquals("<x/>", siteSet.getString("processXml"));
	}
}
