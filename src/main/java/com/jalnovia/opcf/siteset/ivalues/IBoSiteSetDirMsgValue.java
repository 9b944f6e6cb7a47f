package com.jalnovia.opcf.siteset.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * Directory row with site set details, returned page by page through EbopSiteSetDirMsgSVImpl. It has
 * DIR_ID and PARENT_SITESET_ID like the directory node, plus the site set fields of
 * IBoSiteSetInfoValue and PROCESS_XML. CATALOG_NAME and SITESET_NAME are two separate attributes,
 * even though both carry the same comment. OPEN_LEVEL is a long here but an int in
 * IBoSiteSetInfoValue, so copying between the two needs a conversion. Its comment gives 0 for a
 * directory and 1 for a first level node.
 */
public interface IBoSiteSetDirMsgValue extends DataStructInterface {
    //定义属性名称常量: 0：目录,1:一级节点。
    static final String S_OpenLevel = "OPEN_LEVEL";
    //创建人。
    static final String S_CreateOpId = "CREATE_OP_ID";
    //定义属性名称常量: 目录名称。
    static final String S_CatalogName = "CATALOG_NAME";
    //定义属性名称常量: 目录模板id。
    static final String S_SitesetId = "SITESET_ID";
    //定义属性名称常量: 修改时间。
    static final String S_UpdateDate = "UPDATE_DATE";
    //定义属性名称常量: 父目录id。
    static final String S_ParentSitesetId = "PARENT_SITESET_ID";
    //定义属性名称常量: 目录编码。
    static final String S_SitesetCode = "SITESET_CODE";
    //定义属性名称常量: 目录名称。
    static final String S_SitesetName = "SITESET_NAME";
    //定义属性名称常量: 备用字段1。
    static final String S_Ext1 = "EXT1";
    //定义属性名称常量: 目录模板。
    static final String S_SitesetTemplate = "SITESET_TEMPLATE";
    //定义属性名称常量: 备用字段2。
    static final String S_Ext2 = "EXT2";
    //定义属性名称常量: 创建时间。
    static final String S_CreateDate = "CREATE_DATE";
    //定义属性名称常量: 备用字段3。
    static final String S_Ext3 = "EXT3";
    //定义属性名称常量: 目录主键id。
    static final String S_DirId = "DIR_ID";
    //定义属性名称常量: 目录描述。
    static final String S_SitesetDescription = "SITESET_DESCRIPTION";
    //创建组织。
    static final String S_CreateOrgId = "CREATE_ORG_ID";
    //定义属性名称常量: 备注。
    static final String S_Remark = "REMARK";
    //定义属性名称常量: 类型。
    static final String S_SitesetType = "SITESET_TYPE";
    //定义属性名称常量: 流程定制。
    static final String S_ProcessXml = "PROCESS_XML";
    //定义属性名称常量: 目录状态。
    static final String S_SitesetStatus = "SITESET_STATUS";
  

    //0：目录,1:一级节点。
    public long getOpenLevel();

    //创建人。
    public String getCreateOpId();

    //目录名称。
    public String getCatalogName();

    //目录模板id。
    public long getSitesetId();

    //修改时间。
    public Timestamp getUpdateDate();

    //父目录id。
    public long getParentSitesetId();

    //目录编码。
    public String getSitesetCode();

    //目录名称。
    public String getSitesetName();

    //备用字段1。
    public String getExt1();

    //目录模板。
    public String getSitesetTemplate();

    //备用字段2。
    public String getExt2();

    //创建时间。
    public Timestamp getCreateDate();

    //备用字段3。
    public String getExt3();

    //目录主键id。
    public long getDirId();

    //目录描述。
    public String getSitesetDescription();

    //创建组织。
    public String getCreateOrgId();

    //备注。
    public String getRemark();

    //类型。
    public String getSitesetType();

    //流程定制。
    public String getProcessXml();

    //目录状态。
    public String getSitesetStatus();
  

    //0：目录,1:一级节点。
    public void setOpenLevel(long s);

    //创建人。
    public void setCreateOpId(String s);

    //目录名称。
    public void setCatalogName(String s);

    //目录模板id。
    public void setSitesetId(long s);

    //修改时间。
    public void setUpdateDate(Timestamp s);

    //父目录id。
    public void setParentSitesetId(long s);

    //目录编码。
    public void setSitesetCode(String s);

    //目录名称。
    public void setSitesetName(String s);

    //备用字段1。
    public void setExt1(String s);

    //目录模板。
    public void setSitesetTemplate(String s);

    //备用字段2。
    public void setExt2(String s);

    //创建时间。
    public void setCreateDate(Timestamp s);

    //备用字段3。
    public void setExt3(String s);

    //目录主键id。
    public void setDirId(long s);

    //目录描述。
    public void setSitesetDescription(String s);

    //创建组织。
    public void setCreateOrgId(String s);

    //备注。
    public void setRemark(String s);

    //类型。
    public void setSitesetType(String s);

    //流程定制。
    public void setProcessXml(String s);

    //目录状态。
    public void setSitesetStatus(String s);
  
}
