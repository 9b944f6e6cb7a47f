/*
 * Drives the OPCF action as the admin: quotas on three seeded abilities; adding, changing, listing
 * and expiring access and flow rules; and the rule Excel round trip of template download, FTP
 * upload and import. Helpers save rules with fixed fields and the given ids, and they list rules
 * by passing filter name/value pairs straight on. Each test uses its own IP block or app id range,
 * so rules added by other tests stay out of its counts. importWorkbook uploads a file under a
 * unique name first and then imports it by that name.
 */
package com.jalnovia.opcf.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.test.WebTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

/** Needs the FTP server of the settings (ftp.host, ftp.port) running: .ci/run starts it, see README. */
public class OpcfActionTest {

	private static final String OPCF = "com.jalnovia.opcf.action.OpcfAction";

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
		WebTestSupport.sql("INSERT INTO BP_ABILITY (ABILITY_ID, ABILITY_CODE, ABILITY_NAME, CATALOG_ID, STATUS, TAGS) VALUES "
				+ "(1, 'qryUser', '查询用户', 10, '1', 'user,query'), (2, 'addUser', '新增用户', 10, '1', 'user'), (3, 'qryOrder', '查询订单', 20, '0', 'order')");
	}

	@Test
	public void getAbilityQuotaInfosListsTheAbilitiesPagedAndFiltered() throws Exception {
		JSONObject page2 = admin.call(OPCF, "getAbilityQuotaInfos", "page", "2", "pageSize", "2");
		assertTrue(page2.getIntValue("TOTAL") >= 3); // other test classes add abilities too
		// Page 2 of size 2 starts at the third row, which must be the seeded qryOrder.
		assertEquals("qryOrder", page2.getJSONArray("DATAS").getJSONObject(0).getString("ABILITY_CODE"));
		// "User" matches qryUser and addUser in catalog 10, and the query tag leaves only ability
		// 1.
		JSONObject found = admin.call(OPCF, "getAbilityQuotaInfos", "page", "1", "pageSize", "10", "search", "User", "catalogId", "10", "tags", "query");
		assertEquals(1, found.getIntValue("TOTAL"));
		assertEquals(1, found.getJSONArray("DATAS").getJSONObject(0).getIntValue("ABILITY_ID"));
	}

	@Test
	public void saveAbilityQuotaSetsTheOneQuotaOfAnAbility() throws Exception {
		admin.call(OPCF, "saveAbilityQuota", "abilityId", "2", "abilityCode", "addUser", "quotaNums", "500", "cycleType", "DD", "quotaType", "S");
		// The second save replaces the first quota of ability 2 rather than adding another.
		assertEquals("1", admin.call(OPCF, "saveAbilityQuota", "abilityId", "2", "abilityCode", "addUser", "quotaNums", "700", "cycleType", "MM",
				"quotaType", "T").getString("RESULT_CODE"));
		JSONObject ability = admin.call(OPCF, "getAbilityQuotaInfos", "page", "1", "pageSize", "10", "search", "addUser").getJSONArray("DATAS").getJSONObject(0);
		assertEquals(700, ability.getIntValue("QUOTA_NUMS"));
		// The listing shows cycle type MM and quota type T as their display texts.
		assertEquals("按月循环", ability.getString("CYCLE_TYPE"));
		assertEquals("成功调用次数", ability.getString("QUOTA_TYPE"));
	}

	@Test
	public void saveAopSecAccessRuleAddsAndChangesARuleKeepingItsId() throws Exception {
		// An empty ruleId adds a new rule; a rule id changes that rule.
		saveAccessRule("", "11.0.0.1", "W");
		JSONObject rule = accessRules("ipContent", "11.0.0.1").getJSONArray("DATAS").getJSONObject(0);
		saveAccessRule(rule.getString("ACCESS_RULE_ID"), "11.0.0.9", "B");
		JSONArray changed = accessRules("ipContent", "11.0.0.9").getJSONArray("DATAS");
		assertEquals(rule.getLongValue("ACCESS_RULE_ID"), changed.getJSONObject(0).getLongValue("ACCESS_RULE_ID"));
		assertEquals("B", changed.getJSONObject(0).getString("RULE_TYPE"));
		// The old IP no longer matches, so the change rewrote the rule instead of adding one.
		assertEquals(0, accessRules("ipContent", "11.0.0.1").getIntValue("TOTAL"));
	}

	@Test
	public void getAopSecAccessRuleListFiltersAndPages() throws Exception {
		saveAccessRule("", "12.0.0.1", "W");
		saveAccessRule("", "12.0.0.2", "B");
		saveAccessRule("", "12.0.0.3", "B");
		JSONObject page = admin.call(OPCF, "getAopSecAccessRuleList", "ipContent", "12.0.0", "ruleType", "B", "page", "2", "pageSize", "1",
				"effTime", "2025-12-31 00:00:00", "expTime", "2099-12-31 00:00:00");
		assertEquals(2, page.getIntValue("TOTAL"));
		assertEquals("12.0.0.3", page.getJSONArray("DATAS").getJSONObject(0).getString("IP_CONTENT"));
	}

	@Test
	public void expAopSecAccessRuleExpiresARuleOnce() throws Exception {
		saveAccessRule("", "13.0.0.1", "W");
		String ruleId = accessRules("ipContent", "13.0.0.1").getJSONArray("DATAS").getJSONObject(0).getString("ACCESS_RULE_ID");
		assertEquals("1", admin.call(OPCF, "expAopSecAccessRule", "ruleId", ruleId).getString("RESULT_CODE"));
		// An already expired rule gives RESULT_CODE 0.
		assertEquals("0", admin.call(OPCF, "expAopSecAccessRule", "ruleId", ruleId).getString("RESULT_CODE"));
	}

	@Test
	public void saveStFlowRuleAddsAndChangesARule() throws Exception {
		saveFlowRule("", "6101", "61");
		String ruleId = flowRules("appId", "6101").getJSONArray("DATAS").getJSONObject(0).getString("FLOW_RULE_ID");
		saveFlowRule(ruleId, "6101", "62");
		JSONObject rule = flowRules("appId", "6101").getJSONArray("DATAS").getJSONObject(0);
		assertEquals(62, rule.getIntValue("ABILITY_ID"));
		assertEquals(ruleId, rule.getString("FLOW_RULE_ID"));
		// The edited rule keeps its id and status U.
		assertEquals("U", rule.getString("STATUS"));
	}

	@Test
	public void getStFlowRulesFiltersAndPagesNewestFirst() throws Exception {
		saveFlowRule("", "7101", "71");
		saveFlowRule("", "7102", "72");
		saveFlowRule("", "7103", "71");
		// App ids 7101 and 7103 match "710" with ability 71; page 1 of size 1 gives 7103, the
		// newest.
		JSONObject page = admin.call(OPCF, "getStFlowRules", "appId", "710", "abilityId", "71", "status", "U", "page", "1", "pageSize", "1");
		assertEquals(2, page.getIntValue("TOTAL"));
		assertEquals(7103, page.getJSONArray("DATAS").getJSONObject(0).getIntValue("APP_ID"));
	}

	@Test
	public void expStFlowRuleExpiresARuleOnce() throws Exception {
		saveFlowRule("", "8101", "81");
		String ruleId = flowRules("appId", "8101").getJSONArray("DATAS").getJSONObject(0).getString("FLOW_RULE_ID");
		assertEquals("1", admin.call(OPCF, "expStFlowRule", "ruleId", ruleId).getString("RESULT_CODE"));
		JSONObject again = admin.call(OPCF, "expStFlowRule", "ruleId", ruleId);
		assertEquals("0", again.getString("RESULT_CODE"));
		// The second call is refused with the already-expired message, and the rule is then listed
		// under status E.
		assertEquals("该配置已失效", again.getString("RESULT_MSG"));
		assertEquals(1, flowRules("appId", "8101", "status", "E").getIntValue("TOTAL"));
	}

	@Test
	public void downloadRuleExcelGivesTheTemplatesAndTheRowsInTheDatabase() throws Exception {
		saveAccessRule("", "14.0.0.1", "W");
		saveFlowRule("", "9101", "91");
		Sheet accessTemplate = workbook("aopSecAccessRuleTemplate").getSheetAt(0);
		Sheet flowTemplate = workbook("flowRuleTemplate").getSheetAt(0);
		// The templates hold a header row only, with 6 cells for access rules and 8 for flow
		// rules; each has a last row index of 0.
		assertEquals(6, accessTemplate.getRow(0).getLastCellNum());
		assertEquals(8, flowTemplate.getRow(0).getLastCellNum());
		assertEquals(0, accessTemplate.getLastRowNum() + flowTemplate.getLastRowNum());
		// The export puts the IP in column 0 of access rules and the app id in column 1 of flow
		// rules.
		assertTrue(hasRow(workbook("aopSecAccessRuleAll").getSheetAt(0), 0, "14.0.0.1"));
		assertTrue(hasRow(workbook("flowRuleAll").getSheetAt(0), 1, "9101"));
	}

	/**
	 * Scans every row including the header; the cell is read as text, so the column must hold
	 * string cells.
	 */
	private static boolean hasRow(Sheet sheet, int column, String value) {
		for (Row row : sheet) {
			if (value.equals(row.getCell(column).getStringCellValue())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void uploadExcelPutsTheFileOnTheFtpServer() throws Exception {
		String name = "up" + System.nanoTime() + ".xls";
		// The bytes need not be a real workbook, since only the upload is checked.
		assertEquals("1", admin.upload(OPCF, "uploadExcel", name, "rows".getBytes()).getString("RESULT_CODE"));
		// FtpUtil with the OPCF_FTTP_CODE setting fetches the file back and must report true.
		assertTrue(new FtpUtil("OPCF_FTTP_CODE").download(name, name));
	}

	@Test
	public void importRuleExcelAddsTheRowsOfAFilledTemplate() throws Exception {
		// Access-rule columns follow the template: IP, type, app id, effective date, expiry date,
		// weight.
		importRows("aopSecAccessRuleTemplate", "aopSecAccessRule", new String[] { "15.0.0.1", "B", "1501", "2026-01-01", "2099-01-01", "5" },
				new String[] { "15.0.0.2", "W", "1502", "2026-01-01", "2099-01-01", "6" });
		assertEquals(2, accessRules("ipContent", "15.0.0").getIntValue("TOTAL"));
		// Flow-rule columns are ability id, app id, scope, max count, strategy, the extA value,
		// units and status; "160" matches both app ids.
		importRows("flowRuleTemplate", "flowRule", new String[] { "16", "1601", "GLOBAL", "100", "S", "80", "MI", "U" },
				new String[] { "16", "1602", "SINGLE", "10", "C", "8", "SS", "U" });
		assertEquals(2, flowRules("appId", "160").getIntValue("TOTAL"));
		// A blank file name is refused with the empty-name message.
		JSONObject blank = admin.call(OPCF, "importRuleExcel", "fileName", " ", "code", "flowRule");
		assertEquals("0", blank.getString("RESULT_CODE"));
		assertEquals("文件名不能为空！", blank.getString("RESULT_MSG"));
	}

	@Test
	public void importRuleExcelReadsALargeNumberOfAnXlsxSheet() throws Exception {
		importXlsx("flowRule", "18", "1801", "GLOBAL", 20000000, "S", "80", "MI", "U");
		// The 20000000 cell is a number cell, and it must come back as the whole integer.
		assertEquals(20000000, flowRules("appId", "1801").getJSONArray("DATAS").getJSONObject(0).getIntValue("MAX_NUMS"));
	}

	private void importRows(String template, String code, String[]... rows) throws Exception {
		HSSFWorkbook workbook = workbook(template);
		for (String[] values : rows) {
			// Rows go after the template's last row, with each value in a text cell in column
			// order.
			Row row = workbook.getSheetAt(0).createRow(workbook.getSheetAt(0).getLastRowNum() + 1);
			for (int i = 0; i < values.length; i++) {
				row.createCell(i).setCellValue(values[i]);
			}
		}
		importWorkbook(workbook, code, ".xls");
	}

	/** Imports one row under a title row in an xlsx sheet; an Integer value goes in as a number cell. */
	private void importXlsx(String code, Object... values) throws Exception {
		XSSFWorkbook workbook = new XSSFWorkbook();
		// Row 0 is a title row, so the data row is row 1.
		workbook.createSheet().createRow(0).createCell(0).setCellValue("title");
		Row row = workbook.getSheetAt(0).createRow(1);
		for (int i = 0; i < values.length; i++) {
			if (values[i] instanceof Integer) {
				row.createCell(i).setCellValue((Integer) values[i]);
			} else {
				row.createCell(i).setCellValue((String) values[i]);
			}
		}
		importWorkbook(workbook, code, ".xlsx");
	}

	private void importWorkbook(Workbook workbook, String code, String extension) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		workbook.write(bytes);
		// nanoTime makes the stored name unique for each import.
		String name = code + System.nanoTime() + extension;
		admin.upload(OPCF, "uploadExcel", name, bytes.toByteArray());
		assertEquals("1", admin.call(OPCF, "importRuleExcel", "fileName", name, "code", code).getString("RESULT_CODE"));
	}

	private HSSFWorkbook workbook(String code) throws Exception {
		// Downloads are parsed as .xls workbooks.
		return new HSSFWorkbook(new ByteArrayInputStream(admin.download(OPCF, "downloadRuleExcel", "code", code)));
	}

	private void saveAccessRule(String ruleId, String ip, String type) throws Exception {
		// App id 101, the 2026 to 2099 window and weight 1 are fixed; only the id, IP and type
		// vary.
		assertEquals("1", admin.call(OPCF, "saveAopSecAccessRule", "ruleId", ruleId, "appId", "101", "ipContent", ip, "ruleType", type,
				"effTime", "2026-01-01 00:00:00", "expTime", "2099-01-01 00:00:00", "weight", "1").getString("RESULT_CODE"));
	}

	private JSONObject accessRules(String... filter) throws Exception {
		return admin.call(OPCF, "getAopSecAccessRuleList", filter);
	}

	private void saveFlowRule(String ruleId, String appId, String abilityId) throws Exception {
		// Every flow rule gets max 100, GLOBAL scope, strategy S, units MI and extA 80.
		assertEquals("1", admin.call(OPCF, "saveStFlowRule", "ruleId", ruleId, "appId", appId, "abilityId", abilityId, "maxNums", "100",
				"scope", "GLOBAL", "exceededFlowStaregy", "S", "units", "MI", "extA", "80").getString("RESULT_CODE"));
	}

	private JSONObject flowRules(String... filter) throws Exception {
		return admin.call(OPCF, "getStFlowRules", filter);
	}
}
