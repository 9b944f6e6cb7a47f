/*
 * Value contract for a workflow instance: column-name constants and typed getters and setters,
 * implemented by BOVmWfBean and saved by BOVmWfEngine.
 */
package com.ai.aif.comframe.workflow.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title:BOVmWfValue</p>
 * <p>Description: Value Interface</p>
 */
public interface IBOVmWfValue extends DataStructInterface{

    public static final String S_WorkflowId = "WORKFLOW_ID";
    public static final String S_WorkflowName = "WORKFLOW_NAME";
    public static final String S_State = "STATE";
    public static final String S_CreateDate = "CREATE_DATE";
    /**
     * The constant values match BOVmWfBean's and name the same stored properties.
     */
    public static final String S_Vars = "VARS";

    public String getWorkflowId();

    public String getWorkflowName();

    public String getState();

    public Timestamp getCreateDate();

    /**
     * VARS is one JSON text that holds all of the workflow's variables.
     */
    public String getVars();

    public void setWorkflowId(String value);

    public void setWorkflowName(String value);

    public void setState(String value);

    public void setCreateDate(Timestamp value);

    public void setVars(String value);

}
