/*
 * Drives the menu handler through one admin web session: it adds menus, lists them flat and as a
 * tree, renames them, changes their state and deletes them. All tests share the session and the
 * database set up once for the class. So each test uses its own code prefix (tree, state, del),
 * and its code filters are expected to match those codes partially.
 */
package com.jalnovia.uspa.action.menu;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuActionTest {

	private static final String MENU = "com.jalnovia.uspa.action.menu.MenuAction";

	private static WebTestSupport admin;

	/**
	 * Runs once for the whole class: it starts the web test support first, then logs in the admin
	 * whose session every test reuses.
	 */
	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
	}

	/**
	 * Sends funcCode and a funcName derived from it, then the extra name/value pairs. For example,
	 * addMenu("delChild", "parentId", p) sends six values: funcCode, delChild, funcName, "delChild
	 * name", parentId, p. The call fails with the whole reply unless RESULT_CODE is 1, and it
	 * answers the new FUNC_ID.
	 */
	private static String addMenu(String code, String... more) throws Exception {
		String[] params = new String[4 + more.length];
		System.arraycopy(new String[] {"funcCode", code, "funcName", code + " name"}, 0, params, 0, 4);
		System.arraycopy(more, 0, params, 4, more.length);
		JSONObject result = admin.call(MENU, "addMenu", params);
		assertEquals(result.toJSONString(), "1", result.getString("RESULT_CODE"));
		return result.getString("FUNC_ID");
	}

	@Test
	public void addMenuAndListThemAsATree() throws Exception {
		String parent = addMenu("treeParent", "funcSeq", "1");
		// Child B is added first but with the higher funcSeq, so the A-then-B order checked below
		// must come from funcSeq, not from insertion order.
		addMenu("treeChildB", "parentId", parent, "funcSeq", "2");
		addMenu("treeChildA", "parentId", parent, "funcSeq", "1");
		// A second add with a code already taken and no funcId is expected to be refused with 0.
		assertEquals("0", admin.call(MENU, "addMenu", "funcCode", "treeParent", "funcName", "again").getString("RESULT_CODE"));
		// The code filter "tree" is expected to catch all three menus and return them nested: one
		// root whose children list holds both children.
		JSONObject all = admin.call(MENU, "getMenuInfos", "funcCode", "tree");
		JSONArray tree = all.getJSONArray("DATAS");
		assertEquals(1, tree.size());
		JSONArray children = tree.getJSONObject(0).getJSONArray("children");
		assertEquals("treeChildA", children.getJSONObject(0).getString("funcCode"));
		assertEquals("treeChildB", children.getJSONObject(1).getString("funcCode"));
		assertEquals("N", tree.getJSONObject(0).getString("isLeaf"));
		JSONObject sub = admin.call(MENU, "getMenuInfos", "parentId", parent);
		assertEquals(2, sub.getIntValue("TOTAL"));
	}

	@Test
	public void changeAMenuAndItsState() throws Exception {
		String id = addMenu("stateMenu");
		// With funcId given, addMenu is expected to change that menu rather than add another one.
		assertEquals("1", admin.call(MENU, "addMenu", "funcId", id, "funcName", "renamed").getString("RESULT_CODE"));
		assertEquals("1", admin.call(MENU, "updateMenuState", "funcId", id, "funcState", "E").getString("RESULT_CODE"));
		JSONObject menu = admin.call(MENU, "getMenuInfos", "funcCode", "stateMenu").getJSONArray("DATAS").getJSONObject(0);
		assertEquals("renamed", menu.getString("funcName"));
		assertEquals("E", menu.getString("state"));
		// The menu is now in state E, so a filter on state U finds nothing.
		assertEquals(0, admin.call(MENU, "getMenuInfos", "funcCode", "stateMenu", "funcState", "U").getIntValue("TOTAL"));
	}

	@Test
	public void deleteAMenuOnlyWithoutChildren() throws Exception {
		String parent = addMenu("delParent");
		String child = addMenu("delChild", "parentId", parent);
		// The parent cannot be deleted while its child exists. Once the child is deleted the
		// parent can be, and then no "del" menu is left.
		assertEquals("0", admin.call(MENU, "delMenu", "funcId", parent).getString("RESULT_CODE"));
		assertEquals("1", admin.call(MENU, "delMenu", "funcId", child).getString("RESULT_CODE"));
		assertEquals("1", admin.call(MENU, "delMenu", "funcId", parent).getString("RESULT_CODE"));
		assertEquals(0, admin.call(MENU, "getMenuInfos", "funcCode", "del").getIntValue("TOTAL"));
	}
}
