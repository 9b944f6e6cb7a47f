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
	 * Name the object type factory resolves into this bean's metadata; every instance binds to
	 * whatever type this name yields.
	 */
	private static String m_boName = "com.jalnovia.opcf.siteset.bo.BoSiteSetInfo";
	/**
	 * Column-name constants. The accessors below repeat the same strings as literals, so renaming
	 * a column means changing both.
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
	public static final String S_SitesetStatus = "SITESET_STATUS";
	public static ObjectType S_TYPE = null;
	/**
	 * Resolved once when the class loads. A lookup failure is rethrown unchecked, so class
	 * initialisation fails and the class cannot be used afterwards.
	 */
	static
	{
		try 
		{
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch (Exception e) 
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * 构造函数，创建一个空的Bean 如果有初始值要求，继承后编写后续代码
	 */
	public BoSiteSetInfoBean() throws AIException 
	{
		// All instances share the single S_TYPE resolved at class load.
		super(S_TYPE);	
	}
	/**
	 * 返回此Bean的ObjectType
	 */
	public static ObjectType getObjectTypeStatic() throws AIException
	{
		// Gives the object type without needing an instance; it is the same object every
		// constructor passes to the superclass.
		return S_TYPE;
	}
	/**
	 * 设定此Bean的ObjectType -- 此方法不可用
	 */
	public void setObjectType(ObjectType value) throws AIException
	{
		// Always throws: the object type is fixed by the constructor and cannot be replaced
		// afterwards.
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
		// Boxed because the container holds objects. Goes through initProperty rather than set;
		// the *InitialValue getters read the separate old value through getOldObj.
		this.initProperty("OPEN_LEVEL",new Integer(value));
	}

	/**
	 * 设置 OPEN_LEVEL 值到
	 */
	@Override
	public void setOpenLevel(int value)
	{
		set("OPEN_LEVEL",new Integer(value));
	}

	/**
	 * 设置 OPEN_LEVEL 值null
	 */
	public void setOpenLevelNull()
	{
		set("OPEN_LEVEL",null );
	}

	/**
	 * 获取 OPEN_LEVEL
	 */
	@Override
	public int getOpenLevel()
	{
		// A primitive int cannot show the null that setOpenLevelNull stores; read get(S_OpenLevel)
		// directly when null must be told apart from a number.
		return DataType.getAsInt(get("OPEN_LEVEL"));
	}

	/**
	 * 获取 OPEN_LEVEL 初始值
	 */
	public int getOpenLevelInitialValue()
	{
		// Reads the old value rather than the current one, so comparing it with getOpenLevel shows
		// whether this field was changed on the bean.
		return DataType.getAsInt(getOldObj("OPEN_LEVEL"));
	}

	//********************************************************************************
	// CREATE_OP_ID
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initCreateOpId(String value)
	{
		this.initProperty("CREATE_OP_ID",value);
	}

	/**
	 * 设置   创建工号 值到
	 */
	@Override
	public void setCreateOpId(String value)
	{
		set("CREATE_OP_ID",value);
	}

	/**
	 * 设置   创建工号 值null
	 */
	public void setCreateOpIdNull()
	{
		set("CREATE_OP_ID",null );
	}

	/**
	 * 获取   创建工号
	 */
	@Override
	public String getCreateOpId()
	{
		return DataType.getAsString(get("CREATE_OP_ID"));
	}

	/**
	 * 获取   创建工号 初始值
	 */
	public String getCreateOpIdInitialValue()
	{
		return DataType.getAsString(getOldObj("CREATE_OP_ID"));
	}

	//********************************************************************************
	// SITESET_ID
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetId(long value)
	{
		// SITESET_ID is the key column; it is boxed to Long before it is stored.
		this.initProperty("SITESET_ID",new Long(value));
	}

	/**
	 * 设置   主键 值到
	 */
	@Override
	public void setSitesetId(long value)
	{
		set("SITESET_ID",new Long(value));
	}

	/**
	 * 设置   主键 值null
	 */
	public void setSitesetIdNull()
	{
		set("SITESET_ID",null );
	}

	/**
	 * 获取   主键
	 */
	@Override
	public long getSitesetId()
	{
		// Same primitive caveat as OPEN_LEVEL: a key set to null through setSitesetIdNull cannot
		// be seen through this getter.
		return DataType.getAsLong(get("SITESET_ID"));
	}

	/**
	 * 获取   主键 初始值
	 */
	public long getSitesetIdInitialValue()
	{
		return DataType.getAsLong(getOldObj("SITESET_ID"));
	}

	//********************************************************************************
	// UPDATE_DATE
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initUpdateDate(Timestamp value)
	{
		this.initProperty("UPDATE_DATE",value);
	}

	/**
	 * 设置   更新时间 值到
	 */
	@Override
	public void setUpdateDate(Timestamp value)
	{
		set("UPDATE_DATE",value);
	}

	/**
	 * 设置   更新时间 值null
	 */
	public void setUpdateDateNull()
	{
		set("UPDATE_DATE",null );
	}

	/**
	 * 获取   更新时间
	 */
	@Override
	public Timestamp getUpdateDate()
	{
		// Date columns come back as Timestamp through getAsDateTime, both for the current value
		// and for the initial value.
		return DataType.getAsDateTime(get("UPDATE_DATE"));
	}

	/**
	 * 获取   更新时间 初始值
	 */
	public Timestamp getUpdateDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj("UPDATE_DATE"));
	}

	//********************************************************************************
	// SITESET_CODE
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetCode(String value)
	{
		this.initProperty("SITESET_CODE",value);
	}

	/**
	 * 设置   编码 值到
	 */
	@Override
	public void setSitesetCode(String value)
	{
		set("SITESET_CODE",value);
	}

	/**
	 * 设置   编码 值null
	 */
	public void setSitesetCodeNull()
	{
		set("SITESET_CODE",null );
	}

	/**
	 * 获取   编码
	 */
	@Override
	public String getSitesetCode()
	{
		return DataType.getAsString(get("SITESET_CODE"));
	}

	/**
	 * 获取   编码 初始值
	 */
	public String getSitesetCodeInitialValue()
	{
		return DataType.getAsString(getOldObj("SITESET_CODE"));
	}

	//********************************************************************************
	// SITESET_NAME
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetName(String value)
	{
		this.initProperty("SITESET_NAME",value);
	}

	/**
	 * 设置   名称 值到
	 */
	@Override
	public void setSitesetName(String value)
	{
		set("SITESET_NAME",value);
	}

	/**
	 * 设置   名称 值null
	 */
	public void setSitesetNameNull()
	{
		set("SITESET_NAME",null );
	}

	/**
	 * 获取   名称
	 */
	@Override
	public String getSitesetName()
	{
		return DataType.getAsString(get("SITESET_NAME"));
	}

	/**
	 * 获取   名称 初始值
	 */
	public String getSitesetNameInitialValue()
	{
		return DataType.getAsString(getOldObj("SITESET_NAME"));
	}

	//********************************************************************************
	// EXT1
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initExt1(String value)
	{
		this.initProperty("EXT1",value);
	}

	/**
	 * 设置 EXT1 值到
	 */
	@Override
	public void setExt1(String value)
	{
		set("EXT1",value);
	}

	/**
	 * 设置 EXT1 值null
	 */
	public void setExt1Null()
	{
		set("EXT1",null );
	}

	/**
	 * 获取 EXT1
	 */
	@Override
	public String getExt1()
	{
		return DataType.getAsString(get("EXT1"));
	}

	/**
	 * 获取 EXT1 初始值
	 */
	public String getExt1InitialValue()
	{
		return DataType.getAsString(getOldObj("EXT1"));
	}

	//********************************************************************************
	// SITESET_TEMPLATE
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetTemplate(String value)
	{
		this.initProperty("SITESET_TEMPLATE",value);
	}

	/**
	 * 设置 SITESET_TEMPLATE 值到
	 */
	@Override
	public void setSitesetTemplate(String value)
	{
		set("SITESET_TEMPLATE",value);
	}

	/**
	 * 设置 SITESET_TEMPLATE 值null
	 */
	public void setSitesetTemplateNull()
	{
		set("SITESET_TEMPLATE",null );
	}

	/**
	 * 获取 SITESET_TEMPLATE
	 */
	@Override
	public String getSitesetTemplate()
	{
		return DataType.getAsString(get("SITESET_TEMPLATE"));
	}

	/**
	 * 获取 SITESET_TEMPLATE 初始值
	 */
	public String getSitesetTemplateInitialValue()
	{
		return DataType.getAsString(getOldObj("SITESET_TEMPLATE"));
	}

	//********************************************************************************
	// EXT2
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initExt2(String value)
	{
		this.initProperty("EXT2",value);
	}

	/**
	 * 设置 EXT2 值到
	 */
	@Override
	public void setExt2(String value)
	{
		set("EXT2",value);
	}

	/**
	 * 设置 EXT2 值null
	 */
	public void setExt2Null()
	{
		set("EXT2",null );
	}

	/**
	 * 获取 EXT2
	 */
	@Override
	public String getExt2()
	{
		return DataType.getAsString(get("EXT2"));
	}

	/**
	 * 获取 EXT2 初始值
	 */
	public String getExt2InitialValue()
	{
		return DataType.getAsString(getOldObj("EXT2"));
	}

	//********************************************************************************
	// CREATE_DATE
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initCreateDate(Timestamp value)
	{
		this.initProperty("CREATE_DATE",value);
	}

	/**
	 * 设置   创建时间 值到
	 */
	@Override
	public void setCreateDate(Timestamp value)
	{
		set("CREATE_DATE",value);
	}

	/**
	 * 设置   创建时间 值null
	 */
	public void setCreateDateNull()
	{
		set("CREATE_DATE",null );
	}

	/**
	 * 获取   创建时间
	 */
	@Override
	public Timestamp getCreateDate()
	{
		return DataType.getAsDateTime(get("CREATE_DATE"));
	}

	/**
	 * 获取   创建时间 初始值
	 */
	public Timestamp getCreateDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj("CREATE_DATE"));
	}

	//********************************************************************************
	// EXT3
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initExt3(String value)
	{
		this.initProperty("EXT3",value);
	}

	/**
	 * 设置 EXT3 值到
	 */
	@Override
	public void setExt3(String value)
	{
		set("EXT3",value);
	}

	/**
	 * 设置 EXT3 值null
	 */
	public void setExt3Null()
	{
		set("EXT3",null );
	}

	/**
	 * 获取 EXT3
	 */
	@Override
	public String getExt3()
	{
		return DataType.getAsString(get("EXT3"));
	}

	/**
	 * 获取 EXT3 初始值
	 */
	public String getExt3InitialValue()
	{
		return DataType.getAsString(getOldObj("EXT3"));
	}

	//********************************************************************************
	// SITESET_DESCRIPTION
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetDescription(String value)
	{
		this.initProperty("SITESET_DESCRIPTION",value);
	}

	/**
	 * 设置   描述 值到
	 */
	@Override
	public void setSitesetDescription(String value)
	{
		set("SITESET_DESCRIPTION",value);
	}

	/**
	 * 设置   描述 值null
	 */
	public void setSitesetDescriptionNull()
	{
		set("SITESET_DESCRIPTION",null );
	}

	/**
	 * 获取   描述
	 */
	@Override
	public String getSitesetDescription()
	{
		return DataType.getAsString(get("SITESET_DESCRIPTION"));
	}

	/**
	 * 获取   描述 初始值
	 */
	public String getSitesetDescriptionInitialValue()
	{
		return DataType.getAsString(getOldObj("SITESET_DESCRIPTION"));
	}

	//********************************************************************************
	// CREATE_ORG_ID
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initCreateOrgId(String value)
	{
		this.initProperty("CREATE_ORG_ID",value);
	}

	/**
	 * 设置   创建部门 值到
	 */
	@Override
	public void setCreateOrgId(String value)
	{
		set("CREATE_ORG_ID",value);
	}

	/**
	 * 设置   创建部门 值null
	 */
	public void setCreateOrgIdNull()
	{
		set("CREATE_ORG_ID",null );
	}

	/**
	 * 获取   创建部门
	 */
	@Override
	public String getCreateOrgId()
	{
		return DataType.getAsString(get("CREATE_ORG_ID"));
	}

	/**
	 * 获取   创建部门 初始值
	 */
	public String getCreateOrgIdInitialValue()
	{
		return DataType.getAsString(getOldObj("CREATE_ORG_ID"));
	}

	//********************************************************************************
	// REMARK
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initRemark(String value)
	{
		this.initProperty("REMARK",value);
	}

	/**
	 * 设置   备注 值到
	 */
	@Override
	public void setRemark(String value)
	{
		set("REMARK",value);
	}

	/**
	 * 设置   备注 值null
	 */
	public void setRemarkNull()
	{
		set("REMARK",null );
	}

	/**
	 * 获取   备注
	 */
	@Override
	public String getRemark()
	{
		return DataType.getAsString(get("REMARK"));
	}

	/**
	 * 获取   备注 初始值
	 */
	public String getRemarkInitialValue()
	{
		return DataType.getAsString(getOldObj("REMARK"));
	}

	//********************************************************************************
	// SITESET_TYPE
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetType(String value)
	{
		this.initProperty("SITESET_TYPE",value);
	}

	/**
	 * 设置   类型 值到
	 */
	@Override
	public void setSitesetType(String value)
	{
		set("SITESET_TYPE",value);
	}

	/**
	 * 设置   类型 值null
	 */
	public void setSitesetTypeNull()
	{
		set("SITESET_TYPE",null );
	}

	/**
	 * 获取   类型
	 */
	@Override
	public String getSitesetType()
	{
		return DataType.getAsString(get("SITESET_TYPE"));
	}

	/**
	 * 获取   类型 初始值
	 */
	public String getSitesetTypeInitialValue()
	{
		return DataType.getAsString(getOldObj("SITESET_TYPE"));
	}

	//********************************************************************************
	// SITESET_STATUS
	//********************************************************************************
	/**
	 * 初始化value进去
	 */
	public void initSitesetStatus(String value)
	{
		this.initProperty("SITESET_STATUS",value);
	}

	/**
	 * 设置   状态 值到
	 */
	@Override
	public void setSitesetStatus(String value)
	{
		set("SITESET_STATUS",value);
	}

	/**
	 * 设置   状态 值null
	 */
	public void setSitesetStatusNull()
	{
		set("SITESET_STATUS",null );
	}

	/**
	 * 获取   状态
	 */
	@Override
	public String getSitesetStatus()
	{
		return DataType.getAsString(get("SITESET_STATUS"));
	}

	/**
	 * 获取   状态 初始值
	 */
	public String getSitesetStatusInitialValue()
	{
		return DataType.getAsString(getOldObj("SITESET_STATUS"));
	}
}
