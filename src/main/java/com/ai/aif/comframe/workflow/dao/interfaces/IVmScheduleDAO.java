/*
 * Contract for looking up a schedule record by workflow id and saving it.
 */
package com.ai.aif.comframe.workflow.dao.interfaces;

import com.ai.aif.comframe.workflow.bo.BOVmScheduleBean;

public interface IVmScheduleDAO {

	BOVmScheduleBean getByWorkflowId(String id) throws Exception;

	void update(BOVmScheduleBean boVmScheduleBean) throws Exception;

}
