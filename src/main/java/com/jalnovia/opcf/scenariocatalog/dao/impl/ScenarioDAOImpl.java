/*
 * Reads scenarios through BoScenarioInfoEngine with named-parameter conditions, and reads one site
 * set row with plain JDBC on the session connection. findSenarioSetById runs a prepared query and
 * hands the result set to resultSetToBean, which copies five columns of each row into a map; the
 * first map is returned. The status lookups leave out rows whose status is 0. The methods keep no
 * state between calls.
 */
package com.jalnovia.opcf.scenariocatalog.dao.impl;

import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.scenariocatalog.bo.BoCatalogScenariosBean;
import com.jalnovia.opcf.scenariocatalog.bo.BoScenarioInfoBean;
import com.jalnovia.opcf.scenariocatalog.bo.BoScenarioInfoEngine;
import com.jalnovia.opcf.scenariocatalog.dao.interfaces.IScenarioDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ScenarioDAOImpl implements IScenarioDAO {

	/**
	 * 获取所有场景
	 */
	@Override
	public BoScenarioInfoBean[] getAllScenario() throws Exception{
		String condition = "";
		Map map = new HashMap();
		return BoScenarioInfoEngine.getBeans(condition, map);
	}

	@Override
	public Map findSenarioSetById(String senarioSetById) throws Exception{
		// This throws NumberFormatException before any connection is taken if the id is not a
		// decimal long.
		long siteSetId = Long.parseLong(senarioSetById);
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = ServiceManager.getSession().getConnection();
			StringBuilder sql = new StringBuilder();
			sql.append("select * from bp_siteset_baseinfo where siteset_id = ?");
			ps = conn.prepareStatement(sql.toString());
			ps.setLong(1, siteSetId);
			ResultSet resultSet = ps.executeQuery();
			List<Map> result = resultSetToBean(resultSet);
			// Only the first row is returned. With no matching row the list is empty and get(0)
			// throws IndexOutOfBoundsException, which propagates after the finally block closes
			// the resources.
			Map hashMap = result.get(0);
			return hashMap;
		} catch (Exception e) {
			throw e;
		} finally {
			// The statement (and with it its result set) and the session connection are closed on
			// both success and failure.
			if (ps != null) {
				ps.close();
			}
			if (conn != null) {
				conn.close();
			}
		}
	}

	@Override
	public BoScenarioInfoBean[] findSenarioByCodes(String scenarioCodesString)
			throws Exception {
		List<String> scenarioCodes = new ArrayList<String>();// 场景Code集合
		if(StringUtils.isNotBlank(scenarioCodesString)){
			// The split does not trim, so "A, B" yields the codes "A" and " B".
			String[] split = scenarioCodesString.split(",");
			scenarioCodes.addAll(Arrays.asList(split));
		}
		// No codes match no scenario; an empty "in ()" would be invalid SQL.
		if(scenarioCodes.isEmpty()){
			return new BoScenarioInfoBean[0];
		}
		StringBuilder sql = new StringBuilder();
		Map params = new HashMap();
		sql.append(" 1 = 1");
		sql.append(" and ").append(BoScenarioInfoBean.S_Code).append(" in (");
		// The loop adds one placeholder per code, with a comma after every one except the last.
		// For "A,B" the condition becomes " 1 = 1 and <code column> in (:code0,:code1)", with
		// code0=A and code1=B.
		for (int i = 0; i < scenarioCodes.size(); i++) {
			String str;
			if(i == scenarioCodes.size()-1){
				 str = ":code"+i;
			}else{
				 str = ":code"+i+",";
			}
			params.put("code"+i, scenarioCodes.get(i));
			sql.append(str);
		}
		sql.append(")");
		System.out.println(">>>>>>>>>>>>>>>>>>>sql=" + sql.toString());
		return BoScenarioInfoEngine.getBeans(sql.toString(), params);
	}

	@Override
	public BoCatalogScenariosBean[] findCatalogScenariosByCatalogId(
			String catalogId) {
		StringBuilder sql = new StringBuilder();
		sql.append(" 1 = 1");
		sql.append(" and ").append(BoCatalogScenariosBean.S_ScenarioCatalogId).append(" = ");
		return new BoCatalogScenariosBean[0];
	}

	@Override
	public BoScenarioInfoBean findSenarioById(long scenarioId)
			throws Exception{
		return BoScenarioInfoEngine.getBean(scenarioId);
	}

	/**
	 *根据名字查找未删除状态场景 
	 * @throws Exception 
	 */
	@Override
	public BoScenarioInfoBean[] findSenarioByNameAndStatus(String name) throws Exception  {
		StringBuilder sql = new StringBuilder();
		Map map = new HashMap();
		sql.append(" 1 = 1");
		sql.append(" and ").append(BoScenarioInfoBean.S_Name).append(" = :name and");
		// The raw column name status is written here directly rather than through a bean constant.
		sql.append(" status <> 0");
		map.put("name",name);
		return BoScenarioInfoEngine.getBeans(sql.toString(), map);
	}
	/**
	 *根据id查找未删除状态场景 
	 * @throws Exception 
	 */
	@Override
	public BoScenarioInfoBean findSenarioByIdAndStatus(long scenarioId) throws Exception {
		StringBuilder sql = new StringBuilder();
		Map map = new HashMap();
		sql.append(" 1 = 1");
		sql.append(" and ").append("scenario_id").append(" = :scenarioId and");
		sql.append(" status <> 0");
		map.put("scenarioId",scenarioId);
		BoScenarioInfoBean[] beans = BoScenarioInfoEngine.getBeans(sql.toString(), map);
		// With no matching row the caller gets a new empty bean instead of null, so a null test
		// cannot detect that nothing was found.
		if (beans !=null &&  beans.length>0)
		return BoScenarioInfoEngine.getBeans(sql.toString(), map)[0];
		else{
			return new BoScenarioInfoBean();
		}
	}
	/**
	 * Expects the result set to expose PROCESS_XML and the four SITESET_ columns; a missing column
	 * makes getString or getObject throw SQLException. The caller keeps ownership of the result
	 * set and closes it.
	 */
	@SuppressWarnings("rawtypes")
	public List<Map> resultSetToBean(ResultSet resultSet)
			throws SQLException {
		List<Map> list = new ArrayList<Map>();
		while (resultSet.next()) {
			// 每个map代表结果集的一行
			Map<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("processXml", resultSet.getString("PROCESS_XML"));
			// String.valueOf turns a NULL column into the text "null", while processXml stays a
			// real null because it is read with getString.
			hashMap.put("sitesetName", String.valueOf(resultSet.getObject("SITESET_NAME")));
			hashMap.put("sitesetId", String.valueOf(resultSet.getObject("SITESET_ID")));
			hashMap.put("sitesetStatus", String.valueOf(resultSet.getObject("SITESET_STATUS")));
			hashMap.put("sitesetDescription", String.valueOf(resultSet.getObject("SITESET_DESCRIPTION")));
			list.add(hashMap);
		}
		return list;
	}
	
}
