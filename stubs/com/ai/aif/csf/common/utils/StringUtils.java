/* Stand-in for the outside service framework's string helper (com.ai.aif.csf): only the blank test its callers use. */
package com.ai.aif.csf.common.utils;

public class StringUtils {

	public static boolean isNotBlank(String str) {
		return org.apache.commons.lang.StringUtils.isNotBlank(str);
	}
}
