/* Stand-in for BMG, the platform's metadata server that RestTemplateClient calls: serves only abilityController/findAbilityList, the abilities of the BP_ABILITY table filtered by the JSON parameters sent, and scenarioController/getScenarioChart, a scenario and its abilities (BP_SCENARIO, BP_SCENARIO_ABILITY) as chart nodes and links. Registered by annotation at /bmg/*. */
package com.ai.bmg.web;

import com.ai.appframe2.common.ServiceManager;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

@WebServlet("/bmg/*")
public class BmgServlet extends HttpServlet {

	/** parameter -> column, matched exactly */
	private static final String[][] EQUAL = { { "catalogId", "CATALOG_ID" }, { "status", "STATUS" }, { "isDisplay", "IS_DISPLAY" },
			{ "flowType", "FLOW_TYPE" }, { "queueId", "QUEUE_ID" } };

	private static final String CHART = "/scenarioController/getScenarioChart";

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		if (!"/abilityController/findAbilityList".equals(request.getPathInfo()) && !CHART.equals(request.getPathInfo())) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		Map<String, Object> param = JSON.parseObject(IOUtils.toString(new InputStreamReader(request.getInputStream(), StandardCharsets.UTF_8)));
		if (CHART.equals(request.getPathInfo())) {
			response.setContentType("application/json;charset=UTF-8");
			response.getWriter().write(JSON.toJSONString(scenarioChart(param)));
			return;
		}
		StringBuilder sql = new StringBuilder("SELECT * FROM BP_ABILITY WHERE 1 = 1");
		for (String[] pair : EQUAL) {
			if (given(param.get(pair[0]))) {
				sql.append(" AND ").append(pair[1]).append(" = :").append(pair[0]);
			}
		}
		if (given(param.get("search"))) {
			sql.append(" AND (ABILITY_CODE LIKE :search OR ABILITY_NAME LIKE :search)");
			param.put("search", "%" + param.get("search") + "%");
		}
		if (given(param.get("tags"))) {
			sql.append(" AND TAGS LIKE :tags");
			param.put("tags", "%" + param.get("tags") + "%");
		}
		List<Map<String, Object>> abilities = new ArrayList<Map<String, Object>>();
		try (Connection conn = ServiceManager.getSession().getConnection();
				ResultSet rs = ServiceManager.getDataStore().retrieve(conn, sql.append(" ORDER BY ABILITY_ID").toString(), param)) {
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				Map<String, Object> ability = new LinkedHashMap<String, Object>();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					ability.put(meta.getColumnLabel(i), rs.getObject(i));
				}
				abilities.add(ability);
			}
		} catch (Exception e) {
			throw new IOException(e);
		}
		response.setContentType("application/json;charset=UTF-8");
		response.getWriter().write(JSON.toJSONString(abilities));
	}

	/** the chart of a scenario: its node and one node per ability, each linked from the scenario */
	private static Map<String, Object> scenarioChart(Map<String, Object> param) throws IOException {
		List<Map<String, Object>> nodes = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> links = new ArrayList<Map<String, Object>>();
		try (Connection conn = ServiceManager.getSession().getConnection();
				ResultSet rs = ServiceManager.getDataStore().retrieve(conn, "SELECT S.SCENARIO_ID, S.NAME, A.ABILITY_ID, A.ABILITY_NAME FROM BP_SCENARIO S"
						+ " LEFT JOIN BP_SCENARIO_ABILITY SA ON SA.SCENARIO_ID = S.SCENARIO_ID LEFT JOIN BP_ABILITY A ON A.ABILITY_ID = SA.ABILITY_ID"
						+ " WHERE S.SCENARIO_ID = :scenarioId ORDER BY SA.SCENARIO_ABILITY_ID", param)) {
			while (rs.next()) {
				if (nodes.isEmpty()) {
					nodes.add(chartItem("id", "S" + rs.getLong("SCENARIO_ID"), "name", rs.getString("NAME"), "category", "scenario"));
				}
				if (rs.getObject("ABILITY_ID") != null) {
					nodes.add(chartItem("id", "A" + rs.getLong("ABILITY_ID"), "name", rs.getString("ABILITY_NAME"), "category", "ability"));
					links.add(chartItem("source", "S" + rs.getLong("SCENARIO_ID"), "target", "A" + rs.getLong("ABILITY_ID")));
				}
			}
		} catch (Exception e) {
			throw new IOException(e);
		}
		return chartItem("scenarioId", param.get("scenarioId"), "nodes", nodes, "links", links);
	}

	private static Map<String, Object> chartItem(Object... pairs) {
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			item.put((String) pairs[i], pairs[i + 1]);
		}
		return item;
	}

	private static boolean given(Object value) {
		return value != null && StringUtils.isNotBlank(value.toString());
	}
}
