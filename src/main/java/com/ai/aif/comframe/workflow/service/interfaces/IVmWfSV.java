/*
 * Declares five workflow operations: a filtered count, a paged filtered listing returned as a map,
 * a lookup by workflow id, and setting or reading variables.
 */
package com.ai.aif.comframe.workflow.service.interfaces;

import com.ai.aif.comframe.workflow.bo.BOVmWfBean;

import java.util.Map;

public interface IVmWfSV {
	int countVmWf(String id, String state, String startDate, String endDate)
			throws Exception;

	/**
	 * Takes the same id, state and date filters as countVmWf, plus a queue id and the page
	 * arguments.
	 */
	Map listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(String queueId, String id,
			String state, String startDate, String endDate, int page, int pageSize)
			throws Exception;

	BOVmWfBean getVmWfByWorkflowId(String workflowId) throws Exception;

	Map setWorkflowVars(String vmId, Map vars) throws Exception;

	Map getWorkflowVars(String vmId) throws Exception;

}
