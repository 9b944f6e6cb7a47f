/*
 * Exposes tenant administration as web handlers. Each handler reads request parameters, copies
 * them into a Map under the key names the tenant service expects, calls one service method and
 * writes the returned Map back as JSON. List handlers turn page and pageSize into a row window
 * through PageUtil, but pass it under differing keys (X_START/X_END, start/end or startNum/endNum)
 * that must match what each service method receives. Operator ids, tenant and user type come from
 * the session, not the request. JAR upload is a two-call flow through an FTP tmp folder, and SDK
 * download can check that files exist before streaming one.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.ai.common.ivalues.IBOBsStaticDataValue;
import com.ai.common.util.StaticDataUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.service.interfaces.ITenantSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantOperateSV;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;
import com.jalnovia.uspa.security.anno.ActionPriv;
import com.jalnovia.uspa.security.anno.IgnorePriv;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

public class TenantAction extends BaseAction{
	/**
	 * The service proxy is the only field and is fetched once when the action is built. Every
	 * handler except queryForUser calls through it, so all other per-request data stays in locals.
	 */
	private ITenantSV tenantSV = (ITenantSV)ServiceFactory.getService(ITenantSV.class);

	/**
	 * 根据租户ID查出▲对应的租户能力
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantAbility(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Paged query: page and pageSize are parsed by ObjectUtils and turned into the
		// X_START/X_END window by PageUtil. The service receives TENANT_ID as the raw string and
		// the search text untrimmed.
		Map input = new HashMap();
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(curPage, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		input.put("X_START", startNum);
		input.put("X_END", endNum);
		input.put("TENANT_ID", HttpUtil.getParameter(request, "TENANT_ID"));
		input.put("SEARCH", request.getParameter("search"));
		Map retMap = tenantSV.getTenantAbility(input);
		HttpUtils.showMapToJson(response, retMap);
	}
	
	/**
	 * 根据租户ID查询租户属性值
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantCharList(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// Only the tenant id is sent. It is converted to a Long by ObjectUtils and stored in a
		// raw-typed map, so the String value type in the declaration below is not enforced.
		Long tenantId = ObjectUtils.getLongByObj(request.getParameter("TENANT_ID"));
		Map input = new HashMap<String,String>();
		input.put("TENANT_ID", tenantId);
		Map retMap = tenantSV.getTenantCharList(input);
		HttpUtils.showMapToJson(response, retMap);
	}
	
	/**
	 * 保存租户能力或业务配置
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void saveTenantAbilityBiz(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// All seven parameters are forwarded. The ids become Longs through ObjectUtils, while
		// BIZ_CODE and ACTIVE_LIST stay raw strings, so any parsing of ACTIVE_LIST is left to the
		// service.
		Long tenantId = ObjectUtils.getLongByObj(request.getParameter("TENANT_ID"));
		Long abilityId = ObjectUtils.getLongByObj(request.getParameter("ABILITY_ID"));
		String tenantCode = ObjectUtils.getStringByObj(request.getParameter("TENANT_CODE"));
		String abilityCode = ObjectUtils.getStringByObj(request.getParameter("ABILITY_CODE"));
		Long bizId = ObjectUtils.getLongByObj(request.getParameter("BIZ_ID"));
		String bizCode = request.getParameter("BIZ_CODE");
		String activeList = request.getParameter("ACTIVE_LIST");
		Map param = new HashMap();
		param.put("TENANT_ID", tenantId);
		param.put("ABILITY_ID", abilityId);
		param.put("TENANT_CODE", tenantCode);
		param.put("ABILITY_CODE", abilityCode);
		param.put("BIZ_ID", bizId);
		param.put("BIZ_CODE", bizCode);
		param.put("ACTIVE_LIST", activeList);
		Map ret=tenantSV.saveTenantAbilityBiz(param);
		HttpUtils.showMapToJson(response, ret);
	}

	/**
	 * 根据租户ID和能力编码查询能力绑定的表名、或者租户能力ID查询能力绑定的表名,单能力模式
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantAbilityBmnTable(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// All three ids are forwarded even when some are absent, and the service decides which
		// lookup applies.
		Long tenantId = ObjectUtils.getLongByObj(request.getParameter("TENANT_ID"));
		Long abilityId = ObjectUtils.getLongByObj(request.getParameter("ABILITY_ID"));
		Long tenantAbilityId = ObjectUtils.getLongByObj(request.getParameter("TENANT_ABILITY_ID"));
		Map param = new HashMap();
		param.put("TENANT_ID", tenantId);
		param.put("ABILITY_ID", abilityId);
		param.put("TENANT_ABILITY_ID", tenantAbilityId);
		Map ret = tenantSV.getTenantAbilityBmnTable(param);
		HttpUtils.showMapToJson(response, ret);
	}
	
	/**
	 * 下载租户脚手架
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void downloadTenantScaffold(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// This handler writes nothing itself. The response object is handed to the service, which
		// is the only writer of the reply here, including its headers.
		Long bizId = ObjectUtils.getLongByObj(request.getParameter("BIZ_ID"));
		Map param = new HashMap();
		param.put("BIZ_ID", bizId);
		tenantSV.downloadTenantScaffold(param,response);
	}
	
	/**
	 * 查询租户未申请的能力
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantUnusedAbilityList(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Same paging and parameter shape as getTenantAbility, so a client can page through
		// subscribed and unsubscribed abilities with identical requests; only the service method
		// differs.
		Map input = new HashMap();
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(curPage, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		input.put("X_START", startNum);
		input.put("X_END", endNum);
		input.put("TENANT_ID", HttpUtil.getParameter(request, "TENANT_ID"));
		input.put("SEARCH", request.getParameter("search"));
		Map rsp = tenantSV.getTenantUnusedAbilityList(input);
		HttpUtils.showMapToJson(response, rsp);
	}

	/**
	 * 查询租户能力扩展的配置
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantAbilityExtensionList(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The three ids are converted by ObjectUtils and sent together as the only filter for the
		// extension configuration.
		Long tenantId = ObjectUtils.getLongByObj(request.getParameter("TENANT_ID"));
		Long abilityId = ObjectUtils.getLongByObj(request.getParameter("ABILITY_ID"));
		Long bizId = ObjectUtils.getLongByObj(request.getParameter("BIZ_ID"));
		Map input = new HashMap();
		input.put("TENANT_ID", tenantId);
		input.put("ABILITY_ID",abilityId);
		input.put("BIZ_ID", bizId);
		Map rsp = tenantSV.getTenantAbilityExtensionList(input);
		HttpUtils.showMapToJson(response, rsp);
	}

	/**
	 * 上传自定义JAR包,这里只上传到tmp目录，返回代码，如果代码为1，则再调用下一个接口uploadTenantCustomJar进行文件复制
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void uploadTenantCustomJarTemp(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The upload parser needs a multipart body. Any other content type is rejected before
		// anything is written to FTP.
		if (!ServletFileUpload.isMultipartContent(request)) {
			throw new IllegalArgumentException("Request is not multipart, please 'multipart/form-data' enctype for your form.");
		}
		// DiskFileItemFactory buffers each uploaded part in memory or in a temporary disk file
		// before its stream is copied to FTP.
		ServletFileUpload uploadHandler = new ServletFileUpload(new DiskFileItemFactory());
		response.setContentType("application/json");
		JSONArray jsonArray = new JSONArray();
		List<FileItem> items;
		try{
			items = uploadHandler.parseRequest(request);
			// The FTP client is created only when the request has at least one part. With zero
			// parts the loop below does not run, so the null is never used.
			FtpUtil resFtpUtil=null;
			if(items.size()>0){
				resFtpUtil = new FtpUtil("CUSTOM_PACKAGE_PATH");
				// The tmp folder is created under the location FtpUtil opens for
				// CUSTOM_PACKAGE_PATH and receives the staged files.
				resFtpUtil.mkdir("tmp");
				// changeWorkingDirectory is given a path relative to home: the home prefix is cut
				// from cwd and /tmp is appended. For example, cwd /data/pkg with home /data gives
				// /pkg/tmp.
				resFtpUtil.changeWorkingDirectory(resFtpUtil.cwd.substring(resFtpUtil.home.length())+"/tmp");
			}
			for(FileItem item : items){
				// Plain form fields are skipped. Each file part is stored under its base name
				// only, so C:\jars\a.jar is saved as a.jar, and two parts with the same base name
				// go to the same remote name.
				if(!item.isFormField()){
					resFtpUtil.upload(getBaseFileName(item.getName()),item.getInputStream());
				}
			}
			// Reaching here means every file part was stored without an exception. The reply map
			// is turned into JSON text by fastjson and written with the JSON content type set
			// above.
			Map map = new HashMap();
			map.put("RESULT_CODE", "1");
			map.put("RESULT_MSG", "文件上传成功！");
			JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
			HttpUtils.showInfo(response,jsonObject == null ? "" : jsonObject.toJSONString());
		} catch(FileUploadException e){
			throw  new RuntimeException(e);
		} catch(Exception e){
			throw  new RuntimeException(e);
		}
	}
	
	/**
	 * 上传自定义JAR包
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void uploadTenantCustomJar(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// This is the second upload call. FILE_NAMES should name the files staged in tmp by
		// uploadTenantCustomJarTemp, and all three values, including the ids, stay raw strings.
		Map param = new HashMap();
		param.put("FILE_NAMES", request.getParameter("FILE_NAMES"));
		param.put("TENANT_ABILITY_ID", request.getParameter("TENANT_ABILITY_ID"));
		param.put("TENANT_ID", request.getParameter("TENANT_ID"));
		Map retMap = tenantSV.uploadTenantCustomJar(param);
		HttpUtils.showMapToJson(response, retMap);
	}
	
	/**
	 * 取消订购租户对应的能力
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void deleteTenantAbility(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The tenant id and ability id together name the subscription to cancel, and they are the
		// only inputs.
		Long tenantId = ObjectUtils.getLongByObj(request.getParameter("TENANT_ID"));
		Long abilityId = ObjectUtils.getLongByObj(request.getParameter("ABILITY_ID"));
		Map input = new HashMap();
		input.put("TENANT_ID", tenantId);
		input.put("ABILITY_ID",abilityId);
		Map rsp = tenantSV.deleteTenantAbility(input);
		HttpUtils.showMapToJson(response, rsp);
	}
	
	/**
	 * 保存配置的业务表
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void saveTenantAbilityBmnTable(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Unlike most handlers, these ids use Long.valueOf directly. A missing or non-numeric
		// TENANT_ID, ABILITY_ID or TENANT_ABILITY_ID throws NumberFormatException before the
		// service is called.
		Long tenantId = Long.valueOf(request.getParameter("TENANT_ID"));
		Long abilityId = Long.valueOf(request.getParameter("ABILITY_ID"));
		Long tenantAbilityId = Long.valueOf(request.getParameter("TENANT_ABILITY_ID"));
		String bizListStr = request.getParameter("BIZ_LIST");
		String dmnTable = request.getParameter("DMN_TABLE");
		// BIZ_LIST must be JSON array text. json-lib converts each element to a Map, so the
		// service gets a List of Maps rather than the string, and an empty array gives an empty
		// list.
		JSONArray bizJson = JSONArray.fromObject(bizListStr);
		List<Map> list = (List<Map>)JSONArray.toCollection(bizJson, Map.class);
		Map input = new HashMap();
		input.put("TENANT_ID", tenantId);
		input.put("ABILITY_ID",abilityId);
		input.put("TENANT_ABILITY_ID",tenantAbilityId);
		input.put("DMN_TABLE", dmnTable);
		input.put("BIZ_LIST", list);
		Map rsp = tenantSV.tenantAbilityBindBmnTableNew(input);
		HttpUtils.showMapToJson(response, rsp);
	}
	
	/**
	 * 查询业务下关联的业务标识信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantAbilityBizList(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Same window as the other lists, keyed by TENANT_ABILITY_ID. The search text is trimmed
		// with StringUtils.trim, which leaves null as null.
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(curPage, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		Map input = new HashMap();
		input.put("TENANT_ABILITY_ID", HttpUtil.getParameter(request, "TENANT_ABILITY_ID"));
		input.put("X_START", startNum);
		input.put("X_END", endNum);
		input.put("SEARCH", StringUtils.trim(request.getParameter("search")));
		Map retMap = tenantSV.getTenantAbilityBizList(input);
		HttpUtils.showMapToJson(response, retMap);
	}
	
	/**
	 * 更新业务标识
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void updateBizIdentifier(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// BIZ_IDENTIFIER_ID is mandatory: Long.valueOf throws NumberFormatException when it is
		// absent or not a number. NAME and DESCRIPTION are forwarded as sent.
		Long bizId = Long.valueOf(request.getParameter("BIZ_IDENTIFIER_ID"));
		String name = request.getParameter("NAME");
		String desc= request.getParameter("DESCRIPTION");
		Map input = new HashMap();
		input.put("BIZ_IDENTIFIER_ID", bizId);
		input.put("NAME", name);
		input.put("DESCRIPTION", desc);
		Map rsp = tenantSV.updateBizIdentifier(input);
		HttpUtils.showMapToJson(response, rsp);
	}
	
	//获取租户能力下自动生成的业务编码最大值
	public void getAutoBizCodeMax(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// The lower-case key tenantAbilityId is forwarded as a raw string and is the only input
		// the service gets for computing the maximum.
		Map param = new HashMap();
		param.put("tenantAbilityId", request.getParameter("tenantAbilityId"));
		Map result = tenantSV.getAutoBizCodeMax(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 新增业务标识
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void operateBizIdentifier(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// The operator id comes from the session and is made a string by concatenation, so a null
		// id becomes the text null. operType and bizInfo are passed untouched for the service to
		// interpret.
		Map param = new HashMap();
		param.put("opId", WebAppSessionManager.getUserId()+"");
		param.put("operType", request.getParameter("operType"));
		param.put("bizInfo", request.getParameter("bizInfo"));
		Map result = tenantSV.operateBizIdentifier(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 新增租户属性
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@ActionPriv(paramKeys= {"operateType"})
	public void operateTenantCharSpec(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// code and type are read through HttpUtil.getParameter, while name and the value list use
		// the servlet API directly. All of them are then put under upper-case keys.
		String tenantCharSpecCode = HttpUtil.getParameter(request, "code");
		String name = request.getParameter("name");
		String type = HttpUtil.getParameter(request, "type");
		String valueList = request.getParameter("tenantCharValueSpecs");
		// operateType is passed to the service as OPERATION and is also the parameter named in the
		// ActionPriv annotation on this method.
		String operation = request.getParameter("operateType");
		Long specId = ObjectUtils.getLongByObj(request.getParameter("tenantCharSpecId"));
		Map input = new HashMap<String,Object>();
		input.put("TENANT_CHAR_SPEC_CODE", tenantCharSpecCode);
		input.put("NAME", name);
		input.put("TYPE", type);
		input.put("SPEC_ID", specId);
		input.put("OPERATION", operation);
		// VALUE_LIST is added only when non-empty, so the service sees a missing key rather than
		// an empty string when no values were sent.
		if(StringUtils.isNotEmpty(valueList)){
			input.put("VALUE_LIST", valueList);
		}
		input.put("OP_ID", WebAppSessionManager.getUserId() +"");
		Map rsp = tenantSV.saveTenantCharSpec(input);
		HttpUtils.showMapToJson(response, rsp);
	}
	
	/**
	 * 根据租户属性CODE模糊查询或者租户属性值CODE模糊查询
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@IgnorePriv
	public void getTenantCharSpecWithValue(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String codeOrName = request.getParameter("codeOrName");
		String type = HttpUtil.getParameter(request, "type");
		String codeOrNameOfValue = HttpUtil.getParameter(request, "codeOrNameOfValue");
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(curPage, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		Map input = new HashMap();
		// This service method takes the window under start and end instead of X_START and X_END.
		input.put("start", startNum);
		input.put("end", endNum);
		// Both search terms are trimmed before the service sees them. codeOrName is trimmed only
		// when non-empty, so a null value passes through as null.
		input.put("codeOrName", StringUtils.isNotEmpty(codeOrName)?codeOrName.trim():codeOrName);
		input.put("type", type);
		input.put("codeOrNameOfValue", codeOrNameOfValue.trim());
		Map rsp = tenantSV.getTenantCharSpecWithValue(input);
		HttpUtils.showMapToJson(response, rsp);
	}
	

	/**
	 * 根据id删除tenantCharSpec
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void delTenantCharSpec(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Long.parseLong throws NumberFormatException if tenantCharSpecId is missing or
		// non-numeric, so the service is reached only with a parsed id.
		Long tenantCharSpecId = Long.parseLong(HttpUtil.getParameter(request, "tenantCharSpecId"));
		Map rsp = tenantSV.delTenantCharSpecById(tenantCharSpecId);
		HttpUtils.showMapToJson(response, rsp);
	}

	/**
	 * 根据id删除tenantCharSpecValue
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void delTenantCharSpecValue(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Both ids must parse. The service takes the spec id first and the value id second, the
		// reverse of the order in which they are read here.
		Long tenantCharSpecValueId = Long.parseLong(HttpUtil.getParameter(request, "tenantCharSpecValueId"));
		Long tenantCharSpecId = Long.parseLong(HttpUtil.getParameter(request, "tenantCharSpecId"));
		Map rsp = tenantSV.delTenantCharSpecValueById(tenantCharSpecId,tenantCharSpecValueId);
		HttpUtils.showMapToJson(response, rsp);
	}

	/**
	 * 根据id修改tenantCharSpec
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void modTenantCharSpec(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Only the id is parsed. type, code and name are forwarded as strings under lower-case
		// keys.
		Long tenantCharSpecId = Long.parseLong(HttpUtil.getParameter(request, "tenantCharSpecId"));
		String type = HttpUtil.getParameter(request, "type");
		String code = HttpUtil.getParameter(request, "code");
		String name = HttpUtil.getParameter(request, "name");
		Map input = new HashMap();
		input.put("tenantCharSpecId", tenantCharSpecId);
		input.put("type", type);
		input.put("code", code);
		input.put("name", name);
		Map rsp = tenantSV.modTenantCharSpec(input);
		HttpUtils.showMapToJson(response, rsp);
	}

	/**
	 * 根据id修改tenantCharSpecValue
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void modTenantCharSpecValue(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Both the spec id and the value spec id must parse as longs. code and name are forwarded
		// unchanged.
		Long tenantCharSpecId = Long.parseLong(HttpUtil.getParameter(request, "tenantCharSpecId"));
		Long tenantCharValueSpecId = Long.parseLong(HttpUtil.getParameter(request, "tenantCharValueSpecId"));
		String code = HttpUtil.getParameter(request, "code");
		String name = HttpUtil.getParameter(request, "name");
		Map input = new HashMap();
		input.put("tenantCharSpecId", tenantCharSpecId);
		input.put("tenantCharValueSpecId", tenantCharValueSpecId);
		input.put("code", code);
		input.put("name", name);
		Map rsp = tenantSV.modTenantCharSpecValue(input);
		HttpUtils.showMapToJson(response, rsp);
	}
	
	/**
	 * 新增修改租户基本信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void operateTenant(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// OPER_TYPE is passed for the service to choose the operation. CATALOG_ID and TENANT_ID
		// stay raw strings, and TENANT_DESCRIPTION is forwarded as sent, untrimmed.
		Map input = new HashMap<String,String>();
		input.put("OPER_TYPE", request.getParameter("OPER_TYPE"));
		input.put("CATALOG_ID", request.getParameter("CATALOG_ID"));
		input.put("TENANT_ID", request.getParameter("TENANT_ID"));
		// TENANT_NAME and TENANT_CODE are trimmed and put only when non-empty, so the service sees
		// a missing key rather than a blank value.
		if (StringUtils.isNotEmpty(request.getParameter("TENANT_NAME"))) {
			input.put("TENANT_NAME", request.getParameter("TENANT_NAME").trim());
		}
		if (StringUtils.isNotEmpty(request.getParameter("TENANT_CODE"))) {
			input.put("TENANT_CODE", request.getParameter("TENANT_CODE").trim());
		}
		input.put("TENANT_DESCRIPTION", request.getParameter("TENANT_DESCRIPTION"));
		// The operator is taken from the session, never from the request.
		input.put("OP_ID", WebAppSessionManager.getUserId()+"");
		String charList = request.getParameter("CHAR_LIST");
		// CHAR_LIST is likewise omitted when empty.
		if(StringUtils.isNotEmpty(charList)){
			input.put("CHAR_LIST", charList);
		}
		Map map = tenantSV.operateTenantInfos(input);
		HttpUtils.showMapToJson(response,map);
	}
	
	/**
	 * 查询租户自定义JAR包列表
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantCustPackageList(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// The startNum/endNum keys and a lower-case search key are what this service receives.
		// search is trimmed in a null-safe way.
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		param.put("search", StringUtils.trim(request.getParameter("search")));
		Map result = tenantSV.getTenantCustPackageList(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 租户自定义JAR包升级日志
	 * @param request
	 * @param response
	 */
	public void getTenantCustPackageLog(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// This list uses the same window. tenantPackageId picks whose log rows are returned and is
		// forwarded unparsed.
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		param.put("tenantPackageId", request.getParameter("tenantPackageId"));
		Map result = tenantSV.getTenantCustPackageLog(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 删除租户自定义包信息
	 * @param request
	 * @param response
	 */
	public void deleteTenantCustPackage(HttpServletRequest request, HttpServletResponse response)throws Exception {
		Map param = new HashMap();
		// The package id is forwarded unparsed as the only input.
		param.put("tenantPackageId", request.getParameter("tenantPackageId"));
		Map result = tenantSV.deleteTenantCustPackage(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 获取所有环境规格
	 */
	public void getAllEnvSpecInfo(HttpServletRequest request, HttpServletResponse response)throws Exception {
		Map param = new HashMap();
		// The service takes no arguments, so the reply does not depend on any request parameter.
		Map result = tenantSV.getAllEnvSpecInfo();
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 获取环境规格列表
	 * @param request
	 * @param response
	 */
	public void getEnvSpecList(HttpServletRequest request, HttpServletResponse response)throws Exception{
		Map param = new HashMap();
		// Same window keys as getTenantCustPackageList, but search is forwarded untrimmed.
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		param.put("search", request.getParameter("search"));
		Map result = tenantSV.getEnvSpecList(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 新增环境规格属性
	 * @param request
	 * @param response
	 */
	public void operateEnvSpec(HttpServletRequest request, HttpServletResponse response)throws Exception{
		Map param = new HashMap();
		// operType selects the operation. envSpecId, parentEnvSpecId, code and name stay strings,
		// so empty values reach the service as sent.
		param.put("opId", WebAppSessionManager.getUserId()+"");
		param.put("operType", request.getParameter("operType"));
		param.put("envSpecId", request.getParameter("envSpecId"));
		param.put("parentEnvSpecId", request.getParameter("parentEnvSpecId"));
		param.put("code", request.getParameter("code"));
		param.put("name", request.getParameter("name"));
		Map result = tenantSV.operateEnvSpec(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 查询租户与环境的关系信息
	 * @param request
	 * @param response
	 */
	public void getTenantEnvList(HttpServletRequest request, HttpServletResponse response)throws Exception{
		Map param = new HashMap();
		// Same window and untrimmed search as getEnvSpecList.
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		param.put("search", request.getParameter("search"));
		Map result = tenantSV.getTenantEnvList(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 新增、修改、删除租户与环境关系
	 * @param request
	 * @param response
	 */
	public void operateTenantEnv(HttpServletRequest request, HttpServletResponse response)throws Exception{
		Map param = new HashMap();
		// tenantEnvInfo carries the relation data as one string. Together with operType it lets
		// add, modify and delete go through a single service call.
		param.put("opId", WebAppSessionManager.getUserId()+"");
		param.put("operType", request.getParameter("operType"));
		param.put("tenantEnvInfo", request.getParameter("tenantEnvInfo"));
		Map result = tenantSV.operateTenantEnv(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 查询所有的租户信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantInfos(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map input = new HashMap<String,String>();
		// This is a paged tenant list. The caller's tenant id and user type are taken from the
		// session below rather than from the request.
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(curPage, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		input.put("X_START", startNum);
		input.put("X_END", endNum);
		input.put("CATALOG_ID", HttpUtil.getParameter(request, "catalogId"));
		// A non-empty KEY_NAME is trimmed and offered as both TENANT_NAME and TENANT_CODE, so one
		// keyword is sent for both fields. When it is empty, neither key is set.
		if(StringUtils.isNotEmpty(request.getParameter("KEY_NAME"))){
			input.put("TENANT_NAME", request.getParameter("KEY_NAME").trim());
			input.put("TENANT_CODE", request.getParameter("KEY_NAME").trim());
		}
		input.put("TENANT_ID", WebAppSessionManager.getTenantId());
		
		// getUser() is dereferenced directly, so this handler needs a logged-in session user.
		input.put("USER_TYPE", WebAppSessionManager.getUser().getUserType());
		Map map = tenantSV.getTenantInfos(input);
		HttpUtils.showMapToJson(response,map);
	}
	
	/**
	 * 解除租户与能力的关联
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void releareTenantRelAbiInfo(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// TENANT_ABILITY_ID must be present and numeric, or parseLong throws before the service is
		// called.
		Long tenantAbilityId= Long.parseLong(request.getParameter("TENANT_ABILITY_ID"));
		Map map = tenantSV.releareTenantRelAbiInfo(tenantAbilityId);
		HttpUtils.showMapToJson(response,map);
	}
	
	/**
	 * SDK下载
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void sdkDownload(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// Two modes share this endpoint. With CHECK_FILE equal to 1, it only verifies that every
		// SDK file the service lists for the ability exists on FTP and replies with JSON.
		// Otherwise it streams the file named by FILE_NAME. ABILITY_ID is parsed in both modes, so
		// it must always be numeric.
		Map retMap = new HashMap();
		String checkFile = request.getParameter("CHECK_FILE");
		String fileName = request.getParameter("FILE_NAME");
		long abilityId = Long. parseLong(request.getParameter("ABILITY_ID"));
		if("1".equals(checkFile)){
			Map fileMap = tenantSV.sdkDownload(abilityId);
			// When the service reports RESULT_CODE 0, its map is passed through unchanged as the
			// reply.
			if("0".equals(PartTool.getString(fileMap, "RESULT_CODE", "0"))){
				HttpUtils.showMapToJson(response,fileMap);
				return;
			}
			List<String> fileNames = (List<String>)fileMap.get("DATAS");
			// A null or empty list is reported as failure. FILE_NAME is then an empty array in
			// both cases.
			if(CollectionUtils.isEmpty(fileNames)){
				retMap.put("RESULT_CODE", "0");
				retMap.put("FILE_NAME", fileNames == null ? new Object[0] : fileNames.toArray());
				retMap.put("RESULT_MSG", "此能力没有对应的SDK包，请确认！");
				HttpUtils.showMapToJson(response,retMap);
				return;
			}
			FtpUtil resFtpUtil = new FtpUtil("DOMAIN_PATH");
			// cwd is kept relative to home so each iteration can go back to the start folder. Each
			// check moves into a subfolder, and without that reset the next dirExist would search
			// inside the previous subfolder.
			String cwd =resFtpUtil.cwd.substring(resFtpUtil.home.length());
			for(String tmpFileName : fileNames){
				resFtpUtil.changeWorkingDirectory(cwd);//改变工作目录到初始目录
				// The folder code is the file name without its last four characters; for example,
				// order.jar gives order.
				String domainCode = tmpFileName.substring(0, tmpFileName.length()-4);
				String subDir = resFtpUtil.dirExist(domainCode);
				// An empty result from dirExist means no folder matched the code. The first
				// missing file ends the check with a RESULT_CODE 0 reply.
				if(StringUtils.isEmpty(subDir)){//编码对应的SDK包不存在
					retMap.put("RESULT_CODE", "0");
					retMap.put("RESULT_MSG", "编码"+domainCode+"对应的SDK包不存在，请确认！");
					HttpUtils.showMapToJson(response,retMap);
					return;
				}
				resFtpUtil.changeWorkingDirectory(subDir);
				String[] fileList = resFtpUtil.list();
				// The file must appear by exact name in that folder's listing.
				if(!Arrays.asList(fileList).contains(tmpFileName)){
					retMap.put("RESULT_CODE", "0");
					retMap.put("RESULT_MSG", "编码"+domainCode+"对应的SDK包不存在，请确认！");
					HttpUtils.showMapToJson(response,retMap);
					return;
				}
			}
			// This is reached only when every listed file was found. The names are returned so the
			// client can request each one in download mode.
			retMap.put("RESULT_CODE", "1");
			retMap.put("FILE_NAME", fileNames.toArray());
			retMap.put("RESULT_MSG", "文件存在！");
			HttpUtils.showMapToJson(response,retMap);
			return;
		}
		//从FTP下载文件
		FtpUtil resFtpUtil = new FtpUtil("DOMAIN_PATH");
		if(StringUtils.isNotEmpty(fileName)){
			fileName = getBaseFileName(fileName);
			resFtpUtil = new FtpUtil("DOMAIN_PATH");
			String subDir = resFtpUtil.dirExist(fileName.substring(0,fileName.length()-4));
			resFtpUtil.changeWorkingDirectory((subDir));
		}
		response.setCharacterEncoding("utf-8");
		response.setContentType("application/x-download");
		// The filename* form carries UTF-8 percent-encoding. URLEncoder writes spaces as +, so
		// they are turned into %20; for example, my sdk.jar becomes my%20sdk.jar.
		response.addHeader("Content-Disposition","attachment;filename*=UTF-8''" + URLEncoder.encode(fileName, "utf-8").replace("+", "%20"));
		// The file is copied straight into the servlet output stream, so the headers above must be
		// set before this call.
		resFtpUtil.download(fileName, response.getOutputStream());
	}

	private static String getBaseFileName(String name) {
		if (name == null) {
			return null;
		}
		String baseName = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
		// A remaining . or .. is rejected with IllegalArgumentException, so the returned name
		// never refers to the current or parent folder.
		if (".".equals(baseName) || "..".equals(baseName)) {
			throw new IllegalArgumentException("Invalid file name: " + name);
		}
		return baseName;
	}
	/**
	 * 租户申请查询  
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void queryForTenant(HttpServletRequest request, HttpServletResponse response)throws Exception{
		Map param = new HashMap();
		// The service is called with an empty map, so the result does not depend on request
		// parameters.
		Map result = tenantSV.queryForTenant(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 查询已经申请的租户以及租户下场景信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void queryForUser(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// The query runs for the session user, not a user named in the request, and uses the SEC
		// query service instead of tenantSV.
		Long userId = WebAppSessionManager.getUserId();
		String secTenantIdStr = request.getParameter("secTenantId");
		// A missing or empty secTenantId becomes 0. A non-numeric value makes parseLong throw.
		Long secTenantId = StringUtils.isNotEmpty(secTenantIdStr) ? Long.parseLong(secTenantIdStr):0L;
		ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
		Map result = secTenantQuerySV.queryForUser(userId,secTenantId);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 租户申请
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void applyForTenant(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// The applicant is always the session user. The approver, tenant and description come from
		// the request as strings.
		param.put("userId", WebAppSessionManager.getUserId() + "");
		param.put("approvalOpId", request.getParameter("approvalOpId"));
		param.put("tenantId", request.getParameter("tenantId"));
		param.put("desc", request.getParameter("desc"));
		Map result = tenantSV.applyForTenant(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 场景申请
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void applyForScenario(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// As in applyForTenant, the applicant comes from the session, with scenarioId in place of
		// tenantId.
		param.put("userId", WebAppSessionManager.getUserId() + "");
		param.put("scenarioId", request.getParameter("scenarioId"));
		param.put("approvalOpId", request.getParameter("approvalOpId"));
		param.put("desc", request.getParameter("desc"));
		Map result = tenantSV.applyForScenario(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 审批(租户申请；场景申请;或其他审批)
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void approveForBizObject(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		String isPass = request.getParameter("isPass");
		param.put("userId", WebAppSessionManager.getUserId() + "");
		param.put("approvalId", request.getParameter("approvalId"));
		param.put("isPass", isPass);
		param.put("desc", request.getParameter("desc"));
		// CHANNEL_TYPE static data is turned into a code-value to code-name map for the service.
		// With no data the map stays empty, and a repeated code value keeps the last name.
		IBOBsStaticDataValue[] datas = StaticDataUtil.getStaticData("CHANNEL_TYPE");
		Map v = new HashMap<String,String>();
		if(null!=datas)
			for(IBOBsStaticDataValue ds:datas){
				v.put(ds.getCodeValue(),ds.getCodeName());
			}
		param.put("channelMap", v);
		Map result = tenantSV.approveForBizObject(param);
		// A result without USER_ID is the final reply. With USER_ID, the whole result is handed to
		// the SEC operate service to bind or unbind the user and tenant, and only that second
		// result is written back.
		if(!result.containsKey("USER_ID")){
			HttpUtils.showMapToJson(response, result);
			return;
		}
		ISECTenantOperateSV secTenantOperateSV =  (ISECTenantOperateSV) ServiceFactory.getService(ISECTenantOperateSV.class);
		Map resultMap = secTenantOperateSV.userTenantBindUnbind(result);
		HttpUtils.showMapToJson(response, resultMap);
	}
	
	/**
	 * 获取所有租户信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getAllTenantInfos(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// No request input is read, and the service result is written as returned.
		Map result = tenantSV.getAllTenantInfos();
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 执行申请场景订阅租户
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void applyForTenantSubscribeScenario(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// applyOpId is the session user. scenarioIds is forwarded as one string, so splitting it
		// into ids is left to the service, and statue is passed as sent.
		param.put("applyOpId", WebAppSessionManager.getUserId() + "");
		param.put("tenantId", request.getParameter("tenantId"));
		param.put("scenarioIds", request.getParameter("scenarioIds"));
		param.put("approvalOpId", request.getParameter("approvalOpId"));
		param.put("statue", request.getParameter("statue"));
		param.put("applyDesc", request.getParameter("applyDesc"));
		Map result = tenantSV.applyForTenantSubscribeScenario(param);
		HttpUtils.showMapToJson(response, result);
				
	}
	
	/**
	 * appkey,appSecret信息的新增、删除、编辑
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void operateAppSign(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// All seven values, including the key fields and operateType, are forwarded as raw strings
		// in one map for the service.
		param.put("tenantCode", request.getParameter("tenantCode"));
		param.put("signType", request.getParameter("signType"));
		param.put("secretKey", request.getParameter("secretKey"));
		param.put("privateKey", request.getParameter("privateKey"));
		param.put("operateType", request.getParameter("operateType"));
		param.put("id", request.getParameter("id"));
		param.put("appKey", request.getParameter("appKey"));
		Map result = tenantSV.operateAppSign(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 查询appkey,appSecret信息列表
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findAppSignList(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// Filters by tenantCode and signType and pages with the startNum/endNum window.
		param.put("tenantCode", request.getParameter("tenantCode"));
		param.put("signType", request.getParameter("signType"));
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(curPage, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		Map result = tenantSV.findAppSignList(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 查询当前用户下的所有租户
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findTenantListOfUser(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// Both inputs come from the session: the user type and the current tenant are all the
		// service gets, and no request parameter is read.
		String userType=WebAppSessionManager.getUser().getUserType();
		String tenantId = WebAppSessionManager.getTenantId();
		param.clear();
		param.put("userType", userType);
		param.put("tenantId", tenantId);
		Map result = tenantSV.findTenantListOfUser(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 用户收藏对象的信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void addObjectToCollect(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		Long userId = WebAppSessionManager.getUserId();
		String objectType = request.getParameter("objectType");
		String objectId = request.getParameter("objectId");
		// objectType and objectId are both required. If either is null or empty, a RESULT_CODE 0
		// reply is written and the service is not called.
		if(StringUtils.isEmpty(objectType) || StringUtils.isEmpty(objectId)){
			Map result = new HashMap();
			result.put("RESULT_CODE", "0");
			result.put("RESULT_MSG", "收藏对象类型,编码，编号不能为空，请确认！");
			HttpUtils.showMapToJson(response, result);
			return;
		}
		param.put("userId", userId + "");
		param.put("objectType", objectType);
		param.put("objectId", objectId);
		Map result = tenantSV.addObjectToCollect(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 取消收藏
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void cancelCollect(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		String id = request.getParameter("id");
		Long userId = WebAppSessionManager.getUserId();
		// An empty or missing id returns a RESULT_CODE 0 reply without calling the service.
		// Otherwise the session user id is sent with it.
		if(StringUtils.isEmpty(id)){
			Map result = new HashMap();
			result.put("RESULT_CODE", "0");
			result.put("RESULT_MSG", "请选择要取消的收藏对象！");
			HttpUtils.showMapToJson(response, result);
			return;
		}
		param.put("id", id); 
		param.put("userId", userId+"");
		Map result = tenantSV.cancelCollect(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 查询收藏信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findCollectionsList(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// The list is scoped to the session user. userId.toString() below throws if the session
		// has no user id, unlike the string concatenation used in other handlers.
		Long userId = WebAppSessionManager.getUserId();
		String objectCode = request.getParameter("objectCode");
		String objectType = request.getParameter("objectType");
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(curPage, pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		param.put("objectType", objectType);
		param.put("objectCode", objectCode);
		param.put("userId", userId.toString());
		Map result = tenantSV.findCollectionsList(param);
		HttpUtils.showMapToJson(response, result);
	}
}
