/*
 * Each public method handles one scenario request: it copies request parameters, and often the
 * session user id and that user's tenant ids, into a parameter map, calls the matching IScenarioSV
 * method, and writes the returned map to the response as JSON through HttpUtils.showMapToJson.
 * exportScenario and downloadScenarioSDK instead set download headers and stream a zip into the
 * response body. The tenant lookup goes through ISECTenantQuerySV, which returns a map holding
 * "tenantId" and "secTenantId". Map keys differ by method, camelCase in some and upper-case column
 * style in others, and each must match what the called service method reads.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.ai.common.ivalues.IBOBsStaticDataValue;
import com.ai.common.util.StaticDataUtil;
import com.jalnovia.bp.components.filemgr.service.impl.BPFileSVImpl;
import com.jalnovia.bp.service.interfaces.IScenarioSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 	场景Action
 */
public class ScenarioAction extends BaseAction {
	private static final Logger log = LoggerFactory.getLogger(ScenarioAction.class);
	
	/**
	 * Fetched once when the action object is built and shared by every handler below, while the
	 * tenant query service is fetched anew inside each method that needs it.
	 */
	private IScenarioSV scenarioSV = (IScenarioSV) ServiceFactory.getService(IScenarioSV.class);
		
	//保存场景
	public void saveScenario(HttpServletRequest request, HttpServletResponse response)throws Exception{
		// Only used for the early error reply; on the normal path it is replaced by the service's
		// own result map.
		Map result = new HashMap();
		Map param = new HashMap();
		ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
		// Concatenating with an empty string turns the session user id into a String, the type
		// stored as "opId" throughout this class.
		String userId = WebAppSessionManager.getUserId()+"";
		Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
		
		// MapUtils.isEmpty is true for both a null and an empty map, so a user with no tenant gets
		// a RESULT_CODE of "0" and the save is never attempted.
		if(MapUtils.isEmpty(tenantIdMap)){
			result.put("RESULT_CODE", "0");
			result.put("RESULT_MSG", "该用户未被授权！请确认！");
			HttpUtils.showMapToJson(response, result);
			return;
		}
		
		
		// The operator and both tenant ids come from the session lookup; every remaining field is
		// taken raw from the request, and a missing parameter is stored as null.
		param.put("opId",userId);
		param.put("tenantId", tenantIdMap.get("tenantId"));
		param.put("secTenantId", tenantIdMap.get("secTenantId"));
		param.put("name", request.getParameter("name"));
		param.put("code", request.getParameter("code"));
		param.put("desc", request.getParameter("desc"));
		param.put("catalogId", request.getParameter("catalogId"));
		param.put("processXml", request.getParameter("processXml"));
		param.put("abilityCodes", request.getParameter("abilityCodes"));
		param.put("authChannels", request.getParameter("authChannels"));
		param.put("tags", request.getParameter("tags"));
		
		// The service's map is sent back unchanged, so the JSON reply has exactly the keys the
		// service puts in it.
		result =  scenarioSV.saveScenario(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	//场景列表
	public void getTenantScenarioList (HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// Page number and size are parsed with ObjectUtils.getIntByStr, then turned into a row
		// range by PageUtil.
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		// PageUtil returns the range under "X_START" and "X_END"; both are unboxed to int, so the
		// map must hold both keys.
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page,pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
	
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		param.put("tenantId", request.getParameter("tenantId"));
		// StringUtils.trim strips surrounding whitespace and returns null for a null parameter, so
		// an absent search stays null rather than failing.
		param.put("search",StringUtils.trim(request.getParameter("search")));

		Map result =  scenarioSV.getTenantScenarioList(param);
		
		HttpUtils.showMapToJson(response, result);
	}
	
	//未关联的场景列表
	public void getUnrelatedScenarioList (HttpServletRequest request,HttpServletResponse response) throws Exception{
		// Same paging and parameter steps as getTenantScenarioList; only the service method
		// differs.
		Map param = new HashMap();
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page,pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
	
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		param.put("tenantId", request.getParameter("tenantId"));
		param.put("search",StringUtils.trim(request.getParameter("search")));

		Map result =  scenarioSV.getUnrelatedScenarioList(param);
		
		HttpUtils.showMapToJson(response, result);
	}
	
	//能力列表
	public void getTenantScenarioAbilityList (HttpServletRequest request,HttpServletResponse response) throws Exception{
		// Paging works as in the two list methods above, with "scenarioId" added to narrow the
		// abilities to one scenario.
		Map param = new HashMap();
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page,pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
	
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		param.put("tenantId", request.getParameter("tenantId"));
		param.put("scenarioId", request.getParameter("scenarioId"));
		param.put("search",StringUtils.trim(request.getParameter("search")));

		Map result =  scenarioSV.getTenantScenarioAbilityList(param);
		
		HttpUtils.showMapToJson(response, result);
	}
	
	//保存场景及租户关系
	public void saveTenantScenarioBiz(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// Operator, tenant and a "scenarioIds" string go to the service as given; the string is
		// not split here.
		param.put("opId", WebAppSessionManager.getUserId()+"");
		param.put("tenantId", request.getParameter("tenantId"));
		param.put("scenarioIds", request.getParameter("scenarioIds"));
		
		// Loads the CHANNEL_TYPE static data so the service receives a lookup from channel code
		// value to channel name.
		IBOBsStaticDataValue[] datas = StaticDataUtil.getStaticData("CHANNEL_TYPE");
		Map v=new HashMap();
		// A null result from StaticDataUtil leaves the map empty instead of failing the loop.
		if(null!=datas){
			for(IBOBsStaticDataValue ds:datas){
				// HashMap.put means a repeated code value keeps the name of the last entry read.
				v.put(ds.getCodeValue(),ds.getCodeName());
			}
		}
		param.put("channelMap", v);
		
		Map result = scenarioSV.saveTenantScenarioBiz(param);
	   	HttpUtils.showMapToJson(response, result);
	}
	
	//删除场景及租户关系
	public void delTenantScenarioBiz(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		param.put("opId", WebAppSessionManager.getUserId()+"");
		// The relation to remove is identified only by its own id, "tenantScenarioId", not by
		// tenant and scenario.
		param.put("tenantScenarioId",request.getParameter("tenantScenarioId"));
		Map result = scenarioSV.delTenantScenarioBiz(param);
	  	HttpUtils.showMapToJson(response, result);
	}
	
	
	//场景列表
	@SuppressWarnings("unchecked")
	public void listScenarios(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
		String userId = WebAppSessionManager.getUserId()+"";
		// The tenant map is read without the emptiness check used in saveScenario, and its two ids
		// are passed under "tenantId" and "secTenantId".
		Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
		// Converted to a Long with ObjectUtils.getLongByObj, while "catalogId" below is passed as
		// the raw string.
		Long scenarioCatalogId=ObjectUtils.getLongByObj(request.getParameter("scenarioCatalogId"));
		param.put("scenarioCatalogId", scenarioCatalogId);
		param.put("secTenantId", tenantIdMap.get("secTenantId"));
		param.put("tenantId", tenantIdMap.get("tenantId"));
		param.put("search",StringUtils.trim(request.getParameter("search")));
		param.put("catalogId",request.getParameter("catalogId"));
		param.put("status",request.getParameter("status"));
		// Page and pageSize stay raw strings here; unlike the other list methods, no start and end
		// rows are computed in this action.
		param.put("page",request.getParameter("page"));
		param.put("pageSize", request.getParameter("pageSize"));
		param.put("tags", StringUtils.trim(request.getParameter("tags")));
		Map map = scenarioSV.listScenarios(param);
		
		HttpUtils.showMapToJson(response, map);
	}
	
	
	//根据场景ID获取能力列表
	public void listAbilityByScenarioId(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		param.put("scenarioId",request.getParameter("scenarioId"));
		// Only the scenario id is forwarded, as the raw request string.
		Map map = scenarioSV.listAbilityByScenarioId(param);
		HttpUtils.showMapToJson(response, map);	
	}
	
	
	//场景图表数据
	public void getScenarioChart(HttpServletRequest request,HttpServletResponse response) throws Exception{
		// The id is converted to a Long before it reaches the service, as in the delete, online,
		// offline and find handlers below.
		Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));
		Map param = new HashMap();
		param.put("scenarioId", scenarioId);
		Map result = scenarioSV.getScenarioChart(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	//删除场景
	public void delScenario(HttpServletRequest request,HttpServletResponse response) throws Exception{
		// Delete, online and offline each send the Long scenario id plus the session user as
		// "opId".
		Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));
		String userId = WebAppSessionManager.getUserId()+"";
		Map param = new HashMap();
		param.put("scenarioId", scenarioId);
		param.put("opId", userId);
		Map result = scenarioSV.delScenario(param);
		HttpUtils.showMapToJson(response, result);
	}

	//场景上线
	public void onlineScenario(HttpServletRequest request,HttpServletResponse response) throws Exception{
		// Same parameter shape as delScenario; only the service call changes the scenario's state.
		Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));
		String userId = WebAppSessionManager.getUserId()+"";
		Map param = new HashMap(); 
		param.put("scenarioId", scenarioId);		
		param.put("opId", userId);
		Map result = scenarioSV.onlineScenario(param);
		HttpUtils.showMapToJson(response, result);
	}

	//场景下线
	public void offlineScenario(HttpServletRequest request,HttpServletResponse response) throws Exception{
		// Same parameter shape as onlineScenario, calling the offline operation instead.
		Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));
		String userId = WebAppSessionManager.getUserId()+"";
		Map param = new HashMap(); 
		param.put("scenarioId", scenarioId);
		param.put("opId", userId);
		Map result = scenarioSV.offlineScenario(param);
		HttpUtils.showMapToJson(response, result);	
	}

	//根据场景ID查询场景
	public void findScenarioById(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));
		Map param = new HashMap();
		param.put("scenarioId", scenarioId);
		Map result = scenarioSV.findScenarioById(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	//修改场景基本信息
	public void updateScenario(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));
		// Text fields pass through ObjectUtils.getStringByObj and the two ids through getLongByObj
		// before being put under upper-case keys.
		String code = ObjectUtils.getStringByObj(request.getParameter("code"));
		String description = ObjectUtils.getStringByObj(request.getParameter("description"));
		String name = ObjectUtils.getStringByObj(request.getParameter("name"));
		String authChannel = ObjectUtils.getStringByObj(request.getParameter("authChannels"));
		Long catalogId = ObjectUtils.getLongByObj(request.getParameter("catalogId"));
		String tags = ObjectUtils.getStringByObj(request.getParameter("tags"));
		
		String userId = WebAppSessionManager.getUserId()+"";
		
		Map params = new HashMap();		
		params.put("opId", userId);
		// The upper-case keys here, such as SCENARIO_ID and AUTH_CHANNELS, differ from the
		// camelCase keys saveScenario uses for the same data, so each service method reads its own
		// key set.
		params.put("SCENARIO_ID", scenarioId);
		params.put("CODE", code);
		params.put("DESCRIPTION", description);
		params.put("NAME", name);
		params.put("AUTH_CHANNELS", authChannel);
		params.put("CATALOG_ID", catalogId);
		params.put("TAGS", tags);
		
		Map map = scenarioSV.updateScenario(params);
		HttpUtils.showMapToJson(response, map);
	}
	
	//修改场景流程XML
	public void updateScenarioXml(HttpServletRequest request,HttpServletResponse response) throws Exception{
		// Process XML and its ability codes are updated together under upper-case keys; no
		// operator id is sent for this update.
		Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));
		String processXml = ObjectUtils.getStringByObj(request.getParameter("processXml"));
		String abilityCodes = ObjectUtils.getStringByObj(request.getParameter("abilityCodes"));
		Map params = new HashMap();
		params.put("SCENARIO_ID", scenarioId);
		params.put("PROCESS_XML", processXml);
		params.put("ABILITY_CODES", abilityCodes);
		Map map = scenarioSV.updateScenarioXml(params);
		HttpUtils.showMapToJson(response, map);
	}
	
	
	
	//分支场景目录列表
	@SuppressWarnings("unchecked")
	public void listBranchScenarioCatalogs(HttpServletRequest request,HttpServletResponse response) throws Exception{
		ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
		String userId = WebAppSessionManager.getUserId()+"";
		Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
		// The catalog id and both tenant ids are sent under upper-case keys SCENARIO_CATALOG_ID,
		// SEC_TENANT_ID and TENANT_ID.
		Long scenarioCatalogId=ObjectUtils.getLongByObj(request.getParameter("scenarioCatalogId"));
		
		Map params = new HashMap();
		params.put("SCENARIO_CATALOG_ID", scenarioCatalogId);
		params.put("SEC_TENANT_ID",tenantIdMap.get("secTenantId"));
		params.put("TENANT_ID",tenantIdMap.get("tenantId"));
		Map map = scenarioSV.listBranchScenarioCatalogs(params);
		HttpUtils.showMapToJson(response, map);
	}
	
	//根据场景目录ID查询分支场景
	@SuppressWarnings("unchecked")
	public void listBranchScenariosByScenarioCatalogId(HttpServletRequest request,HttpServletResponse response) throws Exception{
		// Same tenant lookup and parameter keys as listBranchScenarioCatalogs, calling the
		// branch-scenario query instead.
		ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
		String userId = WebAppSessionManager.getUserId()+"";
		Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
		
		Long scenarioCatalogId=ObjectUtils.getLongByObj(request.getParameter("scenarioCatalogId"));
		Map params = new HashMap();
		params.put("SCENARIO_CATALOG_ID", scenarioCatalogId);
		params.put("SEC_TENANT_ID",tenantIdMap.get("secTenantId"));
		params.put("TENANT_ID",tenantIdMap.get("tenantId"));
		Map map = scenarioSV.listBranchScenariosByScenarioCatalogId(params);
		HttpUtils.showMapToJson(response, map);
	}
	
	//根据能力ID查询场景信息
	public void getScenarioinfoByAbilityId(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		Map param = new HashMap();
		String abilityId = request.getParameter("abilityId");

		// A non-empty id is parsed with Long.parseLong, which throws NumberFormatException for
		// text like "12a"; the exception leaves this method uncaught.
		if (StringUtils.isNotEmpty(abilityId)) {
			param.put("abilityId", Long.parseLong(abilityId));
		} else {
			// An absent or empty id still puts the key, with a null value, so the service sees
			// "abilityId" present but null.
			param.put("abilityId", null);
		}

		Map result = scenarioSV.getScenarioinfoByAbilityId(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	//导出场景SQL压缩包
	public void exportScenario(HttpServletRequest request, HttpServletResponse response)throws Exception{
		Map param = new HashMap();
		
		String scenarioId = request.getParameter("scenarioId");
		String scenarioCode = request.getParameter("code");
		// Without a scenario id a JSON error is written and no download headers are set;
		// RESULT_CODE here is the Integer 0, not the String "0" used in saveScenario.
		if(StringUtils.isEmpty(scenarioId)){
			Map result = new HashMap();
			result.put("RESULT_CODE", 0);
			result.put("RESULT_MSG", "场景编号不能为空，请确认！");
			HttpUtils.showMapToJson(response, result);
			return;
		}
		// For code "ABC" the name becomes "Scenario_ABC_SQL", then gets "-", the current date as
		// eight yyyyMMdd digits, and ".zip".
		String fileName="Scenario_"+scenarioCode+"_SQL";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String tail=sdf.format(Calendar.getInstance().getTime());
		fileName=fileName+"-"+tail+".zip";
		param.put("SCENARIO_ID", scenarioId);
		// "WRAPPER_IMPL_KEY" set to "ONE_SCENARIO" is passed along with the id so produceSQLFile
		// gets both keys.
		param.put("WRAPPER_IMPL_KEY", "ONE_SCENARIO");
		String agent = request.getHeader("USER-AGENT");
		// Request headers may be absent; substituting an empty string lets toLowerCase and the
		// browser check run without a null.
		if(StringUtils.isEmpty(agent)){
			agent = "";
		}
		agent = agent.toLowerCase();
		// The browser check is a plain substring match on the lower-cased user agent, so any agent
		// string containing "firefox" takes this branch.
		if(agent.contains("firefox")){
			response.setCharacterEncoding("utf-8");  
			// The name's bytes in the platform default charset are re-read as ISO8859-1 so each
			// byte passes into the header unchanged.
			response.setHeader("content-disposition", "attachment;filename="+ new String(fileName.getBytes(), "ISO8859-1"));
		}else{
			// Other browsers get the name URL-encoded as UTF-8, where a space would become "+".
			response.setHeader("content-disposition","attachment;filename="+ URLEncoder.encode(fileName, "UTF-8"));
		}
		response.setContentType("application/download");
		// Headers and content type are set first because they must be in place before
		// produceSQLFile writes the zip to the output stream.
		BPFileSVImpl.produceSQLFile(param, response.getOutputStream());
	}
	
	
	//下载场景SDK
	public void downloadScenarioSDK(HttpServletRequest request, HttpServletResponse response) throws Exception{
		String scenarioCode = request.getParameter("scenarioCode");
		String tenantCode = request.getParameter("tenantCode");
		String abilityCode = request.getParameter("abilityCode");
		String sdkType = request.getParameter("sdkType");
		
		Map param = new HashMap();
		param.put("scenarioCode", scenarioCode);
		param.put("tenantCode", tenantCode);
		param.put("abilityCode", abilityCode);
		param.put("sdkType", sdkType);
		
		// Zip headers go on before the service writes to the output stream, since they cannot be
		// changed once the body is committed.
		response.setCharacterEncoding("utf-8");
        response.setContentType("application/x-download");
        response.addHeader("Content-Disposition", "attachment;filename="+"bmg-sdk.zip");
		// A non-null map from the service replaces the zip with a JSON reply; a null return means
		// the stream holds the zip.
		Map ret = scenarioSV.downloadScenarioSDK(param, response.getOutputStream());
		if (ret != null) {
			// reset clears the zip headers and any buffered bytes so the JSON reply goes out
			// alone; it throws IllegalStateException if the response was already committed.
			response.reset();
			HttpUtils.showMapToJson(response, ret);
		}
	}
	
	public void addScenarioTag(HttpServletRequest request, HttpServletResponse response) throws Exception{
		String scenarioId = request.getParameter("scenarioId");
		String tags = request.getParameter("tags");

		String userId = WebAppSessionManager.getUserId()+"";
		Map input = new HashMap();
		// Long.valueOf throws NumberFormatException for a missing or non-numeric id, while the
		// delete, modify and check tag handlers below pass the id as a string.
		input.put("scenarioId", Long.valueOf(scenarioId));
		input.put("tags", tags);
		input.put("opId", userId);
		Map retMap = scenarioSV.addScenarioTag(input);
		
		HttpUtils.showMapToJson(response, retMap);
	}
	
	
	public void delScenarioTag(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		String userId = WebAppSessionManager.getUserId()+"";
		String scenarioId = request.getParameter("scenarioId");
		String tag = request.getParameter("tag");
		
		// A single "tag" is sent, where addScenarioTag sends a "tags" string.
		param.put("scenarioId", scenarioId);
		param.put("tag", tag);
		param.put("opId", userId);
		
		Map result = scenarioSV.deleteScenarioTag(param);
		
		HttpUtils.showMapToJson(response, result);
	}
	
	public void modScenarioTag(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		String userId = WebAppSessionManager.getUserId()+"";
		String scenarioId = request.getParameter("scenarioId");
		String tag = request.getParameter("tag");
		
		// Same parameters as delScenarioTag, calling the modify operation instead.
		param.put("scenarioId", scenarioId);
		param.put("tag", tag);
		param.put("opId", userId);
		
		Map result = scenarioSV.modifyScenarioTag(param);
		
		HttpUtils.showMapToJson(response, result);
	}
	
	public void checkTags(HttpServletRequest request, HttpServletResponse response) throws Exception{
		String tag = request.getParameter("tag");
		String scenarioId = request.getParameter("scenarioId");

		Map input = new HashMap();
		input.put("tag", tag);
		// No operator id is sent, as this call only checks the tag against the scenario.
		input.put("scenarioId", scenarioId);
		
		Map retMap = scenarioSV.checkTags(input);
		HttpUtils.showMapToJson(response, retMap);
	}
	
	public void checkScenarioIsReleatedWithTenant(HttpServletRequest request, HttpServletResponse response) throws Exception{
		String scenarioId = request.getParameter("scenarioId");
		
		Map input = new HashMap();
		// The scenario id alone is forwarded as the raw request string; the tenant relation check
		// is left to the service.
		input.put("scenarioId", scenarioId);
		
		Map retMap = scenarioSV.checkScenarioIsReleatedWithTenant(input);
		HttpUtils.showMapToJson(response, retMap);
		
	}
}
