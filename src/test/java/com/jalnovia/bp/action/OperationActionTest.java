/*
 * Seeds a small graph with IDs in the 121xx range: a catalog, two abilities, two tenants, a
 * scenario, extensions, implementations, customizations and a run count. It then checks that the
 * statistics handlers count exactly those rows. The checks cover per-user figures for a logged-in
 * staff user, figures grouped by catalog, domain service and tenant, totals that grow by one when
 * rows are added, and the customized ratio. Rows are removed after the class through
 * ScreenActionTest.removeStatisticsRows.
 */
package com.jalnovia.bp.action;

import static com.jalnovia.bp.action.ScreenActionTest.row;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class OperationActionTest {

	private static final String OPERATION = "com.jalnovia.bp.action.OperationAction";

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
		WebTestSupport.sql("INSERT INTO BP_CATALOG (CATALOG_ID, CATALOG_NAME) VALUES (12101, 'operation catalog')");
		// Both abilities sit in catalog 12101, which is why that catalog's ABILITY_NUM is 2.
		WebTestSupport.sql("INSERT INTO BP_ABILITY (ABILITY_ID, ABILITY_CODE, CATALOG_ID) VALUES (12101, 'op12a', 12101), (12102, 'op12b', 12101)");
		WebTestSupport.sql("INSERT INTO BP_TENANT (TENANT_ID, TENANT_NAME) VALUES (12101, 'operation tenant a'), (12102, 'operation tenant b')");
		WebTestSupport.sql("INSERT INTO BP_SCENARIO (SCENARIO_ID, NAME, STATUS) VALUES (12101, 'operation scenario', 1)");
		WebTestSupport.sql("INSERT INTO BP_TENANT_SCENARIO (TENANT_SCENARIO_ID, TENANT_ID, SCENARIO_ID) VALUES (12101, 12101, 12101)");
		// Tenant 12101 holds both abilities and tenant 12102 holds ability 12101, so two tenants
		// use ability 12101.
		WebTestSupport.sql("INSERT INTO BP_TENANT_ABILITY (TENANT_ABILITY_ID, TENANT_ID, ABILITY_ID) VALUES (12101, 12101, 12101), (12102, 12101, 12102), (12103, 12102, 12101)");
		WebTestSupport.sql("INSERT INTO BP_BIZ_IDENTIFIER (BIZ_IDENTIFIER_ID, TENANT_ABILITY_ID, CODE) VALUES (12101, 12101, 'opBiz')");
		// Ability 12101 has the BEFORE and CHECK12 extensions, ability 12102 the RULE12 one: three
		// extensions in the catalog, two of them on ability 12101.
		WebTestSupport.sql("INSERT INTO BP_EXTENSION (EXTENSION_ID, ABILITY_ID, EXTENSION_CODE, EXTENSION_TYPE) VALUES"
				+ " (12101, 12101, 'opBefore', 'BEFORE'), (12102, 12101, 'opCheck', 'CHECK12'), (12103, 12102, 'opRule', 'RULE12')");
		// One implementation on CHECK12 and two on RULE12 give the three DEFAULT implementations
		// counted below.
		WebTestSupport.sql("INSERT INTO BP_EXTENSION_IMPL (EXTENSION_IMPL_ID, EXTENSION_ID, IMPL_CLASS) VALUES (12101, 12102, 'x.A'), (12102, 12103, 'x.B'), (12103, 12103, 'x.C')");
		// Both customizations belong to business identifier 12101 of tenant 12101's ability 12101,
		// giving CUSTOM_NUM 2.
		WebTestSupport.sql("INSERT INTO BP_BIZ_ACTIVE (BIZ_IDENTIFIER_ID, EXTENSION_ID, IMPL_CLASS) VALUES (12101, 12101, 'x.Own'), (12101, 12102, 'x.Own2')");
		WebTestSupport.sql("INSERT INTO BP_DOMAIN_SERVICE (DOMAIN_SERVICE_ID, CNAME) VALUES (12101, 'operation domain')");
		WebTestSupport.sql("INSERT INTO BP_ABILITY_USED_SERVICE (ABILITY_ID, DOMAIN_SERVICE_ID) VALUES (12101, 12101)");
		// Dated two days back: 4 calls, 3 successes and 1 failure for tenant 12101.
		WebTestSupport.sql("INSERT INTO BP_ABI_RUN_COUNT (RUN_DATE, ABILITY_ID, TENANT_ID, SCENARIO_ID, CALL_NUM, SUCCESS_NUM, FAIL_NUM)"
				+ " VALUES (TRUNC(SYSDATE) - 2, 12101, 12101, 12101, 4, 3, 1)");
	}

	@AfterClass
	public static void removeRows() throws Exception {
		ScreenActionTest.removeStatisticsRows();
	}

	@Test
	public void myFiguresAreOfTheUsersTenants() throws Exception {
		// Staff user 12101 is related to tenant 12101 in state 'U' and to tenant 12102 in state
		// 'E'.
		WebTestSupport.sql("INSERT INTO SEC_USER (USER_ID, USER_CODE, PASSWORD, IS_ADMIN) VALUES (12101, 'staff12', 'pw12', 'N')");
		WebTestSupport.sql("INSERT INTO SEC_USER_TENANT_REL (REL_ID, USER_ID, TENANT_ID, STATE) VALUES (12101, 12101, 12101, 'U'), (12102, 12101, 12102, 'E')");
		WebTestSupport staff = new WebTestSupport();
		staff.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "staff12", "userPass", "pw12");
		JSONObject mine = staff.call(OPERATION, "getMyOperationInfo").getJSONObject("DATAS");
		// Only the 'U' relation counts: one tenant, its one scenario, its two abilities, and the 3
		// successes of its run row.
		assertEquals(1, mine.getIntValue("TENANT_NUM"));
		assertEquals(1, mine.getIntValue("SCENARIO_NUM"));
		assertEquals(2, mine.getIntValue("ABILITY_NUM"));
		assertEquals(3, mine.getIntValue("SUCCESS_NUM"));
		JSONArray extensions = staff.call(OPERATION, "getMyTenantRelExtensionInfo").getJSONArray("DATAS");
		// The user's customized extensions come back as one entry with the two customizations
		// counted.
		assertEquals(1, extensions.size());
		assertEquals(2, extensions.getJSONObject(0).getIntValue("CUSTOM_NUM"));
	}

	@Test
	public void figuresByCatalogDomainAndTenantFollowTheRows() throws Exception {
		// Domain 12101 is used only by ability 12101, which two tenants hold: ABILITY_NUM 1 and
		// TENANT_NUM 2.
		JSONObject apply = row(datas("getDomainApplyInfo"), "DOMAIN_SERVICE_ID", 12101);
		assertEquals(1, apply.getIntValue("ABILITY_NUM"));
		assertEquals(2, apply.getIntValue("TENANT_NUM"));
		assertEquals(2, row(datas("getAbilityClassifyInfo"), "CATALOG_ID", 12101).getIntValue("ABILITY_NUM"));
		// Catalog 12101 counts 3 extensions, 3 implementations and 2 customizations, matching the
		// seeded rows.
		JSONObject catalog = row(datas("getEachAbilityClassifyInfo"), "CATALOG_ID", 12101);
		assertEquals(3, catalog.getIntValue("EXTENSION_NUM"));
		assertEquals(3, catalog.getIntValue("DEFAULT_NUM"));
		assertEquals(2, catalog.getIntValue("CUSTOM_NUM"));
		// Tenant 12101 has two abilities and the 4 calls of its run row.
		JSONObject tenant = row(datas("getTenantUseAbilityAnalyse"), "TENANT_ID", 12101);
		assertEquals(2, tenant.getIntValue("ABILITY_NUM"));
		assertEquals(4, tenant.getIntValue("CALL_NUM"));
		// Only ability 12101's two extensions and their two customizations count for the domain.
		JSONObject domain = row(datas("getDomainServiceCustomizedAnalyse"), "DOMAIN_SERVICE_ID", 12101);
		assertEquals(2, domain.getIntValue("EXTENSION_NUM"));
		assertEquals(2, domain.getIntValue("CUSTOM_NUM"));
	}

	@Test
	public void extensionFiguresCountEveryImplementation() throws Exception {
		JSONObject info = admin.call(OPERATION, "getExtensionImplInfo");
		// The reply is keyed by extension type; CHECK12 has one customization and RULE12 two
		// implementations.
		assertEquals(1, info.getJSONObject("CHECK12").getIntValue("CUSTOM"));
		assertEquals(2, info.getJSONObject("RULE12").getIntValue("DEFAULT"));
		// Sums DEFAULT over every type except BEFORE, AFTER, EXCEPTION and REPLACE; the ratio
		// reply's DEFAULT must equal that sum.
		int defaults = 0;
		for (String key : info.keySet()) {
			defaults += key.matches("BEFORE|AFTER|EXCEPTION|REPLACE") ? 0 : info.getJSONObject(key).getIntValue("DEFAULT");
		}
		JSONObject ratio = admin.call(OPERATION, "getExtensionImplRation");
		assertEquals(defaults, ratio.getIntValue("DEFAULT"));
		// The ratio reply reports BEFORE on its own, 1 here.
		assertEquals(1, ratio.getIntValue("BEFORE"));
		JSONObject before = admin.call(OPERATION, "getExtensionAndImpl").getJSONObject("DATAS");
		JSONObject operation = admin.call(OPERATION, "getOperationInfo").getJSONObject("DATAS");
		// The new extension names ability 12109, which has no BP_ABILITY row, yet its one
		// implementation still raises DEFAULT_NUM by 1.
		WebTestSupport.sql("INSERT INTO BP_EXTENSION (EXTENSION_ID, ABILITY_ID, EXTENSION_CODE) VALUES (12104, 12109, 'opOther')");
		WebTestSupport.sql("INSERT INTO BP_EXTENSION_IMPL (EXTENSION_IMPL_ID, EXTENSION_ID, IMPL_CLASS) VALUES (12104, 12104, 'x.D')");
		// One more tenant raises TENANT_NUM by 1.
		WebTestSupport.sql("INSERT INTO BP_TENANT (TENANT_ID, TENANT_NAME) VALUES (12103, 'operation tenant c')");
		assertEquals(before.getIntValue("DEFAULT_NUM") + 1, admin.call(OPERATION, "getExtensionAndImpl").getJSONObject("DATAS").getIntValue("DEFAULT_NUM"));
		assertEquals(operation.getIntValue("TENANT_NUM") + 1, admin.call(OPERATION, "getOperationInfo").getJSONObject("DATAS").getIntValue("TENANT_NUM"));
		JSONObject customized = admin.call(OPERATION, "getCustomizedAbilityRatio").getJSONObject("DATAS");
		// RATIO is a percentage rounded to two places: 1 customized of 3 gives 10000*1/3 =
		// 3333.33, rounded 3333, divided by 100 gives 33.33.
		assertEquals(Math.round(10000.0 * customized.getIntValue("CUSTOMIZED_NUM") / customized.getIntValue("ABILITY_NUM")) / 100.0,
				customized.getDoubleValue("RATIO"), 0.001);
	}

	/**
	 * Calls a parameterless statistics handler as the admin and returns its DATAS array.
	 */
	private static JSONArray datas(String action) throws Exception {
		return admin.call(OPERATION, action).getJSONArray("DATAS");
	}
}
