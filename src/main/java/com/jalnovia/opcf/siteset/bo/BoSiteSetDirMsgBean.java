/*
 * Holds one site-set record as column-keyed values in an appframe2 DataContainer. The record
 * covers code, name, type, status, template, description, process XML, catalog name, directory and
 * parent ids, creator fields and dates. Every column has a key constant and the same five
 * accessors. The init method uses initProperty, set and setNull use set, the getter uses get, and
 * the InitialValue getter uses getOldObj, with DataType converting each read. The object type is
 * looked up once at class load and shared by all instances. SITESET_ID, PARENT_SITESET_ID, DIR_ID,
 * CREATE_DATE, REMARK and EXT1 to EXT3 use the same column names as the directory bean in this
 * package.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDirMsgValue;

import java.sql.Timestamp;

/**
 * Adds no instance fields, so IBoSiteSetDirMsgValue is met entirely through calls into the
 * inherited container.
 */
public class BoSiteSetDirMsgBean extends DataContainer implements DataContainerInterface, IBoSiteSetDirMsgValue
{
    
    /**
     * Assigned before the static block runs, because static initializers execute in source order.
     * The factory lookup uses it as the type name.
     */
    private static String m_boName = "com.jalnovia.opcf.siteset.bo.BoSiteSetDirMsg";

	/**
	 * These keys are passed to every container call below. The container sees the string value,
	 * not the Java constant name.
	 */
	public static final String S_OpenLevel = "OPEN_LEVEL";
	public static final String S_CreateOpId = "CREATE_OP_ID";
	public static final String S_CatalogName = "CATALOG_NAME";
	public static final String S_SitesetId = "SITESET_ID";
	public static final String S_UpdateDate = "UPDATE_DATE";
	public static final String S_ParentSitesetId = "PARENT_SITESET_ID";
	public static final String S_SitesetCode = "SITESET_CODE";
	public static final String S_SitesetName = "SITESET_NAME";
	public static final String S_Ext1 = "EXT1";
	public static final String S_SitesetTemplate = "SITESET_TEMPLATE";
	public static final String S_Ext2 = "EXT2";
	public static final String S_CreateDate = "CREATE_DATE";
	public static final String S_Ext3 = "EXT3";
	public static final String S_DirId = "DIR_ID";
	public static final String S_SitesetDescription = "SITESET_DESCRIPTION";
	public static final String S_CreateOrgId = "CREATE_ORG_ID";
	public static final String S_Remark = "REMARK";
	public static final String S_SitesetType = "SITESET_TYPE";
	public static final String S_ProcessXml = "PROCESS_XML";
	public static final String S_SitesetStatus = "SITESET_STATUS";

	/**
	 * Public and shared by every instance. It is null only until the static block finishes.
	 */
	public static ObjectType S_TYPE = null;
    
    static
    {
        try
        {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch (Exception e)
        {
            // Wrapping the exception in RuntimeException makes the static initializer fail. The
            // JVM then raises ExceptionInInitializerError, and no bean is ever built with a null
            // type.
            throw new RuntimeException(e);
        }
    }

    public BoSiteSetDirMsgBean() throws AIException
    {
        // Every bean is created against the single type resolved in the static block.
        super(S_TYPE);
      }
    
    /**
     * Gives callers the shared type without creating an instance.
     */
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }
    
    public void setObjectType(ObjectType value) throws AIException
    {
        // Always throws, so the type chosen in the constructor stays fixed for the object's life.
        throw new AIException("Cannot reset ObjectType");
    }
    
	/**
	 * OPEN_LEVEL is held as a Long. The primitive parameter means init and set can never store
	 * null, so setOpenLevelNull is the only way to clear it.
	 */
	public void initOpenLevel(long value)
	{
		initProperty(S_OpenLevel, new Long(value));
	}
  	public void setOpenLevel(long value)
	{
		set(S_OpenLevel, new Long(value));
	}
	public void setOpenLevelNull()
	{
		set(S_OpenLevel, null);
	}
  	public long getOpenLevel()
	{
		// For example, setOpenLevel(3) stores the Long 3, and DataType.getAsLong converts it back
		// to 3 here.
		return DataType.getAsLong(get(S_OpenLevel));
	}
	public long getOpenLevelInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_OpenLevel));
	}
	/**
	 * CREATE_OP_ID is a String column, unlike the long id columns, so reads go through getAsString
	 * rather than a numeric conversion.
	 */
	public void initCreateOpId(String value)
	{
		initProperty(S_CreateOpId, value);
	}
  	public void setCreateOpId(String value)
	{
		set(S_CreateOpId, value);
	}
	public void setCreateOpIdNull()
	{
		set(S_CreateOpId, null);
	}
  	public String getCreateOpId()
	{
		return DataType.getAsString(get(S_CreateOpId));
	}
	public String getCreateOpIdInitialValue()
	{
		// Reads through getOldObj instead of get. It returns the value the container keeps as the
		// old object for this column, separate from the current one.
		return DataType.getAsString(getOldObj(S_CreateOpId));
	}
	public void initCatalogName(String value)
	{
		initProperty(S_CatalogName, value);
	}
  	public void setCatalogName(String value)
	{
		set(S_CatalogName, value);
	}
	public void setCatalogNameNull()
	{
		set(S_CatalogName, null);
	}
  	public String getCatalogName()
	{
		return DataType.getAsString(get(S_CatalogName));
	}
	public String getCatalogNameInitialValue()
	{
		return DataType.getAsString(getOldObj(S_CatalogName));
	}
	public void initSitesetId(long value)
	{
		initProperty(S_SitesetId, new Long(value));
	}
  	/**
  	 * Each call wraps the value in a new Long before handing it to set.
  	 */
  	public void setSitesetId(long value)
	{
		set(S_SitesetId, new Long(value));
	}
	public void setSitesetIdNull()
	{
		set(S_SitesetId, null);
	}
  	public long getSitesetId()
	{
		return DataType.getAsLong(get(S_SitesetId));
	}
	public long getSitesetIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_SitesetId));
	}
	/**
	 * UPDATE_DATE and CREATE_DATE are the two Timestamp columns. Both are stored as given and read
	 * back with DataType.getAsDateTime.
	 */
	public void initUpdateDate(Timestamp value)
	{
		initProperty(S_UpdateDate, value);
	}
  	public void setUpdateDate(Timestamp value)
	{
		set(S_UpdateDate, value);
	}
	public void setUpdateDateNull()
	{
		set(S_UpdateDate, null);
	}
  	public Timestamp getUpdateDate()
	{
		return DataType.getAsDateTime(get(S_UpdateDate));
	}
	public Timestamp getUpdateDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_UpdateDate));
	}
	public void initParentSitesetId(long value)
	{
		initProperty(S_ParentSitesetId, new Long(value));
	}
  	public void setParentSitesetId(long value)
	{
		set(S_ParentSitesetId, new Long(value));
	}
	public void setParentSitesetIdNull()
	{
		set(S_ParentSitesetId, null);
	}
  	public long getParentSitesetId()
	{
		return DataType.getAsLong(get(S_ParentSitesetId));
	}
	public long getParentSitesetIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_ParentSitesetId));
	}
	/**
	 * SITESET_CODE, like the other text columns, accepts null directly, which stores the same null
	 * as setSitesetCodeNull.
	 */
	public void initSitesetCode(String value)
	{
		initProperty(S_SitesetCode, value);
	}
  	public void setSitesetCode(String value)
	{
		set(S_SitesetCode, value);
	}
	public void setSitesetCodeNull()
	{
		set(S_SitesetCode, null);
	}
  	public String getSitesetCode()
	{
		return DataType.getAsString(get(S_SitesetCode));
	}
	public String getSitesetCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetCode));
	}
	public void initSitesetName(String value)
	{
		initProperty(S_SitesetName, value);
	}
  	public void setSitesetName(String value)
	{
		set(S_SitesetName, value);
	}
	public void setSitesetNameNull()
	{
		set(S_SitesetName, null);
	}
  	public String getSitesetName()
	{
		return DataType.getAsString(get(S_SitesetName));
	}
	public String getSitesetNameInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetName));
	}
	public void initExt1(String value)
	{
		initProperty(S_Ext1, value);
	}
  	public void setExt1(String value)
	{
		set(S_Ext1, value);
	}
	public void setExt1Null()
	{
		set(S_Ext1, null);
	}
  	public String getExt1()
	{
		return DataType.getAsString(get(S_Ext1));
	}
	public String getExt1InitialValue()
	{
		return DataType.getAsString(getOldObj(S_Ext1));
	}
	public void initSitesetTemplate(String value)
	{
		initProperty(S_SitesetTemplate, value);
	}
  	public void setSitesetTemplate(String value)
	{
		set(S_SitesetTemplate, value);
	}
	public void setSitesetTemplateNull()
	{
		set(S_SitesetTemplate, null);
	}
  	public String getSitesetTemplate()
	{
		return DataType.getAsString(get(S_SitesetTemplate));
	}
	public String getSitesetTemplateInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetTemplate));
	}
	public void initExt2(String value)
	{
		initProperty(S_Ext2, value);
	}
  	public void setExt2(String value)
	{
		set(S_Ext2, value);
	}
	public void setExt2Null()
	{
		set(S_Ext2, null);
	}
  	public String getExt2()
	{
		return DataType.getAsString(get(S_Ext2));
	}
	public String getExt2InitialValue()
	{
		return DataType.getAsString(getOldObj(S_Ext2));
	}
	public void initCreateDate(Timestamp value)
	{
		initProperty(S_CreateDate, value);
	}
  	public void setCreateDate(Timestamp value)
	{
		set(S_CreateDate, value);
	}
	public void setCreateDateNull()
	{
		set(S_CreateDate, null);
	}
  	public Timestamp getCreateDate()
	{
		return DataType.getAsDateTime(get(S_CreateDate));
	}
	public Timestamp getCreateDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_CreateDate));
	}
	public void initExt3(String value)
	{
		initProperty(S_Ext3, value);
	}
  	public void setExt3(String value)
	{
		set(S_Ext3, value);
	}
	public void setExt3Null()
	{
		set(S_Ext3, null);
	}
  	public String getExt3()
	{
		return DataType.getAsString(get(S_Ext3));
	}
	public String getExt3InitialValue()
	{
		return DataType.getAsString(getOldObj(S_Ext3));
	}
	/**
	 * DIR_ID uses the same key as in the directory bean and is boxed to a Long on init and set.
	 */
	public void initDirId(long value)
	{
		initProperty(S_DirId, new Long(value));
	}
  	public void setDirId(long value)
	{
		set(S_DirId, new Long(value));
	}
	public void setDirIdNull()
	{
		set(S_DirId, null);
	}
  	public long getDirId()
	{
		return DataType.getAsLong(get(S_DirId));
	}
	public long getDirIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_DirId));
	}
	public void initSitesetDescription(String value)
	{
		initProperty(S_SitesetDescription, value);
	}
  	public void setSitesetDescription(String value)
	{
		set(S_SitesetDescription, value);
	}
	public void setSitesetDescriptionNull()
	{
		set(S_SitesetDescription, null);
	}
  	public String getSitesetDescription()
	{
		return DataType.getAsString(get(S_SitesetDescription));
	}
	public String getSitesetDescriptionInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetDescription));
	}
	/**
	 * CREATE_ORG_ID, like CREATE_OP_ID, is kept as a String and read with getAsString.
	 */
	public void initCreateOrgId(String value)
	{
		initProperty(S_CreateOrgId, value);
	}
  	public void setCreateOrgId(String value)
	{
		set(S_CreateOrgId, value);
	}
	public void setCreateOrgIdNull()
	{
		set(S_CreateOrgId, null);
	}
  	public String getCreateOrgId()
	{
		return DataType.getAsString(get(S_CreateOrgId));
	}
	public String getCreateOrgIdInitialValue()
	{
		return DataType.getAsString(getOldObj(S_CreateOrgId));
	}
	public void initRemark(String value)
	{
		initProperty(S_Remark, value);
	}
  	public void setRemark(String value)
	{
		set(S_Remark, value);
	}
	public void setRemarkNull()
	{
		set(S_Remark, null);
	}
  	public String getRemark()
	{
		return DataType.getAsString(get(S_Remark));
	}
	public String getRemarkInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Remark));
	}
	public void initSitesetType(String value)
	{
		initProperty(S_SitesetType, value);
	}
  	public void setSitesetType(String value)
	{
		set(S_SitesetType, value);
	}
	public void setSitesetTypeNull()
	{
		set(S_SitesetType, null);
	}
  	public String getSitesetType()
	{
		return DataType.getAsString(get(S_SitesetType));
	}
	public String getSitesetTypeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetType));
	}
	/**
	 * PROCESS_XML is handled as a plain String. Nothing in this bean parses or checks its content.
	 */
	public void initProcessXml(String value)
	{
		initProperty(S_ProcessXml, value);
	}
  	public void setProcessXml(String value)
	{
		set(S_ProcessXml, value);
	}
	public void setProcessXmlNull()
	{
		set(S_ProcessXml, null);
	}
  	public String getProcessXml()
	{
		return DataType.getAsString(get(S_ProcessXml));
	}
	public String getProcessXmlInitialValue()
	{
		return DataType.getAsString(getOldObj(S_ProcessXml));
	}
	/**
	 * SITESET_STATUS follows the same init, set, setNull, get and InitialValue pattern as every
	 * other column.
	 */
	public void initSitesetStatus(String value)
	{
		initProperty(S_SitesetStatus, value);
	}
  	public void setSitesetStatus(String value)
	{
		set(S_SitesetStatus, value);
	}
	public void setSitesetStatusNull()
	{
		set(S_SitesetStatus, null);
	}
  	public String getSitesetStatus()
	{
		return DataType.getAsString(get(S_SitesetStatus));
	}
	public String getSitesetStatusInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetStatus));
	}

}
