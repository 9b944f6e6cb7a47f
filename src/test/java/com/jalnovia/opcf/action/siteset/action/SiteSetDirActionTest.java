/*
 * Checks that the site-set directory tree nests folders under their parent and formats a folder's
 * creation time.
 */
package com.jalnovia.opcf.action.siteset.action;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.Test;

public class SiteSetDirActionTest {

	@Test
	public void getSiteSetDirTreeNestsTheFoldersUnderTheTop() throws Exception {
		// Starts the shared server here, since the class has no setup method.
		WebTestSupport.start();
		// Folder 8101 has two children, but 8103 has DIR_TYPE 2, so the single child expected
		// below is 8102, of type 1.
		WebTestSupport.sql("INSERT INTO BP_SITESET_DIRECTORY (DIR_ID, PARENT_SITESET_ID, SITESET_DIR_NAME, DIR_TYPE, DIR_STATUS, ORDER_SORT, CREATE_DATE) VALUES "
				+ "(8101, 1, '目录8101', '1', '0', 1, TIMESTAMP '2026-01-02 03:04:05'), (8102, 8101, '目录8102', '1', '0', 1, NULL), "
				+ "(8103, 8101, '场景集8103', '2', '0', 2, NULL)");
		JSONArray top = new WebTestSupport().loginAdmin().call("com.jalnovia.opcf.action.siteset.action.SiteSetDirAction", "getSiteSetDirTree")
				.getJSONArray("DATAS");
		for (int i = 0; i < top.size(); i++) {
			JSONObject folder = top.getJSONObject(i);
			if ("8101".equals(folder.getString("catalogId"))) {
				// CREATE_DATE comes back as doneDate in year-month-day hours:minutes:seconds form.
				assertEquals("2026-01-02 03:04:05", folder.getString("doneDate"));
				assertEquals(1, folder.getJSONArray("children").size());
				assertEquals("目录8102", folder.getJSONArray("children").getJSONObject(0).getString("catalogName"));
				return;
			}
		}
		throw new AssertionError("folder 8101 missing from " + top);
	}
}
