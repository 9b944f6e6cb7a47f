/*
 * Declares the record linking a site set to a scenario. It carries its own long
 * SITESET_SCENARIO_ID, each side as both a long id and a code, and audit fields: creator operator
 * and organisation, create, done, valid and expire timestamps, a done code and a data status. Each
 * S_ constant names the attribute behind the accessor pair of the same stem.
 */
package com.jalnovia.opcf.siteset.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IBoBpSiteSetScenarioValue extends DataStructInterface {
    //创建人。
    static final String S_CreateOpId = "CREATE_OP_ID";
    //生效时间。
    static final String S_ValidDate = "VALID_DATE";
    //执行时间。
    static final String S_DoneDate = "DONE_DATE";
    static final String S_DoneCode = "DONE_CODE";
    /**
     * The site set appears twice, as a numeric id and as a code, and nothing in this interface
     * keeps the two in step.
     */
    static final String S_SitesetId = "SITESET_ID";
    static final String S_SitesetCode = "SITESET_CODE";
    //定义属性名称常量: 数据状态。
    static final String S_DataStatus = "DATA_STATUS";
    //定义属性名称常量: 创建时间。
    static final String S_CreateDate = "CREATE_DATE";
    static final String S_ScenarioCode = "SCENARIO_CODE";
    static final String S_ScenarioId = "SCENARIO_ID";
    /**
     * A separate long id for the link row itself, distinct from SITESET_ID and SCENARIO_ID.
     */
    static final String S_SitesetScenarioId = "SITESET_SCENARIO_ID";
    //定义属性名称常量: 创建组织。
    static final String S_CreateOrgId = "CREATE_ORG_ID";
    //定义属性名称常量: 失效时间。
    static final String S_ExpireDate = "EXPIRE_DATE";
  

    //创建人。
    public String getCreateOpId();

    //生效时间。
    public Timestamp getValidDate();

    //执行时间。
    public Timestamp getDoneDate();

    /**
     * The done code is a String, unlike the Timestamp done date next to it.
     */
    public String getDoneCode();

    public long getSitesetId();

    public String getSitesetCode();

    //数据状态。
    public String getDataStatus();

    //创建时间。
    public Timestamp getCreateDate();

    public String getScenarioCode();

    public long getScenarioId();

    public long getSitesetScenarioId();

    //创建组织。
    public String getCreateOrgId();

    //失效时间。
    public Timestamp getExpireDate();
  

    //创建人。
    public void setCreateOpId(String s);

    //生效时间。
    public void setValidDate(Timestamp s);

    //执行时间。
    public void setDoneDate(Timestamp s);

    public void setDoneCode(String s);

    public void setSitesetId(long s);

    public void setSitesetCode(String s);

    //数据状态。
    public void setDataStatus(String s);

    //创建时间。
    public void setCreateDate(Timestamp s);

    public void setScenarioCode(String s);

    public void setScenarioId(long s);

    /**
     * Sets the link row's own id, not the site set or scenario id.
     */
    public void setSitesetScenarioId(long s);

    //创建组织。
    public void setCreateOrgId(String s);

    //失效时间。
    public void setExpireDate(Timestamp s);
  
}
