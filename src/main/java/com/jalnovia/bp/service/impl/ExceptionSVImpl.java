/*
 * Maintains the BP_EXCEPTION_CODE table of exception codes and descriptions. It offers a paged
 * LIKE search, adding, editing and deleting single codes, and a bulk import that updates or
 * inserts each row. Every new row goes through insert, which draws its ID from a database
 * sequence. Results are built with Answers.of: "1" on success, or "0" with a message when the
 * request is rejected.
 */
package com.jalnovia.bp.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.jalnovia.bp.service.interfaces.IExceptionSV;
import com.jalnovia.opcf.util.EbopCommonUtil;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ExceptionSVImpl implements IExceptionSV {

	public Map queryException(Map input) throws Exception {
		Map params = new HashMap();
		// The code is wrapped in % on both sides, so "E1" matches any code containing E1. A
		// missing or empty code becomes "%%", which lists every code.
		params.put("code", "%" + StringUtils.defaultString((String) input.get("code")) + "%");
		String sql = "SELECT ID, EXCE_CODE, DESCRIPTION FROM BP_EXCEPTION_CODE WHERE EXCE_CODE LIKE :code ORDER BY ID";
		DataContainerInterface[] values = UspaExecSqlUtil.query(sql, params, (Integer) input.get("startNum"), (Integer) input.get("endNum"));
		// The total is counted with the same SQL and parameters, so it covers all matches and not
		// just the startNum..endNum page.
		return EbopCommonUtil.returnDefaultsMsg(values, UspaExecSqlUtil.queryCount(sql, params));
	}

	public Map operateException(Map input) throws Exception {
		if (StringUtils.isBlank((String) input.get("exceCode"))) {
			return Answers.of("0", "异常编码不能为空！");
		}
		// A code is rejected when the lookup gives rows back, so the same EXCE_CODE is not added
		// twice.
		if (UspaExecSqlUtil.query("SELECT ID FROM BP_EXCEPTION_CODE WHERE EXCE_CODE = :exceCode", input) != null) {
			return Answers.of("0", "异常编码" + input.get("exceCode") + "已存在！");
		}
		insert(input);
		return Answers.of("1", "新增成功");
	}

	public Map modifyException(Map input) throws Exception {
		// exeSQL returns the number of changed rows, so 0 means no row had this Id.
		if (UspaExecSqlUtil.exeSQL("UPDATE BP_EXCEPTION_CODE SET EXCE_CODE = :exceCode, DESCRIPTION = :description WHERE ID = :Id", input) == 0) {
			return Answers.of("0", "未找到对应异常编码");
		}
		return Answers.of("1", "修改成功");
	}

	public Map deleteException(Map input) throws Exception {
		if (UspaExecSqlUtil.exeSQL("DELETE FROM BP_EXCEPTION_CODE WHERE ID = :Id", input) == 0) {
			return Answers.of("0", "未找到对应异常编码");
		}
		return Answers.of("1", "删除成功");
	}

	public Map importExceptionExcel(Map input) throws Exception {
		int count = 0;
		for (Map row : (List<Map>) input.get("excelList")) {
			if (StringUtils.isBlank((String) row.get("exceCode"))) {
				continue;
			}
			// Works as an upsert by code: the description is updated first, and a row is inserted
			// only when nothing changed. A code repeated later in the same list updates the row
			// its earlier copy inserted. count includes both updated and inserted rows, and blank
			// codes are skipped without being counted.
			if (UspaExecSqlUtil.exeSQL("UPDATE BP_EXCEPTION_CODE SET DESCRIPTION = :description WHERE EXCE_CODE = :exceCode", row) == 0) {
				insert(row);
			}
			count++;
		}
		return Answers.of("1", "导入成功" + count + "条");
	}

	private void insert(Map row) throws Exception {
		// Copied so that the sequence Id is not written into the caller's row map.
		Map params = new HashMap(row);
		params.put("Id", UspaExecSqlUtil.query("SELECT BP_EXCEPTION_CODE_SEQ.NEXTVAL ID FROM DUAL", new HashMap())[0].getAsString("ID"));
		UspaExecSqlUtil.exeSQL("INSERT INTO BP_EXCEPTION_CODE (ID, EXCE_CODE, DESCRIPTION) VALUES (:Id, :exceCode, :description)", params);
	}

}
