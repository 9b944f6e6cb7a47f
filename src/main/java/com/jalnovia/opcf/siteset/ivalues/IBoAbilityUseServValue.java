/*
 * Declares an ability-use service record with a service code, a long scenario id and a long
 * ability id, plus name, description and Chinese-name text. Each S_ constant holds the attribute
 * name for the getter and setter pair of the same stem.
 */
package com.jalnovia.opcf.siteset.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * ScenarioId and AbilityId are primitive longs, so an unset id comes back as a number and never as
 * null.
 */
public interface IBoAbilityUseServValue extends DataStructInterface
{
   //定义属性名称常量: 服务码。
    static final java.lang.String S_Code = "CODE";
    //定义属性名称常量: 场景ID。
    static final java.lang.String S_ScenarioId = "SCENARIO_ID";
    //定义属性名称常量: 能力服务名称。
    static final java.lang.String S_Aname = "ANAME";
    //定义属性名称常量: 能力ID。
    static final java.lang.String S_AbilityId = "ABILITY_ID";
    //定义属性名称常量: 能力服务描述。
    static final java.lang.String S_Description = "DESCRIPTION";
    //定义属性名称常量: 能力服务中文名。
    static final java.lang.String S_Cname = "CNAME";
  

    //服务码。
    public java.lang.String  getCode();

    //场景ID。
    public long  getScenarioId();

    //能力服务名称。
    public java.lang.String  getAname();

    //能力ID。
    public long  getAbilityId();

    //能力服务描述。
    public java.lang.String  getDescription();

    //能力服务中文名。
    public java.lang.String  getCname();
  

    //服务码。
    public void  setCode(java.lang.String s);

    //场景ID。
    public void  setScenarioId(long s);

    //能力服务名称。
    public void  setAname(java.lang.String s);

    //能力ID。
    public void  setAbilityId(long s);

    //能力服务描述。
    public void  setDescription(java.lang.String s);

    //能力服务中文名。
    public void  setCname(java.lang.String s);
  
}
