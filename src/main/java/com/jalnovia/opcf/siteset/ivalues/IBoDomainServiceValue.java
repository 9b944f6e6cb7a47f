/*
 * Declares a domain service record tied to an ability through a long ABILITY_ID. It is identified
 * by a long DOMAIN_SERVICE_ID and a string DOMAIN_SERVICE_CODE, and carries name, Chinese-name and
 * description text.
 */
package com.jalnovia.opcf.siteset.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * ANAME, ABILITY_ID, DESCRIPTION and CNAME are the same attribute-name strings used in
 * IBoAbilityUseServValue, so both records use identical keys for those fields.
 */
public interface IBoDomainServiceValue extends DataStructInterface
{
   //定义属性名称常量: 领域服务名称。
    static final java.lang.String S_Aname = "ANAME";
    //定义属性名称常量: 能力ID。
    static final java.lang.String S_AbilityId = "ABILITY_ID";
    //定义属性名称常量: 能力服务描述。
    static final java.lang.String S_Description = "DESCRIPTION";
    //定义属性名称常量: 领域服务ID。
    static final java.lang.String S_DomainServiceId = "DOMAIN_SERVICE_ID";
    //定义属性名称常量: 能力服务中文名。
    static final java.lang.String S_Cname = "CNAME";
    //定义属性名称常量: 领域服务编码。
    static final java.lang.String S_DomainServiceCode = "DOMAIN_SERVICE_CODE";
  

    //领域服务名称。
    public java.lang.String  getAname();

    //能力ID。
    public long  getAbilityId();

    //能力服务描述。
    public java.lang.String  getDescription();

    //领域服务ID。
    public long  getDomainServiceId();

    //能力服务中文名。
    public java.lang.String  getCname();

    //领域服务编码。
    public java.lang.String  getDomainServiceCode();
  

    //领域服务名称。
    public void  setAname(java.lang.String s);

    //能力ID。
    public void  setAbilityId(long s);

    //能力服务描述。
    public void  setDescription(java.lang.String s);

    //领域服务ID。
    public void  setDomainServiceId(long s);

    //能力服务中文名。
    public void  setCname(java.lang.String s);

    //领域服务编码。
    public void  setDomainServiceCode(java.lang.String s);
  
}
