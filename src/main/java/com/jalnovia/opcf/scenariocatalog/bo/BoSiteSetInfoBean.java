package com.jalnovia.opcf.scenariocatalog.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoSiteSetInfoValue;

import java.sql.Timestamp;

/**
 * Row object for the business object type named by m_boName. Every column is read and written by
 * its column-name string through the inherited get, set and initProperty calls, so each literal
 * below must match the S_ constant of the same column.
 */
public class BoSiteSetInfoBean extends DataContainer implements DataContainerInterface,IBoSiteSetInfoValue
{
	/**
	 * Column-name constants for callers. The accessors below use their own literals, so editing a
	 * constant here does not change which column an accessor touches.
	 */
	public static final String S_OpenLevel = "OPEN_LEVEL";
	public static final String S_CreateOpId = "CREATE_OP_ID";
	public static final String S_SitesetId = "SITESET_ID";
	public static final String S_UpdateDate = "UPDATE_DATE";
	public static final String S_SitesetCode = "SITESET_CODE";
	public static final String S_SitesetName = "SITESET_NAME";
	public static final String S_Ext1 = "EXT1";
	public static final String S_SitesetTemplate = "SITESET_TEMPLATE";
	public static final String S_Ext2 = "EXT2";
	public static final String S_CreateDate = "CREATE_DATE";
	public static final String S_Ext3 = "EXT3";
	public static final String S_SitesetDescription = "SITESET_DESCRIPTION";
	public static final String S_CreateOrgId = "CREATE_ORG_ID";
	public static final String S_Remark = "REMARK";
	public static final String S_SitesetType = "SITESET_TYPE";
	public static final String S_ProcessXml = "PROCESS_XML";
	public static final String S_SitesetStatus = "SITESET_STATUS";

	/**
	 * Shared by every instance and assigned once, when the class is initialised.
	 */
	public static ObjectType S_TYPE = null;
	private static String m_boName = "com.jalnovia.opcf.scenariocatalog.bo.BoSiteSetInfo";
	static
	{
		try
		{
			// The lookup runs when the class is first initialised. Any failure is rethrown
			// unchecked, so initialisation fails and the class stays unusable in this JVM,
			// including for later attempts.
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Every instance is bound to the same S_TYPE. If the static lookup failed, no instance can be
	 * built.
	 */
	public BoSiteSetInfoBean() throws AIException
	{
		super(S_TYPE);
	}

	/**
	 * Gives the type without needing an instance. The shown body never throws, despite the
	 * declared exception.
	 */
	public static ObjectType getObjectTypeStatic() throws AIException
	{
		return S_TYPE;
	}

	/**
	 * Always throws, so an instance stays bound to S_TYPE for its whole life.
	 */
	public void setObjectType(ObjectType value) throws AIException
    {throw new AIException("Cannot reset ObjectType");}

	/**
	 * 开放级别 Table column: OPEN_LEVEL
	 */
	public void initOpenLevel(int value)
	{
		// The int is boxed because the container holds objects. This stores through initProperty,
		// not set.
		initProperty("OPEN_LEVEL", new Integer(value));
	}

	/**
	 * setOpenLevel always boxes an int, so this is the only way to store null in this column.
	 */
	public void setOpenLevelNull()
	{
		set("OPEN_LEVEL", null);
	}

	/**
	 * An int return cannot report a null column. Whatever DataType.getAsInt yields for null is
	 * returned, so read get("OPEN_LEVEL") directly when null must be told apart.
	 */
	@Override
	public int getOpenLevel()
	{
		return DataType.getAsInt(get("OPEN_LEVEL"));
	}

	@Override
	public void setOpenLevel(int value)
	{
		set("OPEN_LEVEL", new Integer(value));
	}

	/**
	 * Reads getOldObj rather than get, so after a set this can differ from getOpenLevel.
	 */
	public int getOpenLevelInitialValue()
	{
		return DataType.getAsInt(getOldObj("OPEN_LEVEL"));
	}

	/**
	 * 创建工号 Table column: CREATE_OP_ID
	 */
	public void initCreateOpId(String value)
	{
		initProperty("CREATE_OP_ID", value);
	}

	/**
	 * Same effect as setCreateOpId(null), since both pass null to set. The same holds for every
	 * String and Timestamp column here.
	 */
	public void setCreateOpIdNull()
	{
		set("CREATE_OP_ID", null);
	}

	@Override
	public String getCreateOpId()
	{
		return DataType.getAsString(get("CREATE_OP_ID"));
	}

	@Override
	public void setCreateOpId(String value)
	{
		set("CREATE_OP_ID", value);
	}

	public String getCreateOpIdInitialValue()
	{
		return DataType.getAsString(getOldObj("CREATE_OP_ID"));
	}

	/**
	 * site_set_id Table column: SITESET_ID
	 */
	public void initSitesetId(long value)
	{
		initProperty("SITESET_ID", new Long(value));
	}

	/**
	 * setSitesetId always boxes a long, so this is the only way to clear the id.
	 */
	public void setSitesetIdNull()
	{
		set("SITESET_ID", null);
	}

	/**
	 * A null id cannot be told apart from whatever DataType.getAsLong returns for null.
	 */
	@Override
	public long getSitesetId()
	{
		return DataType.getAsLong(get("SITESET_ID"));
	}

	@Override
	public void setSitesetId(long value)
	{
		set("SITESET_ID", new Long(value));
	}

	/**
	 * Reads the old slot through getOldObj, so it may differ from getSitesetId once the id has
	 * been set.
	 */
	public long getSitesetIdInitialValue()
	{
		return DataType.getAsLong(getOldObj("SITESET_ID"));
	}

	/**
	 * 更新时间 Table column: UPDATE_DATE
	 */
	public void initUpdateDate(Timestamp value)
	{
		initProperty("UPDATE_DATE", value);
	}

	public void setUpdateDateNull()
	{
		set("UPDATE_DATE", null);
	}

	@Override
	public Timestamp getUpdateDate()
	{
		return DataType.getAsDateTime(get("UPDATE_DATE"));
	}

	@Override
	public void setUpdateDate(Timestamp value)
	{
		set("UPDATE_DATE", value);
	}

	public Timestamp getUpdateDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj("UPDATE_DATE"));
	}

	/**
	 * 站点集编码 Table column: SITESET_CODE
	 */
	public void initSitesetCode(String value)
	{
		initProperty("SITESET_CODE", value);
	}

	public void setSitesetCodeNull()
	{
		set("SITESET_CODE", null);
	}

	@Override
	public String getSitesetCode()
	{
		return DataType.getAsString(get("SITESET_CODE"));
	}

	@Override
	public void setSitesetCode(String value)
	{
		set("SITESET_CODE", value);
	}

	public String getSitesetCodeInitialValue()
	{
		return DataType.getAsString(getOldObj("SITESET_CODE"));
	}

	/**
	 * 站点集名称 Table column: SITESET_NAME
	 */
	public void initSitesetName(String value)
	{
		initProperty("SITESET_NAME", value);
	}

	public void setSitesetNameNull()
	{
		set("SITESET_NAME", null);
	}

	@Override
	public String getSitesetName()
	{
		return DataType.getAsString(get("SITESET_NAME"));
	}

	@Override
	public void setSitesetName(String value)
	{
		set("SITESET_NAME", value);
	}

	public String getSitesetNameInitialValue()
	{
		return DataType.getAsString(getOldObj("SITESET_NAME"));
	}

	/**
	 * 预留 Table column: EXT1
	 */
	public void initExt1(String value)
	{
		initProperty("EXT1", value);
	}

	public void setExt1Null()
	{
		set("EXT1", null);
	}

	@Override
	public String getExt1()
	{
		return DataType.getAsString(get("EXT1"));
	}

	@Override
	public void setExt1(String value)
	{
		set("EXT1", value);
	}

	public String getExt1InitialValue()
	{
		return DataType.getAsString(getOldObj("EXT1"));
	}

	/**
	 * 站点集模板 Table column: SITESET_TEMPLATE
	 */
	public void initSitesetTemplate(String value)
	{
		initProperty("SITESET_TEMPLATE", value);
	}

	public void setSitesetTemplateNull()
	{
		set("SITESET_TEMPLATE", null);
	}

	@Override
	public String getSitesetTemplate()
	{
		return DataType.getAsString(get("SITESET_TEMPLATE"));
	}

	@Override
	public void setSitesetTemplate(String value)
	{
		set("SITESET_TEMPLATE", value);
	}

	public String getSitesetTemplateInitialValue()
	{
		return DataType.getAsString(getOldObj("SITESET_TEMPLATE"));
	}

	/**
	 * 预留 Table column: EXT2
	 */
	public void initExt2(String value)
	{
		initProperty("EXT2", value);
	}

	public void setExt2Null()
	{
		set("EXT2", null);
	}

	@Override
	public String getExt2()
	{
		return DataType.getAsString(get("EXT2"));
	}

	@Override
	public void setExt2(String value)
	{
		set("EXT2", value);
	}

	public String getExt2InitialValue()
	{
		return DataType.getAsString(getOldObj("EXT2"));
	}

	/**
	 * 创建时间 Table column: CREATE_DATE
	 */
	public void initCreateDate(Timestamp value)
	{
		initProperty("CREATE_DATE", value);
	}

	public void setCreateDateNull()
	{
		set("CREATE_DATE", null);
	}

	@Override
	public Timestamp getCreateDate()
	{
		return DataType.getAsDateTime(get("CREATE_DATE"));
	}

	@Override
	public void setCreateDate(Timestamp value)
	{
		set("CREATE_DATE", value);
	}

	public Timestamp getCreateDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj("CREATE_DATE"));
	}

	/**
	 * 预留 Table column: EXT3
	 */
	public void initExt3(String value)
	{
		initProperty("EXT3", value);
	}

	public void setExt3Null()
	{
		set("EXT3", null);
	}

	@Override
	public String getExt3()
	{
		return DataType.getAsString(get("EXT3"));
	}

	@Override
	public void setExt3(String value)
	{
		set("EXT3", value);
	}

	public String getExt3InitialValue()
	{
		return DataType.getAsString(getOldObj("EXT3"));
	}

	/**
	 * 站点集描述 Table column: SITESET_DESCRIPTION
	 */
	public void initSitesetDescription(String value)
	{
		initProperty("SITESET_DESCRIPTION", value);
	}

	public void setSitesetDescriptionNull()
	{
		set("SITESET_DESCRIPTION", null);
	}

	@Override
	public String getSitesetDescription()
	{
		return DataType.getAsString(get("SITESET_DESCRIPTION"));
	}

	@Override
	public void setSitesetDescription(String value)
	{
		set("SITESET_DESCRIPTION", value);
	}

	public String getSitesetDescriptionInitialValue()
	{
		return DataType.getAsString(getOldObj("SITESET_DESCRIPTION"));
	}

	/**
	 * 创建组织 Table column: CREATE_ORG_ID
	 */
	public void initCreateOrgId(String value)
	{
		initProperty("CREATE_ORG_ID", value);
	}

	public void setCreateOrgIdNull()
	{
		set("CREATE_ORG_ID", null);
	}

	@Override
	public String getCreateOrgId()
	{
		return DataType.getAsString(get("CREATE_ORG_ID"));
	}

	@Override
	public void setCreateOrgId(String value)
	{
		set("CREATE_ORG_ID", value);
	}

	public String getCreateOrgIdInitialValue()
	{
		return DataType.getAsString(getOldObj("CREATE_ORG_ID"));
	}

	/**
	 * 备注 Table column: REMARK
	 */
	public void initRemark(String value)
	{
		initProperty("REMARK", value);
	}

	public void setRemarkNull()
	{
		set("REMARK", null);
	}

	@Override
	public String getRemark()
	{
		return DataType.getAsString(get("REMARK"));
	}

	@Override
	public void setRemark(String value)
	{
		set("REMARK", value);
	}

	public String getRemarkInitialValue()
	{
		return DataType.getAsString(getOldObj("REMARK"));
	}

	/**
	 * 站点集类型 Table column: SITESET_TYPE
	 */
	public void initSitesetType(String value)
	{
		initProperty("SITESET_TYPE", value);
	}

	public void setSitesetTypeNull()
	{
		set("SITESET_TYPE", null);
	}

	@Override
	public String getSitesetType()
	{
		return DataType.getAsString(get("SITESET_TYPE"));
	}

	@Override
	public void setSitesetType(String value)
	{
		set("SITESET_TYPE", value);
	}

	public String getSitesetTypeInitialValue()
	{
		return DataType.getAsString(getOldObj("SITESET_TYPE"));
	}

	/**
	 * 流程配置 Table column: PROCESS_XML
	 */
	public void initProcessXml(String value)
	{
		// PROCESS_XML is held as a plain String. Nothing here parses or checks its content.
		initProperty("PROCESS_XML", value);
	}

	public void setProcessXmlNull()
	{
		set("PROCESS_XML", null);
	}

	@Override
	public String getProcessXml()
	{
		return DataType.getAsString(get("PROCESS_XML"));
	}

	@Override
	public void setProcessXml(String value)
	{
		set("PROCESS_XML", value);
	}

	public String getProcessXmlInitialValue()
	{
		return DataType.getAsString(getOldObj("PROCESS_XML"));
	}

	/**
	 * 站点集状态 Table column: SITESET_STATUS
	 */
	public void initSitesetStatus(String value)
	{
		initProperty("SITESET_STATUS", value);
	}

	public void setSitesetStatusNull()
	{
		set("SITESET_STATUS", null);
	}

	@Override
	public String getSitesetStatus()
	{
		return DataType.getAsString(get("SITESET_STATUS"));
	}

	@Override
	public void setSitesetStatus(String value)
	{
		set("SITESET_STATUS", value);
	}

	public String getSitesetStatusInitialValue()
	{
		return DataType.getAsString(getOldObj("SITESET_STATUS"));
	}

}
