/*
 * Exposes workflow and task operations over HTTP. Handlers read request parameters, normalise them
 * through ObjectUtils, and call IVmWfSV for workflow queries and variables or IVmTaskSV for task
 * listing and completion. The service's result map is then written as JSON. The constructor
 * resolves both services once. The two list handlers require queueId and, when it is empty, answer
 * with RESULT_CODE "0" and a message without calling any service; the variable and task handlers
 * pass their inputs on without checks.
 */
package com.jalnovia.bp.action;

import com.ai.aif.comframe.workflow.service.interfaces.IVmTaskSV;
import com.ai.aif.comframe.workflow.service.interfaces.IVmWfSV;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 *
 * Workflow Action
 */
public class WorkflowAction extends BaseAction {
	/**
	 * Workflow-level service, used for the paged workflow query and for reading and writing
	 * workflow variables.
	 */
	IVmWfSV iVmWfSV;
	/**
	 * Task-level service, used for listing a workflow's tasks and finishing a manual task.
	 */
	IVmTaskSV iVmTaskSV;

	public WorkflowAction() {
		iVmWfSV = (IVmWfSV) ServiceFactory.getService(IVmWfSV.class);
		iVmTaskSV = (IVmTaskSV) ServiceFactory.getService(IVmTaskSV.class);
	}
	/**
	 * 根据条件分页查询工作流信息
	 *
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Only id is trimmed before conversion, so " 12 " is sent as "12"; the other filters are
		// forwarded as received.
		String id = ObjectUtils.getStringByObj(StringUtils.trim(request.getParameter("id")));
		String status = ObjectUtils.getStringByObj(request.getParameter("status"));
		String startDate = ObjectUtils.getStringByObj(request
				.getParameter("startTime"));
		String endDate = ObjectUtils.getStringByObj(request
				.getParameter("endTime"));

		String queueId = ObjectUtils.getStringByObj(request
				.getParameter("queueId"));
		// page and pageSize are converted here, and no default is applied in this method when they
		// are absent.
		Integer page = ObjectUtils.getIntegerByObj(request.getParameter("page"));
		Integer pageSize = ObjectUtils.getIntegerByObj(request
				.getParameter("pageSize"));
		// StringUtils.isEmpty treats null and "" as missing, but a whitespace-only queueId passes
		// this check.
		if (StringUtils.isEmpty(queueId)) {
			Map retMap = new HashMap();
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "queueId不能为空！");
			HttpUtils.showMapToJson(response, retMap);
			return;
		}
		// Arguments go in the service's order: queueId, then the id, status and date filters, then
		// the paging values.
		Map map = iVmWfSV.listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(
				queueId, id, status, startDate, endDate, page, pageSize);
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 根据工作流ID分页查询工单做的任务
	 *
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void listTaskByWorkflowId(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String id = ObjectUtils.getStringByObj(request.getParameter("id"));
		Integer page = ObjectUtils.getIntegerByObj(request.getParameter("page"));
		String queueId = ObjectUtils.getStringByObj(request
				.getParameter("queueId"));
		Integer pageSize = ObjectUtils.getIntegerByObj(request
				.getParameter("pageSize"));
		// Same queueId guard and response shape as the workflow list handler.
		if (StringUtils.isEmpty(queueId)) {
			Map retMap = new HashMap();
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "queueId不能为空！");
			HttpUtils.showMapToJson(response, retMap);
			return;
		}
		Map map = iVmTaskSV.listVmTaskByWorkflowId(queueId, id, page, pageSize);
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 获取工作流变量
	 *
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getWorkflowVars(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String id = ObjectUtils.getStringByObj(request.getParameter("id"));
		Map map = iVmWfSV.getWorkflowVars(id);
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 设置工作流参数
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void setWorkflowVars(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String id = ObjectUtils.getStringByObj(request.getParameter("id"));
		ObjectMapper objectMapper = new ObjectMapper();
		// 填参
		HashMap vars = (HashMap) objectMapper.readValue(request.getParameter("vars"), Map.class);
		Map retMap = iVmWfSV.setWorkflowVars(id, vars);
		HttpUtils.showMapToJson(response, retMap);
	}

	/**
	 * 完成人工任务
	 *
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void finishUserTask(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String taskId = ObjectUtils.getStringByObj(request
				.getParameter("taskId"));
		String staffId = ObjectUtils.getStringByObj(request
				.getParameter("staffId"));
		String result = ObjectUtils.getStringByObj(request
				.getParameter("result"));
		Map vars = new HashMap();
		// aVars is optional; when it is present it must be a JSON array of objects with key and
		// value. For example, [{"key":"a","value":"1"},{"key":"a","value":"2"}] yields a=2,
		// because a later duplicate key overwrites an earlier one. A numeric value such as 5
		// becomes "5" through getString.
		if (StringUtils.isNotEmpty(request.getParameter("aVars"))) {
			JSONArray jsonArray = JSON.parseArray(ObjectUtils
					.getStringByObj(request.getParameter("aVars")));
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String key = jsonObject.getString("key");
				String value = jsonObject.getString("value");
				vars.put(key, value);
			}
		}
		Map retMap = iVmTaskSV.finishUserTask(taskId, staffId, result, result,
				vars);
		HttpUtils.showMapToJson(response, retMap);
	}
}
