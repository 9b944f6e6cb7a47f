/*
 * Workflow-instance service over the workflow DAO: paged listing and counting, plus reading or
 * merging variables that live as one JSON object in the VARS column. Each variable read or write
 * fetches the instance by id and parses VARS into a fresh map. It answers with RESULT_CODE '0'
 * when the instance is missing.
 */
package com.ai.aif.comframe.workflow.service.impl;

import com.ai.aif.comframe.workflow.bo.BOVmWfBean;
import com.ai.aif.comframe.workflow.dao.interfaces.IVmWfDAO;
import com.ai.aif.comframe.workflow.service.interfaces.IVmWfSV;
import com.ai.appframe2.service.ServiceFactory;
import com.alibaba.fastjson.JSON;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.opcf.util.EbopCommonUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 工作流实例服务：工作流变量以JSON存于VM_WF.VARS
 */
public class VmWfSVImpl implements IVmWfSV {

	private IVmWfDAO vmWfDAO = (IVmWfDAO) ServiceFactory.getService(IVmWfDAO.class);

	/** 按位置即工作流ID、状态、起止日期计数 */
	public int countVmWf(String id, String state, String startDate, String endDate) throws Exception {
		return vmWfDAO.countVmWf(id, state, startDate, endDate);
	}

	/** queueId之后依次为工作流ID、状态、起止日期、页码、每页条数 */
	public Map listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(String queueId, String id, String state, String startDate,
			String endDate, int page, int pageSize) throws Exception {
		// The list and the count use the same filters, so TOTAL matches the rows those filters
		// select.
		Map<String, Integer> range = PageUtil.getStartAndEnd(page, pageSize);
		BOVmWfBean[] beans = vmWfDAO.listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(id, state, startDate, endDate,
				range.get("X_START"), range.get("X_END"));
		return EbopCommonUtil.returnDefaultsMsg(beans, vmWfDAO.countVmWf(id, state, startDate, endDate));
	}

	public BOVmWfBean getVmWfByWorkflowId(String workflowId) throws Exception {
		return vmWfDAO.getVmWfByWorkflowId(workflowId);
	}

	/** 把vars并入工作流已有的变量，同名覆盖 */
	public Map setWorkflowVars(String vmId, Map vars) throws Exception {
		BOVmWfBean bean = vmWfDAO.getVmWfByWorkflowId(vmId);
		if (bean == null) {
			return notFound(vmId);
		}
		Map allVars = readVars(bean);
		// Same-named keys are overwritten: stored {a:1,b:2} plus vars {b:3} gives {a:1,b:3}. vars
		// must not be null.
		allVars.putAll(vars);
		// The whole merged map is written back as one JSON text, so this merge never removes keys.
		bean.setVars(JSON.toJSONString(allVars));
		vmWfDAO.updateVmWf(bean);
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "设置成功");
		return retMap;
	}

	/** DATAS为工作流变量 */
	public Map getWorkflowVars(String vmId) throws Exception {
		BOVmWfBean bean = vmWfDAO.getVmWfByWorkflowId(vmId);
		if (bean == null) {
			return notFound(vmId);
		}
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "查询成功");
		retMap.put("DATAS", readVars(bean));
		return retMap;
	}

	private Map readVars(BOVmWfBean bean) {
		// Null or empty VARS reads as an empty map; otherwise the parsed object is copied into a
		// new HashMap.
		return StringUtils.isEmpty(bean.getVars()) ? new HashMap() : new HashMap(JSON.parseObject(bean.getVars()));
	}

	private Map notFound(String vmId) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", "0");
		retMap.put("RESULT_MSG", "工作流不存在：" + vmId);
		return retMap;
	}
}
