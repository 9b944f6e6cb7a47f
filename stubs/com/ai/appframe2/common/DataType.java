/* Stand-in for the outside framework's DataType (com.ai.appframe2): value conversions, null giving 0 or null. */
package com.ai.appframe2.common;

import java.sql.Timestamp;

public class DataType {

	public static String getAsString(Object value) {
		return value == null ? null : value.toString();
	}

	public static long getAsLong(Object value) {
		if (value == null || "".equals(value)) {
			return 0;
		}
		return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
	}

	public static int getAsInt(Object value) {
		return (int) getAsLong(value);
	}

	public static Timestamp getAsDateTime(Object value) {
		if (value == null || "".equals(value)) {
			return null;
		}
		if (value instanceof Timestamp) {
			return (Timestamp) value;
		}
		if (value instanceof java.util.Date) {
			return new Timestamp(((java.util.Date) value).getTime());
		}
		String text = value.toString().trim();
		return Timestamp.valueOf(text.length() == 10 ? text + " 00:00:00" : text);
	}
}
