/*
 * Drives TenantAction's tenant management with an admin client and with ordinary users who log in
 * by password. It covers tenants and their characteristics, characteristic specs and values,
 * environment specs and tenant links, app signs, favourites, and the approval flow that binds a
 * user to a tenant and its scenarios. The class setup seeds a tenant catalog, two scenarios, three
 * plain users and one ability with ids in the 9000s. Tenants, specs and other objects are made
 * through the actions themselves, with codes unique to each test. Searches use code prefixes such
 * as "T900" or "T901" that match only one test's tenants, so counts hold whatever order the tests
 * run in.
 */
package com.jalnovia.bp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TenantActionTest {

	private static final String TENANT = "com.jalnovia.bp.action.TenantAction";

	/**
	 * Logged in once in the setup and shared by every test; users get their own client from login.
	 */
	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
		// Every tenant added through addTenant goes into this catalog, and the listing must return
		// its name.
		WebTestSupport.sql("INSERT INTO BP_CATALOG (CATALOG_ID, PARENT_CATALOG_ID, CATALOG_NAME, CATALOG_TYPE) VALUES (9001, -1, '租户目录9001', 'T')");
		WebTestSupport.sql("INSERT INTO BP_SCENARIO (SCENARIO_ID, CODE, NAME) VALUES (9001, 'sc9001', '场景9001'), (9002, 'sc9002', '场景9002')");
		// All three users share the password "pw" that login sends, and none of them is an admin.
		WebTestSupport.sql("INSERT INTO SEC_USER (USER_ID, USER_CODE, PASSWORD, IS_ADMIN, USER_TYPE) VALUES (9001, 'u9001', 'pw', 'N', '1'), (9002, 'u9002', 'pw', 'N', '1'), (9003, 'u9003', 'pw', 'N', '1')");
		WebTestSupport.sql("INSERT INTO BP_ABILITY (ABILITY_ID, ABILITY_CODE, ABILITY_NAME) VALUES (9051, 'ab9051', '能力9051')");
	}

	/** Other test classes count these tables whole. */
	@AfterClass
	public static void removeRows() throws Exception {
		WebTestSupport.sql("DELETE FROM BP_ABILITY WHERE ABILITY_ID = 9051");
		WebTestSupport.sql("DELETE FROM BP_CATALOG WHERE CATALOG_ID = 9001");
		WebTestSupport.sql("DELETE FROM BP_SCENARIO WHERE SCENARIO_ID IN (9001, 9002)");
		WebTestSupport.sql("DELETE FROM SEC_USER WHERE USER_ID IN (9001, 9002, 9003)");
	}

	@Test
	public void tenantsAreAddedWithCharacteristicsListedChangedAndDeleted() throws Exception {
		// addCharSpec returns only the spec id, so the id of the value "big" is read from the
		// listing before the tenant can name it.
		String specId = addCharSpec("c9001", "[{\"code\":\"big\",\"name\":\"大\"}]");
		String valueId = charSpecs("c9001").getJSONObject(0).getJSONArray("VALUE_LIST").getJSONObject(0).getString("TENANT_CHAR_VALUE_SPEC_ID");
		// CHAR_LIST pairs the spec with its value, and getTenantCharList below must return the
		// value code "big".
		String tenantId = addTenant("T9001", "[{\"TENANT_CHAR_SPEC_ID\":" + specId + ",\"TENANT_CHAR_VALUE_SPEC_ID\":" + valueId + "}]");
		String otherId = addTenant("T9002", null);
		// A second tenant with code T9001 is refused.
		assertEquals("0", admin.call(TENANT, "operateTenant", "OPER_TYPE", "ADD", "TENANT_CODE", "T9001", "TENANT_NAME", "again").getString("RESULT_CODE"));
		// Both tenants sit in catalog 9001 and match "T900", which no other test's tenant code
		// contains.
		JSONObject found = admin.call(TENANT, "getTenantInfos", "page", "1", "pageSize", "10", "catalogId", "9001", "KEY_NAME", "T900");
		assertEquals(2, found.getIntValue("TOTAL"));
		assertEquals("租户目录9001", found.getJSONArray("DATAS").getJSONObject(0).getString("CATALOG_NAME"));
		assertEquals("1", admin.call(TENANT, "operateTenant", "OPER_TYPE", "MOD", "TENANT_ID", tenantId, "TENANT_NAME", "改名").getString("RESULT_CODE"));
		// Searching for "T9001" must find the renamed row first.
		assertEquals("改名", admin.call(TENANT, "getTenantInfos", "page", "1", "pageSize", "10", "KEY_NAME", "T9001").getJSONArray("DATAS").getJSONObject(0).getString("TENANT_NAME"));
		assertEquals("big", admin.call(TENANT, "getTenantCharList", "TENANT_ID", tenantId).getJSONArray("DATAS").getJSONObject(0).getString("VALUE_CODE"));
		assertEquals("1", admin.call(TENANT, "operateTenant", "OPER_TYPE", "DEL", "TENANT_ID", otherId).getString("RESULT_CODE"));
		assertEquals(1, admin.call(TENANT, "getTenantInfos", "page", "1", "pageSize", "10", "KEY_NAME", "T900").getIntValue("TOTAL"));
		String all = admin.call(TENANT, "getAllTenantInfos").getJSONArray("DATAS").toJSONString();
		// The whole list is checked as one JSON string for the two codes.
		assertTrue(all.contains("T9001") && !all.contains("T9002"));
	}

	@Test
	public void anotherUserSeesOnlyHisOwnTenant() throws Exception {
		String tenantId = addTenant("T9011", null);
		addTenant("T9012", null);
		// The tenant id is set directly in SEC_USER, so the user belongs to T9011 without any
		// approval.
		WebTestSupport.sql("UPDATE SEC_USER SET TENANT_ID = '" + tenantId + "' WHERE USER_ID = 9002");
		WebTestSupport user = login("u9002");
		JSONArray own = user.call(TENANT, "getTenantInfos", "page", "1", "pageSize", "10").getJSONArray("DATAS");
		assertEquals(1, own.size());
		assertEquals("T9011", own.getJSONObject(0).getString("TENANT_CODE"));
		assertEquals(1, user.call(TENANT, "findTenantListOfUser").getIntValue("TOTAL"));
		// The admin sees both T901 tenants, while the bound user sees only his own.
		assertEquals(2, admin.call(TENANT, "getTenantInfos", "page", "1", "pageSize", "10", "KEY_NAME", "T901").getIntValue("TOTAL"));
	}

	@Test
	public void charSpecsAndTheirValuesAreListedChangedAndDeleted() throws Exception {
		String specId = addCharSpec("c9021", "[{\"code\":\"v1\",\"name\":\"一\"},{\"code\":\"v2\",\"name\":\"二\"}]");
		JSONArray values = charSpecs("c9021").getJSONObject(0).getJSONArray("VALUE_LIST");
		assertEquals(2, values.size());
		String valueId = values.getJSONObject(0).getString("TENANT_CHAR_VALUE_SPEC_ID");
		// Changes the first value's code to v9, and the value search below finds it by that new
		// code.
		assertEquals("1", admin.call(TENANT, "modTenantCharSpecValue", "tenantCharSpecId", specId, "tenantCharValueSpecId", valueId, "code", "v9").getString("RESULT_CODE"));
		assertEquals(1, admin.call(TENANT, "getTenantCharSpecWithValue", "page", "1", "pageSize", "10", "codeOrNameOfValue", "v9").getIntValue("TOTAL"));
		// After this delete and the rename below, the spec keeps one value and shows its new name.
		assertEquals("1", admin.call(TENANT, "delTenantCharSpecValue", "tenantCharSpecId", specId, "tenantCharSpecValueId", valueId).getString("RESULT_CODE"));
		assertEquals("1", admin.call(TENANT, "modTenantCharSpec", "tenantCharSpecId", specId, "name", "改名").getString("RESULT_CODE"));
		JSONObject spec = charSpecs("c9021").getJSONObject(0);
		assertEquals("改名", spec.getString("NAME"));
		assertEquals(1, spec.getJSONArray("VALUE_LIST").size());
		// Deleting the spec leaves nothing under code c9021.
		assertEquals("1", admin.call(TENANT, "delTenantCharSpec", "tenantCharSpecId", specId).getString("RESULT_CODE"));
		assertEquals(0, charSpecs("c9021").size());
	}

	@Test
	public void envSpecsFormATreeAndTenantsLinkToThem() throws Exception {
		String parent = admin.call(TENANT, "operateEnvSpec", "operType", "ADD", "code", "e9031", "name", "生产").getString("ENV_SPEC_ID");
		// parentEnvSpecId places the second spec under the first, so getAllEnvSpecInfo returns it
		// in the parent's CHILDREN.
		String child = admin.call(TENANT, "operateEnvSpec", "operType", "ADD", "code", "e9032", "name", "生产一区", "parentEnvSpecId", parent).getString("ENV_SPEC_ID");
		JSONObject tree = admin.call(TENANT, "getAllEnvSpecInfo");
		JSONObject top = findRow(tree.getJSONArray("DATAS"), "ENV_SPEC_ID", parent);
		assertEquals("e9032", top.getJSONArray("CHILDREN").getJSONObject(0).getString("CODE"));
		// Two specs match "e903"; with one per page, page 2 holds the row whose PARENT_CODE is
		// e9031, that is, the child.
		JSONObject paged = admin.call(TENANT, "getEnvSpecList", "page", "2", "pageSize", "1", "search", "e903");
		assertEquals(2, paged.getIntValue("TOTAL"));
		assertEquals("e9031", paged.getJSONArray("DATAS").getJSONObject(0).getString("PARENT_CODE"));
		// Deleting the parent while its child still exists returns "0".
		assertEquals("0", admin.call(TENANT, "operateEnvSpec", "operType", "DEL", "envSpecId", parent).getString("RESULT_CODE"));
		String tenantId = addTenant("T9031", null);
		// The link is made to the child spec and then moved to the parent by MOD, so the listing
		// must show e9031.
		String link = admin.call(TENANT, "operateTenantEnv", "operType", "ADD", "tenantEnvInfo",
				"{\"tenantId\":" + tenantId + ",\"envSpecId\":" + child + "}").getString("TENANT_ENV_ID");
		assertEquals("1", admin.call(TENANT, "operateTenantEnv", "operType", "MOD", "tenantEnvInfo",
				"{\"tenantEnvId\":" + link + ",\"envSpecId\":" + parent + "}").getString("RESULT_CODE"));
		JSONObject links = admin.call(TENANT, "getTenantEnvList", "page", "1", "pageSize", "10", "search", "T9031");
		assertEquals(1, links.getIntValue("TOTAL"));
		assertEquals("e9031", links.getJSONArray("DATAS").getJSONObject(0).getString("ENV_SPEC_CODE"));
	}

	@Test
	public void appSignsAreAddedListedAndChanged() throws Exception {
		// An MD5 sign carries a secret key, and the RSA sign below carries a private key.
		String id = admin.call(TENANT, "operateAppSign", "operateType", "ADD", "tenantCode", "T9041", "appKey", "k9041", "signType", "MD5",
				"secretKey", "s1").getString("ID");
		admin.call(TENANT, "operateAppSign", "operateType", "ADD", "tenantCode", "T9041", "appKey", "k9042", "signType", "RSA", "privateKey", "p");
		// The same app key a second time is refused, even with no sign type given.
		assertEquals("0", admin.call(TENANT, "operateAppSign", "operateType", "ADD", "tenantCode", "T9041", "appKey", "k9041").getString("RESULT_CODE"));
		assertEquals("1", admin.call(TENANT, "operateAppSign", "operateType", "MOD", "id", id, "secretKey", "s2").getString("RESULT_CODE"));
		// Filtering by MD5 leaves one sign, whose secret now reads s2.
		JSONObject md5 = admin.call(TENANT, "findAppSignList", "tenantCode", "T9041", "signType", "MD5", "page", "1", "pageSize", "10");
		assertEquals(1, md5.getIntValue("TOTAL"));
		assertEquals("s2", md5.getJSONArray("DATAS").getJSONObject(0).getString("SECRET_KEY"));
		assertEquals(2, admin.call(TENANT, "findAppSignList", "tenantCode", "T9041", "page", "1", "pageSize", "10").getIntValue("TOTAL"));
	}

	@Test
	public void favouritesAreAddedListedAndCancelled() throws Exception {
		WebTestSupport user = login("u9001");
		// The ability favourite's ID is kept so it can be cancelled below.
		String first = user.call(TENANT, "addObjectToCollect", "objectType", "ABILITY", "objectId", "9051").getString("ID");
		user.call(TENANT, "addObjectToCollect", "objectType", "SCENARIO", "objectId", "9001");
		// Without an objectType the call returns "0".
		assertEquals("0", user.call(TENANT, "addObjectToCollect", "objectId", "9001").getString("RESULT_CODE"));
		JSONObject list = user.call(TENANT, "findCollectionsList", "page", "1", "pageSize", "10");
		assertEquals(2, list.getIntValue("TOTAL"));
		// The scenario favourite comes first in the list and is shown with the scenario's code.
		assertEquals("sc9001", list.getJSONArray("DATAS").getJSONObject(0).getString("OBJECT_CODE"));
		assertEquals("1", user.call(TENANT, "cancelCollect", "id", first).getString("RESULT_CODE"));
		// After the cancel, filtering by the ability's code finds nothing.
		assertEquals(0, user.call(TENANT, "findCollectionsList", "page", "1", "pageSize", "10", "objectCode", "ab9051").getIntValue("TOTAL"));
	}

	@Test
	public void anApprovedTenantApplicationBindsTheUserAndScenarioApplicationsSubscribe() throws Exception {
		String tenantId = addTenant("T9061", null);
		WebTestSupport user = login("u9001");
		// u9001 has no tenant yet, so the scenario application is refused with the message telling
		// the user to apply for a tenant first.
		assertEquals("该用户未绑定租户，请先申请租户！", user.call(TENANT, "applyForScenario", "scenarioId", "9001").getString("RESULT_MSG"));
		// The application is addressed to approvalOpId 1; below, u9002's approval is refused while
		// the admin's succeeds.
		String applied = user.call(TENANT, "applyForTenant", "tenantId", tenantId, "approvalOpId", "1", "desc", "请批准").getString("APPROVAL_ID");
		assertEquals("TENANT", findRow(admin.call(TENANT, "queryForTenant").getJSONArray("DATAS"), "APPROVAL_ID", applied).getString("APPLY_TYPE"));
		assertEquals("0", login("u9002").call(TENANT, "approveForBizObject", "approvalId", applied, "isPass", "1").getString("RESULT_CODE"));
		assertEquals("1", admin.call(TENANT, "approveForBizObject", "approvalId", applied, "isPass", "1").getString("RESULT_CODE"));
		// An application that is already approved cannot be approved again.
		assertEquals("0", admin.call(TENANT, "approveForBizObject", "approvalId", applied, "isPass", "1").getString("RESULT_CODE"));
		// Now that the tenant is bound, the scenario application is accepted and then approved.
		String scenario = user.call(TENANT, "applyForScenario", "scenarioId", "9001").getString("APPROVAL_ID");
		admin.call(TENANT, "approveForBizObject", "approvalId", scenario, "isPass", "1");
		// The subscription to scenario 9002 is refused with isPass "0", so the user's tenant ends
		// up with scenario 9001 only.
		String refused = user.call(TENANT, "applyForTenantSubscribeScenario", "tenantId", tenantId, "scenarioIds", "9002").getString("APPROVAL_ID");
		assertEquals("申请已驳回", admin.call(TENANT, "approveForBizObject", "approvalId", refused, "isPass", "0").getString("RESULT_MSG"));
		// The first row of the user's view holds the bound tenant and its subscribed scenarios.
		JSONObject bound = user.call(TENANT, "queryForUser").getJSONArray("DATAS").getJSONObject(0);
		assertEquals("T9061", bound.getString("TENANT_CODE"));
		assertEquals(1, bound.getJSONArray("SCENARIOS").size());
		assertEquals("sc9001", bound.getJSONArray("SCENARIOS").getJSONObject(0).getString("CODE"));
	}

	@Test
	public void aDeletedTenantLeavesNoEnvironmentOrUserLinks() throws Exception {
		String tenantId = addTenant("T9071", null);
		String envSpecId = admin.call(TENANT, "operateEnvSpec", "operType", "ADD", "code", "e9071", "name", "测试").getString("ENV_SPEC_ID");
		admin.call(TENANT, "operateTenantEnv", "operType", "ADD", "tenantEnvInfo", "{\"tenantId\":" + tenantId + ",\"envSpecId\":" + envSpecId + "}");
		WebTestSupport user = login("u9003");
		// The approval binds u9003 to the tenant, as in the application test above.
		String applied = user.call(TENANT, "applyForTenant", "tenantId", tenantId, "approvalOpId", "1").getString("APPROVAL_ID");
		assertEquals("1", admin.call(TENANT, "approveForBizObject", "approvalId", applied, "isPass", "1").getString("RESULT_CODE"));
		// Deleting the tenant must take its environment link and the user's binding with it.
		assertEquals("1", admin.call(TENANT, "operateTenant", "OPER_TYPE", "DEL", "TENANT_ID", tenantId).getString("RESULT_CODE"));
		// No tenant link to e9071 is left after the delete.
		assertEquals(0, admin.call(TENANT, "getTenantEnvList", "page", "1", "pageSize", "10", "search", "e9071").getIntValue("TOTAL"));
		// With no tenant left, the user is no longer authorised to save a scenario, which shows
		// the binding is gone.
		assertEquals("该用户未被授权！请确认！", user.call("com.jalnovia.bp.action.ScenarioAction", "saveScenario", "name", "9071", "code", "s9071")
				.getString("RESULT_MSG"));
	}

	private static WebTestSupport login(String userCode) throws Exception {
		WebTestSupport user = new WebTestSupport();
		// The login reply is not checked; later calls on this client run as the logged-in user.
		user.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", userCode, "userPass", "pw");
		return user;
	}

	private static String addTenant(String code, String charList) throws Exception {
		// A null charList is sent as an empty string.
		JSONObject added = admin.call(TENANT, "operateTenant", "OPER_TYPE", "ADD", "CATALOG_ID", "9001", "TENANT_CODE", code, "TENANT_NAME", "租户" + code,
				"CHAR_LIST", charList == null ? "" : charList);
		assertEquals("1", added.getString("RESULT_CODE"));
		return added.getString("TENANT_ID");
	}

	private static String addCharSpec(String code, String values) throws Exception {
		// The values go as a JSON array of code/name pairs, and type "1" is passed for every spec.
		JSONObject added = admin.call(TENANT, "operateTenantCharSpec", "operateType", "ADD", "code", code, "name", "属性" + code, "type", "1",
				"tenantCharValueSpecs", values);
		assertEquals("1", added.getString("RESULT_CODE"));
		return added.getString("TENANT_CHAR_SPEC_ID");
	}

	private static JSONArray charSpecs(String codeOrName) throws Exception {
		// Filters by the spec's code or name and leaves the value filter empty.
		return admin.call(TENANT, "getTenantCharSpecWithValue", "page", "1", "pageSize", "10", "codeOrName", codeOrName, "codeOrNameOfValue", "")
				.getJSONArray("DATAS");
	}

	/**
	 * Compares as strings and returns the first match, or null when no row carries the value.
	 */
	private static JSONObject findRow(JSONArray rows, String key, String value) {
		for (int i = 0; i < rows.size(); i++) {
			if (value.equals(rows.getJSONObject(i).getString(key))) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}
}
