/*
 * Formats a date with a pattern through DateUtils.getFormatDate, so a null date gives an empty
 * string.
 */
package com.jalnovia.bp.utils;

import java.util.Date;

/**
 * 日期转字符串
 */
public class DateUtil {

	public static String parseDate2String(Date date, String pattern) {
		return DateUtils.getFormatDate(date, pattern);
	}
}
