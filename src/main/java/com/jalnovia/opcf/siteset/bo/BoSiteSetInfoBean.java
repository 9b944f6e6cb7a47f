/*
 * Holds one site-set row as a typed record on top of the framework's DataContainer. Each column
 * has a name constant, and every property is stored and read through the container under that key
 * rather than in a field of its own. The business-object type is looked up by name once, when the
 * class loads, and the constructor hands that same type to every instance; it cannot be swapped
 * afterwards. For each column, init stores a starting value through initProperty, set and setNull
 * write the current value, and get converts the current value to the Java type through DataType.
 * The InitialValue getter applies the same conversion to the object returned by getOldObj.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetInfoValue;

import java.sql.Timestamp;

/**
 * BoSiteSetInfo Bean对象
 */
public class BoSiteSetInfoBean extends DataContainer implements DataContainerInterface, IBoSiteSetInfoValue
{
	/**
	 * Name the object-type factory resolves when the static block runs at class load.
	 */
	private static String m_boName = "com.jalnovia.opcf.siteset.bo.BoSiteSetInfo";
	/**
	 * Column-name constants, the keys of the accessors below.
	 */
	public static final String S_OpenLevel = "OPEN_LEVEL";
	/**
	 * Creator operator column, stored and returned as a String.
	 */
	public static final String S_CreateOpId = "CREATE_OP_ID";
	/**
	 * Primary-key column; its accessors box it as a Long on the way in and read it back as a
	 * primitive long.
	 */
	public static final String S_SitesetId = "SITESET_ID";
	/**
	 * Update time column, held as a java.sql.Timestamp like CREATE_DATE.
	 */
	public static final String S_UpdateDate = "UPDATE_DATE";
	/**
	 * Code column; the DAO's existence check matches this key exactly.
	 */
	public static final String S_SitesetCode = "SITESET_CODE";
	/**
	 * Name column; the DAO's list and count queries match it as a substring.
	 */
	public static final String S_SitesetName = "SITESET_NAME";
	/**
	 * EXT1, EXT2 and EXT3 share the same String accessor pattern.
	 */
	public static final String S_Ext1 = "EXT1";
	public static final String S_SitesetTemplate = "SITESET_TEMPLATE";
	public static final String S_Ext2 = "EXT2";
	public static final String S_CreateDate = "CREATE_DATE";
	public static final String S_Ext3 = "EXT3";
	/**
	 * Description column, stored as a String.
	 */
	public static final String S_SitesetDescription = "SITESET_DESCRIPTION";
	public static final String S_CreateOrgId = "CREATE_ORG_ID";
	public static final String S_Remark = "REMARK";
	public static final String S_SitesetType = "SITESET_TYPE";
	/**
	 * Status column; the DAO filters on it with an exact match.
	 */
	public static final String S_SitesetStatus = "SITESET_STATUS";
	/**
	 * Stays null until the static block below assigns it, and each constructor call passes it to
	 * the superclass.
	 */
	public static ObjectType S_TYPE = null;
	/**
	 * Runs once per class load, before any constructor can use S_TYPE.
	 */
	static
	{
		try 
		{
			// Resolves the type through the framework's service manager using m_boName.
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch (Exception e) 
		{
			// The checked failure is wrapped unchecked, so class initialisation fails and no bean
			// of this class can be built.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 构造函数，创建一个空的Bean 如果有初始值要求，继承后编写后续代码
	 */
	public BoSiteSetInfoBean() throws AIException 
	{
		// Each instance receives the one ObjectType resolved at class load, so every bean of this
		// class has the same column metadata.
		super(S_TYPE);	
	}
	/**
	 * 返回此Bean的ObjectType
	 */
	public static ObjectType getObjectTypeStatic() throws AIException
	{
		// Gives callers the metadata without building an instance; it is the same object the
		// constructor passes up.
		return S_TYPE;
	}
	/**
	 * 设定此Bean的ObjectType -- 此方法不可用
	 */
	public void setObjectType(ObjectType value) throws AIException
	{
		// Always throws, so the type handed to the superclass in the constructor remains the
		// bean's type for its whole life.
		throw new AIException("Cannot reset ObjectType");
	}

	//********************************************************************************
	// OPEN_LEVEL
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initOpenLevel(int value)
	{
		// The int is boxed to an Integer because the container stores objects; this goes through
		// initProperty, a separate path from set.
		this.initProperty(S_OpenLevel,new Integer(value));
	}

	/**
	 * 设置 OPEN_LEVEL 值到
	 */
	@Override
	public void setOpenLevel(int value)
	{
		set(S_OpenLevel,new Integer(value));
	}

	/**
	 * 设置 OPEN_LEVEL 值null
	 */
	public void setOpenLevelNull()
	{
		set(S_OpenLevel,null );
	}

	/**
	 * 获取 OPEN_LEVEL
	 */
	@Override
	public int getOpenLevel()
	{
		// DataType.getAsInt converts the stored object; the return type is primitive, so a cleared
		// column can never come back as null here.
		return DataType.getAsInt(get(S_OpenLevel));
	}

	/**
	 * 获取 OPEN_LEVEL 初始值
	 */
	public int getOpenLevelInitialValue()
	{
		// Same int conversion as getOpenLevel, but applied to getOldObj instead of get, so the two
		// getters read different things from the container.
		return DataType.getAsInt(getOldObj(S_OpenLevel));
	}

	//********************************************************************************
	// CREATE_OP_ID
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initCreateOpId(String value)
	{
		// Strings go in unconverted, unlike the numeric columns, which are boxed first.
		this.initProperty(S_CreateOpId,value);
	}

	/**
	 * 设置   创建工号 值到
	 */
	@Override
	public void setCreateOpId(String value)
	{
		set(S_CreateOpId,value);
	}

	/**
	 * 设置   创建工号 值null
	 */
	public void setCreateOpIdNull()
	{
		set(S_CreateOpId,null );
	}

	/**
	 * 获取   创建工号
	 */
	@Override
	public String getCreateOpId()
	{
		// The stored object is passed through DataType.getAsString rather than cast to String.
		return DataType.getAsString(get(S_CreateOpId));
	}

	/**
	 * 获取   创建工号 初始值
	 */
	public String getCreateOpIdInitialValue()
	{
		// Reads through getOldObj, so it can differ from getCreateOpId.
		return DataType.getAsString(getOldObj(S_CreateOpId));
	}

	//********************************************************************************
	// SITESET_ID
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetId(long value)
	{
		// Boxed as a Long. Passing 0 stores the value 0; clearing the column takes
		// setSitesetIdNull.
		this.initProperty(S_SitesetId,new Long(value));
	}

	/**
	 * 设置   主键 值到
	 */
	@Override
	public void setSitesetId(long value)
	{
		set(S_SitesetId,new Long(value));
	}

	/**
	 * 设置   主键 值null
	 */
	public void setSitesetIdNull()
	{
		set(S_SitesetId,null );
	}

	/**
	 * 获取   主键
	 */
	@Override
	public long getSitesetId()
	{
		// DataType.getAsLong reads it back as a primitive long, matching the Long stored by init
		// and set.
		return DataType.getAsLong(get(S_SitesetId));
	}

	/**
	 * 获取   主键 初始值
	 */
	public long getSitesetIdInitialValue()
	{
		// Same long conversion, applied to getOldObj rather than get.
		return DataType.getAsLong(getOldObj(S_SitesetId));
	}

	//********************************************************************************
	// UPDATE_DATE
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initUpdateDate(Timestamp value)
	{
		// Stores the given Timestamp through initProperty as this column's starting value.
		this.initProperty(S_UpdateDate,value);
	}

	/**
	 * 设置   更新时间 值到
	 */
	@Override
	public void setUpdateDate(Timestamp value)
	{
		set(S_UpdateDate,value);
	}

	/**
	 * 设置   更新时间 值null
	 */
	public void setUpdateDateNull()
	{
		set(S_UpdateDate,null );
	}

	/**
	 * 获取   更新时间
	 */
	@Override
	public Timestamp getUpdateDate()
	{
		// DataType.getAsDateTime performs the conversion, the same one used for CREATE_DATE.
		return DataType.getAsDateTime(get(S_UpdateDate));
	}

	/**
	 * 获取   更新时间 初始值
	 */
	public Timestamp getUpdateDateInitialValue()
	{
		// Same date conversion as getUpdateDate, applied to getOldObj.
		return DataType.getAsDateTime(getOldObj(S_UpdateDate));
	}

	//********************************************************************************
	// SITESET_CODE
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetCode(String value)
	{
		// Starting value for the code column, stored as given.
		this.initProperty(S_SitesetCode,value);
	}

	/**
	 * 设置   编码 值到
	 */
	@Override
	public void setSitesetCode(String value)
	{
		set(S_SitesetCode,value);
	}

	/**
	 * 设置   编码 值null
	 */
	public void setSitesetCodeNull()
	{
		set(S_SitesetCode,null );
	}

	/**
	 * 获取   编码
	 */
	@Override
	public String getSitesetCode()
	{
		// Reads the current code; the DAO's duplicate check queries the stored rows, not this
		// bean.
		return DataType.getAsString(get(S_SitesetCode));
	}

	/**
	 * 获取   编码 初始值
	 */
	public String getSitesetCodeInitialValue()
	{
		// Reads getOldObj, so it can differ from getSitesetCode.
		return DataType.getAsString(getOldObj(S_SitesetCode));
	}

	//********************************************************************************
	// SITESET_NAME
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetName(String value)
	{
		// Starting value for the name column.
		this.initProperty(S_SitesetName,value);
	}

	/**
	 * 设置   名称 值到
	 */
	@Override
	public void setSitesetName(String value)
	{
		set(S_SitesetName,value);
	}

	/**
	 * 设置   名称 值null
	 */
	public void setSitesetNameNull()
	{
		set(S_SitesetName,null );
	}

	/**
	 * 获取   名称
	 */
	@Override
	public String getSitesetName()
	{
		// Current name converted to a String.
		return DataType.getAsString(get(S_SitesetName));
	}

	/**
	 * 获取   名称 初始值
	 */
	public String getSitesetNameInitialValue()
	{
		// Name as returned by getOldObj.
		return DataType.getAsString(getOldObj(S_SitesetName));
	}

	//********************************************************************************
	// EXT1
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initExt1(String value)
	{
		// Starting value for EXT1; EXT2 and EXT3 below follow the same steps.
		this.initProperty(S_Ext1,value);
	}

	/**
	 * 设置 EXT1 值到
	 */
	@Override
	public void setExt1(String value)
	{
		set(S_Ext1,value);
	}

	/**
	 * 设置 EXT1 值null
	 */
	public void setExt1Null()
	{
		set(S_Ext1,null );
	}

	/**
	 * 获取 EXT1
	 */
	@Override
	public String getExt1()
	{
		// Current EXT1 converted to a String.
		return DataType.getAsString(get(S_Ext1));
	}

	/**
	 * 获取 EXT1 初始值
	 */
	public String getExt1InitialValue()
	{
		// EXT1 as returned by getOldObj.
		return DataType.getAsString(getOldObj(S_Ext1));
	}

	//********************************************************************************
	// SITESET_TEMPLATE
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetTemplate(String value)
	{
		// Starting value for the template column, stored as a String.
		this.initProperty(S_SitesetTemplate,value);
	}

	/**
	 * 设置 SITESET_TEMPLATE 值到
	 */
	@Override
	public void setSitesetTemplate(String value)
	{
		set(S_SitesetTemplate,value);
	}

	/**
	 * 设置 SITESET_TEMPLATE 值null
	 */
	public void setSitesetTemplateNull()
	{
		set(S_SitesetTemplate,null );
	}

	/**
	 * 获取 SITESET_TEMPLATE
	 */
	@Override
	public String getSitesetTemplate()
	{
		// Current template converted to a String.
		return DataType.getAsString(get(S_SitesetTemplate));
	}

	/**
	 * 获取 SITESET_TEMPLATE 初始值
	 */
	public String getSitesetTemplateInitialValue()
	{
		// Template as returned by getOldObj.
		return DataType.getAsString(getOldObj(S_SitesetTemplate));
	}

	//********************************************************************************
	// EXT2
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initExt2(String value)
	{
		// Starting value for EXT2.
		this.initProperty(S_Ext2,value);
	}

	/**
	 * 设置 EXT2 值到
	 */
	@Override
	public void setExt2(String value)
	{
		set(S_Ext2,value);
	}

	/**
	 * 设置 EXT2 值null
	 */
	public void setExt2Null()
	{
		set(S_Ext2,null );
	}

	/**
	 * 获取 EXT2
	 */
	@Override
	public String getExt2()
	{
		// Current EXT2 converted to a String.
		return DataType.getAsString(get(S_Ext2));
	}

	/**
	 * 获取 EXT2 初始值
	 */
	public String getExt2InitialValue()
	{
		// EXT2 as returned by getOldObj.
		return DataType.getAsString(getOldObj(S_Ext2));
	}

	//********************************************************************************
	// CREATE_DATE
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initCreateDate(Timestamp value)
	{
		// Stores the Timestamp as CREATE_DATE's starting value; the DAO's save path overwrites it
		// with the engine date.
		this.initProperty(S_CreateDate,value);
	}

	/**
	 * 设置   创建时间 值到
	 */
	@Override
	public void setCreateDate(Timestamp value)
	{
		set(S_CreateDate,value);
	}

	/**
	 * 设置   创建时间 值null
	 */
	public void setCreateDateNull()
	{
		set(S_CreateDate,null );
	}

	/**
	 * 获取   创建时间
	 */
	@Override
	public Timestamp getCreateDate()
	{
		// Converts through DataType.getAsDateTime, as getUpdateDate does.
		return DataType.getAsDateTime(get(S_CreateDate));
	}

	/**
	 * 获取   创建时间 初始值
	 */
	public Timestamp getCreateDateInitialValue()
	{
		// Creation date as returned by getOldObj.
		return DataType.getAsDateTime(getOldObj(S_CreateDate));
	}

	//********************************************************************************
	// EXT3
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initExt3(String value)
	{
		// Starting value for EXT3.
		this.initProperty(S_Ext3,value);
	}

	/**
	 * 设置 EXT3 值到
	 */
	@Override
	public void setExt3(String value)
	{
		set(S_Ext3,value);
	}

	/**
	 * 设置 EXT3 值null
	 */
	public void setExt3Null()
	{
		set(S_Ext3,null );
	}

	/**
	 * 获取 EXT3
	 */
	@Override
	public String getExt3()
	{
		// Current EXT3 converted to a String.
		return DataType.getAsString(get(S_Ext3));
	}

	/**
	 * 获取 EXT3 初始值
	 */
	public String getExt3InitialValue()
	{
		// EXT3 as returned by getOldObj.
		return DataType.getAsString(getOldObj(S_Ext3));
	}

	//********************************************************************************
	// SITESET_DESCRIPTION
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetDescription(String value)
	{
		// Starting value for the description column.
		this.initProperty(S_SitesetDescription,value);
	}

	/**
	 * 设置   描述 值到
	 */
	@Override
	public void setSitesetDescription(String value)
	{
		set(S_SitesetDescription,value);
	}

	/**
	 * 设置   描述 值null
	 */
	public void setSitesetDescriptionNull()
	{
		set(S_SitesetDescription,null );
	}

	/**
	 * 获取   描述
	 */
	@Override
	public String getSitesetDescription()
	{
		// Current description converted to a String.
		return DataType.getAsString(get(S_SitesetDescription));
	}

	/**
	 * 获取   描述 初始值
	 */
	public String getSitesetDescriptionInitialValue()
	{
		// Description as returned by getOldObj.
		return DataType.getAsString(getOldObj(S_SitesetDescription));
	}

	//********************************************************************************
	// CREATE_ORG_ID
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initCreateOrgId(String value)
	{
		// Starting value for the creating organisation, stored as a String.
		this.initProperty(S_CreateOrgId,value);
	}

	/**
	 * 设置   创建部门 值到
	 */
	@Override
	public void setCreateOrgId(String value)
	{
		set(S_CreateOrgId,value);
	}

	/**
	 * 设置   创建部门 值null
	 */
	public void setCreateOrgIdNull()
	{
		set(S_CreateOrgId,null );
	}

	/**
	 * 获取   创建部门
	 */
	@Override
	public String getCreateOrgId()
	{
		// Current organisation id converted to a String.
		return DataType.getAsString(get(S_CreateOrgId));
	}

	/**
	 * 获取   创建部门 初始值
	 */
	public String getCreateOrgIdInitialValue()
	{
		// Organisation id as returned by getOldObj.
		return DataType.getAsString(getOldObj(S_CreateOrgId));
	}

	//********************************************************************************
	// REMARK
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initRemark(String value)
	{
		// Starting value for the remark column.
		this.initProperty(S_Remark,value);
	}

	/**
	 * 设置   备注 值到
	 */
	@Override
	public void setRemark(String value)
	{
		set(S_Remark,value);
	}

	/**
	 * 设置   备注 值null
	 */
	public void setRemarkNull()
	{
		set(S_Remark,null );
	}

	/**
	 * 获取   备注
	 */
	@Override
	public String getRemark()
	{
		// Current remark converted to a String.
		return DataType.getAsString(get(S_Remark));
	}

	/**
	 * 获取   备注 初始值
	 */
	public String getRemarkInitialValue()
	{
		// Remark as returned by getOldObj.
		return DataType.getAsString(getOldObj(S_Remark));
	}

	//********************************************************************************
	// SITESET_TYPE
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetType(String value)
	{
		// Starting value for the type column.
		this.initProperty(S_SitesetType,value);
	}

	/**
	 * 设置   类型 值到
	 */
	@Override
	public void setSitesetType(String value)
	{
		set(S_SitesetType,value);
	}

	/**
	 * 设置   类型 值null
	 */
	public void setSitesetTypeNull()
	{
		set(S_SitesetType,null );
	}

	/**
	 * 获取   类型
	 */
	@Override
	public String getSitesetType()
	{
		// Current type converted to a String.
		return DataType.getAsString(get(S_SitesetType));
	}

	/**
	 * 获取   类型 初始值
	 */
	public String getSitesetTypeInitialValue()
	{
		// Type as returned by getOldObj.
		return DataType.getAsString(getOldObj(S_SitesetType));
	}

	//********************************************************************************
	// SITESET_STATUS
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetStatus(String value)
	{
		// Starting value for the status column.
		this.initProperty(S_SitesetStatus,value);
	}

	/**
	 * 设置   状态 值到
	 */
	@Override
	public void setSitesetStatus(String value)
	{
		set(S_SitesetStatus,value);
	}

	/**
	 * 设置   状态 值null
	 */
	public void setSitesetStatusNull()
	{
		set(S_SitesetStatus,null );
	}

	/**
	 * 获取   状态
	 */
	@Override
	public String getSitesetStatus()
	{
		// Current status converted to a String; the DAO compares it to filters as an exact string.
		return DataType.getAsString(get(S_SitesetStatus));
	}

	/**
	 * 获取   状态 初始值
	 */
	public String getSitesetStatusInitialValue()
	{
		// Status as returned by getOldObj.
		return DataType.getAsString(getOldObj(S_SitesetStatus));
	}
}
