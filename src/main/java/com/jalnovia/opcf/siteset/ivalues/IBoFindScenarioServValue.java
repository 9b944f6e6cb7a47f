/*
 * Declares a scenario-service lookup row: a service code, name and description, plus the long
 * scenario id and site set id it belongs to.
 */
package com.jalnovia.opcf.siteset.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * SCENARIO_ID and SITESET_ID are primitive longs here, so a missing id comes back as a number
 * rather than null.
 */
public interface IBoFindScenarioServValue extends DataStructInterface
{
   //定义属性名称常量: 服务码。
    static final java.lang.String S_Code = "CODE";
    //定义属性名称常量: 场景码。
    static final java.lang.String S_ScenarioId = "SCENARIO_ID";
    //定义属性名称常量: 描述。
    static final java.lang.String S_Description = "DESCRIPTION";
    //定义属性名称常量: 模板ID。
    static final java.lang.String S_SitesetId = "SITESET_ID";
    //定义属性名称常量: 名称。
    static final java.lang.String S_Name = "NAME";
  

    //服务码。
    public java.lang.String  getCode();

    //场景码。
    public long  getScenarioId();

    //描述。
    public java.lang.String  getDescription();

    //模板ID。
    public long  getSitesetId();

    //名称。
    public java.lang.String  getName();
  

    //服务码。
    public void  setCode(java.lang.String s);

    //场景码。
    public void  setScenarioId(long s);

    //描述。
    public void  setDescription(java.lang.String s);

    //模板ID。
    public void  setSitesetId(long s);

    //名称。
    public void  setName(java.lang.String s);
  
}
