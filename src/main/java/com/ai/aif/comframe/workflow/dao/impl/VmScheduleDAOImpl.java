/*
 * Reads and saves schedule records through BOVmScheduleEngine. A record is looked up by its
 * WORKFLOW_ID column, and updates go straight to the engine's save.
 */
package com.ai.aif.comframe.workflow.dao.impl;

import com.ai.aif.comframe.workflow.bo.BOVmScheduleBean;
import com.ai.aif.comframe.workflow.bo.BOVmScheduleEngine;
import com.ai.aif.comframe.workflow.dao.interfaces.IVmScheduleDAO;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class VmScheduleDAOImpl implements IVmScheduleDAO {

	@Override
	public BOVmScheduleBean getByWorkflowId(String id) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String, String> params = new HashMap<String, String>();
		// A blank id adds no filter and leaves only the always-true 1=1 condition, so the query
		// spans the whole table.
		if (StringUtils.isNotBlank(id)) {
			condition.append(" and ").append("WORKFLOW_ID")
					.append(" = :id");
			params.put("id", id);
		}
		BOVmScheduleBean[] beans = BOVmScheduleEngine.getBeans(null,
				condition.toString(), params, -1, -1, false);
		BOVmScheduleBean bean = null;
		// Zero matches and several matches both give null; only a single match is returned.
		if (beans.length == 1) {
			bean = beans[0];
		}
		return bean;
	}

	@Override
	public void update(BOVmScheduleBean boVmScheduleBean) throws Exception {
		BOVmScheduleEngine.save(boVmScheduleBean);
	}
}
