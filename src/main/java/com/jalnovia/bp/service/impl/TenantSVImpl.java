package com.jalnovia.bp.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.jalnovia.bp.service.interfaces.ITenantSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.opcf.util.EbopCommonUtil;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class TenantSVImpl implements ITenantSV {

	public Map getTenantInfos(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map operateTenantInfos(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getTenantCharList(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getAllTenantInfos() throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map findTenantListOfUser(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map queryForTenant(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map saveTenantCharSpec(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getTenantCharSpecWithValue(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map delTenantCharSpecById(Long tenantCharSpecId) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map delTenantCharSpecValueById(Long tenantCharSpecId, Long tenantCharSpecValueId) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map modTenantCharSpec(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map modTenantCharSpecValue(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getAllEnvSpecInfo() throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getEnvSpecList(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map operateEnvSpec(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getTenantEnvList(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map operateTenantEnv(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map operateAppSign(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map findAppSignList(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map addObjectToCollect(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map cancelCollect(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map findCollectionsList(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map applyForTenant(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map applyForScenario(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map applyForTenantSubscribeScenario(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map approveForBizObject(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}




	// tenant abilities, business identifiers, custom packages and downloads

	/** 租户订购的能力，分页，每个能力带其业务标识及业务标识的激活列表 */
	public Map getTenantAbility(Map input) throws Exception {
		Map p = params("TENANT_ID", input.get("TENANT_ID"));
		String sql = "SELECT TA.TENANT_ABILITY_ID, TA.TENANT_ID, TA.TENANT_CODE, TA.ABILITY_ID, A.ABILITY_CODE, A.ABILITY_NAME, TA.DMN_TABLE, TA.CREATE_DATE"
				+ " FROM BP_TENANT_ABILITY TA JOIN BP_ABILITY A ON A.ABILITY_ID = TA.ABILITY_ID WHERE TA.TENANT_ID = :TENANT_ID"
				+ search(input.get("SEARCH"), p, "A.ABILITY_CODE", "A.ABILITY_NAME") + " ORDER BY TA.TENANT_ABILITY_ID";
		Map ret = pageOf(sql, p, input.get("X_START"), input.get("X_END"));
		for (Map row : (List<Map>) ret.get("DATAS")) {
			List<Map> bizList = rows("SELECT BIZ_IDENTIFIER_ID, CODE, NAME, DESCRIPTION FROM BP_BIZ_IDENTIFIER WHERE TENANT_ABILITY_ID = :ID ORDER BY BIZ_IDENTIFIER_ID",
					params("ID", row.get("TENANT_ABILITY_ID")));
			for (Map biz : bizList) {
				biz.put("ACTIVE_LIST", rows("SELECT EXTENSION_ID, IMPL_CLASS FROM BP_BIZ_ACTIVE WHERE BIZ_IDENTIFIER_ID = :ID ORDER BY EXTENSION_ID",
						params("ID", biz.get("BIZ_IDENTIFIER_ID"))));
			}
			row.put("BIZ_LIST", bizList);
		}
		return ret;
	}

	/** 租户未订购的能力，分页 */
	public Map getTenantUnusedAbilityList(Map input) throws Exception {
		Map p = params("TENANT_ID", input.get("TENANT_ID"));
		String sql = "SELECT A.ABILITY_ID, A.ABILITY_CODE, A.ABILITY_NAME, A.CATALOG_ID, A.STATUS FROM BP_ABILITY A"
				+ " WHERE NOT EXISTS (SELECT 1 FROM BP_TENANT_ABILITY TA WHERE TA.ABILITY_ID = A.ABILITY_ID AND TA.TENANT_ID = :TENANT_ID)"
				+ search(input.get("SEARCH"), p, "A.ABILITY_CODE", "A.ABILITY_NAME") + " ORDER BY A.ABILITY_ID";
		return pageOf(sql, p, input.get("X_START"), input.get("X_END"));
	}

	/**
	 * 订购能力（租户未订购时新增租户能力）；给了BIZ_CODE时取或新增该编码的业务标识，给了ACTIVE_LIST
	 * （[{"EXTENSION_ID":..,"IMPL_CLASS":..}]）时以之替换业务标识的激活列表
	 */
	public Map saveTenantAbilityBiz(Map param) throws Exception {
		Object tenantAbilityId = tenantAbilityId(param);
		if (tenantAbilityId == null) {
			tenantAbilityId = nextId("BP_TENANT_ABILITY_SEQ");
			Map p = params("ID", tenantAbilityId, "TENANT_ID", param.get("TENANT_ID"), "TENANT_CODE", param.get("TENANT_CODE"), "ABILITY_ID",
					param.get("ABILITY_ID"), "ABILITY_CODE", param.get("ABILITY_CODE"));
			UspaExecSqlUtil.exeSQL("INSERT INTO BP_TENANT_ABILITY (TENANT_ABILITY_ID, TENANT_ID, TENANT_CODE, ABILITY_ID, ABILITY_CODE, CREATE_DATE)"
					+ " VALUES (:ID, :TENANT_ID, :TENANT_CODE, :ABILITY_ID, :ABILITY_CODE, SYSDATE)", p);
		}
		Object bizId = param.get("BIZ_ID");
		String bizCode = PartTool.getString(param, "BIZ_CODE", null);
		if (bizId == null && bizCode != null) {
			bizId = bizIdByCode(tenantAbilityId, bizCode);
			if (bizId == null) {
				bizId = addBizIdentifier(params("TENANT_ABILITY_ID", tenantAbilityId, "CODE", bizCode, "NAME", bizCode), null);
			}
		}
		String activeList = PartTool.getString(param, "ACTIVE_LIST", null);
		if (bizId != null && activeList != null) {
			UspaExecSqlUtil.exeSQL("DELETE FROM BP_BIZ_ACTIVE WHERE BIZ_IDENTIFIER_ID = :ID", params("ID", bizId));
			for (Map active : JSON.parseArray(activeList, Map.class)) {
				UspaExecSqlUtil.exeSQL("INSERT INTO BP_BIZ_ACTIVE (BIZ_IDENTIFIER_ID, EXTENSION_ID, IMPL_CLASS) VALUES (:ID, :EXTENSION_ID, :IMPL_CLASS)",
						params("ID", bizId, "EXTENSION_ID", active.get("EXTENSION_ID"), "IMPL_CLASS", active.get("IMPL_CLASS")));
			}
		}
		Map ret = ret("1", "保存成功");
		ret.put("TENANT_ABILITY_ID", tenantAbilityId);
		ret.put("BIZ_ID", bizId);
		return ret;
	}

	/** 取消订购：按租户和能力找到租户能力后解除 */
	public Map deleteTenantAbility(Map input) throws Exception {
		Object tenantAbilityId = tenantAbilityId(input);
		return tenantAbilityId == null ? ret("0", "租户未订购该能力！") : releareTenantRelAbiInfo(Long.parseLong(tenantAbilityId.toString()));
	}

	/** 解除租户与能力的关联：删除租户能力及其业务标识、激活列表和领域表绑定 */
	public Map releareTenantRelAbiInfo(long tenantAbilityId) throws Exception {
		Map p = params("TENANT_ABILITY_ID", tenantAbilityId);
		deleteBizIdentifiers("SELECT BIZ_IDENTIFIER_ID FROM BP_BIZ_IDENTIFIER WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID", p);
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_ABILITY_DMN_BIZ WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID", p);
		if (UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_ABILITY WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID", p) == 0) {
			return ret("0", "租户能力不存在！");
		}
		return ret("1", "解除成功");
	}

	/** 能力的扩展点，各带默认实现及租户业务标识的实现（给了BIZ_ID时只取该业务标识的） */
	public Map getTenantAbilityExtensionList(Map input) throws Exception {
		List<Map> extensions = rows("SELECT E.EXTENSION_ID, E.EXTENSION_CODE, E.EXTENSION_NAME, E.DESCRIPTION, I.IMPL_NAME DEFAULT_IMPL_NAME,"
				+ " I.IMPL_CLASS DEFAULT_IMPL_CLASS FROM BP_EXTENSION E LEFT JOIN BP_EXTENSION_IMPL I ON I.EXTENSION_ID = E.EXTENSION_ID"
				+ " WHERE E.ABILITY_ID = :ABILITY_ID ORDER BY E.EXTENSION_ID", input);
		String sql = "SELECT B.BIZ_IDENTIFIER_ID, B.CODE BIZ_CODE, X.IMPL_CLASS FROM BP_BIZ_ACTIVE X"
				+ " JOIN BP_BIZ_IDENTIFIER B ON B.BIZ_IDENTIFIER_ID = X.BIZ_IDENTIFIER_ID JOIN BP_TENANT_ABILITY TA ON TA.TENANT_ABILITY_ID = B.TENANT_ABILITY_ID"
				+ " WHERE X.EXTENSION_ID = :EXTENSION_ID AND TA.TENANT_ID = :TENANT_ID AND TA.ABILITY_ID = :ABILITY_ID"
				+ (input.get("BIZ_ID") == null ? "" : " AND B.BIZ_IDENTIFIER_ID = :BIZ_ID") + " ORDER BY B.BIZ_IDENTIFIER_ID";
		for (Map extension : extensions) {
			Map p = new HashMap(input);
			p.put("EXTENSION_ID", extension.get("EXTENSION_ID"));
			extension.put("TENANT_IMPL_LIST", rows(sql, p));
		}
		Map ret = EbopCommonUtil.returnDefaultsMsg(extensions);
		ret.put("TOTAL", extensions.size());
		return ret;
	}

	/** 租户能力下的业务标识，分页 */
	public Map getTenantAbilityBizList(Map input) throws Exception {
		Map p = params("TENANT_ABILITY_ID", input.get("TENANT_ABILITY_ID"));
		String sql = "SELECT BIZ_IDENTIFIER_ID, TENANT_ABILITY_ID, CODE, NAME, DESCRIPTION, OP_ID, CREATE_DATE FROM BP_BIZ_IDENTIFIER"
				+ " WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID" + search(input.get("SEARCH"), p, "CODE", "NAME") + " ORDER BY BIZ_IDENTIFIER_ID";
		return pageOf(sql, p, input.get("X_START"), input.get("X_END"));
	}

	/** operType为ADD时新增业务标识（bizInfo：TENANT_ABILITY_ID、CODE、NAME、DESCRIPTION），为DEL时删除（bizInfo：BIZ_IDENTIFIER_ID） */
	public Map operateBizIdentifier(Map param) throws Exception {
		Map bizInfo = JSON.parseObject(PartTool.getString(param, "bizInfo", "{}"), Map.class);
		String operType = PartTool.getString(param, "operType", "");
		if ("ADD".equals(operType)) {
			if (bizIdByCode(bizInfo.get("TENANT_ABILITY_ID"), PartTool.getString(bizInfo, "CODE", "")) != null) {
				return ret("0", "业务标识编码已存在，请确认！");
			}
			Map ret = ret("1", "新增成功");
			ret.put("BIZ_IDENTIFIER_ID", addBizIdentifier(bizInfo, param.get("opId")));
			return ret;
		}
		if ("DEL".equals(operType)) {
			deleteBizIdentifiers(":BIZ_IDENTIFIER_ID", bizInfo);
			return ret("1", "删除成功");
		}
		return ret("0", "操作类型只能为ADD或DEL，请确认！");
	}

	public Map updateBizIdentifier(Map input) throws Exception {
		long count = UspaExecSqlUtil.exeSQL("UPDATE BP_BIZ_IDENTIFIER SET NAME = :NAME, DESCRIPTION = :DESCRIPTION WHERE BIZ_IDENTIFIER_ID = :BIZ_IDENTIFIER_ID", input);
		return count == 0 ? ret("0", "业务标识不存在！") : ret("1", "修改成功");
	}

	/** 租户能力下自动生成的（全为数字的）业务编码的最大值MAX_CODE，没有时为0 */
	public Map getAutoBizCodeMax(Map param) throws Exception {
		List<Map> max = rows("SELECT NVL(MAX(CAST(CODE AS NUMBER(20))), 0) MAX_CODE FROM BP_BIZ_IDENTIFIER WHERE TENANT_ABILITY_ID = :tenantAbilityId"
				+ " AND REGEXP_LIKE(CODE, '^[0-9]+$')", param);
		Map ret = ret("1", "查询成功");
		ret.put("MAX_CODE", Long.parseLong(max.get(0).get("MAX_CODE").toString()));
		return ret;
	}

	/** 租户能力（按TENANT_ABILITY_ID，或按租户和能力）绑定的领域表DMN_TABLE及其业务列表BIZ_LIST */
	public Map getTenantAbilityBmnTable(Map param) throws Exception {
		Object tenantAbilityId = param.get("TENANT_ABILITY_ID") != null ? param.get("TENANT_ABILITY_ID") : tenantAbilityId(param);
		List<Map> tenantAbility = rows("SELECT TENANT_ABILITY_ID, DMN_TABLE FROM BP_TENANT_ABILITY WHERE TENANT_ABILITY_ID = :ID", params("ID", tenantAbilityId));
		if (tenantAbility.isEmpty()) {
			return ret("0", "租户未订购该能力！");
		}
		Map ret = ret("1", "查询成功");
		ret.putAll(tenantAbility.get(0));
		ret.put("BIZ_LIST", rows("SELECT B.BIZ_IDENTIFIER_ID, B.CODE, B.NAME FROM BP_TENANT_ABILITY_DMN_BIZ D JOIN BP_BIZ_IDENTIFIER B"
				+ " ON B.BIZ_IDENTIFIER_ID = D.BIZ_IDENTIFIER_ID WHERE D.TENANT_ABILITY_ID = :ID ORDER BY B.BIZ_IDENTIFIER_ID", params("ID", tenantAbilityId)));
		return ret;
	}

	/** 绑定租户能力的领域表，BIZ_LIST（各带BIZ_IDENTIFIER_ID）替换其业务列表 */
	public Map tenantAbilityBindBmnTableNew(Map input) throws Exception {
		if (UspaExecSqlUtil.exeSQL("UPDATE BP_TENANT_ABILITY SET DMN_TABLE = :DMN_TABLE WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID", input) == 0) {
			return ret("0", "租户能力不存在！");
		}
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_ABILITY_DMN_BIZ WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID", input);
		for (Map biz : (List<Map>) input.get("BIZ_LIST")) {
			UspaExecSqlUtil.exeSQL("INSERT INTO BP_TENANT_ABILITY_DMN_BIZ (TENANT_ABILITY_ID, BIZ_IDENTIFIER_ID) VALUES (:TENANT_ABILITY_ID, :BIZ_IDENTIFIER_ID)",
					params("TENANT_ABILITY_ID", input.get("TENANT_ABILITY_ID"), "BIZ_IDENTIFIER_ID", biz.get("BIZ_IDENTIFIER_ID")));
		}
		return ret("1", "保存成功");
	}

	/**
	 * 把临时上传到CUSTOM_PACKAGE_PATH的tmp目录的文件FILE_NAMES（逗号分隔）移到该目录下的TENANT_ID/TENANT_ABILITY_ID目录，
	 * 记为租户能力的自定义包（已有时升级其版本），并记升级日志
	 */
	public Map uploadTenantCustomJar(Map param) throws Exception {
		String dir = param.get("TENANT_ID") + "/" + param.get("TENANT_ABILITY_ID");
		String fileNames = PartTool.getString(param, "FILE_NAMES", "");
		FtpUtil ftp = new FtpUtil("CUSTOM_PACKAGE_PATH");
		ftp.makeDirectory(param.get("TENANT_ID").toString());
		ftp.makeDirectory(dir);
		for (String fileName : StringUtils.split(fileNames, ',')) {
			if (!ftp.rename("tmp/" + fileName.trim(), dir + "/" + fileName.trim())) {
				return ret("0", "文件" + fileName.trim() + "未上传，请先上传！");
			}
		}
		List<Map> packages = rows("SELECT TENANT_PACKAGE_ID, VERSION FROM BP_TENANT_CUST_PACKAGE WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID", param);
		Map p = params("TENANT_ID", param.get("TENANT_ID"), "TENANT_ABILITY_ID", param.get("TENANT_ABILITY_ID"), "FILE_NAMES", fileNames, "PACKAGE_PATH",
				ftp.cwd.substring(ftp.home.length()) + "/" + dir);
		if (packages.isEmpty()) {
			p.put("ID", nextId("BP_TENANT_CUST_PACKAGE_SEQ"));
			p.put("VERSION", 1);
			UspaExecSqlUtil.exeSQL("INSERT INTO BP_TENANT_CUST_PACKAGE (TENANT_PACKAGE_ID, TENANT_ID, TENANT_ABILITY_ID, FILE_NAMES, PACKAGE_PATH, VERSION,"
					+ " CREATE_DATE, UPDATE_DATE) VALUES (:ID, :TENANT_ID, :TENANT_ABILITY_ID, :FILE_NAMES, :PACKAGE_PATH, :VERSION, SYSDATE, SYSDATE)", p);
		} else {
			p.put("ID", packages.get(0).get("TENANT_PACKAGE_ID"));
			p.put("VERSION", Long.parseLong(packages.get(0).get("VERSION").toString()) + 1);
			UspaExecSqlUtil.exeSQL("UPDATE BP_TENANT_CUST_PACKAGE SET FILE_NAMES = :FILE_NAMES, PACKAGE_PATH = :PACKAGE_PATH, VERSION = :VERSION,"
					+ " UPDATE_DATE = SYSDATE WHERE TENANT_PACKAGE_ID = :ID", p);
		}
		p.put("LOG_ID", nextId("BP_TENANT_CUST_PACKAGE_LOG_SEQ"));
		UspaExecSqlUtil.exeSQL("INSERT INTO BP_TENANT_CUST_PACKAGE_LOG (LOG_ID, TENANT_PACKAGE_ID, VERSION, FILE_NAMES, CREATE_DATE)"
				+ " VALUES (:LOG_ID, :ID, :VERSION, :FILE_NAMES, SYSDATE)", p);
		Map ret = ret("1", "上传成功");
		ret.put("TENANT_PACKAGE_ID", p.get("ID"));
		ret.put("VERSION", p.get("VERSION"));
		return ret;
	}

	/** 自定义包，分页，按租户、能力或文件名查找 */
	public Map getTenantCustPackageList(Map param) throws Exception {
		Map p = new HashMap();
		String sql = "SELECT P.TENANT_PACKAGE_ID, P.TENANT_ID, T.TENANT_CODE, T.TENANT_NAME, P.TENANT_ABILITY_ID, A.ABILITY_CODE, A.ABILITY_NAME,"
				+ " P.FILE_NAMES, P.PACKAGE_PATH, P.VERSION, P.CREATE_DATE, P.UPDATE_DATE FROM BP_TENANT_CUST_PACKAGE P"
				+ " LEFT JOIN BP_TENANT T ON T.TENANT_ID = P.TENANT_ID LEFT JOIN BP_TENANT_ABILITY TA ON TA.TENANT_ABILITY_ID = P.TENANT_ABILITY_ID"
				+ " LEFT JOIN BP_ABILITY A ON A.ABILITY_ID = TA.ABILITY_ID WHERE 1 = 1"
				+ search(param.get("search"), p, "T.TENANT_CODE", "T.TENANT_NAME", "A.ABILITY_CODE", "A.ABILITY_NAME", "P.FILE_NAMES")
				+ " ORDER BY P.TENANT_PACKAGE_ID DESC";
		return pageOf(sql, p, param.get("startNum"), param.get("endNum"));
	}

	/** 自定义包的升级日志，新的在前，分页 */
	public Map getTenantCustPackageLog(Map param) throws Exception {
		return pageOf("SELECT LOG_ID, TENANT_PACKAGE_ID, VERSION, FILE_NAMES, CREATE_DATE FROM BP_TENANT_CUST_PACKAGE_LOG"
				+ " WHERE TENANT_PACKAGE_ID = :tenantPackageId ORDER BY LOG_ID DESC", param, param.get("startNum"), param.get("endNum"));
	}

	/** 删除自定义包：FTP上的文件移到其目录下的his目录，删除升级日志和包记录 */
	public Map deleteTenantCustPackage(Map param) throws Exception {
		List<Map> packages = rows("SELECT FILE_NAMES, PACKAGE_PATH FROM BP_TENANT_CUST_PACKAGE WHERE TENANT_PACKAGE_ID = :tenantPackageId", param);
		if (packages.isEmpty()) {
			return ret("0", "自定义包不存在！");
		}
		FtpUtil ftp = new FtpUtil("CUSTOM_PACKAGE_PATH");
		if (ftp.changeWorkingDirectory(packages.get(0).get("PACKAGE_PATH").toString())) {
			for (String fileName : StringUtils.split(packages.get(0).get("FILE_NAMES").toString(), ',')) {
				ftp.moveFileToRemoteHisDir(fileName.trim());
			}
		}
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_CUST_PACKAGE_LOG WHERE TENANT_PACKAGE_ID = :tenantPackageId", param);
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_CUST_PACKAGE WHERE TENANT_PACKAGE_ID = :tenantPackageId", param);
		return ret("1", "删除成功");
	}

	/** 业务标识的脚手架：zip包<编码>.zip，内有<编码>/bizIdentifier.json，即业务标识、其租户和能力及能力的扩展点和实现 */
	public void downloadTenantScaffold(Map param, HttpServletResponse response) throws Exception {
		List<Map> biz = rows("SELECT B.BIZ_IDENTIFIER_ID, B.CODE, B.NAME, B.DESCRIPTION, TA.TENANT_ABILITY_ID, TA.TENANT_ID, T.TENANT_CODE, TA.ABILITY_ID,"
				+ " A.ABILITY_CODE, A.ABILITY_NAME, TA.DMN_TABLE FROM BP_BIZ_IDENTIFIER B JOIN BP_TENANT_ABILITY TA ON TA.TENANT_ABILITY_ID = B.TENANT_ABILITY_ID"
				+ " LEFT JOIN BP_TENANT T ON T.TENANT_ID = TA.TENANT_ID LEFT JOIN BP_ABILITY A ON A.ABILITY_ID = TA.ABILITY_ID WHERE B.BIZ_IDENTIFIER_ID = :BIZ_ID", param);
		if (biz.isEmpty()) {
			HttpUtils.showMapToJson(response, ret("0", "业务标识不存在！"));
			return;
		}
		Map scaffold = biz.get(0);
		scaffold.put("EXTENSIONS", getTenantAbilityExtensionList(params("TENANT_ID", scaffold.get("TENANT_ID"), "ABILITY_ID", scaffold.get("ABILITY_ID"),
				"BIZ_ID", scaffold.get("BIZ_IDENTIFIER_ID"))).get("DATAS"));
		String code = scaffold.get("CODE").toString();
		response.setContentType("application/x-download");
		response.addHeader("Content-Disposition", "attachment;filename=" + code + ".zip");
		ZipOutputStream zip = new ZipOutputStream(response.getOutputStream());
		zip.putNextEntry(new ZipEntry(code + "/bizIdentifier.json"));
		zip.write(JSON.toJSONString(scaffold, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
		zip.finish();
	}

	/** 能力所用领域服务的SDK包名<领域服务编码>.jar */
	public Map sdkDownload(long abilityId) throws Exception {
		List<String> fileNames = new ArrayList<String>();
		for (Map row : rows("SELECT D.DOMAIN_SERVICE_CODE FROM BP_ABILITY_USED_SERVICE U JOIN BP_DOMAIN_SERVICE D ON D.DOMAIN_SERVICE_ID = U.DOMAIN_SERVICE_ID"
				+ " WHERE U.ABILITY_ID = :ABILITY_ID ORDER BY D.DOMAIN_SERVICE_CODE", params("ABILITY_ID", abilityId))) {
			fileNames.add(row.get("DOMAIN_SERVICE_CODE") + ".jar");
		}
		return EbopCommonUtil.returnDefaultsMsg(fileNames);
	}

	private static Map ret(String code, String msg) {
		Map ret = new HashMap();
		ret.put("RESULT_CODE", code);
		ret.put("RESULT_MSG", msg);
		return ret;
	}

	/** 由名、值对组成的参数Map */
	private static Map params(Object... nameValues) {
		Map p = new HashMap();
		for (int i = 0; i < nameValues.length; i += 2) {
			p.put(nameValues[i], nameValues[i + 1]);
		}
		return p;
	}

	private static List<Map> rows(String sql, Map p) throws Exception {
		return PartTool.getMapsByContainers(UspaExecSqlUtil.query(sql, p));
	}

	/** 第start至end行（从1开始，含两端）为DATAS，总行数为TOTAL */
	private static Map pageOf(String sql, Map p, Object start, Object end) throws Exception {
		Map ret = ret("1", "查询成功");
		ret.put("TOTAL", UspaExecSqlUtil.queryCount(sql, p));
		ret.put("DATAS", PartTool.getMapsByContainers(UspaExecSqlUtil.query(sql, p, Integer.parseInt(start.toString()), Integer.parseInt(end.toString()))));
		return ret;
	}

	/** 查找内容非空时，任一列包含它的条件 */
	private static String search(Object search, Map p, String... columns) {
		if (search == null || StringUtils.isBlank(search.toString())) {
			return "";
		}
		p.put("SEARCH_LIKE", "%" + search.toString().trim() + "%");
		StringBuilder cond = new StringBuilder();
		for (String column : columns) {
			cond.append(cond.length() == 0 ? " AND (" : " OR ").append(column).append(" LIKE :SEARCH_LIKE");
		}
		return cond.append(")").toString();
	}

	private static Object nextId(String sequence) throws Exception {
		return rows("SELECT " + sequence + ".NEXTVAL ID FROM DUAL", null).get(0).get("ID");
	}

	/** 租户TENANT_ID订购能力ABILITY_ID的租户能力ID，未订购时为null */
	private static Object tenantAbilityId(Map param) throws Exception {
		List<Map> found = rows("SELECT TENANT_ABILITY_ID FROM BP_TENANT_ABILITY WHERE TENANT_ID = :TENANT_ID AND ABILITY_ID = :ABILITY_ID", param);
		return found.isEmpty() ? null : found.get(0).get("TENANT_ABILITY_ID");
	}

	private static Object bizIdByCode(Object tenantAbilityId, String code) throws Exception {
		List<Map> found = rows("SELECT BIZ_IDENTIFIER_ID FROM BP_BIZ_IDENTIFIER WHERE TENANT_ABILITY_ID = :ID AND CODE = :CODE", params("ID", tenantAbilityId, "CODE", code));
		return found.isEmpty() ? null : found.get(0).get("BIZ_IDENTIFIER_ID");
	}

	private static Object addBizIdentifier(Map bizInfo, Object opId) throws Exception {
		Map p = new HashMap(bizInfo);
		p.put("ID", nextId("BP_BIZ_IDENTIFIER_SEQ"));
		p.put("OP_ID", opId);
		UspaExecSqlUtil.exeSQL("INSERT INTO BP_BIZ_IDENTIFIER (BIZ_IDENTIFIER_ID, TENANT_ABILITY_ID, CODE, NAME, DESCRIPTION, OP_ID, CREATE_DATE)"
				+ " VALUES (:ID, :TENANT_ABILITY_ID, :CODE, :NAME, :DESCRIPTION, :OP_ID, SYSDATE)", p);
		return p.get("ID");
	}

	/** 删除业务标识（ids为其ID或选出其ID的SQL）及其激活列表和领域表业务列表中的行 */
	private static void deleteBizIdentifiers(String ids, Map p) throws Exception {
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_BIZ_ACTIVE WHERE BIZ_IDENTIFIER_ID IN (" + ids + ")", p);
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_ABILITY_DMN_BIZ WHERE BIZ_IDENTIFIER_ID IN (" + ids + ")", p);
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_BIZ_IDENTIFIER WHERE BIZ_IDENTIFIER_ID IN (" + ids + ")", p);
	}
}
