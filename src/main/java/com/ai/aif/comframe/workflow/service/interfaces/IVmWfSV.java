package com.ai.aif.comframe.workflow.service.interfaces;

import com.ai.aif.comframe.workflow.bo.BOVmWfBean;

import java.util.Map;

/**
 * Both variable methods are keyed by vmId and exchange plain Maps.
 */
public interface IVmWfSV {
	int countVmWf(String workflowName, String workflowType, String state, String staffId)
			throws Exception;

	/**
	 * The date filters named here have no parameters; paging uses startNum and endNum.
	 */
	Map listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(String staffId, String tenantId,
			String workflowName, String workflowType, String state, int startNum, int endNum)
			throws Exception;

	BOVmWfBean getVmWfByWorkflowId(String workflowId) throws Exception;

	Map setWorkflowVars(String vmId, Map vars) throws Exception;

	Map getWorkflowVars(String vmId) throws Exception;

}
