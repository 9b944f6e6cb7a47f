/*
 * Contract for counting, paging and saving the task records that belong to a workflow.
 */
package com.ai.aif.comframe.workflow.dao.interfaces;

import com.ai.aif.comframe.workflow.bo.BOVmTaskBean;

public interface IVmTaskDAO {


	int countVMTask(String id) throws Exception;

	BOVmTaskBean[] listVmTaskByWorkflowId(String id, int startIndex, int endIndex) throws Exception;

	void updateTask(BOVmTaskBean boVmTaskBean) throws Exception;

}
