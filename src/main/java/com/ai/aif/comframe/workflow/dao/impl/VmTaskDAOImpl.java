/*
 * Counts, pages through and saves task records with BOVmTaskEngine, filtering by workflow id. The
 * count and list methods build the same condition, so a caller can size the pages with countVMTask
 * and then fetch each page.
 */
package com.ai.aif.comframe.workflow.dao.impl;

import com.ai.aif.comframe.workflow.bo.BOVmTaskBean;
import com.ai.aif.comframe.workflow.bo.BOVmTaskEngine;
import com.ai.aif.comframe.workflow.dao.interfaces.IVmTaskDAO;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class VmTaskDAOImpl implements IVmTaskDAO {

	@Override
	public int countVMTask(String id) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String, String> params = new HashMap<String, String>();
		// With a blank id, both count and list cover every task, since only 1=1 remains.
		if (StringUtils.isNotBlank(id)) {
			condition.append(" and ").append(BOVmTaskBean.S_WorkflowId)
					.append(" = :id");
			params.put("id", id);
		}
		return BOVmTaskEngine.getBeansCount(condition.toString(), params);
	}

	@Override
	public BOVmTaskBean[] listVmTaskByWorkflowId(String id, int startIndex,
			int endIndex) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String, String> params = new HashMap<String, String>();
		if (StringUtils.isNotBlank(id)) {
			condition.append(" and ").append(BOVmTaskBean.S_WorkflowId)
					.append(" = :id");
			params.put("id", id);
		}
		// startIndex and endIndex go to the engine unchanged; this class does not check them.
		BOVmTaskBean[] beans = BOVmTaskEngine.getBeans(null,
				condition.toString(), params, startIndex, endIndex, false);
		return beans;
	}

	@Override
	public void updateTask(BOVmTaskBean boVmTaskBean) throws Exception {
		BOVmTaskEngine.save(boVmTaskBean);
	}

}
