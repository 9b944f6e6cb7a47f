/*
 * Catalog service over BP_CATALOG. Each catalog type is loaded once into a static cache, and every
 * query filters that list in memory, building child trees by matching PARENT_CATALOG_ID to
 * CATALOG_ID. Add, modify and delete write to the database and then clear the whole cache, so the
 * next read reloads. Cache access is synchronized on the class.
 */
package com.jalnovia.bp.service.impl;

import com.jalnovia.bp.service.interfaces.ICatalogSV;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.apache.commons.lang.StringUtils;

/**
 * 目录：BP_CATALOG的行，CATALOG_TYPE为ABILITY能力、SERVICE服务、SCENARIO场景、TENANT租户目录，PARENT_CATALOG_ID为0的是根目录
 */
public class CatalogSVImpl implements ICatalogSV {

	/** 各类目录，按CATALOG_ID排序；目录变更和reloadCatalog时重新加载 */
	private static final Map<String, List<Map>> CATALOGS = new HashMap<String, List<Map>>();

	/**
	 * Loads a type on its first request and keeps it until cleared; because the method is
	 * synchronized, two threads never load the same type at once.
	 */
	private static synchronized List<Map> catalogs(String type) throws Exception {
		List<Map> list = CATALOGS.get(type);
		if (list == null) {
			Map params = new HashMap();
			params.put("type", type);
			list = PartTool.getMapsByContainers(UspaExecSqlUtil.query("SELECT * FROM BP_CATALOG WHERE CATALOG_TYPE = :type ORDER BY CATALOG_ID", params));
			CATALOGS.put(type, list);
		}
		return list;
	}

	private static synchronized void clear(String type) {
		if (StringUtils.isEmpty(type)) {
			CATALOGS.clear();
		} else {
			CATALOGS.remove(type);
		}
	}

	public Map getCatalogInfos(Map input) throws Exception {
		final String name = (String) input.get("CATALOG_NAME");
		// Only a non-admin request that sets NEED_TENANT is limited to its own tenant's catalogs.
		final boolean ownOnly = StringUtils.isNotEmpty((String) input.get("NEED_TENANT")) && !"Y".equals(input.get("IS_ADMIN"));
		// A missing TENANT_ID becomes the text 'null'; equals needs SEC_TENANT_ID to hold the same
		// String text.
		final String tenantId = String.valueOf(input.get("TENANT_ID"));
		return treeAnswer((String) input.get("CATALOG_TYPE"), row -> "0".equals(parentOf(row)) && nameHas(row, name)
				&& (!ownOnly || tenantId.equals(row.get("SEC_TENANT_ID"))));
	}

	public Map getCatalogAndChild(Map input) throws Exception {
		final String name = (String) input.get("CATALOG_NAME");
		final String parentId = (String) input.get("CATALOG_ID");
		// Without CATALOG_ID, any matching row at any depth becomes a root with its own subtree.
		return treeAnswer((String) input.get("CATALOG_TYPE"), row -> nameHas(row, name) && (StringUtils.isEmpty(parentId) || parentId.equals(parentOf(row))));
	}

	/** 选中的目录，各带其子目录树children */
	private Map treeAnswer(String type, Predicate<Map> chosen) throws Exception {
		List<Map> tree = tree(catalogs(type), chosen);
		return Answers.list(tree, tree.size());
	}

	/**
	 * Each level rescans the whole list; parent links must not form a cycle, or the recursion
	 * never ends.
	 */
	private static List<Map> tree(final List<Map> all, Predicate<Map> chosen) {
		List<Map> nodes = new ArrayList<Map>();
		for (Map row : all) {
			if (chosen.test(row)) {
				final Object id = row.get("CATALOG_ID");
				// The row is copied so that the children key never lands in the cached row.
				Map node = new HashMap(row);
				node.put("children", tree(all, child -> id.equals(child.get("PARENT_CATALOG_ID"))));
				nodes.add(node);
			}
		}
		return nodes;
	}

	private static String parentOf(Map row) {
		// A null or empty parent counts as root '0'; the value must be a String.
		return StringUtils.defaultIfEmpty((String) row.get("PARENT_CATALOG_ID"), "0");
	}

	private static boolean nameHas(Map row, String name) {
		// An empty name matches every row; otherwise this is a case-sensitive substring test, and
		// a null CATALOG_NAME never matches.
		return StringUtils.isEmpty(name) || StringUtils.contains((String) row.get("CATALOG_NAME"), name);
	}

	public Map operateCatalogInfos(Map input) throws Exception {
		String operType = (String) input.get("OPER_TYPE");
		Map params = new HashMap(input);
		long rows;
		if ("ADD".equals(operType)) {
			// The id is drawn from the sequence first, so it can be returned in CATALOG_ID.
			params.put("CATALOG_ID", UspaExecSqlUtil.query("SELECT BP_CATALOG_SEQ.NEXTVAL ID FROM DUAL", null)[0].getAsString("ID"));
			rows = UspaExecSqlUtil.exeSQL("INSERT INTO BP_CATALOG (CATALOG_ID, PARENT_CATALOG_ID, CATALOG_NAME, CATALOG_TYPE, SEC_TENANT_ID, REMARKS, CREATE_DATE)"
					+ " VALUES (:CATALOG_ID, :PARENT_CATALOG_ID, :CATALOG_NAME, :CATALOG_TYPE, :SEC_TENANT_ID, :REMARKS, SYSDATE)", params);
		} else if ("MOD".equals(operType)) {
			rows = UspaExecSqlUtil.exeSQL("UPDATE BP_CATALOG SET PARENT_CATALOG_ID = :PARENT_CATALOG_ID, CATALOG_NAME = :CATALOG_NAME,"
					+ " CATALOG_TYPE = NVL(:CATALOG_TYPE, CATALOG_TYPE), REMARKS = :REMARKS WHERE CATALOG_ID = :CATALOG_ID", params);
		} else {
			// Any other OPER_TYPE, null included, deletes; a catalog with children is refused, so
			// trees are removed leaf first.
			if (UspaExecSqlUtil.queryCount("SELECT 1 FROM BP_CATALOG WHERE PARENT_CATALOG_ID = :CATALOG_ID", params) > 0) {
				return Answers.of("0", "该目录下有子目录，不能删除！");
			}
			rows = UspaExecSqlUtil.exeSQL("DELETE FROM BP_CATALOG WHERE CATALOG_ID = :CATALOG_ID", params);
		}
		// All types are cleared, since a MOD can move a row to another CATALOG_TYPE.
		clear(null);
		// Zero affected rows, e.g. a MOD or delete of an unknown id, is answered as not found.
		Map result = rows > 0 ? Answers.of("1", "操作成功") : Answers.of("0", "目录不存在，请确认！");
		result.put("CATALOG_ID", params.get("CATALOG_ID"));
		return result;
	}

	public Map findAbilityCatalogs(Map param) throws Exception {
		List<Map> all = catalogs("ABILITY");
		// page and pageSize must be Integers; a missing one throws NullPointerException on
		// unboxing.
		int page = (Integer) param.get("page");
		int pageSize = (Integer) param.get("pageSize");
		// Page 2 of size 10 asks for rows 11 to 20; non-positive values return everything, and
		// TOTAL is always the full count.
		List<Map> datas = page > 0 && pageSize > 0 ? PageUtil.getPagedData(all, (page - 1) * pageSize + 1, page * pageSize) : all;
		return Answers.list(datas, all.size());
	}

	public Map getChildrenAbilityCatalog(Map param) throws Exception {
		return children("ABILITY", param);
	}

	public Map getChildrenServiceCatalog(Map param) throws Exception {
		return children("SERVICE", param);
	}

	public Map getChildrenScenarioCatalog(Map param) throws Exception {
		return children("SCENARIO", param);
	}

	/** catalogId的子目录（未给时为根目录）中名称含catalogName的，第startNum至endNum行 */
	private Map children(String type, Map param) throws Exception {
		String parentId = StringUtils.defaultIfEmpty((String) param.get("catalogId"), "0");
		String name = (String) param.get("catalogName");
		List<Map> found = new ArrayList<Map>();
		for (Map row : catalogs(type)) {
			if (parentId.equals(parentOf(row)) && nameHas(row, name)) {
				found.add(row);
			}
		}
		return Answers.list(PageUtil.getPagedData(found, (Integer) param.get("startNum"), (Integer) param.get("endNum")), found.size());
	}

	public Map reloadCatalog(Map param) throws Exception {
		String type = (String) param.get("catalogType");
		clear(type);
		// With a type, the list is reloaded at once and returned; without one, all types are
		// cleared and an empty list comes back.
		List<Map> kept = StringUtils.isEmpty(type) ? new ArrayList<Map>() : catalogs(type);
		return Answers.list(kept, kept.size());
	}
}
