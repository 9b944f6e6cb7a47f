/*
 * Holds one scenario record as a typed property container: each column key string maps to a value
 * stored in the inherited DataContainer, and each column gets a matching set of accessors. The
 * object type is looked up once, when the class loads, by name from the ServiceManager's object
 * type factory. Each constructed instance is bound to that shared type, which setObjectType then
 * refuses to replace. Columns come in three kinds, String, Timestamp and long, and long values are
 * boxed into Long before being stored and unboxed through DataType.getAsLong on the way out. The
 * init methods write through initProperty, the set and Null methods write through set, and the
 * InitialValue getters read through getOldObj instead of get.
 */
package com.jalnovia.opcf.scenariocatalog.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoScenarioInfoValue;

import java.sql.Timestamp;

public class BoScenarioInfoBean extends DataContainer implements DataContainerInterface, IBoScenarioInfoValue
{
	/**
	 * These strings are the property keys passed to initProperty, set, get and getOldObj.
	 */
	public static final String S_RegionId = "REGION_ID";
	public static final String S_CreateOpId = "CREATE_OP_ID";
	public static final String S_ValidDate = "VALID_DATE";
	public static final String S_DoneDate = "DONE_DATE";
	public static final String S_OrgId = "ORG_ID";
	public static final String S_DoneCode = "DONE_CODE";
	public static final String S_AuthChannelList = "AUTH_CHANNEL_LIST";
	public static final String S_OpId = "OP_ID";
	public static final String S_MgmtCounty = "MGMT_COUNTY";
	public static final String S_Name = "NAME";
	public static final String S_CreateTenantType = "CREATE_TENANT_TYPE";
	public static final String S_DataStatus = "DATA_STATUS";
	public static final String S_Code = "CODE";
	public static final String S_CreateDate = "CREATE_DATE";
	public static final String S_ScenarioId = "SCENARIO_ID";
	public static final String S_Status = "STATUS";
	public static final String S_Description = "DESCRIPTION";
	public static final String S_Version = "VERSION";
	public static final String S_MgmtDistrict = "MGMT_DISTRICT";
	public static final String S_TenantId = "TENANT_ID";
	public static final String S_CreateOrgId = "CREATE_ORG_ID";
	public static final String S_ExpireDate = "EXPIRE_DATE";
	public static final String S_ProcessXml = "PROCESS_XML";
	public static final String S_Tags = "TAGS";

	/**
	 * Shared by every instance and by getObjectTypeStatic; if the static block fails, the class
	 * never finishes loading, so no instance ever sees it null.
	 */
	public static ObjectType S_TYPE = null;
	/**
	 * Name handed to the object type factory in the static block; it is the only input that
	 * decides which type S_TYPE holds.
	 */
	private static String m_boName = "com.jalnovia.opcf.scenario.bo.BoScenarioInfo";

	static
	{
		try
		{
			// Runs once, at class initialization, before any constructor can pass S_TYPE to the
			// superclass.
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch (Exception e)
		{
			// Wrapping in RuntimeException lets a checked failure escape the static initializer;
			// the JVM then reports it as ExceptionInInitializerError and the class stays unusable
			// for the rest of the run.
			throw new RuntimeException(e);
		}
	}

	public BoScenarioInfoBean()
		throws AIException
	{
		// Every instance is built on the same shared S_TYPE rather than on a type of its own.
		super(S_TYPE);
	}

	/**
	 * Returns the static type without needing an instance; the throws clause is declared, but
	 * nothing in the body throws.
	 */
	public static ObjectType getObjectTypeStatic()
		throws AIException
	{
		return S_TYPE;
	}

	public void setObjectType(ObjectType value)
		throws AIException
	{
		// Always throws, so the type fixed by the constructor cannot be swapped after creation.
		throw new AIException("Cannot reset ObjectType");
	}

	/**
	 * Every column follows this same pattern of init, setNull, get, set and InitialValue; only the
	 * key and the value type change from one column to the next.
	 */
	public void initRegionId(String value)
	{
		// Goes through initProperty, unlike setRegionId, which goes through set; the superclass
		// handles the two calls separately.
		initProperty(S_RegionId, value);
	}

	public void setRegionIdNull()
	{
		this.set(S_RegionId, null);
	}

	public String getRegionId()
	{
		// The stored object is converted by DataType.getAsString on read rather than cast.
		return DataType.getAsString(this.get(S_RegionId));
	}

	public void setRegionId(String value)
	{
		set(S_RegionId, value);
	}

	public String getRegionIdInitialValue()
	{
		// Reads the key through getOldObj rather than get, so it returns the separately tracked
		// value instead of the current one that getRegionId returns.
		return DataType.getAsString(getOldObj(S_RegionId));
	}

	public void initCreateOpId(String value)
	{
		initProperty(S_CreateOpId, value);
	}

	public void setCreateOpIdNull()
	{
		this.set(S_CreateOpId, null);
	}

	public String getCreateOpId()
	{
		return DataType.getAsString(this.get(S_CreateOpId));
	}

	public void setCreateOpId(String value)
	{
		set(S_CreateOpId, value);
	}

	public String getCreateOpIdInitialValue()
	{
		return DataType.getAsString(getOldObj(S_CreateOpId));
	}

	public void initValidDate(Timestamp value)
	{
		// Timestamp columns store the Timestamp object exactly as given, with no conversion on the
		// way in.
		initProperty(S_ValidDate, value);
	}

	public void setValidDateNull()
	{
		this.set(S_ValidDate, null);
	}

	public Timestamp getValidDate()
	{
		// DataType.getAsDateTime turns the stored object back into a Timestamp on read.
		return DataType.getAsDateTime(this.get(S_ValidDate));
	}

	public void setValidDate(Timestamp value)
	{
		set(S_ValidDate, value);
	}

	public Timestamp getValidDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_ValidDate));
	}

	public void initDoneDate(Timestamp value)
	{
		initProperty(S_DoneDate, value);
	}

	public void setDoneDateNull()
	{
		this.set(S_DoneDate, null);
	}

	public Timestamp getDoneDate()
	{
		return DataType.getAsDateTime(this.get(S_DoneDate));
	}

	public void setDoneDate(Timestamp value)
	{
		set(S_DoneDate, value);
	}

	public Timestamp getDoneDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_DoneDate));
	}

	public void initOrgId(String value)
	{
		initProperty(S_OrgId, value);
	}

	public void setOrgIdNull()
	{
		this.set(S_OrgId, null);
	}

	public String getOrgId()
	{
		return DataType.getAsString(this.get(S_OrgId));
	}

	public void setOrgId(String value)
	{
		set(S_OrgId, value);
	}

	public String getOrgIdInitialValue()
	{
		return DataType.getAsString(getOldObj(S_OrgId));
	}

	public void initDoneCode(long value)
	{
		// The primitive is boxed into a Long because the property store holds objects; for
		// example, initDoneCode(5) stores Long 5 under DONE_CODE.
		initProperty(S_DoneCode, new Long(value));
	}

	/**
	 * For long-typed columns this is the only way to store null, since initDoneCode and
	 * setDoneCode take a primitive.
	 */
	public void setDoneCodeNull()
	{
		this.set(S_DoneCode, null);
	}

	public long getDoneCode()
	{
		// Returns a primitive, so the caller gets whatever DataType.getAsLong makes of a column
		// cleared by setDoneCodeNull, never a null.
		return DataType.getAsLong(this.get(S_DoneCode));
	}

	public void setDoneCode(long value)
	{
		set(S_DoneCode, new Long(value));
	}

	public long getDoneCodeInitialValue()
	{
		// Reads DONE_CODE through getOldObj and unboxes it the same way getDoneCode does.
		return DataType.getAsLong(getOldObj(S_DoneCode));
	}

	public void initAuthChannelList(String value)
	{
		initProperty(S_AuthChannelList, value);
	}

	public void setAuthChannelListNull()
	{
		this.set(S_AuthChannelList, null);
	}

	public String getAuthChannelList()
	{
		return DataType.getAsString(this.get(S_AuthChannelList));
	}

	public void setAuthChannelList(String value)
	{
		set(S_AuthChannelList, value);
	}

	public String getAuthChannelListInitialValue()
	{
		return DataType.getAsString(getOldObj(S_AuthChannelList));
	}

	public void initOpId(String value)
	{
		initProperty(S_OpId, value);
	}

	public void setOpIdNull()
	{
		this.set(S_OpId, null);
	}

	public String getOpId()
	{
		return DataType.getAsString(this.get(S_OpId));
	}

	public void setOpId(String value)
	{
		set(S_OpId, value);
	}

	public String getOpIdInitialValue()
	{
		return DataType.getAsString(getOldObj(S_OpId));
	}

	public void initMgmtCounty(String value)
	{
		initProperty(S_MgmtCounty, value);
	}

	public void setMgmtCountyNull()
	{
		this.set(S_MgmtCounty, null);
	}

	public String getMgmtCounty()
	{
		return DataType.getAsString(this.get(S_MgmtCounty));
	}

	public void setMgmtCounty(String value)
	{
		set(S_MgmtCounty, value);
	}

	public String getMgmtCountyInitialValue()
	{
		return DataType.getAsString(getOldObj(S_MgmtCounty));
	}

	public void initName(String value)
	{
		initProperty(S_Name, value);
	}

	public void setNameNull()
	{
		this.set(S_Name, null);
	}

	public String getName()
	{
		return DataType.getAsString(this.get(S_Name));
	}

	public void setName(String value)
	{
		set(S_Name, value);
	}

	public String getNameInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Name));
	}

	public void initCreateTenantType(long value)
	{
		// Uses the same boxing as DONE_CODE: the long is wrapped in a Long before initProperty.
		initProperty(S_CreateTenantType, new Long(value));
	}

	public void setCreateTenantTypeNull()
	{
		this.set(S_CreateTenantType, null);
	}

	public long getCreateTenantType()
	{
		return DataType.getAsLong(this.get(S_CreateTenantType));
	}

	public void setCreateTenantType(long value)
	{
		set(S_CreateTenantType, new Long(value));
	}

	public long getCreateTenantTypeInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_CreateTenantType));
	}

	public void initDataStatus(String value)
	{
		initProperty(S_DataStatus, value);
	}

	public void setDataStatusNull()
	{
		this.set(S_DataStatus, null);
	}

	public String getDataStatus()
	{
		return DataType.getAsString(this.get(S_DataStatus));
	}

	public void setDataStatus(String value)
	{
		set(S_DataStatus, value);
	}

	public String getDataStatusInitialValue()
	{
		return DataType.getAsString(getOldObj(S_DataStatus));
	}

	public void initCode(String value)
	{
		initProperty(S_Code, value);
	}

	public void setCodeNull()
	{
		this.set(S_Code, null);
	}

	public String getCode()
	{
		return DataType.getAsString(this.get(S_Code));
	}

	public void setCode(String value)
	{
		set(S_Code, value);
	}

	public String getCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Code));
	}

	public void initCreateDate(Timestamp value)
	{
		initProperty(S_CreateDate, value);
	}

	public void setCreateDateNull()
	{
		this.set(S_CreateDate, null);
	}

	public Timestamp getCreateDate()
	{
		return DataType.getAsDateTime(this.get(S_CreateDate));
	}

	public void setCreateDate(Timestamp value)
	{
		set(S_CreateDate, value);
	}

	public Timestamp getCreateDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_CreateDate));
	}

	public void initScenarioId(long value)
	{
		// SCENARIO_ID is stored like every other long column here; nothing in this class treats it
		// as a key or stops it being set again.
		initProperty(S_ScenarioId, new Long(value));
	}

	public void setScenarioIdNull()
	{
		this.set(S_ScenarioId, null);
	}

	public long getScenarioId()
	{
		return DataType.getAsLong(this.get(S_ScenarioId));
	}

	public void setScenarioId(long value)
	{
		set(S_ScenarioId, new Long(value));
	}

	public long getScenarioIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_ScenarioId));
	}

	public void initStatus(long value)
	{
		// STATUS is held as a long, while DATA_STATUS above is held as a String; the two keys are
		// separate columns with different conversions.
		initProperty(S_Status, new Long(value));
	}

	public void setStatusNull()
	{
		this.set(S_Status, null);
	}

	public long getStatus()
	{
		return DataType.getAsLong(this.get(S_Status));
	}

	public void setStatus(long value)
	{
		set(S_Status, new Long(value));
	}

	public long getStatusInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_Status));
	}

	public void initDescription(String value)
	{
		initProperty(S_Description, value);
	}

	public void setDescriptionNull()
	{
		this.set(S_Description, null);
	}

	public String getDescription()
	{
		return DataType.getAsString(this.get(S_Description));
	}

	public void setDescription(String value)
	{
		set(S_Description, value);
	}

	public String getDescriptionInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Description));
	}

	public void initVersion(String value)
	{
		initProperty(S_Version, value);
	}

	public void setVersionNull()
	{
		this.set(S_Version, null);
	}

	public String getVersion()
	{
		return DataType.getAsString(this.get(S_Version));
	}

	public void setVersion(String value)
	{
		set(S_Version, value);
	}

	public String getVersionInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Version));
	}

	public void initMgmtDistrict(String value)
	{
		initProperty(S_MgmtDistrict, value);
	}

	public void setMgmtDistrictNull()
	{
		this.set(S_MgmtDistrict, null);
	}

	public String getMgmtDistrict()
	{
		return DataType.getAsString(this.get(S_MgmtDistrict));
	}

	public void setMgmtDistrict(String value)
	{
		set(S_MgmtDistrict, value);
	}

	public String getMgmtDistrictInitialValue()
	{
		return DataType.getAsString(getOldObj(S_MgmtDistrict));
	}

	public void initTenantId(long value)
	{
		// TENANT_ID is a long column, whereas ORG_ID and CREATE_ORG_ID are String columns, so
		// their getters go through different DataType conversions.
		initProperty(S_TenantId, new Long(value));
	}

	public void setTenantIdNull()
	{
		this.set(S_TenantId, null);
	}

	public long getTenantId()
	{
		return DataType.getAsLong(this.get(S_TenantId));
	}

	public void setTenantId(long value)
	{
		set(S_TenantId, new Long(value));
	}

	public long getTenantIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_TenantId));
	}

	public void initCreateOrgId(String value)
	{
		initProperty(S_CreateOrgId, value);
	}

	public void setCreateOrgIdNull()
	{
		this.set(S_CreateOrgId, null);
	}

	public String getCreateOrgId()
	{
		return DataType.getAsString(this.get(S_CreateOrgId));
	}

	public void setCreateOrgId(String value)
	{
		set(S_CreateOrgId, value);
	}

	public String getCreateOrgIdInitialValue()
	{
		return DataType.getAsString(getOldObj(S_CreateOrgId));
	}

	public void initExpireDate(Timestamp value)
	{
		initProperty(S_ExpireDate, value);
	}

	public void setExpireDateNull()
	{
		this.set(S_ExpireDate, null);
	}

	public Timestamp getExpireDate()
	{
		return DataType.getAsDateTime(this.get(S_ExpireDate));
	}

	public void setExpireDate(Timestamp value)
	{
		set(S_ExpireDate, value);
	}

	public Timestamp getExpireDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_ExpireDate));
	}

	public void initProcessXml(String value)
	{
		// PROCESS_XML is stored and returned as a plain String; this class neither parses nor
		// checks its content.
		initProperty(S_ProcessXml, value);
	}

	public void setProcessXmlNull()
	{
		this.set(S_ProcessXml, null);
	}

	public String getProcessXml()
	{
		return DataType.getAsString(this.get(S_ProcessXml));
	}

	public void setProcessXml(String value)
	{
		set(S_ProcessXml, value);
	}

	public String getProcessXmlInitialValue()
	{
		return DataType.getAsString(getOldObj(S_ProcessXml));
	}

	public void initTags(String value)
	{
		initProperty(S_Tags, value);
	}

	public void setTagsNull()
	{
		this.set(S_Tags, null);
	}

	public String getTags()
	{
		// Returns TAGS as one String; any splitting into separate tags is left to the caller.
		return DataType.getAsString(this.get(S_Tags));
	}

	public void setTags(String value)
	{
		set(S_Tags, value);
	}

	public String getTagsInitialValue()
	{
		// Like the other InitialValue readers, this converts the result of getOldObj with the same
		// DataType method as the matching getter.
		return DataType.getAsString(getOldObj(S_Tags));
	}

}
