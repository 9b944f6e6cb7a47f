/*
 * HTTP handlers that answer scenario, ability and system queries as JSON, all backed by one
 * ISceneActionSV instance. Two patterns appear. The first three handlers build a parameter map and
 * let the service produce the whole reply map. The paged handlers instead turn page and pageSize
 * into a row range with PageUtil, ask the service separately for a total count and for that slice
 * of rows, and wrap both with EbopCommonUtil.returnDefaultsMsg. Every handler ends by writing its
 * map to the response through HttpUtils.showMapToJson.
 */
package com.jalnovia.opcf.action.action;

import com.ai.aif.csf.common.utils.StringUtils;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.opcf.siteset.ivalues.IBoAbilityUseServValue;
import com.jalnovia.opcf.siteset.ivalues.IBoDomainServiceValue;
import com.jalnovia.opcf.siteset.ivalues.IBoFindScenarioServValue;
import com.jalnovia.opcf.siteset.ivalues.IBoScenarioSetCatalogValue;
import com.jalnovia.opcf.siteset.service.interfaces.ISceneActionSV;
import com.jalnovia.opcf.util.EbopCommonUtil;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 场景对外接口
 * 
 */
public class SceneAction extends BaseAction {
	/**
	 * Looked up from ServiceFactory when the action object is created, and shared by every handler
	 * below.
	 */
	private ISceneActionSV sceneActionSV = (ISceneActionSV) ServiceFactory
			.getService(ISceneActionSV.class);

	private static final transient Log log = LogFactory
			.getLog(SceneAction.class);

	// 通过场景编码查询商业能力
	public void listAbilityByScenarioId(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		log.debug("查询商业能力");
		Map param=new HashMap();
		String scenarioId=request.getParameter("scenarioId");
		String sitesetId=request.getParameter("siteset_id");
		// Blank ids are left out of the map rather than stored as empty text, so the service sees
		// a key only when a real value was sent.
		if(StringUtil.isNotBlank(scenarioId)) {
			param.put("scenarioId", scenarioId);
		}
		if(StringUtil.isNotBlank(sitesetId)) {
			param.put("siteset_id", sitesetId);
		}
		// Page and page size go to the service unconverted; unlike the paged handlers below, this
		// handler does not compute the row range itself.
		param.put("CURRENT_PAGE", HttpUtil.getParameter(request,"page"));
        param.put("PAGE_SIZE", HttpUtil.getParameter(request,"pageSize"));
		log.debug(param);
		Map retMap = sceneActionSV.listAbilityByScenarioId(param);
		HttpUtils.showMapToJson(response, retMap);
	}

	// 通过能力标识查询注册系统
	public void listAbilitySystemId(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		log.debug("查询系统能力");
		Map param=new HashMap();
		String abilityId=request.getParameter("ability_id");
		if(StringUtils.isNotBlank(abilityId)) {
			param.put("ability_id", abilityId);
		}
		param.put("CURRENT_PAGE", HttpUtil.getParameter(request,"page"));
		param.put("PAGE_SIZE", HttpUtil.getParameter(request,"pageSize"));
		
		log.debug(param);
		Map restMap = sceneActionSV.listAbilitySystemId(param);
		HttpUtils.showMapToJson(response, restMap);
		
	}

	// 路由库建模链状图节点
	public void getScenarioChart(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The id is converted to a Long before it goes into the map, so the service receives a
		// number rather than the request text.
		Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));
		Map param = new HashMap();
		param.put("scenarioId", scenarioId);
		Map result = sceneActionSV.getScenarioChart(param);
		HttpUtils.showMapToJson(response, result);
	}

	// 能力管理-能力信息接口
	public void findScenarioById(HttpServletRequest request, HttpServletResponse response) throws Exception {
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		String sitesetId = request.getParameter("sitesetId");
		// PageUtil turns the page number and page size into first and last row positions, which
		// are read back under X_START and X_END.
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		// The count covers the whole siteset, not just this page, so TOTAL describes all matching
		// rows while DATAS holds only the requested slice.
		int totalSize = sceneActionSV.getScenarioCount(sitesetId);
		IBoFindScenarioServValue []values=sceneActionSV.getScenarioList(sitesetId,startNum,endNum);
		// Wraps the row array and the total into the standard reply map.
		Map retMap = EbopCommonUtil.returnDefaultsMsg(values,totalSize);
		HttpUtils.showMapToJson(response, retMap);
	}

	// 能力管理-能力调用服务接口
	//查询能力
	public void listAbilityByScenceIdArray(HttpServletRequest request, HttpServletResponse response) throws Exception {
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		String sitesetId = request.getParameter("sitesetId");
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		// Same paging sequence as findScenarioById: the count comes first, then the rows between
		// startNum and endNum for this siteset.
		int totalSize = sceneActionSV.getAbilityArrayCount(sitesetId);
		IBoAbilityUseServValue []values=sceneActionSV.getAbilityByScenceIdArray(sitesetId,startNum,endNum);
		Map retMap = EbopCommonUtil.returnDefaultsMsg(values,totalSize);
		HttpUtils.showMapToJson(response, retMap);
	}

	// 能力管理-能力调用服务接口
	//查询系统
	public void listSystemByAbilityIdArray(HttpServletRequest request, HttpServletResponse response) throws Exception {
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		String sitesetId = request.getParameter("sitesetId");
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		int totalSize = sceneActionSV.getSystemArrayCount(sitesetId);
		IBoDomainServiceValue []values=sceneActionSV.getSystemByAbilityIdArray(sitesetId,startNum,endNum);
		Map retMap = EbopCommonUtil.returnDefaultsMsg(values,totalSize);
		HttpUtils.showMapToJson(response, retMap);
	}

	// 能力管理-场景目录信息接口
	public void listScenarioSetCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		// The catalog list takes no siteset filter, so neither the count nor the slice is narrowed
		// by any request value.
		int totalSize = sceneActionSV.getScenarioSetCatalogCount();
		IBoScenarioSetCatalogValue []values=sceneActionSV.listScenarioSetCatalog(startNum,endNum);
		Map retMap = EbopCommonUtil.returnDefaultsMsg(values,totalSize);
		HttpUtils.showMapToJson(response, retMap);
	}
}
