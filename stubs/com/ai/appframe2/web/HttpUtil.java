/* Stand-in for the outside framework's HttpUtil (com.ai.appframe2): request parameters. */
package com.ai.appframe2.web;

import javax.servlet.http.HttpServletRequest;

public class HttpUtil {

	public static String getParameter(HttpServletRequest request, String name) {
		return request.getParameter(name);
	}

	public static String getAsString(HttpServletRequest request, String name) {
		return request.getParameter(name);
	}

	/** The parameter as a number; 0 when it is absent or empty. */
	public static long getAsLong(HttpServletRequest request, String name) {
		String value = request.getParameter(name);
		return value == null || value.trim().length() == 0 ? 0 : Long.parseLong(value.trim());
	}
}
