/*
 * Drives the catalog handlers through one logged-in admin session and checks their JSON replies.
 * It covers adding, listing, paging, renaming and deleting catalogs of the ABILITY, SERVICE and
 * SCENARIO types, and the refusal to delete a parent. It also shows that rows inserted straight
 * into BP_CATALOG stay out of the listing until reloadCatalog runs. Names start with C7 so the
 * name filters see only rows made here.
 */
package com.jalnovia.bp.action;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class CatalogActionTest {

	private static final String CATALOG = "com.jalnovia.bp.action.CatalogAction";

	private static WebTestSupport admin;

	/**
	 * Runs once per class; the admin session is static and shared, so catalogs made in one test
	 * stay visible to the others.
	 */
	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
	}

	/**
	 * Adds a catalog under parentId ("0" for top level in these tests) and fails unless
	 * RESULT_CODE is "1"; the returned CATALOG_ID lets children be added under it.
	 */
	private static String add(String parentId, String name, String type) throws Exception {
		JSONObject added = admin.call(CATALOG, "addCatalog", "pCatalogId", parentId, "catalogName", name, "catalogType", type, "remark", "备注");
		assertEquals("1", added.getString("RESULT_CODE"));
		return added.getString("CATALOG_ID");
	}

	/**
	 * One row per page, so page N holds the Nth child and TOTAL is the child count.
	 */
	private static JSONObject children(String action, String parentId, String page) throws Exception {
		return admin.call(CATALOG, action, "catalogId", parentId, "page", page, "pageSize", "1");
	}

	@Test
	public void addModifyListAndDeleteCatalogsOfEachType() throws Exception {
		// Top-level C7能力 gets two children; the inner add calls below return the new top-level ID,
		// which becomes the parent of the SERVICE and SCENARIO child.
		String ability = add("0", "C7能力", "ABILITY");
		add(ability, "C7能力甲", "ABILITY");
		String second = add(ability, "C7能力乙", "ABILITY");
		add(add("0", "C7服务", "SERVICE"), "C7服务甲", "SERVICE");
		add(add("0", "C7场景", "SCENARIO"), "C7场景甲", "SCENARIO");

		// The name filter C7 matches the root and both children, yet the reply is one root with
		// its two children nested.
		JSONArray tree = admin.call(CATALOG, "getCatalog", "catalogType", "ABILITY", "catalogName", "C7").getJSONArray("DATAS");
		assertEquals(1, tree.size());
		assertEquals(2, tree.getJSONObject(0).getJSONArray("children").size());
		JSONArray found = admin.call(CATALOG, "getCatalogAndChild", "catalogType", "ABILITY", "catalogName", "C7能力甲").getJSONArray("DATAS");
		assertEquals(1, found.size());
		// With pageSize 1, page 2 is the second child added, C7能力乙, out of a TOTAL of 2.
		JSONObject page2 = children("getChildrenAbilityCatalog", ability, "2");
		assertEquals(2, page2.getIntValue("TOTAL"));
		assertEquals("C7能力乙", page2.getJSONArray("DATAS").getJSONObject(0).getString("CATALOG_NAME"));
		String service = admin.call(CATALOG, "getCatalog", "catalogType", "SERVICE", "catalogName", "C7").getJSONArray("DATAS").getJSONObject(0).getString("CATALOG_ID");
		assertEquals(1, children("getChildrenServiceCatalog", service, "1").getIntValue("TOTAL"));
		assertEquals(1, admin.call(CATALOG, "getCatalogAndChild", "catalogType", "SCENARIO", "catalogName", "C7场景甲").getJSONArray("DATAS").size());
		assertEquals("1", admin.call(CATALOG, "findAbilityCatalogs", "page", "1", "pageSize", "100").getString("RESULT_CODE"));

		// The rename keeps the same parent, so the catalog stays the second child on page 2.
		assertEquals("1", admin.call(CATALOG, "modifyCatalog", "catalogId", second, "pCatalogId", ability, "catalogName", "C7能力丙", "catalogType", "ABILITY",
				"remark", "改").getString("RESULT_CODE"));
		assertEquals("C7能力丙", children("getChildrenAbilityCatalog", ability, "2").getJSONArray("DATAS").getJSONObject(0).getString("CATALOG_NAME"));
		// After deleting it, the parent's child count drops from 2 to 1.
		assertEquals("1", admin.call(CATALOG, "delCatalog", "catalogId", second, "catalogType", "ABILITY").getString("RESULT_CODE"));
		assertEquals(1, children("getChildrenAbilityCatalog", ability, "1").getIntValue("TOTAL"));
	}

	@Test
	public void delCatalogRefusesACatalogWithChildren() throws Exception {
		String parent = add("0", "C7有子", "ABILITY");
		add(parent, "C7子", "ABILITY");
		// A catalog that still has a child is refused with RESULT_CODE "0".
		assertEquals("0", admin.call(CATALOG, "delCatalog", "catalogId", parent, "catalogType", "ABILITY").getString("RESULT_CODE"));
	}

	@Test
	public void catalogsAddedOutsideTheHandlersShowAfterReloadCatalog() throws Exception {
		// Parent 7100 starts with no children; the row inserted by SQL stays unlisted until
		// reloadCatalog for SCENARIO, so the handlers serve children from data kept between calls.
		assertEquals(0, children("getChildrenScenarioCatalog", "7100", "1").getIntValue("TOTAL"));
		WebTestSupport.sql("INSERT INTO BP_CATALOG (CATALOG_ID, PARENT_CATALOG_ID, CATALOG_NAME, CATALOG_TYPE) VALUES (7101, 7100, 'C7外加', 'SCENARIO')");
		assertEquals(0, children("getChildrenScenarioCatalog", "7100", "1").getIntValue("TOTAL"));
		assertEquals("1", admin.call(CATALOG, "reloadCatalog", "catalogType", "SCENARIO").getString("RESULT_CODE"));
		assertEquals(1, children("getChildrenScenarioCatalog", "7100", "1").getIntValue("TOTAL"));
	}
}
