/*
 * Task service over the task DAO: it counts and pages a workflow's tasks and finishes a pending
 * task. Finishing first merges the caller's variables into the owning workflow through the
 * workflow service, and marks the task done only when that succeeds.
 */
package com.ai.aif.comframe.workflow.service.impl;

import com.ai.aif.comframe.workflow.bo.BOVmTaskBean;
import com.ai.aif.comframe.workflow.bo.BOVmTaskEngine;
import com.ai.aif.comframe.workflow.dao.interfaces.IVmTaskDAO;
import com.ai.aif.comframe.workflow.service.interfaces.IVmTaskSV;
import com.ai.aif.comframe.workflow.service.interfaces.IVmWfSV;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.opcf.util.EbopCommonUtil;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * 工作流任务服务：任务状态1待处理，2已完成
 */
public class VmTaskSVImpl implements IVmTaskSV {

	public static final String STATE_FINISHED = "2";

	private IVmTaskDAO vmTaskDAO = (IVmTaskDAO) ServiceFactory.getService(IVmTaskDAO.class);

	/** 工作流的任务数，空值为全部任务 */
	public int countVMTask(String workflowId) throws Exception {
		return vmTaskDAO.countVMTask(workflowId);
	}

	/** queueId之后依次为工作流ID、页码、每页条数 */
	public Map listVmTaskByWorkflowId(String queueId, String workflowId, int page, int pageSize) throws Exception {
		// PageUtil turns page and size into X_START and X_END for the DAO; the total is counted
		// separately.
		Map<String, Integer> range = PageUtil.getStartAndEnd(page, pageSize);
		BOVmTaskBean[] beans = vmTaskDAO.listVmTaskByWorkflowId(workflowId, range.get("X_START"), range.get("X_END"));
		return EbopCommonUtil.returnDefaultsMsg(beans, vmTaskDAO.countVMTask(workflowId));
	}

	/** 以处理人、结果完成待处理的任务，vars并入其工作流的变量 */
	public Map finishUserTask(String taskId, String staffId, String result, String expressionName, Map vars) throws Exception {
		Map retMap = new HashMap();
		BOVmTaskBean task = BOVmTaskEngine.getBean(Long.parseLong(taskId));
		// A non-numeric taskId fails in Long.parseLong first; a finished task is refused so that
		// its staff, result and finish date are kept.
		if (task == null || STATE_FINISHED.equals(task.getState())) {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "任务不存在或已完成：" + taskId);
			return retMap;
		}
		IVmWfSV vmWfSV = (IVmWfSV) ServiceFactory.getService(IVmWfSV.class);
		retMap = vmWfSV.setWorkflowVars(task.getWorkflowId(), vars);
		// The workflow answer is returned as it is; on code '0', such as workflow not found, the
		// task stays pending.
		if ("1".equals(retMap.get("RESULT_CODE"))) {
			task.setState(STATE_FINISHED);
			task.setStaffId(staffId);
			task.setResult(result);
			task.setFinishDate(new Timestamp(System.currentTimeMillis()));
			vmTaskDAO.updateTask(task);
			retMap.put("RESULT_MSG", "任务已完成");
		}
		return retMap;
	}
}
