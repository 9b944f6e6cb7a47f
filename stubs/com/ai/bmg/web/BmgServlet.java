/* Stand-in for BMG, the platform's metadata server that RestTemplateClient calls: serves only abilityController/findAbilityList, the abilities of the BP_ABILITY table filtered by the JSON parameters sent. Registered by annotation at /bmg/*. */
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

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		if (!"/abilityController/findAbilityList".equals(request.getPathInfo())) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		Map<String, Object> param = JSON.parseObject(IOUtils.toString(new InputStreamReader(request.getInputStream(), StandardCharsets.UTF_8)));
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

	private static boolean given(Object value) {
		return value != null && StringUtils.isNotBlank(value.toString());
	}
}
