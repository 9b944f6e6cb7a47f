/*
 * Turns a page number and size into one-based inclusive row bounds and cuts an in-memory list down
 * to such bounds.
 */
package com.jalnovia.bp.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分页工具类：起止行号从1开始，包含两端
 */
public class PageUtil {

	public static Map<String, Integer> getStartAndEnd(int page, int pageSize) {
		Map<String, Integer> pageMap = new HashMap<String, Integer>();
		// Page 2 with size 10 gives X_START 11 and X_END 20.
		pageMap.put("X_START", (page - 1) * pageSize + 1);
		pageMap.put("X_END", page * pageSize);
		return pageMap;
	}

	/** 取列表中第start至end行 */
	public static List<Map> getPagedData(List<Map> list, int start, int end) {
		// A null list, or a start past the last row, gives a new empty list.
		if (list == null || start > list.size()) {
			return new ArrayList<Map>();
		}
		// start is raised to at least 1 and end lowered to the list size, then shifted to
		// subList's zero-based half-open range; with 25 rows, bounds 21 to 30 return rows 21 to 25
		// as a new list.
		return new ArrayList<Map>(list.subList(Math.max(start, 1) - 1, Math.min(end, list.size())));
	}
}
