/*
 * Tenant administration on the BP_ tables, using named-parameter SQL run by UspaExecSqlUtil. It
 * covers tenants and their attribute values, attribute and value specs, environment specs, app
 * signatures, user collections, applications and their approval, tenant abilities with business
 * identifiers, custom packages kept on FTP, and a scaffold zip. Shared helpers carry most writes:
 * operate does ADD, MOD or DEL on one table and writes a new key back into the caller's params,
 * and update sets only non-null columns. page, all and rows read results. Follow-up statements run
 * only once RESULT_CODE is "1".
 */
package com.jalnovia.bp.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.jalnovia.bp.service.interfaces.ITenantSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.opcf.util.EbopCommonUtil;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;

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

	/** 管理员的用户类型：看全部租户，其他用户只看会话中自己的租户 */
	private static final String ADMIN_USER_TYPE = "0";

	/**
	 * Ends in WHERE 1 = 1 so that every optional filter can be appended as an AND clause. The LEFT
	 * JOIN keeps tenants that have no catalog.
	 */
	private static final String TENANT_SQL = "SELECT T.TENANT_ID, T.TENANT_CODE, T.TENANT_NAME, T.CATALOG_ID, C.CATALOG_NAME,"
			+ " T.TENANT_DESCRIPTION, T.STATUS, T.OP_ID, T.CREATE_DATE FROM BP_TENANT T LEFT JOIN BP_CATALOG C ON C.CATALOG_ID = T.CATALOG_ID WHERE 1 = 1";

	/**
	 * Operation codes are tested as ADD.equals(...) and the like, so a null or unknown operation
	 * type matches none of them.
	 */
	private static final String ADD = "ADD", MOD = "MOD", DEL = "DEL";

	/** 申请状态：待审批、通过、驳回 */
	private static final String WAITING = "0", PASSED = "1", REFUSED = "2";

	/**
	 * Params are a copy of input, so the caller's map is not changed. Non-admins are limited to
	 * the TENANT_ID found in input.
	 */
	public Map getTenantInfos(Map input) throws Exception {
		Map params = new HashMap(input);
		StringBuilder sql = new StringBuilder(TENANT_SQL).append(ownTenantOnly(input.get("USER_TYPE")));
		// CATALOG_ID is cast to String, and a null or empty value adds no filter.
		if (StringUtils.isNotEmpty((String) input.get("CATALOG_ID"))) {
			sql.append(" AND T.CATALOG_ID = :CATALOG_ID");
		}
		if (input.get("TENANT_NAME") != null) {
			// The name test binds TENANT_NAME and the code test binds TENANT_CODE, both read from
			// the same input copy.
			sql.append(" AND (T.TENANT_NAME LIKE '%' || :TENANT_NAME || '%' OR T.TENANT_CODE LIKE '%' || :TENANT_CODE || '%')");
		}
		// X_START and X_END are cast to Integer and passed to page, which needs both to be
		// non-null.
		return page(sql.append(" ORDER BY T.TENANT_ID").toString(), params, (Integer) input.get("X_START"), (Integer) input.get("X_END"));
	}

	/** 非管理员只看TENANT_ID这一个租户 */
	private String ownTenantOnly(Object userType) {
		// Any USER_TYPE other than "0", null included, yields the extra filter, so the caller's
		// params must then hold TENANT_ID.
		return ADMIN_USER_TYPE.equals(userType) ? "" : " AND T.TENANT_ID = :TENANT_ID";
	}

	/**
	 * OPER_TYPE为ADD时新增租户（租户编码不可重复），为MOD时按TENANT_ID修改所给字段，为DEL时删除租户及其属性值、环境关系和用户关系；
	 * 给了CHAR_LIST（[{TENANT_CHAR_SPEC_ID, TENANT_CHAR_VALUE_SPEC_ID, CHAR_VALUE}]）时，租户的属性值换成它
	 */
	public Map operateTenantInfos(Map input) throws Exception {
		// STATUS is "1" only on ADD. On MOD it stays null, so update leaves that column as it is;
		// on DEL it is unused.
		Map params = new HashMap(input);
		params.put("STATUS", ADD.equals(input.get("OPER_TYPE")) ? "1" : null);
		// TENANT_CODE and TENANT_NAME come first, so operate requires both on ADD and checks
		// TENANT_CODE for duplicates. On ADD operate also writes the new TENANT_ID into params,
		// which the statements below rely on.
		Map ret = operate(input.get("OPER_TYPE"), "BP_TENANT", "TENANT_ID", params, "租户", "TENANT_CODE",
				"TENANT_CODE", "TENANT_NAME", "CATALOG_ID", "TENANT_DESCRIPTION", "STATUS", "OP_ID");
		// Old attribute values are cleared on DEL and whenever CHAR_LIST is given, so the list
		// replaces the stored values rather than merging with them.
		if ("1".equals(ret.get("RESULT_CODE")) && (DEL.equals(input.get("OPER_TYPE")) || input.get("CHAR_LIST") != null)) {
			UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_CHAR WHERE TENANT_ID = :TENANT_ID", params);
		}
		// Cascade for DEL only. It runs after the tenant row is gone, and only if operate found
		// that row.
		if ("1".equals(ret.get("RESULT_CODE")) && DEL.equals(input.get("OPER_TYPE"))) {
			UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_ENV WHERE TENANT_ID = :TENANT_ID", params);
			UspaExecSqlUtil.exeSQL("DELETE FROM SEC_USER_TENANT_REL WHERE TENANT_ID = :TENANT_ID", params);
		}
		if ("1".equals(ret.get("RESULT_CODE")) && input.get("CHAR_LIST") != null) {
			// CHAR_LIST is a JSON array string. Each element is copied and given this tenant's ID,
			// then inserted with a sequence key and SYSDATE.
			for (Object charValue : JSON.parseArray((String) input.get("CHAR_LIST"))) {
				Map charParams = new HashMap((JSONObject) charValue);
				charParams.put("TENANT_ID", params.get("TENANT_ID"));
				UspaExecSqlUtil.exeSQL("INSERT INTO BP_TENANT_CHAR (TENANT_CHAR_ID, TENANT_ID, TENANT_CHAR_SPEC_ID, TENANT_CHAR_VALUE_SPEC_ID, CHAR_VALUE, CREATE_DATE)"
						+ " VALUES (BP_TENANT_CHAR_SEQ.NEXTVAL, :TENANT_ID, :TENANT_CHAR_SPEC_ID, :TENANT_CHAR_VALUE_SPEC_ID, :CHAR_VALUE, SYSDATE)", charParams);
			}
		}
		return ret;
	}

	public Map getTenantCharList(Map input) throws Exception {
		// Value specs are LEFT JOINed, so a value with no value spec still returns its row with
		// null VALUE_ columns.
		return all("SELECT C.TENANT_CHAR_ID, C.TENANT_ID, C.TENANT_CHAR_SPEC_ID, S.CODE, S.NAME, S.TYPE, C.TENANT_CHAR_VALUE_SPEC_ID,"
				+ " V.CODE VALUE_CODE, V.NAME VALUE_NAME, C.CHAR_VALUE FROM BP_TENANT_CHAR C JOIN BP_TENANT_CHAR_SPEC S ON S.TENANT_CHAR_SPEC_ID = C.TENANT_CHAR_SPEC_ID"
				+ " LEFT JOIN BP_TENANT_CHAR_VALUE_SPEC V ON V.TENANT_CHAR_VALUE_SPEC_ID = C.TENANT_CHAR_VALUE_SPEC_ID"
				+ " WHERE C.TENANT_ID = :TENANT_ID ORDER BY C.TENANT_CHAR_ID", input);
	}

	public Map getAllTenantInfos() throws Exception {
		// No tenant filter here, unlike findTenantListOfUser.
		return all(TENANT_SQL + " ORDER BY T.TENANT_ID", new HashMap());
	}

	public Map findTenantListOfUser(Map param) throws Exception {
		Map params = new HashMap();
		// The lower-case tenantId and userType keys feed the TENANT_ID bind and the admin test.
		params.put("TENANT_ID", param.get("tenantId"));
		return all(TENANT_SQL + ownTenantOnly(param.get("userType")) + " ORDER BY T.TENANT_ID", params);
	}

	/** 全部申请（租户、场景、租户订阅场景），新的在前，供审批 */
	public Map queryForTenant(Map param) throws Exception {
		return all("SELECT A.APPROVAL_ID, A.APPLY_TYPE, A.APPLY_OP_ID, U.USER_CODE APPLY_USER_CODE, U.USER_NAME APPLY_USER_NAME, A.TENANT_ID,"
				+ " T.TENANT_CODE, T.TENANT_NAME, A.SCENARIO_IDS, A.APPLY_DESC, A.APPLY_DATE, A.APPROVAL_OP_ID, A.STATE, A.APPROVAL_DESC, A.APPROVAL_DATE"
				+ " FROM BP_APPROVAL A LEFT JOIN SEC_USER U ON U.USER_ID = A.APPLY_OP_ID LEFT JOIN BP_TENANT T ON T.TENANT_ID = A.TENANT_ID"
				+ " ORDER BY A.APPROVAL_ID DESC", param);
	}

	/**
	 * OPERATION为ADD时新增属性规格（编码不可重复），为MOD时按SPEC_ID修改，为DEL时删除；VALUE_LIST（[{code, name}]）中的值规格加到该规格下
	 */
	public Map saveTenantCharSpec(Map input) throws Exception {
		// DEL goes straight to delTenantCharSpecById. SPEC_ID is cast to Long, so it must arrive
		// as a Long.
		if (DEL.equals(input.get("OPERATION"))) {
			return delTenantCharSpecById((Long) input.get("SPEC_ID"));
		}
		// Input names are mapped to column names, e.g. SPEC_ID to TENANT_CHAR_SPEC_ID and
		// TENANT_CHAR_SPEC_CODE to CODE. Absent inputs become null and are skipped by a MOD.
		Map params = keys(input, "TENANT_CHAR_SPEC_ID", "SPEC_ID", "CODE", "TENANT_CHAR_SPEC_CODE", "NAME", "NAME", "TYPE", "TYPE", "OP_ID", "OP_ID");
		// CODE and NAME are required on ADD, and CODE must be new. ADD puts the generated ID into
		// params.
		Map ret = operate(input.get("OPERATION"), "BP_TENANT_CHAR_SPEC", "TENANT_CHAR_SPEC_ID", params, "属性", "CODE", "CODE", "NAME", "TYPE", "OP_ID");
		if ("1".equals(ret.get("RESULT_CODE")) && input.get("VALUE_LIST") != null) {
			for (Object value : JSON.parseArray((String) input.get("VALUE_LIST"))) {
				Map valueParams = new HashMap((JSONObject) value);
				// Each value row hangs on the spec ID held in params: the new one after ADD, or
				// the given SPEC_ID on MOD. Elements supply lower-case code and name keys, and
				// they are added to existing values, not swapped for them.
				valueParams.put("tenantCharSpecId", params.get("TENANT_CHAR_SPEC_ID"));
				UspaExecSqlUtil.exeSQL("INSERT INTO BP_TENANT_CHAR_VALUE_SPEC (TENANT_CHAR_VALUE_SPEC_ID, TENANT_CHAR_SPEC_ID, CODE, NAME, CREATE_DATE)"
						+ " VALUES (BP_TENANT_CHAR_VALUE_SPEC_SEQ.NEXTVAL, :tenantCharSpecId, :code, :name, SYSDATE)", valueParams);
			}
		}
		// Answered whatever the outcome, as held in params: the new ID after a successful ADD,
		// otherwise the SPEC_ID given.
		ret.put("TENANT_CHAR_SPEC_ID", params.get("TENANT_CHAR_SPEC_ID"));
		return ret;
	}

	/** 属性规格按编码或名称、类型、其值规格的编码或名称查询，分页；每个规格带其（符合条件的）值规格VALUE_LIST */
	public Map getTenantCharSpecWithValue(Map input) throws Exception {
		StringBuilder sql = new StringBuilder("SELECT S.TENANT_CHAR_SPEC_ID, S.CODE, S.NAME, S.TYPE, S.OP_ID, S.CREATE_DATE FROM BP_TENANT_CHAR_SPEC S WHERE 1 = 1");
		if (StringUtils.isNotEmpty((String) input.get("codeOrName"))) {
			sql.append(" AND (S.CODE LIKE '%' || :codeOrName || '%' OR S.NAME LIKE '%' || :codeOrName || '%')");
		}
		if (StringUtils.isNotEmpty((String) input.get("type"))) {
			sql.append(" AND S.TYPE = :type");
		}
		// The value condition is built once and used twice. In EXISTS it keeps only specs with a
		// matching value, and in the VALUE_LIST query it lists only matching values. For example,
		// codeOrNameOfValue "red" keeps a spec with values red and blue but lists only red.
		String valueLike = StringUtils.isEmpty((String) input.get("codeOrNameOfValue")) ? ""
				: " AND (V.CODE LIKE '%' || :codeOrNameOfValue || '%' OR V.NAME LIKE '%' || :codeOrNameOfValue || '%')";
		if (valueLike.length() > 0) {
			sql.append(" AND EXISTS (SELECT 1 FROM BP_TENANT_CHAR_VALUE_SPEC V WHERE V.TENANT_CHAR_SPEC_ID = S.TENANT_CHAR_SPEC_ID").append(valueLike).append(")");
		}
		// One params copy serves the page query and every VALUE_LIST query. specId is overwritten
		// for each spec.
		Map params = new HashMap(input);
		Map ret = page(sql.append(" ORDER BY S.TENANT_CHAR_SPEC_ID").toString(), params, (Integer) input.get("start"), (Integer) input.get("end"));
		// One extra query per spec on the page, run after page has fetched the rows.
		for (Map spec : (List<Map>) ret.get("DATAS")) {
			params.put("specId", spec.get("TENANT_CHAR_SPEC_ID"));
			spec.put("VALUE_LIST", PartTool.getMapsByContainers(UspaExecSqlUtil.query("SELECT V.TENANT_CHAR_VALUE_SPEC_ID, V.TENANT_CHAR_SPEC_ID, V.CODE, V.NAME"
					+ " FROM BP_TENANT_CHAR_VALUE_SPEC V WHERE V.TENANT_CHAR_SPEC_ID = :specId" + valueLike + " ORDER BY V.TENANT_CHAR_VALUE_SPEC_ID", params)));
		}
		return ret;
	}

	/** 删除属性规格，及其值规格和租户的该属性值 */
	public Map delTenantCharSpecById(Long tenantCharSpecId) throws Exception {
		Map params = new HashMap();
		params.put("specId", tenantCharSpecId);
		// The spec row goes first. If nothing was deleted, the answer is 0 and its value specs and
		// tenant values are left untouched.
		if (UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_CHAR_SPEC WHERE TENANT_CHAR_SPEC_ID = :specId", params) == 0) {
			return Answers.of("0", "未找到对应属性");
		}
		// Both cleanups run only once the spec is known to have existed.
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_CHAR_VALUE_SPEC WHERE TENANT_CHAR_SPEC_ID = :specId", params);
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_CHAR WHERE TENANT_CHAR_SPEC_ID = :specId", params);
		return Answers.of("1", "执行完成");
	}

	/** 删除属性规格下的一个值规格，及租户取该值的属性值 */
	public Map delTenantCharSpecValueById(Long tenantCharSpecId, Long tenantCharSpecValueId) throws Exception {
		Map params = new HashMap();
		params.put("specId", tenantCharSpecId);
		params.put("valueId", tenantCharSpecValueId);
		// Matching on both IDs keeps a value of another spec from being deleted through this
		// spec's ID. Tenant values are cleared only when the row was found.
		if (UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_CHAR_VALUE_SPEC WHERE TENANT_CHAR_VALUE_SPEC_ID = :valueId AND TENANT_CHAR_SPEC_ID = :specId", params) == 0) {
			return Answers.of("0", "未找到对应属性值");
		}
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_CHAR WHERE TENANT_CHAR_VALUE_SPEC_ID = :valueId", params);
		return Answers.of("1", "执行完成");
	}

	public Map modTenantCharSpec(Map input) throws Exception {
		// Lower-case input names map to columns, and update sets only those given. When none is
		// given, update returns 0 and the answer is the not-found message.
		Map params = keys(input, "TENANT_CHAR_SPEC_ID", "tenantCharSpecId", "CODE", "code", "NAME", "name", "TYPE", "type");
		if (update("BP_TENANT_CHAR_SPEC", new String[] {"CODE", "NAME", "TYPE"}, params, "TENANT_CHAR_SPEC_ID = :TENANT_CHAR_SPEC_ID") == 0) {
			return Answers.of("0", "未找到对应属性");
		}
		return Answers.of("1", "执行完成");
	}

	public Map modTenantCharSpecValue(Map input) throws Exception {
		Map params = keys(input, "TENANT_CHAR_SPEC_ID", "tenantCharSpecId", "TENANT_CHAR_VALUE_SPEC_ID", "tenantCharValueSpecId", "CODE", "code", "NAME", "name");
		// The WHERE requires the value to belong to the given spec.
		if (update("BP_TENANT_CHAR_VALUE_SPEC", new String[] {"CODE", "NAME"}, params,
				"TENANT_CHAR_VALUE_SPEC_ID = :TENANT_CHAR_VALUE_SPEC_ID AND TENANT_CHAR_SPEC_ID = :TENANT_CHAR_SPEC_ID") == 0) {
			return Answers.of("0", "未找到对应属性值");
		}
		return Answers.of("1", "执行完成");
	}

	/** 全部环境规格，按PARENT_ENV_SPEC_ID成树，子规格在CHILDREN中 */
	public Map getAllEnvSpecInfo() throws Exception {
		// Ordered by ENV_SPEC_ID, so children end up in ID order within each CHILDREN list.
		List<Map> specs = PartTool.getMapsByContainers(UspaExecSqlUtil.query("SELECT ENV_SPEC_ID, PARENT_ENV_SPEC_ID, CODE, NAME, OP_ID, CREATE_DATE"
				+ " FROM BP_ENV_SPEC ORDER BY ENV_SPEC_ID", new HashMap()));
		Map<Object, Map> byId = new HashMap<Object, Map>();
		// First pass: every spec gets an empty CHILDREN list and is indexed by ID. This lets the
		// second pass find a parent that is listed after its child.
		for (Map spec : specs) {
			spec.put("CHILDREN", new ArrayList<Map>());
			byId.put(spec.get("ENV_SPEC_ID"), spec);
		}
		List<Map> tree = new ArrayList<Map>();
		for (Map spec : specs) {
			// A spec whose PARENT_ENV_SPEC_ID matches no loaded spec becomes a root, e.g. the "-1"
			// stored on ADD when no parent is given. The lookup relies on equals between the two
			// ID values as the query returns them.
			Map parent = byId.get(spec.get("PARENT_ENV_SPEC_ID"));
			(parent == null ? tree : (List<Map>) parent.get("CHILDREN")).add(spec);
		}
		// TOTAL counts every spec, not just the roots in DATAS.
		return Answers.of("1", "查询成功", "DATAS", tree, "TOTAL", specs.size());
	}

	public Map getEnvSpecList(Map param) throws Exception {
		StringBuilder sql = new StringBuilder("SELECT E.ENV_SPEC_ID, E.PARENT_ENV_SPEC_ID, P.CODE PARENT_CODE, P.NAME PARENT_NAME, E.CODE, E.NAME, E.OP_ID,"
				+ " E.CREATE_DATE FROM BP_ENV_SPEC E LEFT JOIN BP_ENV_SPEC P ON P.ENV_SPEC_ID = E.PARENT_ENV_SPEC_ID");
		if (StringUtils.isNotEmpty((String) param.get("search"))) {
			// A single OR condition directly under WHERE; nothing else is appended before ORDER
			// BY, so no parentheses are needed.
			sql.append(" WHERE E.CODE LIKE '%' || :search || '%' OR E.NAME LIKE '%' || :search || '%'");
		}
		// new HashMap(param) gives page a copy that holds the search bind.
		return page(sql.append(" ORDER BY E.ENV_SPEC_ID").toString(), new HashMap(param), (Integer) param.get("startNum"), (Integer) param.get("endNum"));
	}

	/**
	 * operType为ADD时新增环境规格（编码不可重复，无上级时为-1），为MOD时按envSpecId修改，为DEL时删除（有子规格时不能删）及租户与它的关系
	 */
	public Map operateEnvSpec(Map param) throws Exception {
		Map params = new HashMap();
		params.put("ENV_SPEC_ID", param.get("envSpecId"));
		// On ADD a missing parent defaults to "-1". On MOD the given value passes through, and
		// null leaves the column unchanged via update.
		params.put("PARENT_ENV_SPEC_ID", ADD.equals(param.get("operType")) ? PartTool.getString(param, "parentEnvSpecId", "-1") : param.get("parentEnvSpecId"));
		params.put("CODE", param.get("code"));
		params.put("NAME", param.get("name"));
		params.put("OP_ID", param.get("opId"));
		// query answers null when no row matches, so a non-null result means at least one child
		// spec exists.
		if (DEL.equals(param.get("operType")) && UspaExecSqlUtil.query("SELECT ENV_SPEC_ID FROM BP_ENV_SPEC WHERE PARENT_ENV_SPEC_ID = :ENV_SPEC_ID", params) != null) {
			return Answers.of("0", "该环境规格下有子规格，不能删除！");
		}
		// CODE and NAME are required on ADD, and CODE must be new. Tenant links are removed only
		// after the spec delete succeeded.
		Map ret = operate(param.get("operType"), "BP_ENV_SPEC", "ENV_SPEC_ID", params, "环境规格", "CODE", "CODE", "NAME", "PARENT_ENV_SPEC_ID", "OP_ID");
		if ("1".equals(ret.get("RESULT_CODE")) && DEL.equals(param.get("operType"))) {
			UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_ENV WHERE ENV_SPEC_ID = :ENV_SPEC_ID", params);
		}
		return ret;
	}

	public Map getTenantEnvList(Map param) throws Exception {
		StringBuilder sql = new StringBuilder("SELECT TE.TENANT_ENV_ID, TE.TENANT_ID, T.TENANT_CODE, T.TENANT_NAME, TE.ENV_SPEC_ID, E.CODE ENV_SPEC_CODE,"
				+ " E.NAME ENV_SPEC_NAME, TE.OP_ID, TE.CREATE_DATE FROM BP_TENANT_ENV TE LEFT JOIN BP_TENANT T ON T.TENANT_ID = TE.TENANT_ID"
				+ " LEFT JOIN BP_ENV_SPEC E ON E.ENV_SPEC_ID = TE.ENV_SPEC_ID");
		if (StringUtils.isNotEmpty((String) param.get("search"))) {
			sql.append(" WHERE T.TENANT_CODE LIKE '%' || :search || '%' OR T.TENANT_NAME LIKE '%' || :search || '%'"
					+ " OR E.CODE LIKE '%' || :search || '%' OR E.NAME LIKE '%' || :search || '%'");
		}
		return page(sql.append(" ORDER BY TE.TENANT_ENV_ID").toString(), new HashMap(param), (Integer) param.get("startNum"), (Integer) param.get("endNum"));
	}

	/**
	 * tenantEnvInfo为{tenantEnvId, tenantId, envSpecId}：operType为ADD时新增租户与环境的关系（同一关系只一条），为MOD时按tenantEnvId修改，为DEL时删除
	 */
	public Map operateTenantEnv(Map param) throws Exception {
		// A missing tenantEnvInfo parses as an empty object, leaving every bind null. operate then
		// refuses it on ADD, or reports not found on MOD and DEL.
		JSONObject info = JSON.parseObject(PartTool.getString(param, "tenantEnvInfo", "{}"));
		Map params = new HashMap();
		params.put("TENANT_ENV_ID", info.get("tenantEnvId"));
		params.put("TENANT_ID", info.get("tenantId"));
		params.put("ENV_SPEC_ID", info.get("envSpecId"));
		params.put("OP_ID", param.get("opId"));
		// The duplicate check looks at the tenant and environment pair, since operate gets no
		// unique column here.
		if (ADD.equals(param.get("operType"))
				&& UspaExecSqlUtil.query("SELECT TENANT_ENV_ID FROM BP_TENANT_ENV WHERE TENANT_ID = :TENANT_ID AND ENV_SPEC_ID = :ENV_SPEC_ID", params) != null) {
			return Answers.of("0", "该租户已关联此环境！");
		}
		// TENANT_ID and ENV_SPEC_ID are the required pair on ADD.
		return operate(param.get("operType"), "BP_TENANT_ENV", "TENANT_ENV_ID", params, "租户环境", null, "TENANT_ID", "ENV_SPEC_ID", "OP_ID");
	}

	/**
	 * operateType为ADD时新增签名（appKey不可重复），为MOD时按id修改所给字段，为DEL时删除
	 */
	public Map operateAppSign(Map param) throws Exception {
		// APP_KEY and TENANT_CODE are the first two columns, so both are required on ADD, and
		// APP_KEY must be new.
		Map params = keys(param, "ID", "id", "APP_KEY", "appKey", "TENANT_CODE", "tenantCode", "SIGN_TYPE", "signType", "SECRET_KEY", "secretKey", "PRIVATE_KEY", "privateKey");
		return operate(param.get("operateType"), "BP_APP_SIGN", "ID", params, "签名", "APP_KEY", "APP_KEY", "TENANT_CODE", "SIGN_TYPE", "SECRET_KEY", "PRIVATE_KEY");
	}

	public Map findAppSignList(Map param) throws Exception {
		StringBuilder sql = new StringBuilder("SELECT ID, TENANT_CODE, APP_KEY, SIGN_TYPE, SECRET_KEY, PRIVATE_KEY, CREATE_DATE FROM BP_APP_SIGN WHERE 1 = 1");
		if (StringUtils.isNotEmpty((String) param.get("tenantCode"))) {
			sql.append(" AND TENANT_CODE = :tenantCode");
		}
		if (StringUtils.isNotEmpty((String) param.get("signType"))) {
			sql.append(" AND SIGN_TYPE = :signType");
		}
		// Both filters are exact matches, added only when non-empty. The param copy supplies their
		// binds.
		return page(sql.append(" ORDER BY ID").toString(), new HashMap(param), (Integer) param.get("startNum"), (Integer) param.get("endNum"));
	}

	/** 收藏能力（objectType为ABILITY）或场景（SCENARIO）；同一对象只收藏一次 */
	public Map addObjectToCollect(Map param) throws Exception {
		// param is passed as the bind map and must hold userId, objectType and objectId. The copy
		// below takes the new id, so param itself is left as is.
		if (UspaExecSqlUtil.query("SELECT ID FROM BP_USER_COLLECTION WHERE USER_ID = :userId AND OBJECT_TYPE = :objectType AND OBJECT_ID = :objectId", param) != null) {
			return Answers.of("0", "该对象已收藏！");
		}
		Map params = new HashMap(param);
		// The key is drawn before the insert so that it can be answered.
		params.put("id", newId("BP_USER_COLLECTION_SEQ"));
		UspaExecSqlUtil.exeSQL("INSERT INTO BP_USER_COLLECTION (ID, USER_ID, OBJECT_TYPE, OBJECT_ID, CREATE_DATE) VALUES (:id, :userId, :objectType, :objectId, SYSDATE)", params);
		return Answers.of("1", "收藏成功", "ID", params.get("id"));
	}

	public Map cancelCollect(Map param) throws Exception {
		// USER_ID in the WHERE limits removal to the caller's own collection. Zero rows covers
		// both an unknown id and another user's entry.
		if (UspaExecSqlUtil.exeSQL("DELETE FROM BP_USER_COLLECTION WHERE ID = :id AND USER_ID = :userId", param) == 0) {
			return Answers.of("0", "未找到对应收藏");
		}
		return Answers.of("1", "已取消收藏");
	}

	/** 用户的收藏，带所收藏能力或场景的编码和名称，可按类型和编码查询，新的在前，分页 */
	public Map findCollectionsList(Map param) throws Exception {
		// The inline view lets the derived OBJECT_CODE be filtered outside it. Each LEFT JOIN
		// carries the OBJECT_TYPE test, so an ID shared by an ability and a scenario joins only
		// the matching kind, and NVL picks that one's code and name.
		StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT C.ID, C.USER_ID, C.OBJECT_TYPE, C.OBJECT_ID, NVL(A.ABILITY_CODE, S.CODE) OBJECT_CODE,"
				+ " NVL(A.ABILITY_NAME, S.NAME) OBJECT_NAME, C.CREATE_DATE FROM BP_USER_COLLECTION C"
				+ " LEFT JOIN BP_ABILITY A ON C.OBJECT_TYPE = 'ABILITY' AND A.ABILITY_ID = C.OBJECT_ID"
				+ " LEFT JOIN BP_SCENARIO S ON C.OBJECT_TYPE = 'SCENARIO' AND S.SCENARIO_ID = C.OBJECT_ID) WHERE USER_ID = :userId");
		if (StringUtils.isNotEmpty((String) param.get("objectType"))) {
			sql.append(" AND OBJECT_TYPE = :objectType");
		}
		if (StringUtils.isNotEmpty((String) param.get("objectCode"))) {
			sql.append(" AND OBJECT_CODE LIKE '%' || :objectCode || '%'");
		}
		return page(sql.append(" ORDER BY ID DESC").toString(), new HashMap(param), (Integer) param.get("startNum"), (Integer) param.get("endNum"));
	}

	public Map applyForTenant(Map param) throws Exception {
		Map params = new HashMap();
		params.put("tenantId", param.get("tenantId"));
		// Only checks that the tenant exists; the application row has no scenario IDs.
		if (UspaExecSqlUtil.query("SELECT TENANT_ID FROM BP_TENANT WHERE TENANT_ID = :tenantId", params) == null) {
			return Answers.of("0", "未找到申请的租户");
		}
		return apply("TENANT", param.get("userId"), param.get("tenantId"), null, param.get("approvalOpId"), param.get("desc"), WAITING);
	}

	/** 为用户所绑定的租户申请场景，审批通过后租户订阅该场景 */
	public Map applyForScenario(Map param) throws Exception {
		// An empty map from the tenant query service means the user has no bound tenant. Otherwise
		// its tenantId becomes the application's tenant.
		Map tenant = ((ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class)).queryUserRelTenantId((String) param.get("userId"));
		if (tenant.isEmpty()) {
			return Answers.of("0", "该用户未绑定租户，请先申请租户！");
		}
		// param doubles as the bind map, so scenarioId must be in it.
		if (UspaExecSqlUtil.query("SELECT SCENARIO_ID FROM BP_SCENARIO WHERE SCENARIO_ID = :scenarioId", param) == null) {
			return Answers.of("0", "未找到申请的场景");
		}
		return apply("SCENARIO", param.get("userId"), tenant.get("tenantId"), param.get("scenarioId"), param.get("approvalOpId"), param.get("desc"), WAITING);
	}

	/** 租户申请订阅场景（scenarioIds以逗号分隔）；statue为1（已通过）时直接订阅，否则待审批 */
	public Map applyForTenantSubscribeScenario(Map param) throws Exception {
		// Both values are cast to String, and null or empty is refused.
		if (StringUtils.isEmpty((String) param.get("tenantId")) || StringUtils.isEmpty((String) param.get("scenarioIds"))) {
			return Answers.of("0", "租户和场景不能为空！");
		}
		// statue "1" gives PASSED and anything else WAITING. When passed, the subscriptions are
		// written first and the application is still recorded, already in PASSED state.
		String state = PASSED.equals(param.get("statue")) ? PASSED : WAITING;
		if (PASSED.equals(state)) {
			subscribeScenarios(param.get("tenantId"), (String) param.get("scenarioIds"), param.get("applyOpId"));
		}
		return apply("TENANT_SCENARIO", param.get("applyOpId"), param.get("tenantId"), param.get("scenarioIds"), param.get("approvalOpId"),
				param.get("applyDesc"), state);
	}

	/**
	 * Writes one BP_APPROVAL row with a fresh sequence key and SYSDATE as APPLY_DATE, and answers
	 * its APPROVAL_ID.
	 */
	private Map apply(String type, Object userId, Object tenantId, Object scenarioIds, Object approvalOpId, Object desc, String state) throws Exception {
		Map params = new HashMap();
		params.put("approvalId", newId("BP_APPROVAL_SEQ"));
		params.put("type", type);
		params.put("userId", userId);
		params.put("tenantId", tenantId);
		params.put("scenarioIds", scenarioIds);
		// An empty or null approver is stored as null, which approveForBizObject treats as open to
		// any approver. A non-String value here fails the cast.
		params.put("approvalOpId", StringUtils.isEmpty((String) approvalOpId) ? null : approvalOpId);
		params.put("desc", desc);
		params.put("state", state);
		UspaExecSqlUtil.exeSQL("INSERT INTO BP_APPROVAL (APPROVAL_ID, APPLY_TYPE, APPLY_OP_ID, TENANT_ID, SCENARIO_IDS, APPLY_DESC, APPLY_DATE, APPROVAL_OP_ID, STATE)"
				+ " VALUES (:approvalId, :type, :userId, :tenantId, :scenarioIds, :desc, SYSDATE, :approvalOpId, :state)", params);
		return Answers.of("1", "申请已提交", "APPROVAL_ID", params.get("approvalId"));
	}

	/** 租户订阅场景：写入租户与各场景的关系，已有的不重复 */
	private void subscribeScenarios(Object tenantId, String scenarioIds, Object opId) throws Exception {
		Map params = new HashMap();
		params.put("tenantId", tenantId);
		params.put("opId", opId);
		// Splits on commas and trims each ID, so "11, 12" yields inserts for 11 and 12.
		for (String scenarioId : scenarioIds.split(",")) {
			params.put("scenarioId", scenarioId.trim());
			// INSERT ... SELECT FROM DUAL WHERE NOT EXISTS skips a pair the tenant already has, so
			// repeated approvals add no duplicate rows. New rows get STATUS 'U'.
			UspaExecSqlUtil.exeSQL("INSERT INTO BP_TENANT_SCENARIO (TENANT_SCENARIO_ID, TENANT_ID, SCENARIO_ID, STATUS, OP_ID, CREATE_DATE)"
					+ " SELECT BP_TENANT_SCENARIO_SEQ.NEXTVAL, :tenantId, :scenarioId, 'U', :opId, SYSDATE FROM DUAL WHERE NOT EXISTS"
					+ " (SELECT 1 FROM BP_TENANT_SCENARIO WHERE TENANT_ID = :tenantId AND SCENARIO_ID = :scenarioId)", params);
		}
	}

	/**
	 * 审批待审批的申请（指定了审批人时只有他能审批）：isPass为1时通过，否则驳回。通过的场景申请由租户订阅其场景；
	 * 通过的租户申请答USER_ID、TENANT_ID、SEC_TENANT_ID，由调用方绑定用户与租户
	 */
	public Map approveForBizObject(Map param) throws Exception {
		// Only rows still in WAITING state match, so an application that was already decided gets
		// the not-found message and cannot be decided twice.
		DataContainerInterface[] found = UspaExecSqlUtil.query("SELECT APPLY_TYPE, APPLY_OP_ID, TENANT_ID, SCENARIO_IDS, APPROVAL_OP_ID FROM BP_APPROVAL"
				+ " WHERE APPROVAL_ID = :approvalId AND STATE = '" + WAITING + "'", param);
		if (found == null) {
			return Answers.of("0", "未找到待审批的申请");
		}
		// A null result means no row; otherwise the first row is used.
		DataContainerInterface approval = found[0];
		// An assigned approver is compared as a String with userId. When none is assigned, anyone
		// may decide.
		if (StringUtils.isNotEmpty(approval.getAsString("APPROVAL_OP_ID")) && !approval.getAsString("APPROVAL_OP_ID").equals(param.get("userId"))) {
			return Answers.of("0", "您不是该申请的审批人！");
		}
		Map params = new HashMap(param);
		// Any isPass other than "1", null included, refuses the application.
		params.put("state", PASSED.equals(param.get("isPass")) ? PASSED : REFUSED);
		// APPROVAL_OP_ID is overwritten with the user who decided.
		UspaExecSqlUtil.exeSQL("UPDATE BP_APPROVAL SET STATE = :state, APPROVAL_OP_ID = :userId, APPROVAL_DESC = :desc, APPROVAL_DATE = SYSDATE"
				+ " WHERE APPROVAL_ID = :approvalId", params);
		if (REFUSED.equals(params.get("state"))) {
			return Answers.of("1", "申请已驳回");
		}
		// A passed tenant application changes no tenant tables here. The answer carries the
		// applicant and the tenant, with SEC_TENANT_ID equal to TENANT_ID.
		if ("TENANT".equals(approval.getAsString("APPLY_TYPE"))) {
			return Answers.of("1", "审批通过", "USER_ID", approval.getAsString("APPLY_OP_ID"), "TENANT_ID", approval.getAsString("TENANT_ID"),
					"SEC_TENANT_ID", approval.getAsString("TENANT_ID"));
		}
		// Every other type subscribes the tenant to SCENARIO_IDS and records the approver as
		// OP_ID. That covers SCENARIO with one ID and TENANT_SCENARIO with a comma list.
		subscribeScenarios(approval.getAsString("TENANT_ID"), approval.getAsString("SCENARIO_IDS"), param.get("userId"));
		return Answers.of("1", "审批通过");
	}

	/**
	 * table的一行：operType为ADD时新增（前两列不能为空，unique列给了时其值不可重复，主键取自序列table_SEQ），为MOD时按主键修改所给的列，
	 * 为DEL时按主键删除；新增时主键放回params并在应答中
	 */
	private Map operate(Object operType, String table, String key, Map params, String label, String unique, String... columns) throws Exception {
		if (ADD.equals(operType)) {
			// The first two entries of columns are required on ADD, so each caller puts its
			// mandatory columns first.
			if (StringUtils.isEmpty(PartTool.getString(params, columns[0], null)) || StringUtils.isEmpty(PartTool.getString(params, columns[1], null))) {
				return Answers.of("0", label + "的" + columns[0] + "和" + columns[1] + "不能为空！");
			}
			// The duplicate check runs only on ADD, and only when a unique column is named.
			if (unique != null && UspaExecSqlUtil.query("SELECT " + key + " FROM " + table + " WHERE " + unique + " = :" + unique, params) != null) {
				return Answers.of("0", label + params.get(unique) + "已存在！");
			}
			// The new key is written into the caller's params so callers can read it after operate
			// returns, e.g. TENANT_ID in operateTenantInfos. The sequence is the table name plus
			// _SEQ, as in BP_TENANT_SEQ.
			params.put(key, newId(table + "_SEQ"));
			String names = key + ", " + StringUtils.join(columns, ", ");
			// Column and bind lists come from one string. For key ID and columns APP_KEY,
			// TENANT_CODE, names is "ID, APP_KEY, TENANT_CODE" and VALUES holds ":ID, :APP_KEY,
			// :TENANT_CODE", followed by CREATE_DATE and SYSDATE.
			UspaExecSqlUtil.exeSQL("INSERT INTO " + table + " (" + names + ", CREATE_DATE) VALUES (:" + names.replace(", ", ", :") + ", SYSDATE)", params);
			return Answers.of("1", "执行完成", key, params.get(key));
		}
		long done;
		if (MOD.equals(operType)) {
			// MOD touches only non-null columns through update. A MOD with no column given counts
			// as not found.
			done = update(table, columns, params, key + " = :" + key);
		} else if (DEL.equals(operType)) {
			done = UspaExecSqlUtil.exeSQL("DELETE FROM " + table + " WHERE " + key + " = :" + key, params);
		} else {
			// A null or unknown operation type is refused here.
			return Answers.of("0", "操作类型不能为空！");
		}
		// Zero affected rows is reported as not found for both MOD and DEL.
		return done == 0 ? Answers.of("0", "未找到对应" + label) : Answers.of("1", "执行完成");
	}

	/** 取input中各键的值，放在成对给出的新键下：keys(input, 新键, 键, ...) */
	private static Map keys(Map input, String... pairs) {
		// Pairs come as target, source, so an odd count fails on the last index. A missing source
		// key gives a null value, which update then skips.
		Map params = new HashMap();
		for (int i = 0; i < pairs.length; i += 2) {
			params.put(pairs[i], input.get(pairs[i + 1]));
		}
		return params;
	}

	/** 答数组的全部行 */
	private Map all(String sql, Map params) throws Exception {
		// query answers null for no rows, which gives a count of 0.
		DataContainerInterface[] values = UspaExecSqlUtil.query(sql, params);
		return EbopCommonUtil.returnDefaultsMsg(values, values == null ? 0 : values.length);
	}

	/** 答第start至end行及总数 */
	private static Map page(String sql, Map params, Object start, Object end) throws Exception {
		// The total comes from the same SQL and binds, without paging. start and end go through
		// toString, so neither may be null, and both must parse as int.
		int total = UspaExecSqlUtil.queryCount(sql, params);
		return EbopCommonUtil.returnDefaultsMsg(UspaExecSqlUtil.query(sql, params, Integer.parseInt(start.toString()), Integer.parseInt(end.toString())), total);
	}

	/** 按where修改columns中给了值的列，答修改的行数（一列也没给时为0） */
	private long update(String table, String[] columns, Map params, String where) throws Exception {
		// Builds the SET list from non-null columns only. For example, columns CODE, NAME, TYPE
		// with only NAME present give "UPDATE BP_TENANT_CHAR_SPEC SET NAME = :NAME WHERE ...", so
		// a column cannot be set to null through this method.
		StringBuilder sql = new StringBuilder();
		for (String column : columns) {
			if (params.get(column) != null) {
				sql.append(sql.length() == 0 ? "UPDATE " + table + " SET " : ", ").append(column).append(" = :").append(column);
			}
		}
		return sql.length() == 0 ? 0 : UspaExecSqlUtil.exeSQL(sql.append(" WHERE ").append(where).toString(), params);
	}

	private static String newId(String sequence) throws Exception {
		// Reads NEXTVAL as a String, so generated keys go into params and answers as Strings.
		return UspaExecSqlUtil.query("SELECT " + sequence + ".NEXTVAL ID FROM DUAL", new HashMap())[0].getAsString("ID");
	}

	/** 租户订购的能力，分页，每个能力带其业务标识及业务标识的激活列表 */
	public Map getTenantAbility(Map input) throws Exception {
		// search adds SEARCH_LIKE into p while the SQL is built, so p must be the same map later
		// given to page.
		Map p = params("TENANT_ID", input.get("TENANT_ID"));
		String sql = "SELECT TA.TENANT_ABILITY_ID, TA.TENANT_ID, TA.TENANT_CODE, TA.ABILITY_ID, A.ABILITY_CODE, A.ABILITY_NAME, TA.DMN_TABLE, TA.CREATE_DATE"
				+ " FROM BP_TENANT_ABILITY TA JOIN BP_ABILITY A ON A.ABILITY_ID = TA.ABILITY_ID WHERE TA.TENANT_ID = :TENANT_ID"
				+ search(input.get("SEARCH"), p, "A.ABILITY_CODE", "A.ABILITY_NAME") + " ORDER BY TA.TENANT_ABILITY_ID";
		Map ret = page(sql, p, input.get("X_START"), input.get("X_END"));
		// For each tenant ability on the page: one query for its business identifiers, and one
		// more per identifier for its activations.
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
		// NOT EXISTS keeps the abilities that have no BP_TENANT_ABILITY row for this tenant.
		String sql = "SELECT A.ABILITY_ID, A.ABILITY_CODE, A.ABILITY_NAME, A.CATALOG_ID, A.STATUS FROM BP_ABILITY A"
				+ " WHERE NOT EXISTS (SELECT 1 FROM BP_TENANT_ABILITY TA WHERE TA.ABILITY_ID = A.ABILITY_ID AND TA.TENANT_ID = :TENANT_ID)"
				+ search(input.get("SEARCH"), p, "A.ABILITY_CODE", "A.ABILITY_NAME") + " ORDER BY A.ABILITY_ID";
		return page(sql, p, input.get("X_START"), input.get("X_END"));
	}

	/**
	 * 订购能力（租户未订购时新增租户能力）；给了BIZ_CODE时取或新增该编码的业务标识，给了ACTIVE_LIST
	 * （[{"EXTENSION_ID":..,"IMPL_CLASS":..}]）时以之替换业务标识的激活列表
	 */
	public Map saveTenantAbilityBiz(Map param) throws Exception {
		// Looks up by TENANT_ID and ABILITY_ID. When there is no match, a new tenant ability is
		// inserted with a sequence key.
		Object tenantAbilityId = tenantAbilityId(param);
		if (tenantAbilityId == null) {
			tenantAbilityId = newId("BP_TENANT_ABILITY_SEQ");
			Map p = params("ID", tenantAbilityId, "TENANT_ID", param.get("TENANT_ID"), "TENANT_CODE", param.get("TENANT_CODE"), "ABILITY_ID",
					param.get("ABILITY_ID"), "ABILITY_CODE", param.get("ABILITY_CODE"));
			UspaExecSqlUtil.exeSQL("INSERT INTO BP_TENANT_ABILITY (TENANT_ABILITY_ID, TENANT_ID, TENANT_CODE, ABILITY_ID, ABILITY_CODE, CREATE_DATE)"
					+ " VALUES (:ID, :TENANT_ID, :TENANT_CODE, :ABILITY_ID, :ABILITY_CODE, SYSDATE)", p);
		}
		Object bizId = param.get("BIZ_ID");
		String bizCode = PartTool.getString(param, "BIZ_CODE", null);
		// A given BIZ_ID wins. Otherwise BIZ_CODE selects an identifier under this tenant ability,
		// and one is created with NAME equal to the code and no operator when absent.
		if (bizId == null && bizCode != null) {
			bizId = bizIdByCode(tenantAbilityId, bizCode);
			if (bizId == null) {
				bizId = addBizIdentifier(params("TENANT_ABILITY_ID", tenantAbilityId, "CODE", bizCode, "NAME", bizCode), null);
			}
		}
		String activeList = PartTool.getString(param, "ACTIVE_LIST", null);
		// The activation list is replaced, not merged, because existing rows are deleted first;
		// "[]" therefore clears it. Without an identifier, ACTIVE_LIST is ignored.
		if (bizId != null && activeList != null) {
			UspaExecSqlUtil.exeSQL("DELETE FROM BP_BIZ_ACTIVE WHERE BIZ_IDENTIFIER_ID = :ID", params("ID", bizId));
			for (Map active : JSON.parseArray(activeList, Map.class)) {
				UspaExecSqlUtil.exeSQL("INSERT INTO BP_BIZ_ACTIVE (BIZ_IDENTIFIER_ID, EXTENSION_ID, IMPL_CLASS) VALUES (:ID, :EXTENSION_ID, :IMPL_CLASS)",
						params("ID", bizId, "EXTENSION_ID", active.get("EXTENSION_ID"), "IMPL_CLASS", active.get("IMPL_CLASS")));
			}
		}
		Map ret = Answers.of("1", "保存成功");
		// Both IDs are answered. BIZ_ID is null when neither BIZ_ID nor BIZ_CODE was given.
		ret.put("TENANT_ABILITY_ID", tenantAbilityId);
		ret.put("BIZ_ID", bizId);
		return ret;
	}

	/** 取消订购：按租户和能力找到租户能力后解除 */
	public Map deleteTenantAbility(Map input) throws Exception {
		Object tenantAbilityId = tenantAbilityId(input);
		// The looked-up ID is parsed as long before release.
		return tenantAbilityId == null ? Answers.of("0", "租户未订购该能力！") : releareTenantRelAbiInfo(Long.parseLong(tenantAbilityId.toString()));
	}

	/** 解除租户与能力的关联：删除租户能力及其业务标识、激活列表和领域表绑定 */
	public Map releareTenantRelAbiInfo(long tenantAbilityId) throws Exception {
		Map p = params("TENANT_ABILITY_ID", tenantAbilityId);
		// Business identifiers with their activations and bindings go first, then the remaining
		// domain-table bindings, then the tenant ability itself. The not-found answer comes only
		// after the child deletes have run.
		deleteBizIdentifiers("SELECT BIZ_IDENTIFIER_ID FROM BP_BIZ_IDENTIFIER WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID", p);
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_ABILITY_DMN_BIZ WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID", p);
		if (UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_ABILITY WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID", p) == 0) {
			return Answers.of("0", "租户能力不存在！");
		}
		return Answers.of("1", "解除成功");
	}

	/** 能力的扩展点，各带默认实现及租户业务标识的实现（给了BIZ_ID时只取该业务标识的） */
	public Map getTenantAbilityExtensionList(Map input) throws Exception {
		// LEFT JOIN to the default implementations. An extension with no default has null DEFAULT_
		// columns, and one with several defaults appears once per implementation.
		List<Map> extensions = rows("SELECT E.EXTENSION_ID, E.EXTENSION_CODE, E.EXTENSION_NAME, E.DESCRIPTION, I.IMPL_NAME DEFAULT_IMPL_NAME,"
				+ " I.IMPL_CLASS DEFAULT_IMPL_CLASS FROM BP_EXTENSION E LEFT JOIN BP_EXTENSION_IMPL I ON I.EXTENSION_ID = E.EXTENSION_ID"
				+ " WHERE E.ABILITY_ID = :ABILITY_ID ORDER BY E.EXTENSION_ID", input);
		// Built once. The BIZ_ID clause is added only when input has BIZ_ID, and input must supply
		// TENANT_ID and ABILITY_ID.
		String sql = "SELECT B.BIZ_IDENTIFIER_ID, B.CODE BIZ_CODE, X.IMPL_CLASS FROM BP_BIZ_ACTIVE X"
				+ " JOIN BP_BIZ_IDENTIFIER B ON B.BIZ_IDENTIFIER_ID = X.BIZ_IDENTIFIER_ID JOIN BP_TENANT_ABILITY TA ON TA.TENANT_ABILITY_ID = B.TENANT_ABILITY_ID"
				+ " WHERE X.EXTENSION_ID = :EXTENSION_ID AND TA.TENANT_ID = :TENANT_ID AND TA.ABILITY_ID = :ABILITY_ID"
				+ (input.get("BIZ_ID") == null ? "" : " AND B.BIZ_IDENTIFIER_ID = :BIZ_ID") + " ORDER BY B.BIZ_IDENTIFIER_ID";
		for (Map extension : extensions) {
			// Each extension gets its own copy of input carrying its EXTENSION_ID.
			Map p = new HashMap(input);
			p.put("EXTENSION_ID", extension.get("EXTENSION_ID"));
			extension.put("TENANT_IMPL_LIST", rows(sql, p));
		}
		// TOTAL is set to the number of extension rows after returnDefaultsMsg builds the answer.
		Map ret = EbopCommonUtil.returnDefaultsMsg(extensions);
		ret.put("TOTAL", extensions.size());
		return ret;
	}

	/** 租户能力下的业务标识，分页 */
	public Map getTenantAbilityBizList(Map input) throws Exception {
		Map p = params("TENANT_ABILITY_ID", input.get("TENANT_ABILITY_ID"));
		// search fills SEARCH_LIKE into p only when SEARCH is not blank.
		String sql = "SELECT BIZ_IDENTIFIER_ID, TENANT_ABILITY_ID, CODE, NAME, DESCRIPTION, OP_ID, CREATE_DATE FROM BP_BIZ_IDENTIFIER"
				+ " WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID" + search(input.get("SEARCH"), p, "CODE", "NAME") + " ORDER BY BIZ_IDENTIFIER_ID";
		return page(sql, p, input.get("X_START"), input.get("X_END"));
	}

	/** operType为ADD时新增业务标识（bizInfo：TENANT_ABILITY_ID、CODE、NAME、DESCRIPTION），为DEL时删除（bizInfo：BIZ_IDENTIFIER_ID） */
	public Map operateBizIdentifier(Map param) throws Exception {
		// bizInfo arrives as a JSON string; when missing it parses as an empty map.
		Map bizInfo = JSON.parseObject(PartTool.getString(param, "bizInfo", "{}"), Map.class);
		String operType = PartTool.getString(param, "operType", "");
		if (ADD.equals(operType)) {
			// CODE must be unique within the tenant ability. A missing CODE is looked up as an
			// empty string.
			if (bizIdByCode(bizInfo.get("TENANT_ABILITY_ID"), PartTool.getString(bizInfo, "CODE", "")) != null) {
				return Answers.of("0", "业务标识编码已存在，请确认！");
			}
			Map ret = Answers.of("1", "新增成功");
			ret.put("BIZ_IDENTIFIER_ID", addBizIdentifier(bizInfo, param.get("opId")));
			return ret;
		}
		if (DEL.equals(operType)) {
			// The IN list is just the bind :BIZ_IDENTIFIER_ID, so one identifier is deleted with
			// its activations and bindings. The answer is success even when nothing matched.
			deleteBizIdentifiers(":BIZ_IDENTIFIER_ID", bizInfo);
			return Answers.of("1", "删除成功");
		}
		return Answers.of("0", "操作类型只能为ADD或DEL，请确认！");
	}

	public Map updateBizIdentifier(Map input) throws Exception {
		// Both NAME and DESCRIPTION are set from input as given, unlike update, which skips null
		// columns.
		long count = UspaExecSqlUtil.exeSQL("UPDATE BP_BIZ_IDENTIFIER SET NAME = :NAME, DESCRIPTION = :DESCRIPTION WHERE BIZ_IDENTIFIER_ID = :BIZ_IDENTIFIER_ID", input);
		return count == 0 ? Answers.of("0", "业务标识不存在！") : Answers.of("1", "修改成功");
	}

	/** 租户能力下自动生成的（全为数字的）业务编码的最大值MAX_CODE，没有时为0 */
	public Map getAutoBizCodeMax(Map param) throws Exception {
		// Only all-digit codes count, and they are cast to a number. Codes 9, 12 and abc therefore
		// give 12 rather than the string maximum 9. NVL gives 0 when there are none.
		List<Map> max = rows("SELECT NVL(MAX(CAST(CODE AS NUMBER(20))), 0) MAX_CODE FROM BP_BIZ_IDENTIFIER WHERE TENANT_ABILITY_ID = :tenantAbilityId"
				+ " AND REGEXP_LIKE(CODE, '^[0-9]+$')", param);
		Map ret = Answers.of("1", "查询成功");
		// Goes through toString, so whatever numeric type the query returns becomes a long.
		ret.put("MAX_CODE", Long.parseLong(max.get(0).get("MAX_CODE").toString()));
		return ret;
	}

	/** 租户能力（按TENANT_ABILITY_ID，或按租户和能力）绑定的领域表DMN_TABLE及其业务列表BIZ_LIST */
	public Map getTenantAbilityBmnTable(Map param) throws Exception {
		// An explicit TENANT_ABILITY_ID wins over the lookup by TENANT_ID and ABILITY_ID.
		Object tenantAbilityId = param.get("TENANT_ABILITY_ID") != null ? param.get("TENANT_ABILITY_ID") : tenantAbilityId(param);
		List<Map> tenantAbility = rows("SELECT TENANT_ABILITY_ID, DMN_TABLE FROM BP_TENANT_ABILITY WHERE TENANT_ABILITY_ID = :ID", params("ID", tenantAbilityId));
		if (tenantAbility.isEmpty()) {
			return Answers.of("0", "租户未订购该能力！");
		}
		Map ret = Answers.of("1", "查询成功");
		// TENANT_ABILITY_ID and DMN_TABLE are copied into the answer alongside the result code.
		ret.putAll(tenantAbility.get(0));
		ret.put("BIZ_LIST", rows("SELECT B.BIZ_IDENTIFIER_ID, B.CODE, B.NAME FROM BP_TENANT_ABILITY_DMN_BIZ D JOIN BP_BIZ_IDENTIFIER B"
				+ " ON B.BIZ_IDENTIFIER_ID = D.BIZ_IDENTIFIER_ID WHERE D.TENANT_ABILITY_ID = :ID ORDER BY B.BIZ_IDENTIFIER_ID", params("ID", tenantAbilityId)));
		return ret;
	}

	/** 绑定租户能力的领域表，BIZ_LIST（各带BIZ_IDENTIFIER_ID）替换其业务列表 */
	public Map tenantAbilityBindBmnTableNew(Map input) throws Exception {
		// The update count doubles as the existence check before the binding list is replaced.
		if (UspaExecSqlUtil.exeSQL("UPDATE BP_TENANT_ABILITY SET DMN_TABLE = :DMN_TABLE WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID", input) == 0) {
			return Answers.of("0", "租户能力不存在！");
		}
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_ABILITY_DMN_BIZ WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID", input);
		// BIZ_LIST must already be a List of Maps, not a JSON string. Each entry contributes only
		// its BIZ_IDENTIFIER_ID.
		for (Map biz : (List<Map>) input.get("BIZ_LIST")) {
			UspaExecSqlUtil.exeSQL("INSERT INTO BP_TENANT_ABILITY_DMN_BIZ (TENANT_ABILITY_ID, BIZ_IDENTIFIER_ID) VALUES (:TENANT_ABILITY_ID, :BIZ_IDENTIFIER_ID)",
					params("TENANT_ABILITY_ID", input.get("TENANT_ABILITY_ID"), "BIZ_IDENTIFIER_ID", biz.get("BIZ_IDENTIFIER_ID")));
		}
		return Answers.of("1", "保存成功");
	}

	/**
	 * 把临时上传到CUSTOM_PACKAGE_PATH的tmp目录的文件FILE_NAMES（逗号分隔）移到该目录下的TENANT_ID/TENANT_ABILITY_ID目录，
	 * 记为租户能力的自定义包（已有时升级其版本），并记升级日志
	 */
	public Map uploadTenantCustomJar(Map param) throws Exception {
		// The target directory is TENANT_ID/TENANT_ABILITY_ID, relative to the FtpUtil opened for
		// CUSTOM_PACKAGE_PATH.
		String dir = param.get("TENANT_ID") + "/" + param.get("TENANT_ABILITY_ID");
		String fileNames = PartTool.getString(param, "FILE_NAMES", "");
		FtpUtil ftp = new FtpUtil("CUSTOM_PACKAGE_PATH");
		ftp.mkdir(dir);
		// Files move one at a time, and the first failed rename stops with an error. Files moved
		// before it stay in the new directory, and no package row is written.
		for (String fileName : StringUtils.split(fileNames, ',')) {
			if (!ftp.rename("tmp/" + fileName.trim(), dir + "/" + fileName.trim())) {
				return Answers.of("0", "文件" + fileName.trim() + "未上传，请先上传！");
			}
		}
		// Only the first package row of the tenant ability is used.
		List<Map> packages = rows("SELECT TENANT_PACKAGE_ID, VERSION FROM BP_TENANT_CUST_PACKAGE WHERE TENANT_ABILITY_ID = :TENANT_ABILITY_ID", param);
		// PACKAGE_PATH is the FTP working directory with the home prefix cut off, plus dir. For
		// example, home /h and working directory /h/pkg give /pkg/5/17 for tenant 5 and tenant
		// ability 17.
		Map p = params("TENANT_ID", param.get("TENANT_ID"), "TENANT_ABILITY_ID", param.get("TENANT_ABILITY_ID"), "FILE_NAMES", fileNames, "PACKAGE_PATH",
				ftp.cwd.substring(ftp.home.length()) + "/" + dir);
		if (packages.isEmpty()) {
			p.put("ID", newId("BP_TENANT_CUST_PACKAGE_SEQ"));
			p.put("VERSION", 1);
			UspaExecSqlUtil.exeSQL("INSERT INTO BP_TENANT_CUST_PACKAGE (TENANT_PACKAGE_ID, TENANT_ID, TENANT_ABILITY_ID, FILE_NAMES, PACKAGE_PATH, VERSION,"
					+ " CREATE_DATE, UPDATE_DATE) VALUES (:ID, :TENANT_ID, :TENANT_ABILITY_ID, :FILE_NAMES, :PACKAGE_PATH, :VERSION, SYSDATE, SYSDATE)", p);
		} else {
			p.put("ID", packages.get(0).get("TENANT_PACKAGE_ID"));
			// An upgrade keeps the package ID and raises VERSION by one, e.g. 3 to 4, replacing
			// FILE_NAMES and PACKAGE_PATH.
			p.put("VERSION", Long.parseLong(packages.get(0).get("VERSION").toString()) + 1);
			UspaExecSqlUtil.exeSQL("UPDATE BP_TENANT_CUST_PACKAGE SET FILE_NAMES = :FILE_NAMES, PACKAGE_PATH = :PACKAGE_PATH, VERSION = :VERSION,"
					+ " UPDATE_DATE = SYSDATE WHERE TENANT_PACKAGE_ID = :ID", p);
		}
		// Every upload, first or upgrade, adds a log row with the version just stored.
		p.put("LOG_ID", newId("BP_TENANT_CUST_PACKAGE_LOG_SEQ"));
		UspaExecSqlUtil.exeSQL("INSERT INTO BP_TENANT_CUST_PACKAGE_LOG (LOG_ID, TENANT_PACKAGE_ID, VERSION, FILE_NAMES, CREATE_DATE)"
				+ " VALUES (:LOG_ID, :ID, :VERSION, :FILE_NAMES, SYSDATE)", p);
		Map ret = Answers.of("1", "上传成功");
		ret.put("TENANT_PACKAGE_ID", p.get("ID"));
		ret.put("VERSION", p.get("VERSION"));
		return ret;
	}

	/** 自定义包，分页，按租户、能力或文件名查找 */
	public Map getTenantCustPackageList(Map param) throws Exception {
		// p gets SEARCH_LIKE only from a non-blank search; otherwise it stays empty.
		Map p = new HashMap();
		String sql = "SELECT P.TENANT_PACKAGE_ID, P.TENANT_ID, T.TENANT_CODE, T.TENANT_NAME, P.TENANT_ABILITY_ID, A.ABILITY_CODE, A.ABILITY_NAME,"
				+ " P.FILE_NAMES, P.PACKAGE_PATH, P.VERSION, P.CREATE_DATE, P.UPDATE_DATE FROM BP_TENANT_CUST_PACKAGE P"
				+ " LEFT JOIN BP_TENANT T ON T.TENANT_ID = P.TENANT_ID LEFT JOIN BP_TENANT_ABILITY TA ON TA.TENANT_ABILITY_ID = P.TENANT_ABILITY_ID"
				+ " LEFT JOIN BP_ABILITY A ON A.ABILITY_ID = TA.ABILITY_ID WHERE 1 = 1"
				+ search(param.get("search"), p, "T.TENANT_CODE", "T.TENANT_NAME", "A.ABILITY_CODE", "A.ABILITY_NAME", "P.FILE_NAMES")
				+ " ORDER BY P.TENANT_PACKAGE_ID DESC";
		return page(sql, p, param.get("startNum"), param.get("endNum"));
	}

	/** 自定义包的升级日志，新的在前，分页 */
	public Map getTenantCustPackageLog(Map param) throws Exception {
		// param is the bind map and must hold tenantPackageId.
		return page("SELECT LOG_ID, TENANT_PACKAGE_ID, VERSION, FILE_NAMES, CREATE_DATE FROM BP_TENANT_CUST_PACKAGE_LOG"
				+ " WHERE TENANT_PACKAGE_ID = :tenantPackageId ORDER BY LOG_ID DESC", param, param.get("startNum"), param.get("endNum"));
	}

	/** 删除自定义包：FTP上的文件移到其目录下的his目录，删除升级日志和包记录 */
	public Map deleteTenantCustPackage(Map param) throws Exception {
		List<Map> packages = rows("SELECT FILE_NAMES, PACKAGE_PATH FROM BP_TENANT_CUST_PACKAGE WHERE TENANT_PACKAGE_ID = :tenantPackageId", param);
		if (packages.isEmpty()) {
			return Answers.of("0", "自定义包不存在！");
		}
		FtpUtil ftp = new FtpUtil("CUSTOM_PACKAGE_PATH");
		// PACKAGE_PATH was stored relative to the FTP home. If that directory cannot be entered,
		// no file is moved, but the rows are still deleted.
		if (ftp.changeWorkingDirectory(packages.get(0).get("PACKAGE_PATH").toString())) {
			for (String fileName : StringUtils.split(packages.get(0).get("FILE_NAMES").toString(), ',')) {
				ftp.moveFileToRemoteHisDir(fileName.trim());
			}
		}
		// Log rows go before the package row.
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_CUST_PACKAGE_LOG WHERE TENANT_PACKAGE_ID = :tenantPackageId", param);
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_CUST_PACKAGE WHERE TENANT_PACKAGE_ID = :tenantPackageId", param);
		return Answers.of("1", "删除成功");
	}

	/** 业务标识的脚手架：zip包<编码>.zip，内有<编码>/bizIdentifier.json，即业务标识、其租户和能力及能力的扩展点和实现 */
	public void downloadTenantScaffold(Map param, HttpServletResponse response) throws Exception {
		// BIZ_ID in param selects the identifier. The LEFT JOINs keep it even when its tenant or
		// ability row is missing.
		List<Map> biz = rows("SELECT B.BIZ_IDENTIFIER_ID, B.CODE, B.NAME, B.DESCRIPTION, TA.TENANT_ABILITY_ID, TA.TENANT_ID, T.TENANT_CODE, TA.ABILITY_ID,"
				+ " A.ABILITY_CODE, A.ABILITY_NAME, TA.DMN_TABLE FROM BP_BIZ_IDENTIFIER B JOIN BP_TENANT_ABILITY TA ON TA.TENANT_ABILITY_ID = B.TENANT_ABILITY_ID"
				+ " LEFT JOIN BP_TENANT T ON T.TENANT_ID = TA.TENANT_ID LEFT JOIN BP_ABILITY A ON A.ABILITY_ID = TA.ABILITY_ID WHERE B.BIZ_IDENTIFIER_ID = :BIZ_ID", param);
		if (biz.isEmpty()) {
			// When not found, a JSON answer is written to the response instead of a zip.
			HttpUtils.showMapToJson(response, Answers.of("0", "业务标识不存在！"));
			return;
		}
		Map scaffold = biz.get(0);
		// Reuses getTenantAbilityExtensionList with this identifier's BIZ_ID, so each extension
		// lists only this identifier's implementations.
		scaffold.put("EXTENSIONS", getTenantAbilityExtensionList(params("TENANT_ID", scaffold.get("TENANT_ID"), "ABILITY_ID", scaffold.get("ABILITY_ID"),
				"BIZ_ID", scaffold.get("BIZ_IDENTIFIER_ID"))).get("DATAS"));
		String code = scaffold.get("CODE").toString();
		response.setContentType("application/x-download");
		// Content type and header are set before any body bytes are written.
		response.addHeader("Content-Disposition", "attachment;filename=" + code + ".zip");
		ZipOutputStream zip = new ZipOutputStream(response.getOutputStream());
		zip.putNextEntry(new ZipEntry(code + "/bizIdentifier.json"));
		// WriteMapNullValue keeps null fields as keys in the JSON, and the bytes are UTF-8.
		zip.write(JSON.toJSONString(scaffold, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
		// finish completes the zip without closing the response stream.
		zip.finish();
	}

	/** 能力所用领域服务的SDK包名<领域服务编码>.jar */
	public Map sdkDownload(long abilityId) throws Exception {
		List<String> fileNames = new ArrayList<String>();
		// Only builds names: one <code>.jar per domain service the ability uses, in code order. No
		// file is read.
		for (Map row : rows("SELECT D.DOMAIN_SERVICE_CODE FROM BP_ABILITY_USED_SERVICE U JOIN BP_DOMAIN_SERVICE D ON D.DOMAIN_SERVICE_ID = U.DOMAIN_SERVICE_ID"
				+ " WHERE U.ABILITY_ID = :ABILITY_ID ORDER BY D.DOMAIN_SERVICE_CODE", params("ABILITY_ID", abilityId))) {
			fileNames.add(row.get("DOMAIN_SERVICE_CODE") + ".jar");
		}
		return EbopCommonUtil.returnDefaultsMsg(fileNames);
	}

	/** 由名、值对组成的参数Map */
	private static Map params(Object... nameValues) {
		// Arguments alternate name and value, so an odd count fails on the last index.
		Map p = new HashMap();
		for (int i = 0; i < nameValues.length; i += 2) {
			p.put(nameValues[i], nameValues[i + 1]);
		}
		return p;
	}

	private static List<Map> rows(String sql, Map p) throws Exception {
		return PartTool.getMapsByContainers(UspaExecSqlUtil.query(sql, p));
	}

	/** 查找内容非空时，任一列包含它的条件 */
	private static String search(Object search, Map p, String... columns) {
		// A null or blank search adds neither a condition nor a bind. Otherwise the trimmed text
		// is wrapped in %.
		if (search == null || StringUtils.isBlank(search.toString())) {
			return "";
		}
		p.put("SEARCH_LIKE", "%" + search.toString().trim() + "%");
		StringBuilder cond = new StringBuilder();
		// For example, columns CODE, NAME give " AND (CODE LIKE :SEARCH_LIKE OR NAME LIKE
		// :SEARCH_LIKE)".
		for (String column : columns) {
			cond.append(cond.length() == 0 ? " AND (" : " OR ").append(column).append(" LIKE :SEARCH_LIKE");
		}
		return cond.append(")").toString();
	}

	/** 租户TENANT_ID订购能力ABILITY_ID的租户能力ID，未订购时为null */
	private static Object tenantAbilityId(Map param) throws Exception {
		List<Map> found = rows("SELECT TENANT_ABILITY_ID FROM BP_TENANT_ABILITY WHERE TENANT_ID = :TENANT_ID AND ABILITY_ID = :ABILITY_ID", param);
		// Only the first match is used.
		return found.isEmpty() ? null : found.get(0).get("TENANT_ABILITY_ID");
	}

	private static Object bizIdByCode(Object tenantAbilityId, String code) throws Exception {
		// Codes are matched exactly within one tenant ability.
		List<Map> found = rows("SELECT BIZ_IDENTIFIER_ID FROM BP_BIZ_IDENTIFIER WHERE TENANT_ABILITY_ID = :ID AND CODE = :CODE", params("ID", tenantAbilityId, "CODE", code));
		return found.isEmpty() ? null : found.get(0).get("BIZ_IDENTIFIER_ID");
	}

	private static Object addBizIdentifier(Map bizInfo, Object opId) throws Exception {
		// Copies bizInfo so the caller's map does not receive ID and OP_ID. DESCRIPTION and the
		// other values come from bizInfo as given.
		Map p = new HashMap(bizInfo);
		p.put("ID", newId("BP_BIZ_IDENTIFIER_SEQ"));
		p.put("OP_ID", opId);
		UspaExecSqlUtil.exeSQL("INSERT INTO BP_BIZ_IDENTIFIER (BIZ_IDENTIFIER_ID, TENANT_ABILITY_ID, CODE, NAME, DESCRIPTION, OP_ID, CREATE_DATE)"
				+ " VALUES (:ID, :TENANT_ABILITY_ID, :CODE, :NAME, :DESCRIPTION, :OP_ID, SYSDATE)", p);
		return p.get("ID");
	}

	/** 删除业务标识（ids为其ID或选出其ID的SQL）及其激活列表和领域表业务列表中的行 */
	private static void deleteBizIdentifiers(String ids, Map p) throws Exception {
		// Order matters when ids is a subquery on BP_BIZ_IDENTIFIER. Activations and bindings are
		// deleted while the identifiers still exist, and the identifiers go last.
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_BIZ_ACTIVE WHERE BIZ_IDENTIFIER_ID IN (" + ids + ")", p);
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_ABILITY_DMN_BIZ WHERE BIZ_IDENTIFIER_ID IN (" + ids + ")", p);
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_BIZ_IDENTIFIER WHERE BIZ_IDENTIFIER_ID IN (" + ids + ")", p);
	}
}
