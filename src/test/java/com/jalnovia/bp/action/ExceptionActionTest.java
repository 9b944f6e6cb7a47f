/*
 * Exercises the exception-code handlers through an admin session: adding, paged querying by code,
 * modifying, deleting and refusing a code that exists. It also imports codes from an uploaded
 * .xlsx workbook, downloads the file back, and checks the import's refusals of bad file names.
 * Codes use the E130xx range so the code filters see only rows made here.
 */
package com.jalnovia.bp.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

/** Needs the FTP server of the settings running: .ci/run starts it, see README. */
public class ExceptionActionTest {

	private static final String EXCEPTION = "com.jalnovia.bp.action.ExceptionAction";

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
	}

	@Test
	public void codesAreAddedListedPagedChangedAndDeleted() throws Exception {
		// Both codes share E1300, so the query filter E1300 matches the two of them.
		add("E13001", "timeout");
		add("E13002", "no grant");
		// Page 2 with page size 1 is the second code, E13002, out of a TOTAL of 2.
		JSONObject page2 = query("E1300", "2", "1");
		assertEquals(2, page2.getIntValue("TOTAL"));
		JSONObject second = page2.getJSONArray("DATAS").getJSONObject(0);
		assertEquals("E13002", second.getString("EXCE_CODE"));
		String firstId = query("E13001", "1", "10").getJSONArray("DATAS").getJSONObject(0).getString("ID");
		// modifyException finds the row by its ID, passed as "Id", and takes the code and new
		// description.
		assertEquals("1", admin.call(EXCEPTION, "modifyException", "Id", firstId, "exceCode", "E13001", "description", "read timeout").getString("RESULT_CODE"));
		assertEquals("1", admin.call(EXCEPTION, "deleteException", "Id", second.getString("ID")).getString("RESULT_CODE"));
		JSONArray left = query("E1300", "1", "10").getJSONArray("DATAS");
		assertEquals(1, left.size());
		assertEquals("read timeout", left.getJSONObject(0).getString("DESCRIPTION"));
	}

	@Test
	public void addRefusesACodeThatExists() throws Exception {
		add("E13011", "first");
		// operateException is the add call; for a code already present it answers "0" and no
		// second row appears.
		assertEquals("0", admin.call(EXCEPTION, "operateException", "exceCode", "E13011", "description", "again").getString("RESULT_CODE"));
		assertEquals(1, query("E13011", "1", "10").getIntValue("TOTAL"));
	}

	@Test
	public void anImportedWorkbookAddsItsCodesChangesThoseThatExistAndDownloadsBack() throws Exception {
		add("E13021", "old");
		XSSFWorkbook workbook = new XSSFWorkbook();
		Sheet sheet = workbook.createSheet();
		// Row 0 holds header text; the data rows follow from index 1.
		sheet.createRow(0).createCell(0).setCellValue("code");
		String[][] rows = { { "E13021", "new" }, { "E13022", "balance" } };
		for (int i = 0; i < rows.length; i++) {
			Row row = sheet.createRow(i + 1);
			row.createCell(0).setCellValue(rows[i][0]);
			row.createCell(1).setCellValue(rows[i][1]);
		}
		// The code is stored as a numeric cell; the later query for the digits 13023000000 finds
		// it, so the import reads such a cell as its whole-number digits.
		Row large = sheet.createRow(3);
		large.createCell(0).setCellValue(13023000000D);
		large.createCell(1).setCellValue("large number");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		workbook.write(bytes);
		// nanoTime gives each run its own file name, so files left on the server by earlier runs
		// do not clash.
		String name = "codes" + System.nanoTime() + ".xlsx";
		// Upload and import are separate calls: the upload stores the bytes under the name, and
		// the import reads them back by fileName.
		assertEquals("1", admin.upload(EXCEPTION, "uploadExceptionExcel", name, bytes.toByteArray()).getString("RESULT_CODE"));
		assertEquals("1", admin.call(EXCEPTION, "importExceptionExcel", "fileName", name).getString("RESULT_CODE"));
		JSONObject found = query("E1302", "1", "10");
		assertEquals(2, found.getIntValue("TOTAL"));
		// E13021 already existed with "old", so the import changed it to "new" instead of adding a
		// row: TOTAL is 2, not 3.
		assertEquals("new", found.getJSONArray("DATAS").getJSONObject(0).getString("DESCRIPTION"));
		assertEquals(1, query("13023000000", "1", "10").getIntValue("TOTAL"));
		// downloadExcel returns exactly the bytes that were uploaded.
		assertArrayEquals(bytes.toByteArray(), admin.download(EXCEPTION, "downloadExcel", "fileName", name));
	}

	@Test
	public void importRefusesABlankOrNonExcelFileName() throws Exception {
		// A file name of a single space is refused with its own message.
		assertEquals("文件名不能为空！", admin.call(EXCEPTION, "importExceptionExcel", "fileName", " ").getString("RESULT_MSG"));
		// A .txt name is refused as the wrong file type, RESULT_CODE "0".
		JSONObject text = admin.call(EXCEPTION, "importExceptionExcel", "fileName", "codes13.txt");
		assertEquals("0", text.getString("RESULT_CODE"));
		assertEquals("文件类型错误！请确认！", text.getString("RESULT_MSG"));
	}

	/**
	 * Adds through operateException and fails the test unless the add succeeds.
	 */
	private void add(String code, String description) throws Exception {
		assertEquals("1", admin.call(EXCEPTION, "operateException", "exceCode", code, "description", description).getString("RESULT_CODE"));
	}

	/**
	 * Queries by code, page and page size as the admin.
	 */
	private JSONObject query(String code, String page, String pageSize) throws Exception {
		return admin.call(EXCEPTION, "queryException", "code", code, "page", page, "pageSize", pageSize);
	}
}
