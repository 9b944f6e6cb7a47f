/* Stand-in for the outside framework's data store (com.ai.appframe2): runs SQL whose values are ":name" parameters taken from a map. */
package com.ai.appframe2.common;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataStore {

	/** The statement stays open with the result set; closing the connection closes both. */
	public ResultSet retrieve(Connection conn, String sql, Map params) throws Exception {
		return prepare(conn, sql, params).executeQuery();
	}

	public int execute(Connection conn, String sql, Map params) throws Exception {
		try (PreparedStatement ps = prepare(conn, sql, params)) {
			return ps.executeUpdate();
		}
	}

	/** Turns each ":name" outside quoted literals into "?" bound to that map value (null when absent). */
	public static PreparedStatement prepare(Connection conn, String sql, Map params) throws Exception {
		StringBuilder out = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		boolean quoted = false;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (c == '\'') {
				quoted = !quoted;
			}
			if (!quoted && c == ':' && i + 1 < sql.length() && Character.isJavaIdentifierStart(sql.charAt(i + 1))) {
				int end = i + 1;
				while (end < sql.length() && Character.isJavaIdentifierPart(sql.charAt(end))) {
					end++;
				}
				values.add(params == null ? null : params.get(sql.substring(i + 1, end)));
				out.append('?');
				i = end - 1;
			} else {
				out.append(c);
			}
		}
		PreparedStatement ps = conn.prepareStatement(out.toString());
		for (int i = 0; i < values.size(); i++) {
			ps.setObject(i + 1, values.get(i));
		}
		return ps;
	}
}
