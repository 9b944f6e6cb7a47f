/*
 * Value contract for a workflow task: column-name constants and a typed getter and setter for each
 * column, implemented by BOVmTaskBean and accepted by BOVmTaskEngine.save.
 */
package com.ai.aif.comframe.workflow.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title:BOVmTaskValue</p>
 * <p>Description: Value Interface</p>
 */
public interface IBOVmTaskValue extends DataStructInterface{

    /**
     * These are the same strings as the bean's constants; both address the same stored properties,
     * so they must change together.
     */
    public static final String S_TaskId = "TASK_ID";
    public static final String S_WorkflowId = "WORKFLOW_ID";
    public static final String S_TaskName = "TASK_NAME";
    public static final String S_State = "STATE";
    public static final String S_StaffId = "STAFF_ID";
    public static final String S_Result = "RESULT";
    public static final String S_CreateDate = "CREATE_DATE";
    public static final String S_FinishDate = "FINISH_DATE";

    /**
     * TASK_ID is the only numeric column; the others are strings or timestamps.
     */
    public long getTaskId();

    public String getWorkflowId();

    public String getTaskName();

    public String getState();

    public String getStaffId();

    public String getResult();

    public Timestamp getCreateDate();

    public Timestamp getFinishDate();

    /**
     * Only setters are declared here; the init, null-set and InitialValue methods exist on the
     * bean alone.
     */
    public void setTaskId(long value);

    public void setWorkflowId(String value);

    public void setTaskName(String value);

    public void setState(String value);

    public void setStaffId(String value);

    public void setResult(String value);

    public void setCreateDate(Timestamp value);

    public void setFinishDate(Timestamp value);

}
