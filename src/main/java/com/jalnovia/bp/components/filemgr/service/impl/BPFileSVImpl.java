/*
 * Serves two jobs. It exports the rows that one numeric key selects from a fixed list of tables as
 * a zipped SQL script, and it lists or deletes files in an FTP area. For each table the export
 * writes a DELETE, then one INSERT per row, so running the script replaces those rows. The FTP
 * methods walk directories recursively: one builds a name-sorted tree with a flat folder list, the
 * other deletes a directory's contents before the directory itself.
 */
package com.jalnovia.bp.components.filemgr.service.impl;

import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.bp.components.filemgr.service.interfaces.IBPFileSV;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.opcf.util.EbopCommonUtil;
import org.apache.commons.net.ftp.FTPFile;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BPFileSVImpl implements IBPFileSV {

	/** WRAPPER_IMPL_KEY -> 取行的键（参数名即列名）及其各表 */
	private static final Map<String, String[]> WRAPPERS = new HashMap<String, String[]>();

	static {
		// Index 0 is the key column, found in each listed table; indexes 1 onward are the tables
		// in export order.
		WRAPPERS.put("ONE_SCENARIO", new String[] { "SCENARIO_ID", "BP_SCENARIO", "BP_SCENARIO_ABILITY", "BP_CATALOG_SCENARIOS" });
	}

	/**
	 * 把WRAPPER_IMPL_KEY所指各表中键值为参数值的行写成先删后插的SQL，压缩写到out
	 */
	public static void produceSQLFile(Map param, OutputStream out) throws Exception {
		// An unknown WRAPPER_IMPL_KEY gives null here, and the next line then throws
		// NullPointerException.
		String[] wrapper = WRAPPERS.get(param.get("WRAPPER_IMPL_KEY"));
		// Parsed as a long, so it can be written unquoted into the DELETE.
		long keyValue = Long.parseLong(String.valueOf(param.get(wrapper[0])));
		StringBuilder sql = new StringBuilder();
		Map params = new HashMap();
		params.put("key", keyValue);
		// The connection is closed once all tables are read, before anything is written to out.
		try (Connection conn = ServiceManager.getSession().getConnection()) {
			for (int t = 1; t < wrapper.length; t++) {
				sql.append("DELETE FROM ").append(wrapper[t]).append(" WHERE ").append(wrapper[0]).append(" = ").append(keyValue).append(";\n");
				ResultSet rs = ServiceManager.getDataStore().retrieve(conn, "SELECT * FROM " + wrapper[t] + " WHERE " + wrapper[0] + " = :key", params);
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next()) {
					StringBuilder names = new StringBuilder();
					StringBuilder values = new StringBuilder();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						// Labels and values come from the same column index, so each INSERT pairs
						// them in SELECT * order.
						names.append(i == 1 ? "" : ", ").append(meta.getColumnLabel(i));
						values.append(i == 1 ? "" : ", ").append(literal(rs.getObject(i)));
					}
					sql.append("INSERT INTO ").append(wrapper[t]).append(" (").append(names).append(") VALUES (").append(values).append(");\n");
				}
			}
		}
		ZipOutputStream zip = new ZipOutputStream(out);
		// The entry name is the key, an underscore and the value: ONE_SCENARIO and 42 give
		// ONE_SCENARIO_42.sql.
		zip.putNextEntry(new ZipEntry(param.get("WRAPPER_IMPL_KEY") + "_" + keyValue + ".sql"));
		zip.write(sql.toString().getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
		// finish ends the zip without closing out, so the caller still owns the stream.
		zip.finish();
	}

	/**
	 * Null becomes NULL and numbers stay bare; other values are quoted with single quotes doubled,
	 * so it's becomes 'it''s'.
	 */
	private static String literal(Object value) {
		if (value == null) {
			return "NULL";
		}
		if (value instanceof Number) {
			return value.toString();
		}
		// java.sql.Timestamp extends Date, so timestamps also take the TIMESTAMP branch, written
		// in their toString form.
		return (value instanceof Date ? "TIMESTAMP '" : "'") + value.toString().replace("'", "''") + "'";
	}


	/** SDK文件区编码 */
	private static final String SDK_CODE = "SDK_DOWNLOAD";

	public Map getSDKCatalog(String ftpCode) throws Exception {
		// Walks from the root ''; the folder list is filled, but only the tree is returned.
		return EbopCommonUtil.returnDefaultsMsg(catalog(new FtpUtil(ftpCode), "", new ArrayList<String>()));
	}

	public Map getUploadPath(String ftpCode) throws Exception {
		List<String> folders = new ArrayList<String>();
		catalog(new FtpUtil(ftpCode), "", folders);
		return EbopCommonUtil.returnDefaultsMsg(folders);
	}

	public Map deleteFile(Map input) throws Exception {
		String path = PartTool.getString(input, "path", "");
		String fileName = PartTool.getString(input, "fileName", "");
		Map retMap = new HashMap();
		if (fileName.isEmpty()) {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "文件名不能为空！");
			return retMap;
		}
		// Always works in the SDK_DOWNLOAD area; an empty path means fileName sits at the root.
		boolean deleted = delete(new FtpUtil(SDK_CODE), path.isEmpty() ? fileName : path + "/" + fileName, "1".equals(input.get("isDir")));
		retMap.put("RESULT_CODE", deleted ? "1" : "0");
		retMap.put("RESULT_MSG", deleted ? "删除成功" : "文件不存在或删除失败");
		return retMap;
	}

	/** 目录path下的目录树，各级目录的路径加入folders */
	private List<Map> catalog(FtpUtil ftp, String path, List<String> folders) throws Exception {
		List<Map> nodes = new ArrayList<Map>();
		FTPFile[] files = ftp.listFiles(path);
		// Name order keeps siblings stable; String.compareTo is case-sensitive, so 'B' sorts
		// before 'a'.
		Arrays.sort(files, new Comparator<FTPFile>() {
			public int compare(FTPFile a, FTPFile b) {
				return a.getName().compareTo(b.getName());
			}
		});
		for (FTPFile file : files) {
			// Skipping the self and parent entries keeps the recursion from looping.
			if (".".equals(file.getName()) || "..".equals(file.getName())) {
				continue;
			}
			Map node = new HashMap();
			node.put("path", path);
			node.put("fileName", file.getName());
			node.put("isDir", file.isDirectory() ? "1" : "0");
			node.put("size", file.getSize());
			if (file.isDirectory()) {
				// Joined with '/' and no leading slash, so paths stay relative to the area, e.g.
				// docs/v1.
				String sub = path.isEmpty() ? file.getName() : path + "/" + file.getName();
				folders.add(sub);
				node.put("children", catalog(ftp, sub, folders));
			}
			nodes.add(node);
		}
		return nodes;
	}

	/** 删除文件，或删除目录及其下所有内容 */
	private boolean delete(FtpUtil ftp, String target, boolean isDir) throws Exception {
		if (isDir) {
			for (FTPFile file : ftp.listFiles(target)) {
				if (!".".equals(file.getName()) && !"..".equals(file.getName())) {
					// Each child carries its own directory flag; child results are ignored, and
					// only the final delete decides the return value.
					delete(ftp, target + "/" + file.getName(), file.isDirectory());
				}
			}
		}
		return ftp.delete(target, isDir);
	}
}
