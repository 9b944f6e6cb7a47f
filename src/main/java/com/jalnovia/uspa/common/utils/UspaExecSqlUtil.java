package com.jalnovia.uspa.common.utils;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.complex.tab.split.SplitTableFactory;
import com.ai.appframe2.util.criteria.Criteria;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 通过sql语句获取DataContainerInterface的方法
 * 
 */
public class UspaExecSqlUtil {

	private static final String ASC = "ASC";
	
	private static final String DESC = "DESC";
	
	/**
	 * builds an IN clause from the given values
	 * @param conds
	 * @return
	 * @throws Exception
	 */
	public static String getWhereIn(String[] conds) throws Exception{
		// Null or empty input gives null, not an empty clause; 1000 values or more are rejected,
		// so at most 999 fit.
		if (conds != null && conds.length > 0) {
			if(conds.length >= 1000){
				throw new Exception("查询条件IN语句的长度不能超过1000，请确认！");
			}else{
				StringBuffer sb = new StringBuffer();
				sb.append(" IN (");
				for (String obj : conds) {
					sb.append("'");
					// escape quotes so a value cannot end the literal
					sb.append(StringUtils.replace(obj, "'", "''"));
					sb.append("' ");
					sb.append(",");
				}
				// The final comma becomes the closing parenthesis: {"a","b'c"} gives " IN ('a'
				// ,'b''c' )".
				sb.replace(sb.length() - 1, sb.length(), ")");
				return sb.toString();
			}
		}else{
			return null;
		}
	}
	
	/**
	 * builds an ORDER BY clause from the given columns
	 * @param properties
	 * @param order
	 * @return
	 * @throws Exception
	 */
	public static String getOrderBy(String[] properties, String order) throws Exception{
		if (properties != null && properties.length > 0) {
			
			// Null or empty order means ascending; any value other than exactly "ASC" appends
			// DESC.
			if(StringUtils.isEmpty(order)){
				order = ASC;
			}
			
			StringBuffer sb = new StringBuffer();
			sb.append(" ORDER BY ");
			for (String obj : properties) {
				sb.append(obj);
				sb.append(", ");
			}
			// The trailing ", " becomes one space: {"A","B"} with "ASC" gives " ORDER BY A, B
			// ASC", the keyword following the last column only.
			sb.replace(sb.length() - 2, sb.length(), " ");
			if(ASC.equals(order)){
				sb.append(ASC);
			}else{
				sb.append(DESC);
			}
			return sb.toString();
		}else{
			// No columns gives an empty string, unlike getWhereIn which returns null.
			return "";
		}
	}
	
	/**
	 * parsing the values as order by condition through criteria
	 * @param criteria
	 * @param properties
	 * @param order
	 * @return
	 * @throws Exception
	 */
	public static Criteria getOrderBy(Criteria criteria, String[] properties, String order) throws Exception{
		if (null != properties && properties.length > 0) {
			// Only exact "DESC" sorts descending; null, "desc" and anything else sort ascending.
			// The criteria passed in is changed and returned.
			if(DESC.equals(order)){
				for(String orderKey:properties){
					criteria.addDescendingOrderByColumn(orderKey);
				}
			} else {
				for(String orderKey:properties){
					criteria.addAscendingOrderByColumn(orderKey);
				}
			}
			return criteria;
		}else{
			return criteria;
		}
	}
	
	/**
	 * runs a select sql and returns the rows as containers.
	 * @param sql
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public static DataContainerInterface[] query(String sql, Map params) throws Exception {
		Connection conn = null;
		java.sql.ResultSet rs = null;
		DataContainerInterface[] results = null;
		try {
			conn = ServiceManager.getSession().getConnection();
			// The result set is closed inside convertRSToContainerArray; only the connection is
			// closed here.
			rs = ServiceManager.getDataStore().retrieve(conn, sql, params);
			results = convertRSToContainerArray(rs);
		} catch (Exception e) {
			throw e;
		} finally {
			if (conn != null)
				conn.close();
		}
		return results;
	}
	
	public static DataContainer[] convertRSToContainerArray(ResultSet resultSet)
			throws Exception
	{
		if (resultSet == null)
			return null;
		// Stays null when there are no rows, so callers get null rather than an empty array.
		DataContainer[] dcs = null;
		try
		{
			ResultSetMetaData rsmd = resultSet.getMetaData();
			String[] aColumnName = new String[rsmd.getColumnCount()];
			for (int i = 1; i <= rsmd.getColumnCount(); i++)
				aColumnName[i - 1] = rsmd.getColumnName(i);

			int intRowCount = 0;
			DataContainer omsDc = null;
			DataContainer[] tempDc = null;
			while (resultSet.next()) {
				omsDc = new DataContainer();
				for (int i = 0; i < aColumnName.length; i++) {
					// Every column is read as a string by its column name.
					omsDc.set(aColumnName[i], resultSet
							.getString(aColumnName[i]));
				}
				tempDc = dcs;
				dcs = new DataContainer[intRowCount + 1];
				if (tempDc != null && 0 < tempDc.length) {
					for (int j = 0; j < tempDc.length; j++) {
						dcs[j] = tempDc[j];
					}
				}
				dcs[intRowCount] = omsDc;
				omsDc = null;
				intRowCount++;
			}
		} catch (Exception e) {
			// Keeps only the original message; the original exception type and stack trace are
			// lost.
			throw new Exception("转换成DataContainer数组时失败："
					+ e.getMessage());
		} finally {
			if (resultSet != null)
				resultSet.close();

		}

		return dcs;
	}
	
	/**
	 * runs an update sql and returns the number of updated rows.
	 * @param sql
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public static long exeSQL(String sql, Map params) throws Exception {
		Connection conn = null;
		int res = -1;
		try {
			conn = ServiceManager.getSession().getConnection();
			// Rewrites the statement through SplitTableFactory with the same params before running
			// it.
			sql = SplitTableFactory.createQuerySQL(sql, params);
			res = ServiceManager.getDataStore().execute(conn, sql, params);
		} catch (Exception e) {
			throw e;
		} finally {
			if (conn != null)
				conn.close();
		}
		// The int row count is widened to long; -1 remains only if execute never returned.
		return res;
	}
	
	/**
	 * paging sql query (jdbc)
	 * @param sql
	 * @param param
	 * @param start
	 * @param end
	 * @return
	 */
	public static DataContainerInterface[] query(String sql,Map param, int start, int end) throws Exception{
		
		if(StringUtils.isEmpty(sql)){
			return null;
		}
		DataContainerInterface[] values = null;
		// Paging applies unless both bounds are -1; empty or null sql returns null before any
		// query.
		if(start == -1 && end == -1 ){ //no paging
			values = query(sql,param);
		}else{
			String spiltSQL = splitPageSql(start,end,sql,param);
			values = query(spiltSQL,param);
		}
		
		return values;
	}
	
	/**
	 * number of rows the select sql returns (jdbc)
	 * @param sql
	 * @param param
	 * @return
	 */
	public static int queryCount(String sql, Map param) throws Exception{
		return Integer.parseInt(query("SELECT COUNT(*) TOTAL FROM (" + sql + ")", param)[0].getAsString("TOTAL"));
	}
	
	/**
	 * through oracle database paging sql query (jdbc)
	 * @param sql
	 * @param param
	 * @param start
	 * @param end
	 * @return
	 */
	public static DataContainerInterface[] queryOracle(String sql,Map param, int start, int end) throws Exception{
		
		if(StringUtils.isEmpty(sql)){
			return null;
		}
		DataContainerInterface[] values = null;
		if(start == -1 && end == -1 ){ 
			values = query(sql,param);
		}else{
			// The size bound is the last row number, not a page length: start 11 and end 20 return
			// rows 11 to 20. "start" and "size" are written into the caller's map, which must be
			// non-null and mutable.
			String spiltSQL = "select * from (select rownum as rn, t1.* from ("
							+ sql
							+ ") t1 where rownum <= :size ) t2 where t2.rn >= :start ";
			param.put("start", start);
			param.put("size", end);
			values = query(spiltSQL,param);
		}
		return values;
	}
	
	/**
	 * sql paging
	 * @param start
	 * @param end
	 * @param subSql
	 * @param paraMap
	 * @return
	 */
	public static String splitPageSql(int start,int end, String subSql, Map  paraMap) throws Exception{
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT * FROM (SELECT ROWNUM RN, TA.*  FROM ( ");
		sb.append(subSql);
		// Both ROWNUM bounds are inclusive, so start 11 and end 20 give ten rows. The caller's map
		// receives startRowIndex and endRowIndex, replacing any earlier values.
		sb.append(" ) TA WHERE ROWNUM <=:endRowIndex ) WHERE RN >=:startRowIndex ");
		paraMap.put("startRowIndex", start);
		paraMap.put("endRowIndex", end);
		return sb.toString();
	}

	/**
	 * returns the array of DataContainer
	 * @param sql
	 * @param params
	 * @return 
	 * @throws Exception
	 */
	public static DataContainerInterface[] getQueryDCs(StringBuffer sql,
			Map params) throws Exception
	{
		Connection conn = null;
		java.sql.ResultSet rs = null;
		DataContainerInterface[] rtndcl = null;
		try
		{
			conn = ServiceManager.getSession().getConnection();

			rs = ServiceManager.getDataStore().retrieve(conn, sql.toString(), params);
			rtndcl = convertRSToContainerArray(rs);
		} catch (Exception e)
		{
			throw e;
		} finally
		{
			if (conn != null)
				conn.close();
		}
		return rtndcl;
	}
	
	/**
	 * runs an update sql and returns the number of updated rows.
	 * @param sql
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public static long execSQL(String sql, Map params) throws Exception
	{
		Connection conn = null; 
		int res = -1;
		try
		{
			conn = ServiceManager.getSession().getConnection();
			sql = SplitTableFactory.createQuerySQL(sql, params);
			res = ServiceManager.getDataStore().execute(conn, sql, params);
			
		} catch (Exception e)
		{
			throw e;
		} finally
		{
			if (conn != null)
				conn.close();
		}
		return res;
	}

}
