/*
 * Serves web requests for three kinds of rule data (ability quotas, IP access rules and
 * flow-control rules) by copying request parameters into maps, passing them to services obtained
 * from ServiceFactory, and writing the returned or fixed result maps back as JSON. It also moves
 * rules in and out as Excel files. downloadRuleExcel builds a header row and optional full data
 * rows, writes a temporary .xls through createExcel, then streams and deletes it. uploadExcel
 * pushes uploaded files to FTP. importRuleExcel later downloads one of those files by name, parses
 * its first sheet into row maps with getCellValue, saves them, and moves the remote file to a
 * history directory.
 */
package com.jalnovia.opcf.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.FileUtil;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.opcf.rule.bo.BOAopSecAccessRuleBean;
import com.jalnovia.opcf.rule.bo.FlowRuleBean;
import com.jalnovia.opcf.rule.service.interfaces.IAopAbilityQuotaSV;
import com.jalnovia.opcf.rule.service.interfaces.IAopSecAccessRuleSV;
import com.jalnovia.opcf.rule.service.interfaces.IFlowRuleSV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.NumberToTextConverter;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Each public method is a request handler taking the servlet request and response; none keeps
 * state between calls, and every service is looked up again per call.
 */
public class OpcfAction extends BaseAction {

	/**
	 * 描述：获取能力配额信息列表
	 * 用法：页面请求，返回配额列表。
	 */
	public void getAbilityQuotaInfos(HttpServletRequest request,HttpServletResponse response) throws Exception {
		
		IAopAbilityQuotaSV aopAbilityQuotaSV = (IAopAbilityQuotaSV)ServiceFactory.getService(IAopAbilityQuotaSV.class);
		
		// getAbilityQuotaInfos converts the list filters and paging values with ObjectUtils before
		// putting them into the map, unlike the other handlers, which pass raw parameter strings.
		Long catalogId = ObjectUtils.getLongByObj(request.getParameter("catalogId"));
		String search = ObjectUtils.getStringByObj(request.getParameter("search"));
		String status = ObjectUtils.getStringByObj(request.getParameter("status"));
		String isDisplay = ObjectUtils.getStringByObj(request.getParameter("isDisplay"));
		String flowType = ObjectUtils.getStringByObj(request.getParameter("flowType"));
		String queueId = ObjectUtils.getStringByObj(request.getParameter("queueId"));
		Integer page = ObjectUtils.getIntegerByObj(request.getParameter("page"));
		Integer pageSize = ObjectUtils.getIntegerByObj(request.getParameter("pageSize"));
		String tags = ObjectUtils.getStringByObj(request.getParameter("tags"));
		
		Map param = new HashMap();
		param.put("CATALOG_ID", catalogId);
		param.put("SEARCH", search);
		param.put("STATUS", status);
		param.put("IS_DISPLAY", isDisplay);
		// Paging keys here are lowercase "page" and "pageSize", while the access-rule and
		// flow-rule lists use CURRENT_PAGE and PAGE_SIZE; each service reads its own key names.
		param.put("page", page);
		param.put("pageSize", pageSize);
		param.put("FLOW_TYPE", flowType);
		param.put("QUEUE_ID", queueId);
		param.put("TAGS", tags);

		Map map = aopAbilityQuotaSV.getAbilityQuotaInfos(param);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 描述：保存配额
	 * 用法：页面异步请求。
	 */
	public void saveAbilityQuota(HttpServletRequest request,HttpServletResponse response) throws Exception {
		
		// Parameters go to the quota service unchecked; a missing one is stored as a null value.
		Map input = new HashMap();
		input.put("abilityCode", request.getParameter("abilityCode"));
		input.put("abilityId", request.getParameter("abilityId"));
		input.put("abilityName", request.getParameter("abilityName"));
		input.put("quotaNums", request.getParameter("quotaNums"));
		input.put("cycleType", request.getParameter("cycleType"));
		input.put("quotaType", request.getParameter("quotaType"));
		
		IAopAbilityQuotaSV aopAbilityQuotaSV = (IAopAbilityQuotaSV)ServiceFactory.getService(IAopAbilityQuotaSV.class);
		aopAbilityQuotaSV.save(input);

		// The fixed success result is reached only when save returns normally; an exception from
		// the service leaves this method before any JSON is written.
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		HttpUtils.showMapToJson(response, retMap);
	}
	
	/**
	 * 描述：获取接入规则信息列表
	 * 用法：页面请求，返回接入规则列表。
	 */
	public void getAopSecAccessRuleList(HttpServletRequest request,HttpServletResponse response) throws Exception {
		
		Map input = new HashMap();
		
		input.put("ipContent", request.getParameter("ipContent"));
		input.put("appId", request.getParameter("appId"));
		input.put("ruleType", request.getParameter("ruleType"));
		input.put("effTime", request.getParameter("effTime"));
		input.put("expTime", request.getParameter("expTime"));
		
		input.put("createStartTime", request.getParameter("createStartTime"));
		input.put("createEndTime", request.getParameter("createEndTime"));
		
		// Paging values are read through HttpUtil.getParameter rather than request.getParameter
		// and are stored under upper-case keys for the service.
		input.put("CURRENT_PAGE", HttpUtil.getParameter(request,"page"));
		input.put("PAGE_SIZE", HttpUtil.getParameter(request,"pageSize"));
		
		IAopSecAccessRuleSV secAccessRuleSV = (IAopSecAccessRuleSV)ServiceFactory.getService(IAopSecAccessRuleSV.class);

		Map retMap = secAccessRuleSV.getAopSecAccessRuleList(input);
		HttpUtils.showMapToJson(response, retMap);
	}
	
	/**
	 * 描述：接入控制规则保存
	 * 用法：页面异步请求。
	 */
	public void saveAopSecAccessRule(HttpServletRequest request,HttpServletResponse response) throws Exception {
		
		// A ruleId is passed along with the other fields; the service decides from it whether the
		// call creates or updates a rule.
		Map input = new HashMap();
		input.put("ruleId", request.getParameter("ruleId"));
		input.put("appId", request.getParameter("appId"));
		input.put("ipContent", request.getParameter("ipContent"));
		input.put("ruleType", request.getParameter("ruleType"));
		input.put("effTime", request.getParameter("effTime"));
		input.put("expTime", request.getParameter("expTime"));
		input.put("remarks", request.getParameter("remarks"));
		input.put("weight", request.getParameter("weight"));
		
		
		IAopSecAccessRuleSV secAccessRuleSV = (IAopSecAccessRuleSV)ServiceFactory.getService(IAopSecAccessRuleSV.class);
		secAccessRuleSV.saveAopSecAccessRule(input);

		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		HttpUtils.showMapToJson(response, retMap);
	}
	
	/**
	 * 描述：单个导出接入规则
	 * 用法：页面请求，返回接入规则信息。
	 */
	public void expAopSecAccessRule(HttpServletRequest request,HttpServletResponse response) throws Exception {
		// Only ruleId is sent; the service's result map is written back as JSON unchanged.
		Map input = new HashMap();
		input.put("ruleId", request.getParameter("ruleId"));
		
		IAopSecAccessRuleSV secAccessRuleSV = (IAopSecAccessRuleSV)ServiceFactory.getService(IAopSecAccessRuleSV.class);
		
		Map retMap = secAccessRuleSV.expAopSecAccessRule(input);
		HttpUtils.showMapToJson(response, retMap);
	}
	
	/**
	 * 描述：查询流量控制规则列表
	 * 用法：页面请求，返回流量控制规则列表。
	 */
	public void getStFlowRules(HttpServletRequest request,HttpServletResponse response) throws Exception {
		
		Map input = new HashMap();
		input.put("appId", request.getParameter("appId"));
		input.put("abilityId", request.getParameter("abilityId"));
		input.put("createStartTime", request.getParameter("createStartTime"));
		input.put("createEndTime", request.getParameter("createEndTime"));
		input.put("status", request.getParameter("status"));
		// Paging uses the same CURRENT_PAGE and PAGE_SIZE keys as the access-rule list.
		input.put("CURRENT_PAGE", HttpUtil.getParameter(request, "page"));
		input.put("PAGE_SIZE", HttpUtil.getParameter(request, "pageSize"));
		
		IFlowRuleSV flowRuleSV = (IFlowRuleSV)ServiceFactory.getService(IFlowRuleSV.class);
		
		Map retMap = flowRuleSV.getStFlowRules(input);
		HttpUtils.showMapToJson(response, retMap);
	}
	
	/**
	 * 描述：单个导出流量控制规则
	 * 用法：页面请求，返回流量控制规则信息。
	 */
	public void expStFlowRule(HttpServletRequest request,HttpServletResponse response) throws Exception {
		Map input = new HashMap();
		input.put("ruleId", request.getParameter("ruleId"));
		
		IFlowRuleSV flowRuleSV = (IFlowRuleSV)ServiceFactory.getService(IFlowRuleSV.class);
		
		Map retMap = flowRuleSV.expStFlowRule(input);
		HttpUtils.showMapToJson(response, retMap);
	}
	
	/**
	 * 描述：流量控制规则保存 saveStFlowRule
	 * 用法：页面异步请求。
	 */
	public void saveStFlowRule(HttpServletRequest request,HttpServletResponse response) throws Exception {
		// Parameter names, including "exceededFlowStaregy", must match the form fields sent by the
		// page, so renaming either side breaks the save.
		Map input = new HashMap();
		input.put("ruleId", request.getParameter("ruleId"));
		input.put("appId", request.getParameter("appId"));
		input.put("abilityId", request.getParameter("abilityId"));
		input.put("maxNums", request.getParameter("maxNums"));
		input.put("extA", request.getParameter("extA"));
		input.put("scope", request.getParameter("scope"));
		input.put("exceededFlowStaregy", request.getParameter("exceededFlowStaregy"));
		input.put("remarks", request.getParameter("remarks"));
		input.put("units", request.getParameter("units"));
		
		IFlowRuleSV flowRuleSV = (IFlowRuleSV)ServiceFactory.getService(IFlowRuleSV.class);
		flowRuleSV.saveStFlowRule(input);

		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		HttpUtils.showMapToJson(response, retMap);
	}
	
	/**
	 * 描述：导出规则excel
	 * 用法：导出规则excel。
	 */
	public void downloadRuleExcel(HttpServletRequest request,HttpServletResponse response) throws Exception {
		// 导出文件名称code
		String code = request.getParameter("code");
		// 导出文件名称
		String fileName = new StringBuffer(code).append(".xls").toString();
		// 导出文件存放地址
		String path = new StringBuffer("../").append(UUID.randomUUID()).append(fileName).toString();
		// The temporary file sits in the parent of the working directory under a random UUID
		// prefix, for example "../<uuid>flowRuleAll.xls". Canonical paths are compared so that a
		// code containing path segments such as "/../x" cannot place the file outside that
		// directory.
		if (!isInsideDir(new File(".."), new File(path))) {
			throw new IllegalArgumentException("文件名不合法");
		}
		
		// 表头title
		String[] titles = null;
		// 存放数据list
		List<String[]> rows = new ArrayList<String[]>();
		// 接入控制模板
		if (code.equals("aopSecAccessRuleTemplate")) {
			// The two template codes produce a header row only. The two "All" codes add every
			// stored rule as data rows, and their headers carry an extra CREATE_DATE column. Any
			// other code leaves titles null and rows empty, giving a sheet with an empty first
			// row.
			titles = new String[] { "IP_CONTENT(IP地址)", "RULE_TYPE(类型B-黑名单W-白名单)", "APP_ID(应用编号)",
					"VALID_DATE(生效时间)", "EXPIRE_DATE(失效时间)", "WEIGHT(权值)" };
		} else if (code.equals("aopSecAccessRuleAll")) {
			// 接入控制全量导出
			titles = new String[] { "IP_CONTENT(IP地址)", "RULE_TYPE(类型B-黑名单W-白名单)", "APP_ID(应用编号)",
					"VALID_DATE(生效时间)", "EXPIRE_DATE(失效时间)", "CREATE_DATE(创建时间)", "WEIGHT(权值)" };
			
			IAopSecAccessRuleSV secAccessRuleSV = (IAopSecAccessRuleSV)ServiceFactory.getService(IAopSecAccessRuleSV.class);
			BOAopSecAccessRuleBean[] all = secAccessRuleSV.getAll();
			if (ArrayUtils.isNotEmpty(all)) {
				for (BOAopSecAccessRuleBean bean : all) {
					List<String> cols = new ArrayList<String>();
					cols.add(bean.getIpContent());
					cols.add(bean.getRuleType());
					// Non-string fields are turned into text by concatenating with "", and dates
					// are formatted as "yyyy-MM-dd HH:mm:ss". The cell order must follow the
					// titles array above.
					cols.add(bean.getAppId() + ""); 
					cols.add(DateUtils.getFormatDate(bean.getValidDate(), "yyyy-MM-dd HH:mm:ss"));
					cols.add(DateUtils.getFormatDate(bean.getExpireDate(), "yyyy-MM-dd HH:mm:ss"));
					cols.add(DateUtils.getFormatDate(bean.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
					cols.add(bean.getWeight() + "");  
					rows.add(cols.toArray(new String[0]));
				}
			}
		} else if (code.equals("flowRuleTemplate")) {
			// 请求流控管理模板
			titles = new String[] {"ABILITY_ID(能力编号)", "APP_ID(应用编号)", "SCOPE(作用域SINGLE-单节点，GLOBAL-全局)", 
								   "MAX_NUMS(最大流量数)", "EXCEEDED_FLOW_STAREGY(超额策略S-停止服务C-继续服务)", 
								   "EXT_A(预警值)",
								   "UNITS(时间单位HH-每小时MI-每分钟SS-每秒)", "STATUS(状态U-正常E-失效)" };
		} else if (code.equals("flowRuleAll")) {
			// 请求流控全量导出
			titles = new String[] { "ABILITY_ID(能力编号)", "APP_ID(应用编号)", "SCOPE(作用域SINGLE-单节点，GLOBAL-全局)",
					"MAX_NUMS(最大流量数)", "EXCEEDED_FLOW_STAREGY(超额策略S-停止服务C-继续服务)", "CREATE_DATE(创建时间)",
					"EXT_A(预警值)", 
					"UNITS(时间单位HH-每小时MI-每分钟SS-每秒)", "STATUS(状态U-正常E-失效)" };
			
			IFlowRuleSV flowRuleSV = (IFlowRuleSV)ServiceFactory.getService(IFlowRuleSV.class);
			FlowRuleBean[] all = flowRuleSV.getAll();
			if (ArrayUtils.isNotEmpty(all)) {
				for (FlowRuleBean flowRuleBean : all) {
					List<String> cols = new ArrayList<String>();
					// The flow-rule columns follow the flowRuleAll header order, with CREATE_DATE
					// in sixth place between EXCEEDED_FLOW_STAREGY and EXT_A.
					cols.add(flowRuleBean.getAbilityId() + "");
					cols.add(flowRuleBean.getAppId() + "");
					cols.add(flowRuleBean.getScope());
					cols.add(flowRuleBean.getMaxNums() + ""); 
					cols.add(flowRuleBean.getExceededFlowStaregy());
					cols.add(DateUtils.getFormatDate(flowRuleBean.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
					cols.add(flowRuleBean.getExtA());
					cols.add(flowRuleBean.getUnits());
					cols.add(flowRuleBean.getStatus());
					rows.add(cols.toArray(new String[0]));
				}
			}
		}
		
		// 根据路径创建File
		File file = new File(path);
		// 生成excel
		createExcel(path, titles, rows);
		// createExcel has already written and closed the file at path, so it can be read back here
		// in full.
		FileInputStream fileInputStream = new FileInputStream(file);
		
        response.setCharacterEncoding("utf-8");
		response.setContentType("application/x-download");
		// The download name is the bare code plus ".xls", URL-encoded so non-ASCII characters
		// survive in the header; the UUID prefix stays only in the server-side path.
		response.addHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "utf-8"));
		OutputStream out = response.getOutputStream();
		byte buffer[] = new byte[1024];
		int len = 0;
		
		try {
			// The file is copied in 1024-byte chunks until read returns -1.
			while ((len = fileInputStream.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			// The finally block closes the stream and deletes the temporary file even when writing
			// to the client fails part way.
			fileInputStream.close();
			
			// 删除本地生成的临时文件
			FileUtil.deleteFile(path);
		}
		
	}
	
	/**
	 * 描述：上传excel
	 * 用法：上传excel文件内容。
	 */
	public void uploadExcel(HttpServletRequest request,HttpServletResponse response) throws Exception {
        // Anything but a multipart request is rejected before any parsing.
        if (!ServletFileUpload.isMultipartContent(request)) {
            throw new IllegalArgumentException("不存在上传文件");
        }

        // 创建文件项目工厂对象
        DiskFileItemFactory factory = new DiskFileItemFactory();

        // 创建文件上传核心对象
        ServletFileUpload sfu = new ServletFileUpload(factory);
        // The JSON content type is set before parsing so it applies to the success reply below.
        response.setContentType("application/json"); // 设置响应类型
        Map map=null;

        JSONArray array = new JSONArray();
        
        try {
            List<FileItem> list = sfu.parseRequest(request);
            FtpUtil resFtpUtil = null;
            // The FTP helper is created only when the request has at least one item. Form fields
            // are skipped, and each file item is uploaded under the name supplied by the client.
            if (list.size() > 0) {
             	String FTP_CODE="OPCF_FTTP_CODE";
                resFtpUtil = new FtpUtil(FTP_CODE);
            }
            for (FileItem fileItem : list) {
                 if (!fileItem.isFormField()) {  
                	   resFtpUtil.upload(fileItem.getName(),fileItem.getInputStream());
                 }
            }
            
            // The success reply is built only after every file has been uploaded. The map is
            // serialised to a JSON string and parsed back before writing, so jsonObject is not
            // null for a non-empty map.
            map=new HashMap();
            map.put("RESULT_CODE", "1");
			map.put("RESULT_MSG", "文件上传成功！");
			JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
			HttpUtils.showInfo(response,jsonObject == null ? "" : jsonObject.toJSONString());
        } catch (FileUploadException e) {
        	// Both catch blocks rethrow wrapped in RuntimeException, so a failed upload produces
        	// no JSON result, only the propagated error.
        	throw  new RuntimeException(e);
        } catch (Exception e) {
        	throw  new RuntimeException(e);
        }

	}

	/**
	 * 描述：导入excel
	 * 用法：导入excel文件内容。
	 */
	public void importRuleExcel(HttpServletRequest request,HttpServletResponse response) throws Exception {
		// Failures that are caught here answer with RESULT_CODE "0" and a message. Exceptions from
		// the FTP setup and download before the try block propagate to the caller instead.
		Map retMap = new HashMap();
		List<Map> list = new ArrayList<Map>();
		request.setCharacterEncoding("UTF-8");
		String fileName = request.getParameter("fileName");
		String code = request.getParameter("code");
		if (StringUtils.isBlank(fileName)) {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "文件名不能为空！");
			HttpUtils.showMapToJson(response, retMap);
			return;
		}

		// ftp工具类
		FtpUtil resFtpUtil = new FtpUtil("DOMAIN_PATH");
		resFtpUtil.changeWorkingDirectory("DOMAIN_PATH");
		String localPath = resFtpUtil.getLocalPath();
		// fileName comes from the request, so the resolved local path must stay under the FTP
		// helper's local directory. For example, "../x.xls" would resolve outside it and is
		// refused before any download.
		if (!isInsideDir(new File(localPath + "/"), new File(localPath + "/" + fileName))) {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "文件名不合法！");
			HttpUtils.showMapToJson(response, retMap);
			return;
		}
		// The remote file is downloaded into the local directory under the same name, which is why
		// excelPath below is localPath + "/" + fileName.
		resFtpUtil.download(fileName, fileName);

		resFtpUtil.rename(resFtpUtil.cwd + "/" + fileName, resFtpUtil.cwd + "/" + fileName);

		StringBuilder tmpFilePath = new StringBuilder();
		tmpFilePath.append(localPath);
		tmpFilePath.append("/");
		tmpFilePath.append(fileName);
		String excelPath = tmpFilePath.toString();

		try {
			Workbook workbook;
			// 获取文件
			File excel = new File(excelPath);
			if (excel.isFile() && excel.exists()) {
				// The format is chosen from the text after the last dot: "a.b.xls" gives "xls" and
				// HSSF, while "xlsx" gives XSSF opened read-only. A name without a dot or with
				// another extension is answered with a type error.
				String[] split = excel.getName().split("\\.");
				if ("xls".equals(split[split.length - 1])) {
					FileInputStream fis = new FileInputStream(excel);
					workbook = new HSSFWorkbook(fis);
				} else if ("xlsx".equals(split[split.length - 1])) {
					workbook = new XSSFWorkbook(OPCPackage.open(excel, PackageAccess.READ));
				} else {
					retMap.put("RESULT_CODE", "0");
					retMap.put("RESULT_MSG", "文件类型错误！请确认！");
					HttpUtils.showMapToJson(response, retMap);
					return;
				}
			} else {
				retMap.put("RESULT_CODE", "0");
				retMap.put("RESULT_MSG", "系统找不到指定的文件！请确认！");
				HttpUtils.showMapToJson(response, retMap);
				return;
			}

			// Only the first sheet is read. Its first row is skipped as the header row, and rows
			// that POI returns as null are skipped.
			Sheet sheet = workbook.getSheetAt(0);
	        // 获取读取文件第一行数
			int firstRowIndex = sheet.getFirstRowNum() + 1;
			// 获取读取文件最后一行数
			int lastRowIndex = sheet.getLastRowNum();
			for (int i = firstRowIndex; i <= lastRowIndex; i++) {
				Row row = sheet.getRow(i);
				if (null != row) {
					Map map = new HashMap();
					
					for (Cell cell : row) {
					}

					// Columns are read by fixed position in template order. For
					// "aopSecAccessRule", cells 0 to 5 map to IP_CONTENT through WEIGHT; for
					// "flowRule", cells 0 to 7 map to ABILITY_ID through STATUS. A row under any
					// other code adds nothing to the list.
					if (code.equals("aopSecAccessRule")) {
						map.put("IP_CONTENT", getCellValue(row.getCell(0)));
						map.put("RULE_TYPE", getCellValue(row.getCell(1)));
						map.put("APP_ID", getCellValue(row.getCell(2)));
						map.put("VALID_DATE", getCellValue(row.getCell(3)));
						map.put("EXPIRE_DATE", getCellValue(row.getCell(4)));
						map.put("WEIGHT", getCellValue(row.getCell(5)));
						list.add(map);
					} else if (code.equals("flowRule")) {
						map.put("ABILITY_ID", getCellValue(row.getCell(0)));
						map.put("APP_ID", getCellValue(row.getCell(1)));
						map.put("SCOPE", getCellValue(row.getCell(2)));
						map.put("MAX_NUMS", getCellValue(row.getCell(3)));
						map.put("EXCEEDED_FLOW_STAREGY", getCellValue(row.getCell(4)));
						map.put("EXT_A", getCellValue(row.getCell(5)));
						map.put("UNITS", getCellValue(row.getCell(6)));
						map.put("STATUS", getCellValue(row.getCell(7)));
						list.add(map);
					}
				}
			}
			// The workbook is closed before saving, so the services receive only the plain row
			// maps.
			workbook.close();

			Map param = new HashMap();
			param.put("excelList", list);
			
			// Any code other than "aopSecAccessRule" goes to the flow-rule service, even if no
			// rows were collected.
			if (code.equals("aopSecAccessRule")) {
				IAopSecAccessRuleSV secAccessRuleSV = (IAopSecAccessRuleSV)ServiceFactory.getService(IAopSecAccessRuleSV.class);
				secAccessRuleSV.save(list);
			} else {
				IFlowRuleSV flowRuleSV = (IFlowRuleSV)ServiceFactory.getService(IFlowRuleSV.class);
				flowRuleSV.save(list);
			}
			
			// 将已导入的文件移到远程历史目录
			resFtpUtil.moveFileToRemoteHisDir(fileName);
			retMap.put("RESULT_CODE", "1");
			retMap.put("RESULT_MSG", "导入成功");
			HttpUtils.showMapToJson(response, retMap);
			
		} catch (Exception e) {
			// Parse and save errors are reported with the exception message appended, and the
			// remote file is not moved.
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "文件导入错误" + e.getMessage());
			HttpUtils.showMapToJson(response, retMap);
		}
	}

	/**
	 * 生成Excel
	 */
	public void createExcel(String path, String[] titles, List<String[]> rows) throws Exception {
		// Every workbook is written in the older .xls format, whatever the file name at path.
		HSSFWorkbook hssfWorkbook = new HSSFWorkbook();
		Sheet sheet = hssfWorkbook.createSheet();
		// Row 0 is created even when titles is empty or null, so data rows always start at index
		// 1.
		Row row = sheet.createRow(0);
		
		if (ArrayUtils.isNotEmpty(titles)) {
			// 设置首行单元格样式
			HSSFCellStyle cellStyleTitle = hssfWorkbook.createCellStyle();
			cellStyleTitle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			cellStyleTitle.setFillForegroundColor(HSSFColor.YELLOW.index);
			cellStyleTitle.setAlignment(HorizontalAlignment.CENTER);

			for (int i = 0; i < titles.length; i++) {
				Cell cell = row.createCell(i);
				cell.setCellStyle(cellStyleTitle);
				cell.setCellValue(titles[i]);
			}
		}
		
		if (CollectionUtils.isNotEmpty(rows)) {
			for (int i = 0; i < rows.size(); i++) {
				// Data row i goes to sheet row i + 1 below the header. A null or empty array
				// leaves that row blank, and string arrays shorter than the header simply leave
				// later cells absent.
				Row dataRow = sheet.createRow(i + 1);

				String[] strings = rows.get(i);
				if (ArrayUtils.isNotEmpty(strings)) {
					for (int j = 0; j < strings.length; j++) {
						dataRow.createCell(j).setCellValue(strings[j]);
					}
				}
			}
		}
		
		// 输出Excel到路径
		FileOutputStream output = new FileOutputStream(path);
		// The stream is closed only after a successful write, and an existing file at path is
		// overwritten.
		hssfWorkbook.write(output);
		output.flush();
		output.close();
		
	}
	
	private boolean isInsideDir(File baseDir, File file) throws IOException {
		// Canonical paths resolve "..", "." and symbolic links before comparison. Adding the
		// separator keeps sibling names from matching: for base "/data/in", "/data/inbox/a.xls"
		// fails the check while "/data/in/a.xls" passes.
		String base = baseDir.getCanonicalPath();
		String target = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.startsWith(prefix);
	}

	/**
	 * Every cell type is turned into text. A null cell gives "", date-formatted numbers give
	 * "yyyy-MM-dd" with the time of day dropped, errors give a fixed marker and unhandled types
	 * give a different fixed marker.
	 */
	private String getCellValue(Cell cell) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String cellValue = "";
		if (null == cell) {
			return cellValue;
		}
		// 判断数据的类型
		CellType cellType = cell.getCellTypeEnum();
		switch (cellType) {
		case NUMERIC: // 数字
			if (DateUtil.isCellDateFormatted(cell)) {
				cellValue = sdf.format(cell.getDateCellValue());
			} else {
				double number = cell.getNumericCellValue();
				// Switching the cell to STRING changes that cell in the in-memory workbook and
				// yields its text form. The number was read first because the numeric value cannot
				// be fetched after the switch.
				cell.setCellType(CellType.STRING);
				cellValue = String.valueOf(cell.getStringCellValue());
				// When the text is in scientific notation, the long value is used instead. For
				// example, "1.23456789012E11" becomes "123456789012", and any fractional part is
				// dropped.
				if (cellValue.contains("E")) {// 处理科学计数法问题
					cellValue = String.valueOf(new Double(number).longValue());
				}
			}
			break;
		case STRING: // 字符串
			cellValue = String.valueOf(cell.getStringCellValue());
			break;
		case BOOLEAN: // Boolean
			cellValue = String.valueOf(cell.getBooleanCellValue());
			break;
		case FORMULA: // 公式
			// For formulas the cached result is used, not a new evaluation. A numeric result goes
			// through NumberToTextConverter, so 3.0 is written as "3"; other results are read as
			// strings.
			cellValue = CellType.NUMERIC == cell.getCachedFormulaResultTypeEnum() ? NumberToTextConverter.toText(cell.getNumericCellValue())
					: String.valueOf(cell.getStringCellValue());
			break;
		case BLANK: // 空值
			// For a BLANK cell, POI returns "" from getStringCellValue, so this case gives an
			// empty string.
			cellValue = cell.getStringCellValue();
			break;
		case ERROR: // 故障
			cellValue = "非法字符";
			break;
		default:
			cellValue = "未知类型";
			break;
		}
		return cellValue;

	}

}
