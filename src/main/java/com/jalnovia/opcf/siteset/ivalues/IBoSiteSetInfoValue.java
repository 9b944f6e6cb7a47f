package com.jalnovia.opcf.siteset.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * Site set template row. It shares its attribute names with IBoSiteSetDirMsgValue, but has no
 * DIR_ID, PARENT_SITESET_ID, CATALOG_NAME or PROCESS_XML. OPEN_LEVEL is an int here and a long
 * there, so values above the int range cannot be stored in this row. SITESET_TEMPLATE holds the
 * template script.
 */
public interface IBoSiteSetInfoValue extends DataStructInterface {
    //定义属性名称常量: 0：目录,1:一级节点。
    static final String S_OpenLevel = "OPEN_LEVEL";
    //创建人。
    static final String S_CreateOpId = "CREATE_OP_ID";
    //定义属性名称常量: 定制模板id。
    static final String S_SitesetId = "SITESET_ID";
    //定义属性名称常量: 修改时间。
    static final String S_UpdateDate = "UPDATE_DATE";
    //定义属性名称常量: 定制模板编码。
    static final String S_SitesetCode = "SITESET_CODE";
    //定义属性名称常量: 定制模板名称。
    static final String S_SitesetName = "SITESET_NAME";
    //定义属性名称常量: 备用字段1。
    static final String S_Ext1 = "EXT1";
    //定义属性名称常量: 定制模板脚本。
    static final String S_SitesetTemplate = "SITESET_TEMPLATE";
    //定义属性名称常量: 备用字段2。
    static final String S_Ext2 = "EXT2";
    //定义属性名称常量: 创建时间。
    static final String S_CreateDate = "CREATE_DATE";
    //定义属性名称常量: 备用字段3。
    static final String S_Ext3 = "EXT3";
    //定义属性名称常量: 定制模板描述。
    static final String S_SitesetDescription = "SITESET_DESCRIPTION";
    //创建组织。
    static final String S_CreateOrgId = "CREATE_ORG_ID";
    //定义属性名称常量: 备注。
    static final String S_Remark = "REMARK";
    //定义属性名称常量: 类型。
    static final String S_SitesetType = "SITESET_TYPE";
    //定义属性名称常量: 定制模板状态。
    static final String S_SitesetStatus = "SITESET_STATUS";
  

    //0：目录,1:一级节点。
    public int getOpenLevel();

    //创建人。
    public String getCreateOpId();

    //定制模板id。
    public long getSitesetId();

    //修改时间。
    public Timestamp getUpdateDate();

    //定制模板编码。
    public String getSitesetCode();

    //定制模板名称。
    public String getSitesetName();

    //备用字段1。
    public String getExt1();

    //定制模板脚本。
    public String getSitesetTemplate();

    //备用字段2。
    public String getExt2();

    //创建时间。
    public Timestamp getCreateDate();

    //备用字段3。
    public String getExt3();

    //定制模板描述。
    public String getSitesetDescription();

    //创建组织。
    public String getCreateOrgId();

    //备注。
    public String getRemark();

    //类型。
    public String getSitesetType();

    //定制模板状态。
    public String getSitesetStatus();
  

    //0：目录,1:一级节点。
    public void setOpenLevel(int s);

    //创建人。
    public void setCreateOpId(String s);

    //定制模板id。
    public void setSitesetId(long s);

    //修改时间。
    public void setUpdateDate(Timestamp s);

    //定制模板编码。
    public void setSitesetCode(String s);

    //定制模板名称。
    public void setSitesetName(String s);

    //备用字段1。
    public void setExt1(String s);

    //定制模板脚本。
    public void setSitesetTemplate(String s);

    //备用字段2。
    public void setExt2(String s);

    //创建时间。
    public void setCreateDate(Timestamp s);

    //备用字段3。
    public void setExt3(String s);

    //定制模板描述。
    public void setSitesetDescription(String s);

    //创建组织。
    public void setCreateOrgId(String s);

    //备注。
    public void setRemark(String s);

    //类型。
    public void setSitesetType(String s);

    //定制模板状态。
    public void setSitesetStatus(String s);
  
}
