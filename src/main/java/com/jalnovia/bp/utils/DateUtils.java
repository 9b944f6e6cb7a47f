/*
 * Reads the clock into a Timestamp and converts between dates and text with SimpleDateFormat
 * patterns, mapping a null date to an empty string and null or blank text to null.
 */
package com.jalnovia.bp.utils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

	/** 当前系统时间 */
	public static Timestamp getDefaultSysDate() {
		return new Timestamp(System.currentTimeMillis());
	}

	/** 按格式输出日期，空值为空串 */
	public static String getFormatDate(Date date, String pattern) {
		// A fresh formatter per call means no SimpleDateFormat state is shared between threads.
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}

	/** 按格式解析日期文本，空值为null */
	public static Timestamp getFormatTimestamp(String text, String pattern) throws Exception {
		// Text is trimmed before parsing; text the pattern cannot parse throws ParseException.
		return text == null || text.trim().length() == 0 ? null
				: new Timestamp(new SimpleDateFormat(pattern).parse(text.trim()).getTime());
	}
}
