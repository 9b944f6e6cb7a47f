/*
 * Holds one record of the business object type named by m_boName inside a DataContainer and
 * exposes its seventeen columns as typed accessors. The ObjectType is looked up once in a static
 * initializer, stored in the shared S_TYPE and passed to the superclass by every constructor call,
 * so class initialization must succeed before any bean can be built. Each column gets five methods
 * of one shape: an init form through initProperty, a typed set, a set-to-null form, a getter that
 * converts get through DataType, and an initial-value getter that converts getOldObj instead.
 * OPEN_LEVEL is an int, SITESET_ID a long, UPDATE_DATE and CREATE_DATE timestamps, and the other
 * thirteen columns strings.
 */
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
 * its S_ constant through the inherited get, set and initProperty calls.
 */
public class BoSiteSetInfoBean extends DataContainer implements DataContainerInterface,IBoSiteSetInfoValue
{
	/**
	 * Column-name constants, used by callers and by the accessors below.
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
	 * Starts null and is assigned only by the static block below; every instance is built on this
	 * same object, so all beans of the class share one type.
	 */
	public static ObjectType S_TYPE = null;
	/**
	 * Lookup key for the object-type factory; a name the ServiceManager cannot resolve makes the
	 * static block throw and the class fail to load.
	 */
	private static String m_boName = "com.jalnovia.opcf.scenariocatalog.bo.BoSiteSetInfo";
	/**
	 * Runs once, on first initialization of the class, before any constructor or
	 * getObjectTypeStatic call can reach S_TYPE.
	 */
	static
	{
		try
		{
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch(Exception e)
		{
			// A static initializer cannot throw a checked exception, so the failure is wrapped;
			// the JVM then raises ExceptionInInitializerError and later uses of the class fail
			// with NoClassDefFoundError.
			throw new RuntimeException(e);
		}
	}

	public BoSiteSetInfoBean() throws AIException
	{
		// Hands the shared type to DataContainer; because the static block must finish first, no
		// bean can be constructed once the type lookup has failed.
		super(S_TYPE);
	}

	/**
	 * Gives the type without needing an instance. The body never throws, despite the
	 * declared exception.
	 */
	public static ObjectType getObjectTypeStatic() throws AIException
	{
		return S_TYPE;
	}

	/**
	 * Always throws, so the type given in the constructor cannot be swapped later through this
	 * method.
	 */
	public void setObjectType(ObjectType value) throws AIException
    {throw new AIException("Cannot reset ObjectType");}

	/**
	 * 开放级别 Table column: OPEN_LEVEL
	 */
	public void initOpenLevel(int value)
	{
		// initProperty takes an object, so the int is boxed; initOpenLevel(3) stores Integer 3
		// through initProperty, not through set as setOpenLevel does.
		initProperty(S_OpenLevel, new Integer(value));
	}

	/**
	 * Exists because setOpenLevel takes a primitive int and so has no way to write null.
	 */
	public void setOpenLevelNull()
	{
		set(S_OpenLevel, null);
	}

	/**
	 * An int return cannot report a null column. Whatever DataType.getAsInt yields for null is
	 * returned, so read get(S_OpenLevel) directly when null must be told apart.
	 */
	@Override
	public int getOpenLevel()
	{
		return DataType.getAsInt(get(S_OpenLevel));
	}

	@Override
	public void setOpenLevel(int value)
	{
		set(S_OpenLevel, new Integer(value));
	}

	/**
	 * Converts getOldObj rather than get, so it can differ from getOpenLevel once the column has
	 * been changed; a null old value has the same int limits as getOpenLevel.
	 */
	public int getOpenLevelInitialValue()
	{
		return DataType.getAsInt(getOldObj(S_OpenLevel));
	}

	/**
	 * 创建工号 Table column: CREATE_OP_ID
	 */
	public void initCreateOpId(String value)
	{
		initProperty(S_CreateOpId, value);
	}

	public void setCreateOpIdNull()
	{
		set(S_CreateOpId, null);
	}

	@Override
	public String getCreateOpId()
	{
		return DataType.getAsString(get(S_CreateOpId));
	}

	@Override
	public void setCreateOpId(String value)
	{
		set(S_CreateOpId, value);
	}

	public String getCreateOpIdInitialValue()
	{
		return DataType.getAsString(getOldObj(S_CreateOpId));
	}

	/**
	 * site_set_id Table column: SITESET_ID
	 */
	public void initSitesetId(long value)
	{
		// The long is boxed to Long before storage; an int argument widens first, so
		// initSitesetId(7) stores Long 7.
		initProperty(S_SitesetId, new Long(value));
	}

	/**
	 * Needed for the same reason as setOpenLevelNull: the long setter cannot carry null.
	 */
	public void setSitesetIdNull()
	{
		set(S_SitesetId, null);
	}

	@Override
	public long getSitesetId()
	{
		// A null SITESET_ID comes back as whatever DataType.getAsLong yields for null, so check
		// get(S_SitesetId) before treating the result as a real id.
		return DataType.getAsLong(get(S_SitesetId));
	}

	@Override
	public void setSitesetId(long value)
	{
		set(S_SitesetId, new Long(value));
	}

	public long getSitesetIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_SitesetId));
	}

	/**
	 * 更新时间 Table column: UPDATE_DATE
	 */
	public void initUpdateDate(Timestamp value)
	{
		// Timestamp is already an object, so unlike the numeric columns no boxing is needed before
		// initProperty.
		initProperty(S_UpdateDate, value);
	}

	public void setUpdateDateNull()
	{
		set(S_UpdateDate, null);
	}

	@Override
	public Timestamp getUpdateDate()
	{
		// Passes the stored object through DataType.getAsDateTime to get a Timestamp; a null
		// column gives whatever that call returns for null.
		return DataType.getAsDateTime(get(S_UpdateDate));
	}

	@Override
	public void setUpdateDate(Timestamp value)
	{
		set(S_UpdateDate, value);
	}

	public Timestamp getUpdateDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_UpdateDate));
	}

	/**
	 * 站点集编码 Table column: SITESET_CODE
	 */
	public void initSitesetCode(String value)
	{
		initProperty(S_SitesetCode, value);
	}

	/**
	 * For string columns this matches setSitesetCode(null): both pass null to set.
	 */
	public void setSitesetCodeNull()
	{
		set(S_SitesetCode, null);
	}

	@Override
	public String getSitesetCode()
	{
		return DataType.getAsString(get(S_SitesetCode));
	}

	@Override
	public void setSitesetCode(String value)
	{
		set(S_SitesetCode, value);
	}

	public String getSitesetCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetCode));
	}

	/**
	 * 站点集名称 Table column: SITESET_NAME
	 */
	public void initSitesetName(String value)
	{
		initProperty(S_SitesetName, value);
	}

	public void setSitesetNameNull()
	{
		set(S_SitesetName, null);
	}

	@Override
	public String getSitesetName()
	{
		return DataType.getAsString(get(S_SitesetName));
	}

	@Override
	public void setSitesetName(String value)
	{
		set(S_SitesetName, value);
	}

	public String getSitesetNameInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetName));
	}

	/**
	 * 预留 Table column: EXT1
	 */
	public void initExt1(String value)
	{
		// EXT1 to EXT3 are plain string columns with the same five methods; nothing here limits
		// what they hold.
		initProperty(S_Ext1, value);
	}

	public void setExt1Null()
	{
		set(S_Ext1, null);
	}

	@Override
	public String getExt1()
	{
		return DataType.getAsString(get(S_Ext1));
	}

	@Override
	public void setExt1(String value)
	{
		set(S_Ext1, value);
	}

	public String getExt1InitialValue()
	{
		return DataType.getAsString(getOldObj(S_Ext1));
	}

	/**
	 * 站点集模板 Table column: SITESET_TEMPLATE
	 */
	public void initSitesetTemplate(String value)
	{
		initProperty(S_SitesetTemplate, value);
	}

	public void setSitesetTemplateNull()
	{
		set(S_SitesetTemplate, null);
	}

	@Override
	public String getSitesetTemplate()
	{
		return DataType.getAsString(get(S_SitesetTemplate));
	}

	@Override
	public void setSitesetTemplate(String value)
	{
		set(S_SitesetTemplate, value);
	}

	public String getSitesetTemplateInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetTemplate));
	}

	/**
	 * 预留 Table column: EXT2
	 */
	public void initExt2(String value)
	{
		initProperty(S_Ext2, value);
	}

	public void setExt2Null()
	{
		set(S_Ext2, null);
	}

	@Override
	public String getExt2()
	{
		return DataType.getAsString(get(S_Ext2));
	}

	@Override
	public void setExt2(String value)
	{
		set(S_Ext2, value);
	}

	public String getExt2InitialValue()
	{
		return DataType.getAsString(getOldObj(S_Ext2));
	}

	/**
	 * 创建时间 Table column: CREATE_DATE
	 */
	public void initCreateDate(Timestamp value)
	{
		// CREATE_DATE is stored as given; nothing here fills it in or compares it with
		// UPDATE_DATE.
		initProperty(S_CreateDate, value);
	}

	public void setCreateDateNull()
	{
		set(S_CreateDate, null);
	}

	@Override
	public Timestamp getCreateDate()
	{
		return DataType.getAsDateTime(get(S_CreateDate));
	}

	@Override
	public void setCreateDate(Timestamp value)
	{
		set(S_CreateDate, value);
	}

	public Timestamp getCreateDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_CreateDate));
	}

	/**
	 * 预留 Table column: EXT3
	 */
	public void initExt3(String value)
	{
		initProperty(S_Ext3, value);
	}

	public void setExt3Null()
	{
		set(S_Ext3, null);
	}

	@Override
	public String getExt3()
	{
		return DataType.getAsString(get(S_Ext3));
	}

	@Override
	public void setExt3(String value)
	{
		set(S_Ext3, value);
	}

	public String getExt3InitialValue()
	{
		return DataType.getAsString(getOldObj(S_Ext3));
	}

	/**
	 * 站点集描述 Table column: SITESET_DESCRIPTION
	 */
	public void initSitesetDescription(String value)
	{
		initProperty(S_SitesetDescription, value);
	}

	public void setSitesetDescriptionNull()
	{
		set(S_SitesetDescription, null);
	}

	@Override
	public String getSitesetDescription()
	{
		return DataType.getAsString(get(S_SitesetDescription));
	}

	@Override
	public void setSitesetDescription(String value)
	{
		set(S_SitesetDescription, value);
	}

	public String getSitesetDescriptionInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetDescription));
	}

	/**
	 * 创建组织 Table column: CREATE_ORG_ID
	 */
	public void initCreateOrgId(String value)
	{
		initProperty(S_CreateOrgId, value);
	}

	public void setCreateOrgIdNull()
	{
		set(S_CreateOrgId, null);
	}

	@Override
	public String getCreateOrgId()
	{
		return DataType.getAsString(get(S_CreateOrgId));
	}

	@Override
	public void setCreateOrgId(String value)
	{
		set(S_CreateOrgId, value);
	}

	public String getCreateOrgIdInitialValue()
	{
		return DataType.getAsString(getOldObj(S_CreateOrgId));
	}

	/**
	 * 备注 Table column: REMARK
	 */
	public void initRemark(String value)
	{
		initProperty(S_Remark, value);
	}

	public void setRemarkNull()
	{
		set(S_Remark, null);
	}

	@Override
	public String getRemark()
	{
		return DataType.getAsString(get(S_Remark));
	}

	@Override
	public void setRemark(String value)
	{
		set(S_Remark, value);
	}

	public String getRemarkInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Remark));
	}

	/**
	 * 站点集类型 Table column: SITESET_TYPE
	 */
	public void initSitesetType(String value)
	{
		initProperty(S_SitesetType, value);
	}

	public void setSitesetTypeNull()
	{
		set(S_SitesetType, null);
	}

	@Override
	public String getSitesetType()
	{
		return DataType.getAsString(get(S_SitesetType));
	}

	@Override
	public void setSitesetType(String value)
	{
		set(S_SitesetType, value);
	}

	public String getSitesetTypeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetType));
	}

	/**
	 * 流程配置 Table column: PROCESS_XML
	 */
	public void initProcessXml(String value)
	{
		// PROCESS_XML is kept as a plain string; nothing in this bean parses or checks the XML.
		initProperty(S_ProcessXml, value);
	}

	public void setProcessXmlNull()
	{
		set(S_ProcessXml, null);
	}

	@Override
	public String getProcessXml()
	{
		return DataType.getAsString(get(S_ProcessXml));
	}

	@Override
	public void setProcessXml(String value)
	{
		set(S_ProcessXml, value);
	}

	public String getProcessXmlInitialValue()
	{
		return DataType.getAsString(getOldObj(S_ProcessXml));
	}

	/**
	 * 站点集状态 Table column: SITESET_STATUS
	 */
	public void initSitesetStatus(String value)
	{
		// SITESET_STATUS is a free string column here; no set of allowed values is checked before
		// storage.
		initProperty(S_SitesetStatus, value);
	}

	public void setSitesetStatusNull()
	{
		set(S_SitesetStatus, null);
	}

	@Override
	public String getSitesetStatus()
	{
		return DataType.getAsString(get(S_SitesetStatus));
	}

	@Override
	public void setSitesetStatus(String value)
	{
		set(S_SitesetStatus, value);
	}

	public String getSitesetStatusInitialValue()
	{
		// A new column needs its own S_ constant and the same five methods, each typed to match
		// the column, to stay consistent with the rest.
		return DataType.getAsString(getOldObj(S_SitesetStatus));
	}

}
