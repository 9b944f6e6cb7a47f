/*
 * Reads strings and longs from loosely typed Maps with a fallback default, and turns framework
 * data objects into property Maps one by one.
 */
package com.jalnovia.bp.utils;

import com.ai.appframe2.common.DataStructInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Map与数据对象取值工具类
 */
public class PartTool {

	/** 取Map中的字符串，空值取默认值 */
	public static String getString(Map map, String key, String defaultValue) {
		Object value = map == null ? null : map.get(key);
		// A null map, a missing key, a null value or an empty string all give the default; a
		// string of spaces is returned as it is.
		return value == null || StringUtils.isEmpty(value.toString()) ? defaultValue : value.toString();
	}

	/** 取Map中的长整数，空值取默认值 */
	public static long getLong(Map map, String key, long defaultValue) {
		String value = getString(map, key, null);
		// Text is trimmed before parsing, so " 42 " gives 42; non-numeric text throws
		// NumberFormatException.
		return value == null ? defaultValue : Long.parseLong(value.trim());
	}

	/** 数据对象转Map */
	public static Map<String, Object> parseToMap(DataStructInterface value) {
		// value must not be null; the Map returned is whatever getProperties gives.
		return value.getProperties();
	}

	/** 数据对象数组转Map列表 */
	public static List<Map> getMapsByContainers(DataStructInterface[] values) {
		List<Map> list = new ArrayList<Map>();
		// A null array gives an empty list.
		if (values != null) {
			for (DataStructInterface value : values) {
				list.add(parseToMap(value));
			}
		}
		return list;
	}
}
