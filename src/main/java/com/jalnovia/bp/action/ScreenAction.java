/*
 * Serves the statistics for the dashboard screen. Each public handler builds a fresh parameter
 * map, passes it to one IScreenSV query and writes the returned map to the response through
 * HttpUtils.showMapToJson. The constructor looks up a single IScreenSV instance, and every handler
 * shares it; no handler keeps state between requests. The handlers build different maps:
 * findSystemInfo sends only userId; the classify, tenant and scene-top handlers send dateType plus
 * userId; the rest send the TYPE value under the key type, and the per-scenario metrics add
 * scenarioName. Renaming a key therefore changes what the matching service method receives.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.service.interfaces.IScreenSV;
import com.jalnovia.bp.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 大屏展示 Action
 */
public class ScreenAction extends BaseAction {
	/**
	 * Service proxy from the framework ServiceFactory, set once in the constructor and read by
	 * every handler below.
	 */
	private IScreenSV screenSV;

	public ScreenAction() {
		screenSV = (IScreenSV) ServiceFactory.getService(IScreenSV.class);
	}

	/**
	 * 查询系统概况
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findSystemInfo(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// userId is always the literal "1" rather than a value from the request, so every caller
		// gets the same figures.
		paramMap.put("userId", "1");

		// The service result is written unchanged, so the keys of retMap decide the shape of the
		// response.
		Map retMap = screenSV.getSystemInfo(paramMap);
		HttpUtils.showMapToJson(response, retMap);
	}

	/**
	 * 按分类查询场景使用情况统计
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findSceUsedByClassify(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// TYPE selects the period; whatever HttpUtil.getParameter returns for it, including for a
		// missing parameter, is forwarded without any check.
		String dateType = HttpUtil.getParameter(request, "TYPE");

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("dateType", dateType);
		// Same fixed userId as in findSystemInfo, sent alongside dateType.
		paramMap.put("userId", "1");

		Map retMap = screenSV.getSceUsedByClassify(paramMap);
		HttpUtils.showMapToJson(response, retMap);

	}

	/**
	 * 查询租户使用场景数数据
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findTenantUsedNum(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Same TYPE handling and map layout as findSceUsedByClassify; only the service method
		// differs.
		String dateType = HttpUtil.getParameter(request, "TYPE");

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("dateType", dateType);
		paramMap.put("userId", "1");

		Map retMap = screenSV.getTenantUsedNum(paramMap);
		HttpUtils.showMapToJson(response, retMap);

	}

	/**
	 * 查询场景使用排行数据
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findBusinessSceneUsedTop(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Same dateType plus userId map as the two handlers above.
		String dateType = HttpUtil.getParameter(request, "TYPE");

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("dateType", dateType);
		paramMap.put("userId", "1");

		Map retMap = screenSV.getBusinessSceneUsedTop(paramMap);
		HttpUtils.showMapToJson(response, retMap);

	}

	/**
	 * 查询场景调用成功率数据
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findBusinessUsedSuccessRate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String dateType = HttpUtil.getParameter(request, "TYPE");

		Map<String, Object> paramMap = new HashMap<String, Object>();
		// From this handler on, the period travels under the key type instead of dateType, and no
		// userId is sent.
		paramMap.put("type", dateType);

		Map retMap = screenSV
				.getBusinessUsedSuccessRate(paramMap);
		HttpUtils.showMapToJson(response, retMap);

	}

	/**
	 * 查询能力调用次数数据
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findAbilityCalledTimes(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String dateType = HttpUtil.getParameter(request, "TYPE");

		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Same type-only map as findBusinessUsedSuccessRate.
		paramMap.put("type", dateType);

		Map retMap = screenSV.findAbilityCalledTimes(paramMap);
		HttpUtils.showMapToJson(response, retMap);

	}

	/**
	 * 查询领域使用情况
	 *
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findDomainUsedNum(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String dateType = HttpUtil.getParameter(request, "TYPE");

		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Same type-only map; this service call's name starts with get, unlike
		// findAbilityCalledTimes.
		paramMap.put("type", dateType);

		Map retMap = screenSV.getDomainUsedNum(paramMap);
		HttpUtils.showMapToJson(response, retMap);

	}

	/**
	 * 查询场景健康度数据
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findSceneHealth(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String dateType = HttpUtil.getParameter(request, "TYPE");

		// scenarioName uses the plain servlet call, so it is null when the parameter is absent,
		// and HashMap stores that null under the key.
		String scenarioName = request.getParameter("scenarioName");

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("type", dateType);
		// The pair type plus scenarioName is the input shared by all five scene-metric handlers in
		// this class.
		paramMap.put("scenarioName", scenarioName);

		Map retMap = screenSV.getSceneHealth(paramMap);
		HttpUtils.showMapToJson(response, retMap);

	}

	/**
	 * 查询场景丰富度数据
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findSceneRichness(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String dateType = HttpUtil.getParameter(request, "TYPE");

		// Same type and scenarioName inputs as findSceneHealth; only the service method differs.
		String scenarioName = request.getParameter("scenarioName");

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("type", dateType);
		paramMap.put("scenarioName", scenarioName);

		Map retMap = screenSV.getSceneRichness(paramMap);
		HttpUtils.showMapToJson(response, retMap);

	}

	/**
	 * 查询场景活跃度数据
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findSceneHot(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String dateType = HttpUtil.getParameter(request, "TYPE");

		// Same inputs as findSceneHealth, with a null scenarioName when the parameter is missing.
		String scenarioName = request.getParameter("scenarioName");

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("type", dateType);
		paramMap.put("scenarioName", scenarioName);

		Map retMap = screenSV.getSceneHot(paramMap);
		HttpUtils.showMapToJson(response, retMap);

	}

	/**
	 * 查询场景定制度数据
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findSceneCustomization(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String dateType = HttpUtil.getParameter(request, "TYPE");

		// Same type and scenarioName map as the other scene-metric handlers.
		String scenarioName = request.getParameter("scenarioName");

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("type", dateType);
		paramMap.put("scenarioName", scenarioName);

		Map retMap = screenSV.getSceneCustomization(paramMap);
		HttpUtils.showMapToJson(response, retMap);

	}

	/**
	 * 查询场景复用度数据
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findSceneReuse(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String dateType = HttpUtil.getParameter(request, "TYPE");

		// Last of the scene-metric handlers; it uses the same inputs, and its result goes straight
		// to the response.
		String scenarioName = request.getParameter("scenarioName");

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("type", dateType);
		paramMap.put("scenarioName", scenarioName);

		Map retMap = screenSV.getSceneReuse(paramMap);
		HttpUtils.showMapToJson(response, retMap);

	}

}
