package com.ai.aif.comframe.workflow.service.interfaces;

import java.util.Map;

/**
 * Every method declares Exception, so callers must catch or rethrow it.
 */
public interface IVmTaskSV {
    public int countVMTask(String userId) throws Exception;

    public Map listVmTaskByWorkflowId(String userId, String vmId, int startNum, int endNum)
            throws Exception;

    public Map finishUserTask(String userId, String vmId, String orderCode, String expressionName,
            Map vars) throws Exception;

}
