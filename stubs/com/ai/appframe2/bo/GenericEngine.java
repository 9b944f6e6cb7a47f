/* Stand-in for the outside framework's generic bean work (com.ai.appframe2), which each XxxEngine delegates to: query, count, get by key, save by bean state, new ids and the database time. */
package com.ai.appframe2.bo;

import com.ai.appframe2.common.DataStructInterface;
import com.ai.appframe2.common.DataStore;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.util.criteria.Criteria;

import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericEngine {

	/** Rows of the BO's table or view; start and end are a 1-based inclusive row range, -1 and -1 for all rows. */
	public static <T extends DataContainer> T[] getBeans(Class<T> beanClass, ObjectType type, String[] cols, String condition,
			Map params, int start, int end) throws Exception {
		String sql = "SELECT " + (cols == null || cols.length == 0 ? "*" : String.join(", ", cols)) + " FROM " + type.getTableName()
				+ where(condition);
		if (start != -1 || end != -1) {
			params = params == null ? new HashMap() : new HashMap(params);
			params.put("startRowIndex", start);
			params.put("endRowIndex", end);
			sql = "SELECT * FROM (SELECT ROWNUM RN, TA.* FROM (" + sql + ") TA WHERE ROWNUM <= :endRowIndex) WHERE RN >= :startRowIndex";
		}
		return load(beanClass, sql, params, "RN");
	}

	public static <T extends DataContainer> T[] getBeans(Class<T> beanClass, ObjectType type, Criteria criteria) throws Exception {
		return getBeans(beanClass, type, null, criteria.toString(), criteria.getParameters(), -1, -1);
	}

	public static <T extends DataContainer> T[] getBeansFromSql(Class<T> beanClass, String sql, Map params) throws Exception {
		return load(beanClass, sql, params, null);
	}

	/** Each row becomes a loaded bean holding every column but the paging one. */
	private static <T extends DataContainer> T[] load(Class<T> beanClass, String sql, Map params, String pagingColumn) throws Exception {
		List<T> beans = new ArrayList<T>();
		try (Connection conn = ServiceManager.getSession().getConnection();
				PreparedStatement ps = DataStore.prepare(conn, sql, params);
				ResultSet rs = ps.executeQuery()) {
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				T bean = beanClass.newInstance();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					if (!meta.getColumnLabel(i).equalsIgnoreCase(pagingColumn))
						bean.initProperty(meta.getColumnLabel(i).toUpperCase(), rs.getObject(i));
				}
				bean.setStsToOld();
				beans.add(bean);
			}
		}
		return beans.toArray((T[]) Array.newInstance(beanClass, beans.size()));
	}

	public static int getBeansCount(ObjectType type, String condition, Map params) throws Exception {
		try (Connection conn = ServiceManager.getSession().getConnection();
				PreparedStatement ps = DataStore.prepare(conn, "SELECT COUNT(*) FROM " + type.getTableName() + where(condition), params);
				ResultSet rs = ps.executeQuery()) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/** The row whose single key column holds the given value, or null. */
	public static <T extends DataContainer> T getBean(Class<T> beanClass, ObjectType type, Object key) throws Exception {
		Map params = new HashMap();
		params.put("key", key);
		T[] beans = getBeans(beanClass, type, null, type.getKeys()[0] + " = :key", params, -1, -1);
		return beans.length == 0 ? null : beans[0];
	}

	/** Inserts a new bean, updates a loaded one by its initial key, deletes a deleted one. */
	public static void save(DataStructInterface bean) throws Exception {
		ObjectType type = bean.getObjectType();
		Map<String, Object> values = bean.getProperties();
		Map params = new HashMap();
		StringBuilder sql = new StringBuilder();
		if (bean.isNew()) {
			StringBuilder names = new StringBuilder();
			for (String name : values.keySet()) {
				names.append(names.length() == 0 ? "" : ", ").append(name);
				sql.append(sql.length() == 0 ? "" : ", ").append(":v_").append(name);
				params.put("v_" + name, values.get(name));
			}
			sql.insert(0, "INSERT INTO " + type.getTableName() + " (" + names + ") VALUES (").append(")");
		} else if (bean.isDeleted()) {
			sql.append("DELETE FROM ").append(type.getTableName());
		} else {
			for (String name : values.keySet()) {
				sql.append(sql.length() == 0 ? "UPDATE " + type.getTableName() + " SET " : ", ").append(name).append(" = :v_").append(name);
				params.put("v_" + name, values.get(name));
			}
			if (sql.length() == 0) {
				return;
			}
		}
		if (!bean.isNew()) {
			String[] keys = type.getKeys();
			for (int i = 0; i < keys.length; i++) {
				Object key = bean.getOldObj(keys[i]) != null ? bean.getOldObj(keys[i]) : bean.get(keys[i]);
				sql.append(i == 0 ? " WHERE " : " AND ").append(keys[i]).append(" = :k_").append(keys[i]);
				params.put("k_" + keys[i], key);
			}
		}
		try (Connection conn = ServiceManager.getSession().getConnection()) {
			ServiceManager.getDataStore().execute(conn, sql.toString(), params);
		}
		if (!bean.isDeleted()) {
			bean.setStsToOld();
		}
	}

	public static void saveBatch(DataStructInterface[] beans) throws Exception {
		if (beans != null) {
			for (DataStructInterface bean : beans) {
				save(bean);
			}
		}
	}

	public static Long getNewId(ObjectType type) throws Exception {
		return ((Number) selectOne("SELECT " + type.getSequenceName() + ".NEXTVAL FROM DUAL")).longValue();
	}

	public static Timestamp getSysDate() throws Exception {
		return (Timestamp) selectOne("SELECT LOCALTIMESTAMP FROM DUAL");
	}

	private static Object selectOne(String sql) throws Exception {
		try (Connection conn = ServiceManager.getSession().getConnection();
				PreparedStatement ps = conn.prepareStatement(sql);
				ResultSet rs = ps.executeQuery()) {
			rs.next();
			return rs.getObject(1);
		}
	}

	private static String where(String condition) {
		return condition == null || condition.trim().length() == 0 ? "" : " WHERE " + condition;
	}
}
