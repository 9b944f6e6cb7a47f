package com.jalnovia.opcf.scenariocatalog.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * Value interface for the site-set row, with typed accessors. Unlike the other value interfaces it
 * has no VALID_DATE, EXPIRE_DATE, DONE_DATE, DONE_CODE or DATA_STATUS columns. Its state is held
 * in SITESET_STATUS instead.
 */
public interface IBoSiteSetInfoValue extends DataStructInterface {

    /**
     * OPEN_LEVEL is read as a primitive int here but held as a String in the BoSiteSetInfo entity.
     * Converting between them needs parsing, which fails on blank or non-numeric text.
     */
    public static final String S_OpenLevel = "OPEN_LEVEL";

    public static final String S_CreateOpId = "CREATE_OP_ID";

    /**
     * SITESET_ID is a primitive long here and a String in the entity. IBoSitesetScenarioValue
     * refers to it by SITESET_ID as well, so both types must agree on the id.
     */
    public static final String S_SitesetId = "SITESET_ID";

    /**
     * UPDATE_DATE and CREATE_DATE are Timestamps here but Strings in the entity. The two forms
     * need a consistent date format when copied.
     */
    public static final String S_UpdateDate = "UPDATE_DATE";

    public static final String S_SitesetCode = "SITESET_CODE";

    public static final String S_SitesetName = "SITESET_NAME";

    /**
     * EXT1 to EXT3 are plain String columns with no meaning enforced by this interface.
     */
    public static final String S_Ext1 = "EXT1";

    public static final String S_SitesetTemplate = "SITESET_TEMPLATE";

    public static final String S_Ext2 = "EXT2";

    public static final String S_CreateDate = "CREATE_DATE";

    public static final String S_Ext3 = "EXT3";

    public static final String S_SitesetDescription = "SITESET_DESCRIPTION";

    public static final String S_CreateOrgId = "CREATE_ORG_ID";

    public static final String S_Remark = "REMARK";

    public static final String S_SitesetType = "SITESET_TYPE";

    /**
     * PROCESS_XML is held as a String, the same as the PROCESS_XML column of the scenario row.
     */
    public static final String S_ProcessXml = "PROCESS_XML";

    public static final String S_SitesetStatus = "SITESET_STATUS";

    /**
     * 获取 open_level 字段
     *
     * @return open_level
     */
    public int getOpenLevel();

    /**
     * 设置 open_level 字段
     *
     * @param openLevel
     */
    public void setOpenLevel(int openLevel);

    /**
     * 获取 create_op_id 字段
     *
     * @return create_op_id
     */
    public String getCreateOpId();

    /**
     * 设置 create_op_id 字段
     *
     * @param createOpId
     */
    public void setCreateOpId(String createOpId);

    /**
     * 获取 siteset_id 字段
     *
     * @return siteset_id
     */
    public long getSitesetId();

    /**
     * 设置 siteset_id 字段
     *
     * @param sitesetId
     */
    public void setSitesetId(long sitesetId);

    /**
     * 获取 update_date 字段
     *
     * @return update_date
     */
    public Timestamp getUpdateDate();

    /**
     * 设置 update_date 字段
     *
     * @param updateDate
     */
    public void setUpdateDate(Timestamp updateDate);

    /**
     * 获取 siteset_code 字段
     *
     * @return siteset_code
     */
    public String getSitesetCode();

    /**
     * 设置 siteset_code 字段
     *
     * @param sitesetCode
     */
    public void setSitesetCode(String sitesetCode);

    /**
     * 获取 siteset_name 字段
     *
     * @return siteset_name
     */
    public String getSitesetName();

    /**
     * 设置 siteset_name 字段
     *
     * @param sitesetName
     */
    public void setSitesetName(String sitesetName);

    /**
     * 获取 ext1 字段
     *
     * @return ext1
     */
    public String getExt1();

    /**
     * 设置 ext1 字段
     *
     * @param ext1
     */
    public void setExt1(String ext1);

    /**
     * 获取 siteset_template 字段
     *
     * @return siteset_template
     */
    public String getSitesetTemplate();

    /**
     * 设置 siteset_template 字段
     *
     * @param sitesetTemplate
     */
    public void setSitesetTemplate(String sitesetTemplate);

    /**
     * 获取 ext2 字段
     *
     * @return ext2
     */
    public String getExt2();

    /**
     * 设置 ext2 字段
     *
     * @param ext2
     */
    public void setExt2(String ext2);

    /**
     * 获取 create_date 字段
     *
     * @return create_date
     */
    public Timestamp getCreateDate();

    /**
     * 设置 create_date 字段
     *
     * @param createDate
     */
    public void setCreateDate(Timestamp createDate);

    /**
     * 获取 ext3 字段
     *
     * @return ext3
     */
    public String getExt3();

    /**
     * 设置 ext3 字段
     *
     * @param ext3
     */
    public void setExt3(String ext3);

    /**
     * 获取 siteset_description 字段
     *
     * @return siteset_description
     */
    public String getSitesetDescription();

    /**
     * 设置 siteset_description 字段
     *
     * @param sitesetDescription
     */
    public void setSitesetDescription(String sitesetDescription);

    /**
     * 获取 create_org_id 字段
     *
     * @return create_org_id
     */
    public String getCreateOrgId();

    /**
     * 设置 create_org_id 字段
     *
     * @param createOrgId
     */
    public void setCreateOrgId(String createOrgId);

    /**
     * 获取 remark 字段
     *
     * @return remark
     */
    public String getRemark();

    /**
     * 设置 remark 字段
     *
     * @param remark
     */
    public void setRemark(String remark);

    /**
     * 获取 siteset_type 字段
     *
     * @return siteset_type
     */
    public String getSitesetType();

    /**
     * 设置 siteset_type 字段
     *
     * @param sitesetType
     */
    public void setSitesetType(String sitesetType);

    /**
     * 获取 process_xml 字段
     *
     * @return process_xml
     */
    public String getProcessXml();

    /**
     * 设置 process_xml 字段
     *
     * @param processXml
     */
    public void setProcessXml(String processXml);

    /**
     * 获取 siteset_status 字段
     *
     * @return siteset_status
     */
    public String getSitesetStatus();

    /**
     * 设置 siteset_status 字段
     *
     * @param sitesetStatus
     */
    public void setSitesetStatus(String sitesetStatus);

}
