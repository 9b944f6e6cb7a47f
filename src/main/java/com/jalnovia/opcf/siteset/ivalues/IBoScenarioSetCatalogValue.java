/*
 * Declares a minimal site set catalog entry holding only a long SITESET_ID and a SITESET_NAME
 * string.
 */
package com.jalnovia.opcf.siteset.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * Both attribute names equal the matching constants in IBoSiteSetInfoValue.
 */
public interface IBoScenarioSetCatalogValue extends DataStructInterface
{
   //定义属性名称常量: 定制模板ID。
    static final java.lang.String S_SitesetId = "SITESET_ID";
    //定义属性名称常量: 定制模板名称。
    static final java.lang.String S_SitesetName = "SITESET_NAME";
  

    //定制模板ID。
    public long  getSitesetId();

    //定制模板名称。
    public java.lang.String  getSitesetName();
  

    //定制模板ID。
    public void  setSitesetId(long s);

    //定制模板名称。
    public void  setSitesetName(java.lang.String s);
  
}
