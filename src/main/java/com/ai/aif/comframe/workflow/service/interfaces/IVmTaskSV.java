/*
 * Declares three task operations: a count per workflow, a paged listing by queue and workflow, and
 * finishing a task with staff, result and variables.
 */
package com.ai.aif.comframe.workflow.service.interfaces;

import java.util.Map;

public interface IVmTaskSV {
    public int countVMTask(String workflowId) throws Exception;

    public Map listVmTaskByWorkflowId(String queueId, String workflowId, int page, int pageSize)
            throws Exception;

    public Map finishUserTask(String taskId, String staffId, String result, String expressionName,
            Map vars) throws Exception;

}
