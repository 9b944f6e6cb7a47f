/*
 * Holds one site-set directory record as values keyed by column name, on top of the appframe2
 * DataContainer. Each column has a constant key and five accessors. The init method stores through
 * initProperty, and set and setNull store through set. The getter reads through get, and the
 * InitialValue getter reads through getOldObj. On every read, DataType converts the stored object
 * back to a long, int, String or Timestamp. The object type is resolved once, when the class
 * loads, and every instance is built from that shared type.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDIrInfoValue;

import java.sql.Timestamp;

/**
 * Has no instance fields, so it meets IBoSiteSetDIrInfoValue entirely through calls into the
 * inherited container.
 */
public class BoSiteSetDIrInfoBean extends DataContainer implements DataContainerInterface, IBoSiteSetDIrInfoValue
{
    
    /**
     * Static initializers run in source order, so this name is assigned before the static block
     * uses it for the factory lookup.
     */
    private static String m_boName = "com.jalnovia.opcf.siteset.bo.BoSiteSetDIrInfo";

	/**
	 * These keys go into every get, set, initProperty and getOldObj call below. The container sees
	 * the string value, not the Java constant name.
	 */
	public static final String S_SitesetId = "SITESET_ID";
	public static final String S_ParentSitesetId = "PARENT_SITESET_ID";
	public static final String S_DirType = "DIR_TYPE";
	public static final String S_OrderSort = "ORDER_SORT";
	public static final String S_Ext1 = "EXT1";
	public static final String S_SitesetDirName = "SITESET_DIR_NAME";
	public static final String S_Ext2 = "EXT2";
	public static final String S_CreateDate = "CREATE_DATE";
	public static final String S_DirStatus = "DIR_STATUS";
	public static final String S_Ext3 = "EXT3";
	public static final String S_DirId = "DIR_ID";
	public static final String S_DirLevel = "DIR_LEVEL";
	public static final String S_Remark = "REMARK";

	/**
	 * Shared by all instances and returned by getObjectTypeStatic. It stays null only until the
	 * static block assigns it.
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
            // The static initializer throws, so the JVM raises ExceptionInInitializerError and the
            // class cannot be used to build beans with a null type.
            throw new RuntimeException(e);
        }
    }

    public BoSiteSetDIrInfoBean() throws AIException
    {
        // Every instance is constructed against the single type resolved in the static block.
        super(S_TYPE);
      }
    
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }
    
    /**
     * Always throws, so the type passed in the constructor cannot be replaced afterwards.
     */
    public void setObjectType(ObjectType value) throws AIException
    {
        throw new AIException("Cannot reset ObjectType");
    }
    
	/**
	 * Goes through initProperty, unlike setSitesetId, which goes through set. The long parameter
	 * is boxed, so SITESET_ID can only be cleared with setSitesetIdNull.
	 */
	public void initSitesetId(long value)
	{
		initProperty(S_SitesetId, new Long(value));
	}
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
		// DataType.getAsLong turns the stored object back into a primitive. For example, after
		// setSitesetId(42) the stored Long 42 is returned as 42.
		return DataType.getAsLong(get(S_SitesetId));
	}
	/**
	 * Reads the same key through getOldObj instead of get. It returns the value the container
	 * keeps as the old object for this column, separate from the one get returns.
	 */
	public long getSitesetIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_SitesetId));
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
	public void initDirType(String value)
	{
		initProperty(S_DirType, value);
	}
  	public void setDirType(String value)
	{
		set(S_DirType, value);
	}
	public void setDirTypeNull()
	{
		set(S_DirType, null);
	}
  	public String getDirType()
	{
		return DataType.getAsString(get(S_DirType));
	}
	public String getDirTypeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_DirType));
	}
	/**
	 * ORDER_SORT is the only column here boxed as an Integer and read with getAsInt. The other
	 * numeric columns use Long.
	 */
	public void initOrderSort(int value)
	{
		initProperty(S_OrderSort, new Integer(value));
	}
  	public void setOrderSort(int value)
	{
		set(S_OrderSort, new Integer(value));
	}
	public void setOrderSortNull()
	{
		set(S_OrderSort, null);
	}
  	public int getOrderSort()
	{
		return DataType.getAsInt(get(S_OrderSort));
	}
	public int getOrderSortInitialValue()
	{
		return DataType.getAsInt(getOldObj(S_OrderSort));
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
	public void initSitesetDirName(String value)
	{
		initProperty(S_SitesetDirName, value);
	}
  	public void setSitesetDirName(String value)
	{
		set(S_SitesetDirName, value);
	}
	public void setSitesetDirNameNull()
	{
		set(S_SitesetDirName, null);
	}
  	public String getSitesetDirName()
	{
		return DataType.getAsString(get(S_SitesetDirName));
	}
	public String getSitesetDirNameInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetDirName));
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
	/**
	 * CREATE_DATE stores the Timestamp as given, and both getters read it back through
	 * DataType.getAsDateTime.
	 */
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
	public void initDirStatus(String value)
	{
		initProperty(S_DirStatus, value);
	}
  	public void setDirStatus(String value)
	{
		set(S_DirStatus, value);
	}
	public void setDirStatusNull()
	{
		set(S_DirStatus, null);
	}
  	public String getDirStatus()
	{
		return DataType.getAsString(get(S_DirStatus));
	}
	public String getDirStatusInitialValue()
	{
		return DataType.getAsString(getOldObj(S_DirStatus));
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
	/**
	 * DIR_LEVEL is a long like the id columns, boxed to a Long on both init and set.
	 */
	public void initDirLevel(long value)
	{
		initProperty(S_DirLevel, new Long(value));
	}
  	public void setDirLevel(long value)
	{
		set(S_DirLevel, new Long(value));
	}
	public void setDirLevelNull()
	{
		set(S_DirLevel, null);
	}
  	public long getDirLevel()
	{
		return DataType.getAsLong(get(S_DirLevel));
	}
	public long getDirLevelInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_DirLevel));
	}
	/**
	 * REMARK follows the same String pattern as the other text columns. Calling setRemark(null)
	 * stores the same null as setRemarkNull.
	 */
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

}
