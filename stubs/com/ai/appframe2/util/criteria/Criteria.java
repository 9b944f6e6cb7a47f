/* Stand-in for the outside framework's Criteria (com.ai.appframe2): a condition built from column tests, with its ":name" parameters and order. */
package com.ai.appframe2.util.criteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Criteria {

	private final List<String> conditions = new ArrayList<String>();
	private final List<String> orders = new ArrayList<String>();
	private final Map<String, Object> parameters = new HashMap<String, Object>();

	private String parameter(Object value) {
		String name = "c" + parameters.size();
		parameters.put(name, value);
		return ":" + name;
	}

	public void addEqual(String column, Object value) {
		conditions.add(column + " = " + parameter(value));
	}

	public void addIn(String column, Collection values) {
		StringBuilder in = new StringBuilder();
		for (Object value : values) {
			in.append(in.length() == 0 ? "" : ", ").append(parameter(value));
		}
		conditions.add(in.length() == 0 ? "1 = 0" : column + " IN (" + in + ")");
	}

	public void addAscendingOrderByColumn(String column) {
		orders.add(column + " ASC");
	}

	public void addDescendingOrderByColumn(String column) {
		orders.add(column + " DESC");
	}

	/** The condition with its order, as the text after WHERE; "1 = 1" when nothing was added. */
	public String toString() {
		StringBuilder sql = new StringBuilder(conditions.isEmpty() ? "1 = 1" : String.join(" AND ", conditions));
		if (!orders.isEmpty()) {
			sql.append(" ORDER BY ").append(String.join(", ", orders));
		}
		return sql.toString();
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}
}
