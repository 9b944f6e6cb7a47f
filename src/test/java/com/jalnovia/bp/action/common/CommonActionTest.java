/*
 * Checks, as the admin, that getStaticData lists every row of a static-data type, narrows to one
 * row when a value is given, and refuses an empty type with RESULT_CODE 0.
 */
package com.jalnovia.bp.action.common;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class CommonActionTest {

	private static final String COMMON = "com.jalnovia.bp.action.common.commonAction";

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
	}

	@Test
	public void getStaticDataListsTheRowsOfAType() throws Exception {
		WebTestSupport admin = new WebTestSupport().loginAdmin();
		JSONObject all = admin.call(COMMON, "getStaticData", "type", "CHANNEL_TYPE");
		assertEquals("1", all.getString("RESULT_CODE"));
		// The database must hold two CHANNEL_TYPE rows, listed with APP first, with WEB as the row
		// of value 2.
		assertEquals(2, all.getIntValue("TOTAL"));
		assertEquals("APP", all.getJSONArray("DATAS").getJSONObject(0).getString("CODE_NAME"));
		JSONObject one = admin.call(COMMON, "getStaticData", "type", "CHANNEL_TYPE", "value", "2");
		assertEquals(1, one.getIntValue("TOTAL"));
		assertEquals("WEB", one.getJSONArray("DATAS").getJSONObject(0).getString("CODE_NAME"));
		assertEquals("0", admin.call(COMMON, "getStaticData", "type", "").getString("RESULT_CODE"));
	}
}
