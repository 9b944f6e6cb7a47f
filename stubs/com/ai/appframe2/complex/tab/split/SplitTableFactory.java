/* Stand-in for the outside framework's SplitTableFactory (com.ai.appframe2): no table is split here, so the SQL is returned as given. */
package com.ai.appframe2.complex.tab.split;

import java.util.Map;

public class SplitTableFactory {

	public static String createQuerySQL(String sql, Map params) {
		return sql;
	}
}
