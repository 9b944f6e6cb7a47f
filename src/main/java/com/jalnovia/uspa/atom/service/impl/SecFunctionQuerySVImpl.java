/*
 * Lists menu function rows matching optional filters from an input map. It can narrow them to the
 * descendants of one parent. A filtered, ordered query runs first. Unless parentId is -1, a second
 * query loads every FUNC_ID/PARENT_ID pair and repeatedly expands a set of ids from the parent
 * until the set stops growing. The filtered rows are then kept only if their PARENT_ID lies in
 * that set.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.service.interfaces.ISecFunctionQuerySV;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class SecFunctionQuerySVImpl implements ISecFunctionQuerySV {

	/**
	 * Each pair is {column and input key, bind-parameter name}; the column name also serves as the
	 * key looked up in input.
	 */
	private static final String[][] LIKE_FILTERS = {{"FUNC_NAME", "funcName"}, {"FUNC_CODE", "funcCode"}, {"FUNC_URL", "funcUrl"}};

	public DataContainerInterface[] getAllSubSecFunctions(long parentId, Map input) throws Exception {
		StringBuilder sql = new StringBuilder("SELECT FUNC_ID, FUNC_CODE, FUNC_NAME, PARENT_ID, FUNC_URL, FUNC_SEQ, FUNC_IMG, IS_LEAF, STATE, URL_TYPE FROM SEC_FUNCTION WHERE 1 = 1");
		Map params = new HashMap();
		for (String[] filter : LIKE_FILTERS) {
			// A key counts as present only when its string form is non-empty, so a missing key,
			// null or empty string adds no clause.
			if (StringUtils.isNotEmpty(PartTool.getString(input, filter[0], ""))) {
				sql.append(" AND ").append(filter[0]).append(" LIKE :").append(filter[1]);
				// Wraps the raw input value in % on both sides, so it matches anywhere in the
				// column. For example, funcName "user" binds "%user%".
				params.put(filter[1], "%" + input.get(filter[0]) + "%");
			}
		}
		if (StringUtils.isNotEmpty(PartTool.getString(input, "STATE", ""))) {
			sql.append(" AND STATE = :state");
			params.put("state", input.get("STATE"));
		}
		// Ordering by FUNC_SEQ, then FUNC_ID, gives the output order; the parent filter below
		// keeps this order.
		DataContainerInterface[] rows = UspaExecSqlUtil.query(sql.append(" ORDER BY FUNC_SEQ, FUNC_ID").toString(), params);
		// A null result is turned into an empty array, so callers never receive null.
		if (rows == null) {
			return new DataContainerInterface[0];
		}
		// -1 means no parent restriction: every filtered row is returned.
		if (parentId == -1) {
			return rows;
		}
		// 子孙节点：由全部菜单的父子关系自parentId逐层展开
		DataContainerInterface[] all = UspaExecSqlUtil.query("SELECT FUNC_ID, PARENT_ID FROM SEC_FUNCTION", new HashMap());
		Set<String> subIds = new HashSet<String>();
		subIds.add(String.valueOf(parentId));
		// Repeats full passes until one pass adds no id. The set only grows and is finite, so the
		// loop ends. Take rows (11 under 10) and (12 under 11), with parent 10. The first pass
		// adds 11, and adds 12 too if row 11 was seen first. Otherwise the second pass adds 12,
		// and the next pass adds nothing.
		for (int size = 0; size != subIds.size();) {
			size = subIds.size();
			for (DataContainerInterface row : all) {
				// Parent ids are matched as strings, so they must have the same text as
				// String.valueOf(parentId) and the stored FUNC_ID values.
				if (subIds.contains(row.getAsString("PARENT_ID"))) {
					subIds.add(row.getAsString("FUNC_ID"));
				}
			}
		}
		List<DataContainerInterface> subs = new ArrayList<DataContainerInterface>();
		// Keeps rows whose parent is the start id or a descendant. The start node itself is left
		// out unless its own parent is in the set.
		for (DataContainerInterface row : rows) {
			if (subIds.contains(row.getAsString("PARENT_ID"))) {
				subs.add(row);
			}
		}
		return subs.toArray(new DataContainerInterface[0]);
	}
}
