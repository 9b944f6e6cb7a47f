package com.jalnovia.bp.components.filemgr.service.impl;

import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.bp.components.filemgr.service.interfaces.IBPFileSV;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BPFileSVImpl implements IBPFileSV {

	/** WRAPPER_IMPL_KEY -> 取行的键（参数名即列名）及其各表 */
	private static final Map<String, String[]> WRAPPERS = new HashMap<String, String[]>();

	static {
		WRAPPERS.put("ONE_SCENARIO", new String[] { "SCENARIO_ID", "BP_SCENARIO", "BP_SCENARIO_ABILITY", "BP_CATALOG_SCENARIOS" });
	}

	/**
	 * 把WRAPPER_IMPL_KEY所指各表中键值为参数值的行写成先删后插的SQL，压缩写到out
	 */
	public static void produceSQLFile(Map param, OutputStream out) throws Exception {
		String[] wrapper = WRAPPERS.get(param.get("WRAPPER_IMPL_KEY"));
		long keyValue = Long.parseLong(String.valueOf(param.get(wrapper[0])));
		StringBuilder sql = new StringBuilder();
		Map params = new HashMap();
		params.put("key", keyValue);
		try (Connection conn = ServiceManager.getSession().getConnection()) {
			for (int t = 1; t < wrapper.length; t++) {
				sql.append("DELETE FROM ").append(wrapper[t]).append(" WHERE ").append(wrapper[0]).append(" = ").append(keyValue).append(";\n");
				ResultSet rs = ServiceManager.getDataStore().retrieve(conn, "SELECT * FROM " + wrapper[t] + " WHERE " + wrapper[0] + " = :key", params);
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next()) {
					StringBuilder names = new StringBuilder();
					StringBuilder values = new StringBuilder();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						names.append(i == 1 ? "" : ", ").append(meta.getColumnLabel(i));
						values.append(i == 1 ? "" : ", ").append(literal(rs.getObject(i)));
					}
					sql.append("INSERT INTO ").append(wrapper[t]).append(" (").append(names).append(") VALUES (").append(values).append(");\n");
				}
			}
		}
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry(param.get("WRAPPER_IMPL_KEY") + "_" + keyValue + ".sql"));
		zip.write(sql.toString().getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
		zip.finish();
	}

	private static String literal(Object value) {
		if (value == null) {
			return "NULL";
		}
		if (value instanceof Number) {
			return value.toString();
		}
		return (value instanceof Date ? "TIMESTAMP '" : "'") + value.toString().replace("'", "''") + "'";
	}
}
