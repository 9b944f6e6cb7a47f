/*
 * Drives TenantAction through an admin client to subscribe tenants to abilities and then work with
 * what hangs off a subscription. That covers business identifiers, activated extension
 * implementations, domain table bindings, uploaded custom jars, SDK jars on FTP and the scaffold
 * zip. The class setup seeds five tenants, three abilities, one extension with a default
 * implementation and two domain services. Each test that subscribes uses its own tenant (10001 to
 * 10005), so no test depends on the order JUnit runs them in. Those tests start with subscribe,
 * whose reply gives the TENANT_ABILITY_ID and BIZ_ID that the later calls take.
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
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** TenantAction's tenant abilities, business identifiers, custom packages and downloads. Needs the FTP server of the settings. */
public class TenantActionAbilitiesTest {

	private static final String TENANT = "com.jalnovia.bp.action.TenantAction";

	/**
	 * Logged in once in the setup and shared by every test.
	 */
	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
		WebTestSupport.sql("INSERT INTO BP_TENANT (TENANT_ID, TENANT_CODE, TENANT_NAME) VALUES (10001, 't10a', 'A'), (10002, 't10b', 'B'), "
				+ "(10003, 't10c', 'C'), (10004, 't10pkg', 'P'), (10005, 't10e', 'E')");
		// The codes all start with "a10", so the unused-ability search can be confined to these
		// three.
		WebTestSupport.sql("INSERT INTO BP_ABILITY (ABILITY_ID, ABILITY_CODE, ABILITY_NAME) VALUES (10001, 'a10qryUser', 'query user'), "
				+ "(10002, 'a10addUser', 'add user'), (10003, 'a10qryOrder', 'query order')");
		// Only ability 10001 has an extension; the extension and scaffold tests expect to see its
		// default implementation, x.DefaultFilter.
		WebTestSupport.sql("INSERT INTO BP_EXTENSION (EXTENSION_ID, ABILITY_ID, EXTENSION_CODE, EXTENSION_NAME) VALUES (10001, 10001, 'userFilter', 'filter')");
		WebTestSupport.sql("INSERT INTO BP_EXTENSION_IMPL (EXTENSION_IMPL_ID, EXTENSION_ID, IMPL_NAME, IMPL_CLASS) VALUES (10001, 10001, 'default', 'x.DefaultFilter')");
		WebTestSupport.sql("INSERT INTO BP_DOMAIN_SERVICE (DOMAIN_SERVICE_ID, DOMAIN_SERVICE_CODE) VALUES (10001, 'dsvc10001'), (10002, 'dsvc10002')");
		// Abilities 10001 and 10002 each use their own domain service, and 10003 uses none. The
		// SDK test puts its jar under the code of ability 10001's service.
		WebTestSupport.sql("INSERT INTO BP_ABILITY_USED_SERVICE (ABILITY_ID, DOMAIN_SERVICE_ID) VALUES (10001, 10001), (10002, 10002)");
	}

	/** OpcfActionTest counts all abilities: take ours away again */
	@AfterClass
	public static void removeAbilities() throws Exception {
		WebTestSupport.sql("DELETE FROM BP_ABILITY WHERE ABILITY_ID BETWEEN 10001 AND 10003");
	}

	private static JSONObject subscribe(String tenantId, String abilityId, String bizCode, String... more) throws Exception {
		// The three fixed parameters come first and the extra values are appended after them in
		// order. So more must itself hold name/value pairs, such as "ACTIVE_LIST" followed by its
		// JSON.
		String[] params = { "TENANT_ID", tenantId, "ABILITY_ID", abilityId, "BIZ_CODE", bizCode };
		String[] all = new String[params.length + more.length];
		System.arraycopy(params, 0, all, 0, params.length);
		System.arraycopy(more, 0, all, params.length, more.length);
		return admin.call(TENANT, "saveTenantAbilityBiz", all);
	}

	private static JSONObject list(String action, String tenantId, String search, String page, String pageSize) throws Exception {
		return admin.call(TENANT, action, "TENANT_ID", tenantId, "search", search, "page", page, "pageSize", pageSize);
	}

	@Test
	public void abilitiesAreSubscribedListedCancelledAndReleased() throws Exception {
		// Ability 10001's TENANT_ABILITY_ID is kept so it can be released below, while ability
		// 10002 is removed by tenant and ability id.
		String first = subscribe("10001", "10001", "retail").getString("TENANT_ABILITY_ID");
		subscribe("10001", "10002", "vip");
		// Page 2 with a page size of 1 holds the second of the two subscriptions, which must be
		// the add-user ability.
		JSONObject page2 = list("getTenantAbility", "10001", "", "2", "1");
		assertEquals(2, page2.getIntValue("TOTAL"));
		JSONObject row = page2.getJSONArray("DATAS").getJSONObject(0);
		assertEquals("a10addUser", row.getString("ABILITY_CODE"));
		assertEquals("vip", row.getJSONArray("BIZ_LIST").getJSONObject(0).getString("CODE"));
		// "qry" matches a10qryUser only, because a10qryOrder is not subscribed.
		assertEquals(1, list("getTenantAbility", "10001", "qry", "1", "10").getIntValue("TOTAL"));
		// The unused list leaves out both subscribed abilities, so only a10qryOrder remains.
		JSONArray unused = list("getTenantUnusedAbilityList", "10001", "a10", "1", "10").getJSONArray("DATAS");
		assertEquals(1, unused.size());
		assertEquals("a10qryOrder", unused.getJSONObject(0).getString("ABILITY_CODE"));

		assertEquals("1", admin.call(TENANT, "deleteTenantAbility", "TENANT_ID", "10001", "ABILITY_ID", "10002").getString("RESULT_CODE"));
		assertEquals("1", admin.call(TENANT, "releareTenantRelAbiInfo", "TENANT_ABILITY_ID", first).getString("RESULT_CODE"));
		assertEquals(0, list("getTenantAbility", "10001", "", "1", "10").getIntValue("TOTAL"));
		// Once both subscriptions are gone, all three a10 abilities are unused again.
		assertEquals(3, list("getTenantUnusedAbilityList", "10001", "a10", "1", "10").getIntValue("TOTAL"));
		// A second delete of the same subscription finds nothing and returns "0".
		assertEquals("0", admin.call(TENANT, "deleteTenantAbility", "TENANT_ID", "10001", "ABILITY_ID", "10002").getString("RESULT_CODE"));
	}

	@Test
	public void businessIdentifiersAreAddedListedRenamedNumberedAutomaticallyAndDeleted() throws Exception {
		// The subscription already carries the identifier "retail", so the total below is 3 once
		// the two added here are counted.
		String tenantAbilityId = subscribe("10002", "10001", "retail").getString("TENANT_ABILITY_ID");
		String id = addBiz(tenantAbilityId, "7").getString("BIZ_IDENTIFIER_ID");
		addBiz(tenantAbilityId, "12");
		// A second identifier with code 12 under the same tenant ability is refused.
		assertEquals("0", addBiz(tenantAbilityId, "12").getString("RESULT_CODE"));
		assertEquals("1", admin.call(TENANT, "updateBizIdentifier", "BIZ_IDENTIFIER_ID", id, "NAME", "renamed", "DESCRIPTION", "d").getString("RESULT_CODE"));
		// The search matches the new name, and the row still keeps its code "7".
		JSONObject found = admin.call(TENANT, "getTenantAbilityBizList", "TENANT_ABILITY_ID", tenantAbilityId, "search", "renamed", "page", "1", "pageSize", "10");
		assertEquals(1, found.getIntValue("TOTAL"));
		assertEquals("7", found.getJSONArray("DATAS").getJSONObject(0).getString("CODE"));
		assertEquals(3, admin.call(TENANT, "getTenantAbilityBizList", "TENANT_ABILITY_ID", tenantAbilityId, "search", "", "page", "1", "pageSize", "10")
				.getIntValue("TOTAL"));
		// The maximum is 12, not 7, so the codes are compared as numbers; as text, "7" would sort
		// after "12", and "retail" is not taken either.
		assertEquals(12, admin.call(TENANT, "getAutoBizCodeMax", "tenantAbilityId", tenantAbilityId).getIntValue("MAX_CODE"));
		// The delete takes the identifier id inside the bizInfo JSON, in the same way the add in
		// addBiz takes its fields.
		admin.call(TENANT, "operateBizIdentifier", "operType", "DEL", "bizInfo", "{\"BIZ_IDENTIFIER_ID\":" + id + "}");
		assertEquals(2, admin.call(TENANT, "getTenantAbilityBizList", "TENANT_ABILITY_ID", tenantAbilityId, "search", "", "page", "1", "pageSize", "10")
				.getIntValue("TOTAL"));
	}

	private static JSONObject addBiz(String tenantAbilityId, String code) throws Exception {
		// The JSON is built by concatenation: the tenant ability id goes in unquoted as a number,
		// and the name is "n" plus the code, so code 7 gives name "n7".
		return admin.call(TENANT, "operateBizIdentifier", "operType", "ADD", "bizInfo",
				"{\"TENANT_ABILITY_ID\":" + tenantAbilityId + ",\"CODE\":\"" + code + "\",\"NAME\":\"n" + code + "\"}");
	}

	@Test
	public void extensionsShowTheDefaultAndTheActivatedImplementationsAndTheDomainTableIsBound() throws Exception {
		// ACTIVE_LIST activates t.RetailFilter for extension 10001 under the business identifier
		// this subscription creates.
		JSONObject saved = subscribe("10003", "10001", "retail", "ACTIVE_LIST", "[{\"EXTENSION_ID\":10001,\"IMPL_CLASS\":\"t.RetailFilter\"}]");
		JSONObject extension = admin.call(TENANT, "getTenantAbilityExtensionList", "TENANT_ID", "10003", "ABILITY_ID", "10001", "BIZ_ID",
				saved.getString("BIZ_ID")).getJSONArray("DATAS").getJSONObject(0);
		// The default comes from BP_EXTENSION_IMPL, and the tenant's own implementation is listed
		// next to it.
		assertEquals("x.DefaultFilter", extension.getString("DEFAULT_IMPL_CLASS"));
		assertEquals("t.RetailFilter", extension.getJSONArray("TENANT_IMPL_LIST").getJSONObject(0).getString("IMPL_CLASS"));

		// Binds the domain table T_USER to this tenant ability and its one business identifier;
		// the read below must return both.
		admin.call(TENANT, "saveTenantAbilityBmnTable", "TENANT_ID", "10003", "ABILITY_ID", "10001", "TENANT_ABILITY_ID", saved.getString("TENANT_ABILITY_ID"),
				"DMN_TABLE", "T_USER", "BIZ_LIST", "[{\"BIZ_IDENTIFIER_ID\":" + saved.getString("BIZ_ID") + "}]");
		JSONObject bound = admin.call(TENANT, "getTenantAbilityBmnTable", "TENANT_ID", "10003", "ABILITY_ID", "10001");
		assertEquals("T_USER", bound.getString("DMN_TABLE"));
		assertEquals("retail", bound.getJSONArray("BIZ_LIST").getJSONObject(0).getString("CODE"));
	}

	@Test
	public void customPackagesAreRecordedUpgradedListedAndDeleted() throws Exception {
		String tenantAbilityId = subscribe("10004", "10001", "retail").getString("TENANT_ABILITY_ID");
		// Uploads are kept by file name until uploadTenantCustomJar records the named files as a
		// package.
		admin.upload(TENANT, "uploadTenantCustomJarTemp", "t10a.jar", new byte[] { 1 });
		admin.upload(TENANT, "uploadTenantCustomJarTemp", "t10b.jar", new byte[] { 2 });
		String[] record = { "TENANT_ID", "10004", "TENANT_ABILITY_ID", tenantAbilityId, "FILE_NAMES", "t10a.jar,t10b.jar" };
		JSONObject recorded = admin.call(TENANT, "uploadTenantCustomJar", record);
		assertEquals("1", recorded.getString("RESULT_CODE"));
		// Recording the same two files a second time returns "0".
		assertEquals("0", admin.call(TENANT, "uploadTenantCustomJar", record).getString("RESULT_CODE"));
		// A new upload under the name t10a.jar; recording just that file afterwards yields version
		// 2.
		admin.upload(TENANT, "uploadTenantCustomJarTemp", "t10a.jar", new byte[] { 3 });
		assertEquals(2, admin.call(TENANT, "uploadTenantCustomJar", "TENANT_ID", "10004", "TENANT_ABILITY_ID", tenantAbilityId, "FILE_NAMES", "t10a.jar")
				.getIntValue("VERSION"));

		JSONObject packages = admin.call(TENANT, "getTenantCustPackageList", "search", "t10pkg", "page", "1", "pageSize", "10");
		assertEquals(1, packages.getIntValue("TOTAL"));
		// The package path is built from the tenant id and the tenant ability id.
		assertEquals("/custom/10004/" + tenantAbilityId, packages.getJSONArray("DATAS").getJSONObject(0).getString("PACKAGE_PATH"));
		String packageId = recorded.getString("TENANT_PACKAGE_ID");
		// The log lists the second record first, with only t10a.jar, and then the first record,
		// with both files.
		JSONArray log = admin.call(TENANT, "getTenantCustPackageLog", "tenantPackageId", packageId, "page", "1", "pageSize", "10").getJSONArray("DATAS");
		assertEquals("t10a.jar", log.getJSONObject(0).getString("FILE_NAMES"));
		assertEquals("t10a.jar,t10b.jar", log.getJSONObject(1).getString("FILE_NAMES"));

		assertEquals("1", admin.call(TENANT, "deleteTenantCustPackage", "tenantPackageId", packageId).getString("RESULT_CODE"));
		assertEquals(0, admin.call(TENANT, "getTenantCustPackageList", "search", "t10pkg", "page", "1", "pageSize", "10").getIntValue("TOTAL"));
	}

	@Test
	public void sdkDownloadNamesTheJarsOnFtpAndStreamsOne() throws Exception {
		// The jar is placed in a folder named after the code of ability 10001's domain service,
		// dsvc10001.
		FtpUtil ftp = new FtpUtil("DOMAIN_PATH");
		ftp.mkdir("dsvc10001");
		ftp.changeWorkingDirectory("dsvc10001");
		ftp.upload("dsvc10001.jar", new ByteArrayInputStream(new byte[] { 4, 5 }));
		// With CHECK_FILE set, the action only reports the jar names it finds; without it, as in
		// the last call, it streams the named file.
		JSONObject check = admin.call(TENANT, "sdkDownload", "ABILITY_ID", "10001", "CHECK_FILE", "1");
		assertEquals("1", check.getString("RESULT_CODE"));
		assertEquals("dsvc10001.jar", check.getJSONArray("FILE_NAME").getString(0));
		// This test uploads nothing for dsvc10002, the service of ability 10002, which gets "0".
		assertEquals("0", admin.call(TENANT, "sdkDownload", "ABILITY_ID", "10002", "CHECK_FILE", "1").getString("RESULT_CODE"));
		assertArrayEquals(new byte[] { 4, 5 }, admin.download(TENANT, "sdkDownload", "ABILITY_ID", "10001", "FILE_NAME", "dsvc10001.jar"));
	}

	@Test
	public void downloadTenantScaffoldZipsTheBusinessIdentifier() throws Exception {
		String bizId = subscribe("10005", "10001", "scaffold10").getString("BIZ_ID");
		// The download is read in memory as a zip, and its first entry sits under a folder named
		// after the business identifier code.
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(admin.download(TENANT, "downloadTenantScaffold", "BIZ_ID", bizId)));
		ZipEntry entry = zip.getNextEntry();
		assertEquals("scaffold10/bizIdentifier.json", entry.getName());
		ByteArrayOutputStream json = new ByteArrayOutputStream();
		// Reads the entry byte by byte until read returns -1 at its end.
		for (int b; (b = zip.read()) >= 0;) {
			json.write(b);
		}
		String text = new String(json.toByteArray(), StandardCharsets.UTF_8);
		// The JSON must carry the ability code and the default implementation of the ability's
		// extension.
		assertTrue(text.contains("a10qryUser") && text.contains("x.DefaultFilter"));
	}
}
