/*
 * Contract for counting, paging, fetching by id and saving workflow records; the count and list
 * methods take the same filters so their results line up.
 */
package com.ai.aif.comframe.workflow.dao.interfaces;

import com.ai.aif.comframe.workflow.bo.BOVmWfBean;

public interface IVmWfDAO {

	int countVmWf(String id, String state, String startDate, String endDate) throws Exception;

	BOVmWfBean[] listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(String id,
			String state, String startDate, String endDate, int startIndex,
			int endIndex) throws Exception;

	BOVmWfBean getVmWfByWorkflowId(String workflowId) throws Exception;

	void updateVmWf(BOVmWfBean boVmWfBean) throws Exception;
	
}
