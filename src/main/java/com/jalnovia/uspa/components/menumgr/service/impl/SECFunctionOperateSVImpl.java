/*
 * Maintains menu rows in SEC_FUNCTION with plain SQL: add, update of given fields, delete and
 * state change. Each method returns RESULT_CODE "1" on success and "0" with a message otherwise.
 * Adding a menu marks its parent as non-leaf, and deleting one removes its role grants.
 */
package com.jalnovia.uspa.components.menumgr.service.impl;

import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.menumgr.service.interfaces.ISECFunctionOperateSV;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SECFunctionOperateSVImpl implements ISECFunctionOperateSV {

	/**
	 * The input keys copied into bind parameters, and the only columns MOD can change.
	 */
	private static final String[] COLUMNS = {"FUNC_CODE", "FUNC_NAME", "PARENT_ID", "FUNC_URL", "FUNC_SEQ", "FUNC_IMG", "URL_TYPE", "STATE"};

	public Map opeateSecFunction(Map input) throws Exception {
		Map params = new HashMap();
		// Every column is bound even when absent, so the insert gets null for missing fields.
		for (String column : COLUMNS) {
			params.put(column, input.get(column));
		}
		// Any OPER_TYPE other than MOD, including a missing one, takes the add path below.
		if ("MOD".equals(input.get("OPER_TYPE"))) {
			StringBuilder sql = new StringBuilder();
			for (String column : COLUMNS) {
				if (input.get(column) != null) {
					// Only non-null fields are set, e.g. FUNC_ID 5 with FUNC_NAME and STATE gives
					// UPDATE SEC_FUNCTION SET FUNC_NAME = :FUNC_NAME, STATE = :STATE WHERE FUNC_ID
					// = :FUNC_ID.
					sql.append(sql.length() == 0 ? "UPDATE SEC_FUNCTION SET " : ", ").append(column).append(" = :").append(column);
				}
			}
			params.put("FUNC_ID", input.get("FUNC_ID"));
			// With no field given the SQL is never run; that case and an update of zero rows both
			// report the menu as not found.
			if (sql.length() == 0 || UspaExecSqlUtil.exeSQL(sql.append(" WHERE FUNC_ID = :FUNC_ID").toString(), params) == 0) {
				return result("0", "未找到对应菜单");
			}
			return result("1", "执行完成");
		}
		if (StringUtils.isEmpty((String) input.get("FUNC_CODE")) || StringUtils.isEmpty((String) input.get("FUNC_NAME"))) {
			return result("0", "菜单名称和菜单标识不能为空！");
		}
		// A null query result is treated as no row, so a non-null result means the code is taken.
		if (UspaExecSqlUtil.query("SELECT FUNC_ID FROM SEC_FUNCTION WHERE FUNC_CODE = :FUNC_CODE", params) != null) {
			return result("0", "菜单标识" + input.get("FUNC_CODE") + "已存在，不予新增!");
		}
		// A missing PARENT_ID becomes "-1", replacing the null bound above.
		params.put("PARENT_ID", PartTool.getString(input, "PARENT_ID", "-1"));
		// The new ID is drawn from the sequence first so it can be bound in the insert and
		// returned to the caller.
		params.put("FUNC_ID", UspaExecSqlUtil.query("SELECT SEC_FUNCTION_SEQ.NEXTVAL FUNC_ID FROM DUAL", new HashMap())[0].getAsString("FUNC_ID"));
		// A new menu has no children, so it starts as a leaf.
		UspaExecSqlUtil.exeSQL("INSERT INTO SEC_FUNCTION (FUNC_ID, FUNC_CODE, FUNC_NAME, PARENT_ID, FUNC_URL, FUNC_SEQ, FUNC_IMG, URL_TYPE, STATE, IS_LEAF)"
				+ " VALUES (:FUNC_ID, :FUNC_CODE, :FUNC_NAME, :PARENT_ID, :FUNC_URL, :FUNC_SEQ, :FUNC_IMG, :URL_TYPE, :STATE, 'Y')", params);
		// For PARENT_ID "-1" this changes a row only if a menu with that ID exists.
		UspaExecSqlUtil.exeSQL("UPDATE SEC_FUNCTION SET IS_LEAF = 'N' WHERE FUNC_ID = :PARENT_ID", params);
		Map retMap = result("1", "执行完成");
		retMap.put("FUNC_ID", params.get("FUNC_ID"));
		return retMap;
	}

	public Map delSecFunction(Map input) throws Exception {
		Map params = new HashMap();
		params.put("funcId", input.get("FUNC_ID"));
		// Children are checked first; a menu with any child, whatever that child's state, is
		// refused.
		if (UspaExecSqlUtil.query("SELECT FUNC_ID FROM SEC_FUNCTION WHERE PARENT_ID = :funcId", params) != null) {
			return result("0", "该菜单下有子菜单，不能删除！");
		}
		// A null FUNC_ID matches no child rows and is then reported as not found without running
		// the delete.
		if (input.get("FUNC_ID") == null || UspaExecSqlUtil.exeSQL("DELETE FROM SEC_FUNCTION WHERE FUNC_ID = :funcId", params) == 0) {
			return result("0", "未找到对应菜单");
		}
		// Grants are removed only after the menu row itself was deleted.
		UspaExecSqlUtil.exeSQL("DELETE FROM SEC_ROLE_GRANT WHERE ENTITY_TYPE = 'F' AND ENTITY_ID = :funcId", params);
		return result("1", "执行完成");
	}

	public Map updateSecFunctionState(Map input) throws Exception {
		if (input.get("FUNC_ID") == null || input.get("STATE") == null) {
			return result("0", "菜单ID和状态不能为空！");
		}
		Map params = new HashMap();
		params.put("funcId", input.get("FUNC_ID"));
		params.put("state", input.get("STATE"));
		// Zero updated rows means no menu with that ID.
		if (UspaExecSqlUtil.exeSQL("UPDATE SEC_FUNCTION SET STATE = :state WHERE FUNC_ID = :funcId", params) == 0) {
			return result("0", "未找到对应菜单");
		}
		return result("1", "执行完成");
	}

	private Map result(String code, String msg) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", code);
		retMap.put("RESULT_MSG", msg);
		return retMap;
	}
}
