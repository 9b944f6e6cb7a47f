/*
 * Drives the scenario handlers as a user bound to tenant 7001 and as an admin. It covers saving
 * scenarios with abilities and tags, paged listing, updating details and process XML, online and
 * offline, tag edits, the ability chart, and binding scenarios to tenant 7002. It also covers
 * scenario catalogs, export as SQL in a zip, zipping SDK jars from the FTP server, and the
 * refusals of saveScenario. Users, tenants, abilities and one domain service are seeded with 700x
 * IDs. Scenario names carry a per-test prefix such as 7A- so searches see only that test's rows.
 */
package com.jalnovia.bp.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.test.WebTestSupport;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/** Needs the FTP server of the settings (ftp.host, ftp.port) running: .ci/run starts it, see README. */
public class ScenarioActionTest {

	private static final String SCENARIO = "com.jalnovia.bp.action.ScenarioAction";

	/** a user bound to tenant 7001 */
	private static WebTestSupport user;

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		// sc7user gets a tenant relation below; sc7free gets none, which the refusal test relies
		// on.
		WebTestSupport.sql("INSERT INTO SEC_USER (USER_ID, USER_CODE, PASSWORD, IS_ADMIN) VALUES (7001, 'sc7user', 'pw7', 'N'), (7002, 'sc7free', 'pw7', 'N')");
		WebTestSupport.sql("INSERT INTO BP_TENANT (TENANT_ID, TENANT_CODE, TENANT_NAME) VALUES (7001, 'T7001', '租户7001'), (7002, 'T7002', '租户7002')");
		WebTestSupport.sql("INSERT INTO SEC_USER_TENANT_REL (REL_ID, USER_ID, TENANT_ID, SEC_TENANT_ID, STATE) VALUES (7001, 7001, 7001, 7001, 'U')");
		WebTestSupport.sql("INSERT INTO BP_ABILITY (ABILITY_ID, ABILITY_CODE, ABILITY_NAME) VALUES (7001, 'sc7Qry', '查询7'), (7002, 'sc7Add', '新增7'),"
				+ " (7003, 'sc7Del', '删除7'), (7004, 'sc7Chk', '核对7')");
		WebTestSupport.sql("INSERT INTO BP_DOMAIN_SERVICE (DOMAIN_SERVICE_ID, DOMAIN_SERVICE_CODE) VALUES (7001, 'sc7dom')");
		// Only sc7Del uses domain service sc7dom, so only a scenario with sc7Del has an SDK jar to
		// fetch.
		WebTestSupport.sql("INSERT INTO BP_ABILITY_USED_SERVICE (ABILITY_ID, DOMAIN_SERVICE_ID) VALUES (7003, 7001)");
		user = login("sc7user");
		admin = new WebTestSupport().loginAdmin();
	}

	/**
	 * Each WebTestSupport is its own session, logged in with the shared password pw7; the login
	 * reply is not checked.
	 */
	private static WebTestSupport login(String userCode) throws Exception {
		WebTestSupport browser = new WebTestSupport();
		browser.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", userCode, "userPass", "pw7");
		return browser;
	}

	/**
	 * Turns each argument to text with String.valueOf so IDs can be passed as longs: 42L becomes
	 * "42", null becomes "null".
	 */
	private static JSONObject call(String action, Object... params) throws Exception {
		String[] texts = new String[params.length];
		for (int i = 0; i < params.length; i++) {
			texts[i] = String.valueOf(params[i]);
		}
		return user.call(SCENARIO, action, texts);
	}

	/**
	 * Saves as the tenant user with a fixed description, empty catalog, a <flow/> process and
	 * channels 1,2; RESULT_MSG is the assertion message, so a refused save shows why.
	 */
	private static long save(String code, String name, String abilityCodes, String tags) throws Exception {
		JSONObject saved = call("saveScenario", "name", name, "code", code, "desc", "说明", "catalogId", "", "processXml", "<flow/>", "abilityCodes",
				abilityCodes, "authChannels", "1,2", "tags", tags);
		assertEquals(saved.getString("RESULT_MSG"), "1", saved.getString("RESULT_CODE"));
		return saved.getLongValue("SCENARIO_ID");
	}

	/**
	 * Lists as the tenant user by search text, status and catalog, first page of ten.
	 */
	private static JSONObject list(String search, String status, String catalogId) throws Exception {
		return call("listScenarios", "search", search, "tags", "", "status", status, "catalogId", catalogId, "page", "1", "pageSize", "10");
	}

	private static JSONObject find(long id) throws Exception {
		return call("findScenarioById", "scenarioId", id);
	}

	@Test
	public void saveListFindUpdateAndDeleteScenarios() throws Exception {
		long id = save("s7a1", "7A-1", "sc7Qry,sc7Add", "t1");
		save("s7a2", "7A-2", "sc7Qry", "t2");
		// Search 7A- matches both; page 2 of size 1 is the second saved, s7a2.
		JSONObject page2 = call("listScenarios", "search", "7A-", "tags", "", "status", "", "catalogId", "", "page", "2", "pageSize", "1");
		assertEquals(2, page2.getIntValue("TOTAL"));
		assertEquals("s7a2", page2.getJSONArray("DATAS").getJSONObject(0).getString("CODE"));
		JSONObject found = find(id).getJSONObject("DATAS");
		assertEquals("7A-1", found.getString("NAME"));
		// Both comma-separated ability codes were stored with the scenario.
		assertEquals(2, found.getJSONArray("ABILITYS").size());

		// Moving the scenario into catalog 7100 makes it the only 7A- row in a list filtered by
		// that catalog.
		assertEquals("1", call("updateScenario", "scenarioId", id, "code", "s7a1", "name", "7A-1改", "description", "新说明", "authChannels", "1",
				"catalogId", "7100", "tags", "t1").getString("RESULT_CODE"));
		JSONArray filed = list("7A-", "", "7100").getJSONArray("DATAS");
		assertEquals(1, filed.size());
		assertEquals("7A-1改", filed.getJSONObject(0).getString("NAME"));
		// The XML update also replaces the abilities: afterwards the first ability is sc7Del.
		assertEquals("1", call("updateScenarioXml", "scenarioId", id, "processXml", "<flow v='2'/>", "abilityCodes", "sc7Del").getString("RESULT_CODE"));
		found = find(id).getJSONObject("DATAS");
		assertEquals("<flow v='2'/>", found.getString("PROCESS_XML"));
		assertEquals("sc7Del", found.getJSONArray("ABILITYS").getJSONObject(0).getString("ABILITY_CODE"));

		assertEquals("1", call("delScenario", "scenarioId", id).getString("RESULT_CODE"));
		// Finding a deleted scenario answers "0", and one 7A- scenario is left.
		assertEquals("0", find(id).getString("RESULT_CODE"));
		assertEquals(1, list("7A-", "", "").getIntValue("TOTAL"));
	}

	@Test
	public void onlineAndOfflineScenario() throws Exception {
		long id = save("s7b1", "7B-1", "sc7Qry", "");
		// Online lists it under status 2; after offline it lists under status 1 instead.
		assertEquals("1", call("onlineScenario", "scenarioId", id).getString("RESULT_CODE"));
		assertEquals(1, list("7B-", "2", "").getIntValue("TOTAL"));
		assertEquals("1", call("offlineScenario", "scenarioId", id).getString("RESULT_CODE"));
		assertEquals(0, list("7B-", "2", "").getIntValue("TOTAL"));
		assertEquals(1, list("7B-", "1", "").getIntValue("TOTAL"));
	}

	@Test
	public void addCheckModifyAndDeleteTags() throws Exception {
		long id = save("s7c1", "7C-1", "sc7Qry", "red");
		// Adding "blue,red" to a scenario tagged red gives ["red","blue"]: red is kept once and
		// blue appended.
		assertEquals("[\"red\",\"blue\"]", call("addScenarioTag", "scenarioId", id, "tags", "blue,red").getString("DATAS"));
		// checkTags answers "0" for a tag the scenario has and "1" for one it lacks.
		assertEquals("0", call("checkTags", "scenarioId", id, "tag", "blue").getString("RESULT_CODE"));
		assertEquals("1", call("checkTags", "scenarioId", id, "tag", "green").getString("RESULT_CODE"));
		// Replacing with "green,blue" then deleting green leaves TAGS "blue"; the replies are not
		// checked.
		call("modScenarioTag", "scenarioId", id, "tag", "green,blue");
		call("delScenarioTag", "scenarioId", id, "tag", "green");
		assertEquals("blue", find(id).getJSONObject("DATAS").getString("TAGS"));
	}

	@Test
	public void abilitiesChartAndScenariosOfAnAbility() throws Exception {
		long id = save("s7d1", "7D-1", "sc7Chk,sc7Add", "");
		assertEquals(2, call("listAbilityByScenarioId", "scenarioId", id).getIntValue("TOTAL"));
		JSONObject chart = call("getScenarioChart", "scenarioId", id).getJSONObject("DATAS");
		// Two abilities give three chart nodes; the first link targets A7004, the A form of
		// sc7Chk's ability ID.
		assertEquals(3, chart.getJSONArray("nodes").size());
		assertEquals("A7004", chart.getJSONArray("links").getJSONObject(0).getString("target"));
		// Ability 7004 is used only by this scenario.
		JSONObject ofAbility = call("getScenarioinfoByAbilityId", "abilityId", "7004");
		assertEquals(1, ofAbility.getIntValue("TOTAL"));
		assertEquals("s7d1", ofAbility.getJSONArray("DATAS").getJSONObject(0).getString("CODE"));
	}

	@Test
	public void bindListAndUnbindScenariosOfATenant() throws Exception {
		long bound = save("s7e1", "7E-1", "sc7Qry,sc7Add", "");
		long unbound = save("s7e2", "7E-2", "sc7Qry", "");
		// Binding one scenario to tenant 7002 answers TOTAL 1.
		assertEquals(1, admin.call(SCENARIO, "saveTenantScenarioBiz", "tenantId", "7002", "scenarioIds", String.valueOf(bound)).getIntValue("TOTAL"));
		JSONObject ofTenant = admin.call(SCENARIO, "getTenantScenarioList", "tenantId", "7002", "search", "7E-", "page", "1", "pageSize", "10");
		assertEquals(1, ofTenant.getIntValue("TOTAL"));
		// The unbound 7E-2 is what the unrelated list returns for tenant 7002.
		JSONObject others = admin.call(SCENARIO, "getUnrelatedScenarioList", "tenantId", "7002", "search", "7E-", "page", "1", "pageSize", "10");
		assertEquals(unbound, others.getJSONArray("DATAS").getJSONObject(0).getLongValue("SCENARIO_ID"));
		// The bound scenario's two abilities are listed for the tenant.
		assertEquals(2, admin.call(SCENARIO, "getTenantScenarioAbilityList", "tenantId", "7002", "scenarioId", String.valueOf(bound), "search", "",
				"page", "1", "pageSize", "10").getIntValue("TOTAL"));
		// The check answers "0" for a scenario bound to a tenant and "1" for one that is not.
		assertEquals("0", call("checkScenarioIsReleatedWithTenant", "scenarioId", bound).getString("RESULT_CODE"));
		assertEquals("1", call("checkScenarioIsReleatedWithTenant", "scenarioId", unbound).getString("RESULT_CODE"));
		String tenantScenarioId = ofTenant.getJSONArray("DATAS").getJSONObject(0).getString("TENANT_SCENARIO_ID");
		// Unbinding goes by TENANT_SCENARIO_ID, after which the tenant lists no 7E- scenario.
		assertEquals("1", admin.call(SCENARIO, "delTenantScenarioBiz", "tenantScenarioId", tenantScenarioId).getString("RESULT_CODE"));
		assertEquals(0, admin.call(SCENARIO, "getTenantScenarioList", "tenantId", "7002", "search", "7E-", "page", "1", "pageSize", "10").getIntValue("TOTAL"));
	}

	@Test
	public void branchScenarioCatalogsAndTheirScenarios() throws Exception {
		long id = save("s7f1", "7F-1", "sc7Qry", "");
		// Root catalog 7001 has leaf 7002, and the scenario is filed in the leaf.
		WebTestSupport.sql("INSERT INTO BP_SCENARIO_CATALOG (SCENARIO_CATALOG_ID, PARENT_REF_SCENARIO_CATALOG_ID, NAME) VALUES (7001, NULL, '根7'), (7002, 7001, '叶7')");
		WebTestSupport.sql("INSERT INTO BP_CATALOG_SCENARIOS (CATALOG_SCENARIOS_ID, SCENARIO_CATALOG_ID, SCENARIO_ID) VALUES (7001, 7002, " + id + ")");
		// Listing the root's branches gives only its direct child, 叶7.
		JSONObject children = call("listBranchScenarioCatalogs", "scenarioCatalogId", "7001");
		assertEquals(1, children.getIntValue("TOTAL"));
		assertEquals("叶7", children.getJSONArray("DATAS").getJSONObject(0).getString("NAME"));
		JSONObject scenarios = call("listBranchScenariosByScenarioCatalogId", "scenarioCatalogId", "7002");
		assertEquals(1, scenarios.getIntValue("TOTAL"));
		assertEquals(id, scenarios.getJSONArray("DATAS").getJSONObject(0).getLongValue("SCENARIO_ID"));
	}

	@Test
	public void exportScenarioGivesTheSqlThatRecreatesIt() throws Exception {
		long id = save("s7g1", "7G-1", "sc7Qry,sc7Add", "");
		// The export is a zip whose first entry holds SQL statements separated by a semicolon and
		// newline.
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(user.download(SCENARIO, "exportScenario", "scenarioId", String.valueOf(id), "code", "s7g1")));
		assertTrue(zip.getNextEntry() != null);
		String sql = IOUtils.toString(zip, StandardCharsets.UTF_8);
		// Abilities are deleted before the scenario; find then answers "0", so the SQL run below
		// is what restores both.
		WebTestSupport.sql("DELETE FROM BP_SCENARIO_ABILITY WHERE SCENARIO_ID = " + id);
		WebTestSupport.sql("DELETE FROM BP_SCENARIO WHERE SCENARIO_ID = " + id);
		assertEquals("0", find(id).getString("RESULT_CODE"));
		for (String statement : sql.split(";\n")) {
			WebTestSupport.sql(statement);
		}
		assertEquals(2, find(id).getJSONObject("DATAS").getJSONArray("ABILITYS").size());
		// An empty scenarioId is refused with "0".
		assertEquals("0", call("exportScenario", "scenarioId", "").getString("RESULT_CODE"));
	}

	@Test
	public void downloadScenarioSDKZipsTheJarsOnTheFtpServer() throws Exception {
		save("s7h1", "7H-1", "sc7Del", "");
		new FtpUtil("DOMAIN_PATH");
		// The upload lands in /domain/sc7dom, the folder of domain service sc7dom that sc7Del
		// uses.
		System.setProperty("ftp.path.SC7_SDK", "/domain/sc7dom");
		new FtpUtil("SC7_SDK").upload("sc7dom.jar", new ByteArrayInputStream("jar7".getBytes()));
		// The zip holds the jar under its file name with the uploaded bytes.
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(user.download(SCENARIO, "downloadScenarioSDK", "scenarioCode", "s7h1")));
		ZipEntry entry = zip.getNextEntry();
		assertEquals("sc7dom.jar", entry.getName());
		assertArrayEquals("jar7".getBytes(), IOUtils.toByteArray(zip));
		// sc7Qry uses no domain service, so there is no jar to zip and the call answers "0".
		save("s7h2", "7H-2", "sc7Qry", "");
		assertEquals("0", call("downloadScenarioSDK", "scenarioCode", "s7h2").getString("RESULT_CODE"));
	}

	@Test
	public void saveScenarioRefusesAUserWithNoTenantAnUnknownAbilityAndATakenName() throws Exception {
		save("s7i1", "7I-1", "sc7Qry", "");
		// sc7free has no tenant relation, so its save is refused.
		JSONObject noTenant = login("sc7free").call(SCENARIO, "saveScenario", "name", "7I-2", "code", "s7i2", "abilityCodes", "sc7Qry");
		assertEquals("0", noTenant.getString("RESULT_CODE"));
		// noSuch7 is not an ability code, so the save is refused.
		assertEquals("0", call("saveScenario", "name", "7I-3", "code", "s7i3", "abilityCodes", "sc7Qry,noSuch7").getString("RESULT_CODE"));
		// The name 7I-1 is already taken, refused even with a new code.
		assertEquals("0", call("saveScenario", "name", "7I-1", "code", "s7i4", "abilityCodes", "sc7Qry").getString("RESULT_CODE"));
	}
}
