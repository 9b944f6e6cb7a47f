/*
 * Converts loosely typed request values to numbers and, through setPageInfo and PageUtil, writes
 * row bounds for paged queries into the request Map itself.
 */
package com.jalnovia.bp.utils;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 对象转换工具类
 */
public class ObjectUtils {

	/** 字符串转int，空值为0 */
	public static int getIntByStr(String str) {
		// Blank text gives 0 and surrounding spaces are trimmed; text that is not an integer
		// throws NumberFormatException.
		return StringUtils.isBlank(str) ? 0 : Integer.parseInt(str.trim());
	}

	/** 对象转Integer，空值为null */
	public static Integer getIntegerByObj(Object obj) {
		// Any object goes through toString first, so an Integer 5, a Long 5 and the text " 5 " all
		// give 5; blank gives null.
		String str = getStringByObj(obj);
		return StringUtils.isBlank(str) ? null : Integer.valueOf(str.trim());
	}

	/** 对象转Long，空值为null */
	public static Long getLongByObj(Object obj) {
		String str = getStringByObj(obj);
		return StringUtils.isBlank(str) ? null : Long.valueOf(str.trim());
	}

	/** 对象转字符串，null为null */
	public static String getStringByObj(Object obj) {
		return obj == null ? null : obj.toString();
	}

	/**
	 * 由CURRENT_PAGE和PAGE_SIZE放入分页起止行X_START、X_END；未给页码时为-1，即不分页
	 */
	public static void setPageInfo(Map inMap) {
		// With CURRENT_PAGE 3 and PAGE_SIZE 10, X_START 21 and X_END 30 are put into inMap.
		Integer page = getIntegerByObj(inMap.get("CURRENT_PAGE"));
		Integer pageSize = getIntegerByObj(inMap.get("PAGE_SIZE"));
		// A missing or blank page or size puts -1 in both bounds, the same value the BO engines
		// pass when they fetch every row.
		if (page == null || pageSize == null) {
			inMap.put("X_START", -1);
			inMap.put("X_END", -1);
		} else {
			inMap.putAll(PageUtil.getStartAndEnd(page, pageSize));
		}
	}
}
