/*
 * Runs named-parameter SQL on the session connection through the framework data store and returns
 * each row as an ordered column-to-value Map; number reads one scalar from those rows, since turns
 * a period code into a start time through daysAgo, and result wraps data in a success reply.
 */
package com.jalnovia.bp.utils;

import com.ai.appframe2.common.ServiceManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计查询工具：按:name参数执行SQL，取回带类型的行；统计周期的起始日
 */
public class StatSqlUtil {

	/** 执行查询，每行一个Map（列名 -> 值） */
	public static List<Map> rows(String sql, Map params) throws Exception {
		List<Map> list = new ArrayList<Map>();
		// Try-with-resources closes the result set and then the connection, also when reading
		// fails.
		try (Connection conn = ServiceManager.getSession().getConnection();
				ResultSet rs = ServiceManager.getDataStore().retrieve(conn, sql, params)) {
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				// LinkedHashMap keeps the select order, which number relies on to take the first
				// column.
				Map row = new LinkedHashMap();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					// Column labels are used, so SQL aliases become the keys.
					row.put(md.getColumnLabel(i), rs.getObject(i));
				}
				list.add(row);
			}
		}
		return list;
	}

	/** 第一行第一列的数值，无值为0 */
	public static long number(String sql, Map params) throws Exception {
		List<Map> list = rows(sql, params);
		Object value = list.isEmpty() ? null : list.get(0).values().iterator().next();
		// No rows or a null value gives 0; a non-numeric first column throws ClassCastException.
		return value == null ? 0 : ((Number) value).longValue();
	}

	/**
	 * 统计周期的起始日：1 昨日起，2 近7天，3 近30天，4 近365天，其余为全部
	 */
	public static Timestamp since(Object type) {
		// Only String codes match, so an Integer 2 falls through to all time; "2" gives 7 days,
		// i.e. midnight seven days ago.
		int days = "1".equals(type) ? 1 : "2".equals(type) ? 7 : "3".equals(type) ? 30 : "4".equals(type) ? 365 : -1;
		// Epoch zero as the start takes in every row.
		return days < 0 ? new Timestamp(0) : daysAgo(days);
	}

	/** 今日零点往前days天 */
	public static Timestamp daysAgo(int days) {
		Calendar cal = Calendar.getInstance();
		// Time of day is cleared before subtracting, so periods start at midnight in the JVM's
		// default time zone; daysAgo(1) is yesterday's midnight whatever the hour.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.add(Calendar.DATE, -days);
		return new Timestamp(cal.getTimeInMillis());
	}

	/** 成功应答，DATAS为给定数据 */
	public static Map result(Object datas) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "查询成功");
		retMap.put("DATAS", datas);
		return retMap;
	}
}
