/*
 * Serves the grant screen: roles, menus and actions marked as granted or not for one role, and the
 * set of menu or action codes a user holds through active role links. The menu and action lists
 * share pagedList, which counts the full query and then fetches a page, returning both through
 * returnDefaultsMsg.
 */
package com.jalnovia.uspa.components.grantmgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.opcf.util.EbopCommonUtil;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.grantmgr.service.interfaces.IBPGrantQuerySV;
import com.jalnovia.uspa.components.rolemgr.service.interfaces.ISECRoleQuerySV;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class BPGrantQuerySVImpl implements IBPGrantQuerySV {

	/**
	 * 角色列表，同角色管理的角色查询
	 */
	public Map getRoleList(Map input) throws Exception {
		// Delegates to the role-management query, so paging and filters follow that service.
		return ((ISECRoleQuerySV) ServiceFactory.getService(ISECRoleQuerySV.class)).getSecRoleInfos(input);
	}

	/**
	 * 全部有效菜单，CHECKED为Y者已授予该角色
	 */
	public Map getMenuList(Map input) throws Exception {
		// The role and state tests sit in the LEFT JOIN's ON clause, so menus with no grant still
		// come back with CHECKED N; placed in WHERE they would drop out.
		String sql = "SELECT F.FUNC_ID, F.FUNC_CODE, F.FUNC_NAME, F.PARENT_ID, F.FUNC_SEQ, F.IS_LEAF,"
				+ " CASE WHEN G.ROLE_GRANT_ID IS NULL THEN 'N' ELSE 'Y' END CHECKED FROM SEC_FUNCTION F"
				+ " LEFT JOIN SEC_ROLE_GRANT G ON G.ENTITY_TYPE = 'F' AND G.ENTITY_ID = F.FUNC_ID AND G.ROLE_ID = :roleId AND G.STATE = 'U'"
				+ " WHERE F.STATE = 'U' ORDER BY F.PARENT_ID, F.FUNC_SEQ, F.FUNC_ID";
		Map params = new HashMap();
		params.put("roleId", input.get("ROLE_ID"));
		// A fresh empty map is the paging input, so the caller's paging fields play no part in the
		// menu list.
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
		// A non-empty name is matched anywhere, e.g. "order" binds "%order%".
		if (StringUtils.isNotEmpty(PartTool.getString(input, "ACTION_NAME", ""))) {
			sql.append(" AND A.ACTION_NAME LIKE :actionName");
			params.put("actionName", "%" + input.get("ACTION_NAME") + "%");
		}
		// The caller's own map is passed, so setPageInfo works on the caller's paging fields.
		return pagedList(sql.append(" ORDER BY A.ACTION_ID").toString(), params, input);
	}

	private Map pagedList(String sql, Map params, Map input) throws Exception {
		// setPageInfo must fill X_START and X_END in the map before they are read below.
		ObjectUtils.setPageInfo(input);
		// The total counts every matching row, not just the page.
		int total = UspaExecSqlUtil.queryCount(sql, params);
		return EbopCommonUtil.returnDefaultsMsg(UspaExecSqlUtil.query(sql, params, (Integer) input.get("X_START"), (Integer) input.get("X_END")), total);
	}

	/**
	 * 用户所属角色被授予的编码：entityType为F时取菜单编码，为A时取操作编码
	 */
	public Set<String> getUserGruntedEntityCode(String userId, String entityType) throws Exception {
		// Active relations join to grants of the wanted type; the CASE picks the action or menu
		// code by ENTITY_TYPE, and the LEFT JOINs yield null when the entity row is absent.
		String sql = "SELECT CASE WHEN G.ENTITY_TYPE = 'A' THEN A.ACTION_CODE ELSE F.FUNC_CODE END ENTITY_CODE"
				+ " FROM SEC_ROLE_GRANT G JOIN SEC_USER_ROLE_RELA R ON R.ROLE_ID = G.ROLE_ID AND R.STATE = 'U'"
				+ " LEFT JOIN SEC_ACTION A ON G.ENTITY_TYPE = 'A' AND A.ACTION_ID = G.ENTITY_ID"
				+ " LEFT JOIN SEC_FUNCTION F ON G.ENTITY_TYPE = 'F' AND F.FUNC_ID = G.ENTITY_ID"
				+ " WHERE R.USER_ID = :userId AND G.ENTITY_TYPE = :entityType AND G.STATE = 'U'";
		Map params = new HashMap();
		params.put("userId", userId);
		params.put("entityType", entityType);
		// A set, so a code granted through several roles appears once.
		Set<String> codes = new HashSet<String>();
		DataContainerInterface[] rows = UspaExecSqlUtil.query(sql, params);
		if (rows != null) {
			for (DataContainerInterface row : rows) {
				// Null codes, from grants whose entity row is absent, are skipped.
				if (row.getAsString("ENTITY_CODE") != null) {
					codes.add(row.getAsString("ENTITY_CODE"));
				}
			}
		}
		return codes;
	}
}
