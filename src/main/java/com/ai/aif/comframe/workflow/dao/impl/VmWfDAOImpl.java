/*
 * Queries and saves workflow records through BOVmWfEngine. countVmWf and the list method build the
 * same optional filters on workflow id, state and create-date range, so the count from one matches
 * the rows the other pages through. getVmWfByWorkflowId does an exact id lookup, and updateVmWf
 * hands the bean to the engine's save.
 */
package com.ai.aif.comframe.workflow.dao.impl;

import com.ai.aif.comframe.workflow.bo.BOVmWfBean;
import com.ai.aif.comframe.workflow.bo.BOVmWfEngine;
import com.ai.aif.comframe.workflow.dao.interfaces.IVmWfDAO;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class VmWfDAOImpl implements IVmWfDAO {

	@Override
	public int countVmWf(String id, String state, String startDate,
			String endDate) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String, String> params = new HashMap<String, String>();
		// The id is a substring match: "123" is bound as "%123%" and so matches "A1234".
		if (StringUtils.isNotBlank(id)) {
			condition.append(" and ").append(BOVmWfBean.S_WorkflowId)
					.append(" like :id");
			params.put("id", "%" + id + "%");
		}
		// A state of "-1" counts as no filter, the same as a blank state.
		if (StringUtils.isNotBlank(state) && !state.equals("-1")) {
			condition.append(" and ").append(BOVmWfBean.S_State)
					.append("= :state");
			params.put("state", state);
		}
		// The date range applies only when both dates are given; a lone start or end date is
		// ignored. Both strings must be in yyyy-MM-dd form for to_date.
		if (StringUtils.isNotBlank(startDate)
				&& StringUtils.isNotBlank(endDate)) {
			condition
					.append(" and ")
					.append(BOVmWfBean.S_CreateDate)
					.append(" BETWEEN to_date( :startDate , 'yyyy-MM-dd') AND to_date( :endDate , 'yyyy-MM-dd')");
			params.put("startDate", startDate);
			params.put("endDate", endDate);
		}
		return BOVmWfEngine.getBeansCount(condition.toString(), params);
	}

	@Override
	public BOVmWfBean[] listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(
			String id, String state, String startDate, String endDate,
			int startIndex, int endIndex) throws Exception {
		// These are the same conditions as in countVmWf; keep the two in step so the count matches
		// the listed rows.
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String, String> params = new HashMap<String, String>();
		if (StringUtils.isNotBlank(id)) {
			condition.append(" and ").append(BOVmWfBean.S_WorkflowId)
					.append(" like :id");
			params.put("id", "%" + id + "%");
		}
		if (StringUtils.isNotBlank(state) && !state.equals("-1")) {
			condition.append(" and ").append(BOVmWfBean.S_State)
					.append("= :state");
			params.put("state", state);
		}
		if (StringUtils.isNotBlank(startDate)
				&& StringUtils.isNotBlank(endDate)) {
			condition
					.append(" and ")
					.append(BOVmWfBean.S_CreateDate)
					.append(" BETWEEN to_date( :startDate , 'yyyy-MM-dd') AND to_date( :endDate , 'yyyy-MM-dd')");
			params.put("startDate", startDate);
			params.put("endDate", endDate);
		}
		BOVmWfBean[] beans = BOVmWfEngine.getBeans(null, condition.toString(),
				params, startIndex, endIndex, false);
		return beans;
	}

	/**
	 * 根据PK获取记录
	 */
	@Override
	public BOVmWfBean getVmWfByWorkflowId(String id) throws Exception {
		// This is an exact match on the id, with no blank check, unlike the list filters.
		String condition = "WORKFLOW_ID = :S_WORKFLOW_ID";
		Map map = new HashMap();
		map.put("S_WORKFLOW_ID", id);
		BOVmWfBean[] queryList = BOVmWfEngine.getBeans(condition, map);
		// More than one row for the key throws an exception; no rows give null.
		if (queryList != null && queryList.length == 1) {
			return queryList[0];
		} else if (queryList != null && queryList.length > 1) {
			throw new Exception("[ERROR]More datas than one queryed by PK");
		} else {
			return null;
		}
	}
	
	@Override
	public void updateVmWf(BOVmWfBean boVmWfBean) throws Exception {
		BOVmWfEngine.save(boVmWfBean);
	}

}
