package com.jalnovia.uspa.components.grantmgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.grantmgr.service.interfaces.IBPGrantQuerySV;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class BPGrantQuerySVImpl implements IBPGrantQuerySV {

	/**
	 * 角色列表：按角色编码模糊、角色类型精确过滤，按CURRENT_PAGE、PAGE_SIZE分页
	 */
	public Map getRoleList(Map input) throws Exception {
		StringBuilder sql = new StringBuilder("SELECT ROLE_ID, ROLE_CODE, ROLE_NAME, ROLE_TYPE, STATE, CREATE_TIME, UPDATE_TIME FROM SEC_ROLE WHERE STATE = 'U'");
		Map params = new HashMap();
		if (StringUtils.isNotEmpty(PartTool.getString(input, "ROLE_CODE", ""))) {
			sql.append(" AND ROLE_CODE LIKE :roleCode");
			params.put("roleCode", "%" + input.get("ROLE_CODE") + "%");
		}
		if (StringUtils.isNotEmpty(PartTool.getString(input, "ROLE_TYPE", ""))) {
			sql.append(" AND ROLE_TYPE = :roleType");
			params.put("roleType", input.get("ROLE_TYPE"));
		}
		return pagedList(sql.append(" ORDER BY ROLE_ID").toString(), params, input);
	}

	/**
	 * 全部有效菜单，CHECKED为Y者已授予该角色
	 */
	public Map getMenuList(Map input) throws Exception {
		String sql = "SELECT F.FUNC_ID, F.FUNC_CODE, F.FUNC_NAME, F.PARENT_ID, F.FUNC_SEQ, F.IS_LEAF,"
				+ " CASE WHEN G.ROLE_GRANT_ID IS NULL THEN 'N' ELSE 'Y' END CHECKED FROM SEC_FUNCTION F"
				+ " LEFT JOIN SEC_ROLE_GRANT G ON G.ENTITY_TYPE = 'F' AND G.ENTITY_ID = F.FUNC_ID AND G.ROLE_ID = :roleId AND G.STATE = 'U'"
				+ " WHERE F.STATE = 'U' ORDER BY F.PARENT_ID, F.FUNC_SEQ, F.FUNC_ID";
		Map params = new HashMap();
		params.put("roleId", input.get("ROLE_ID"));
		return pagedList(sql, params, new HashMap());
	}

	/**
	 * 有效操作列表，按操作名称模糊过滤并分页，CHECKED为Y者已授予该角色
	 */
	public Map getFunctionList(Map input) throws Exception {
		StringBuilder sql = new StringBuilder("SELECT A.ACTION_ID, A.ACTION_CODE, A.ACTION_NAME,"
				+ " CASE WHEN G.ROLE_GRANT_ID IS NULL THEN 'N' ELSE 'Y' END CHECKED FROM SEC_ACTION A"
				+ " LEFT JOIN SEC_ROLE_GRANT G ON G.ENTITY_TYPE = 'A' AND G.ENTITY_ID = A.ACTION_ID AND G.ROLE_ID = :roleId AND G.STATE = 'U'"
				+ " WHERE A.STATE = 'U'");
		Map params = new HashMap();
		params.put("roleId", input.get("ROLE_ID"));
		if (StringUtils.isNotEmpty(PartTool.getString(input, "ACTION_NAME", ""))) {
			sql.append(" AND A.ACTION_NAME LIKE :actionName");
			params.put("actionName", "%" + input.get("ACTION_NAME") + "%");
		}
		return pagedList(sql.append(" ORDER BY A.ACTION_ID").toString(), params, input);
	}

	private Map pagedList(String sql, Map params, Map input) throws Exception {
		ObjectUtils.setPageInfo(input);
		DataContainerInterface[] total = UspaExecSqlUtil.query("SELECT COUNT(*) TOTAL FROM (" + sql + ")", new HashMap(params));
		DataContainerInterface[] rows = UspaExecSqlUtil.query(sql, params, (Integer) input.get("X_START"), (Integer) input.get("X_END"));
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "查询成功");
		retMap.put("DATAS", PartTool.getMapsByContainers(rows));
		retMap.put("TOTAL", Integer.parseInt(total[0].getAsString("TOTAL")));
		return retMap;
	}

	/**
	 * 用户所属角色被授予的编码：entityType为F时取菜单编码，为A时取操作编码
	 */
	public Set<String> getUserGruntedEntityCode(String userId, String entityType) throws Exception {
		String sql = "SELECT CASE WHEN G.ENTITY_TYPE = 'A' THEN A.ACTION_CODE ELSE F.FUNC_CODE END ENTITY_CODE"
				+ " FROM SEC_ROLE_GRANT G JOIN SEC_USER_ROLE_RELA R ON R.ROLE_ID = G.ROLE_ID AND R.STATE = 'U'"
				+ " LEFT JOIN SEC_ACTION A ON G.ENTITY_TYPE = 'A' AND A.ACTION_ID = G.ENTITY_ID"
				+ " LEFT JOIN SEC_FUNCTION F ON G.ENTITY_TYPE = 'F' AND F.FUNC_ID = G.ENTITY_ID"
				+ " WHERE R.USER_ID = :userId AND G.ENTITY_TYPE = :entityType AND G.STATE = 'U'";
		Map params = new HashMap();
		params.put("userId", userId);
		params.put("entityType", entityType);
		Set<String> codes = new HashSet<String>();
		DataContainerInterface[] rows = UspaExecSqlUtil.query(sql, params);
		if (rows != null) {
			for (DataContainerInterface row : rows) {
				if (row.getAsString("ENTITY_CODE") != null) {
					codes.add(row.getAsString("ENTITY_CODE"));
				}
			}
		}
		return codes;
	}
}
