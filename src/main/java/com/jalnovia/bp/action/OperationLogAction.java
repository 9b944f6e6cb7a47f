/*
 * Serves paged queries of the business process run log. The handler turns the page and pageSize
 * parameters into start and end row numbers through PageUtil. It collects the filter parameters
 * into one map, passes it to the log service and writes the returned map as JSON.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.service.interfaces.IOperationLogSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OperationLogAction extends BaseAction {
	private IOperationLogSV operationLogSV = (IOperationLogSV) ServiceFactory.getService(IOperationLogSV.class);
	/**
	 * 分页查询业务流程运行日志
	 */
	public void findProcessRunLogList(HttpServletRequest request, HttpServletResponse response)throws Exception{
		Map param = new HashMap();
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		// The X_START and X_END values are unboxed to int, so a missing key would throw
		// NullPointerException.
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		// Filters are passed as raw strings, null when the request lacks them.
		param.put("flowTemplateId", request.getParameter("flowTemplateId"));
		param.put("tenantName", request.getParameter("tenantName"));
		param.put("status", request.getParameter("status"));
		param.put("startDate", request.getParameter("startDate"));
		param.put("endDate", request.getParameter("endDate"));
		// startNum and endNum, not page and pageSize, are what the service receives for paging.
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		Map result = operationLogSV.findProcessRunLogList(param);
		HttpUtils.showMapToJson(response, result);
	}
}
