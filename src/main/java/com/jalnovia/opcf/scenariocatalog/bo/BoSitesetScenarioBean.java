/*
 * Holds one record of the type named by m_boName in a DataContainer and exposes thirteen columns
 * as typed accessors. The type is resolved once in a static block into S_TYPE and given to
 * DataContainer by every constructor call. Each column has an init method through initProperty, a
 * typed set, a set-to-null form, a getter converting get through DataType and an initial-value
 * getter converting getOldObj. Three columns are long ids, four are timestamps and six are
 * strings.
 */
package com.jalnovia.opcf.scenariocatalog.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoSitesetScenarioValue;

import java.sql.Timestamp;

/**
 * Row object carrying both the site-set columns (SITESET_ID, SITESET_CODE) and the scenario
 * columns (SCENARIO_ID, SCENARIO_CODE), plus its own SITESET_SCENARIO_ID. Columns are addressed by
 * the S_ constants.
 */
public class BoSitesetScenarioBean extends DataContainer implements DataContainerInterface,IBoSitesetScenarioValue
{
	/**
	 * Column-name constants, used by callers and by the accessors.
	 */
	public static final String S_CreateOpId = "CREATE_OP_ID";
	public static final String S_ValidDate = "VALID_DATE";
	public static final String S_DoneDate = "DONE_DATE";
	public static final String S_DoneCode = "DONE_CODE";
	public static final String S_SitesetId = "SITESET_ID";
	public static final String S_SitesetCode = "SITESET_CODE";
	public static final String S_DataStatus = "DATA_STATUS";
	public static final String S_CreateDate = "CREATE_DATE";
	public static final String S_ScenarioCode = "SCENARIO_CODE";
	public static final String S_ScenarioId = "SCENARIO_ID";
	public static final String S_SitesetScenarioId = "SITESET_SCENARIO_ID";
	public static final String S_CreateOrgId = "CREATE_ORG_ID";
	public static final String S_ExpireDate = "EXPIRE_DATE";

	/**
	 * Assigned once by the static block and shared by every instance; BoSiteSetInfoBean keeps a
	 * separate S_TYPE of its own.
	 */
	public static ObjectType S_TYPE = null;
	/**
	 * Must name a type the object-type factory can resolve, or the static block throws and the
	 * class never loads.
	 */
	private static String m_boName = "com.jalnovia.opcf.scenariocatalog.bo.BoSitesetScenario";
	static
	{
		try
		{
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch(Exception e)
		{
			// Wraps the lookup failure because a static initializer cannot throw checked
			// exceptions; the class is then unusable, and each later use fails with
			// NoClassDefFoundError.
			throw new RuntimeException(e);
		}
	}

	public BoSitesetScenarioBean() throws AIException
	{
		// Relies on S_TYPE having been set by the static block, which the JVM runs before the
		// first constructor call.
		super(S_TYPE);
	}

	/**
	 * Returns the shared type without an instance. The body never throws.
	 */
	public static ObjectType getObjectTypeStatic() throws AIException
	{
		return S_TYPE;
	}

	/**
	 * Always throws, keeping the constructor's type for the life of the bean.
	 */
	public void setObjectType(ObjectType value) throws AIException
    {throw new AIException("Cannot reset ObjectType");}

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
	 * 可用时间 Table column: VALID_DATE
	 */
	public void initValidDate(Timestamp value)
	{
		// VALID_DATE and EXPIRE_DATE are stored independently; nothing here checks that one comes
		// before the other.
		initProperty(S_ValidDate, value);
	}

	public void setValidDateNull()
	{
		set(S_ValidDate, null);
	}

	@Override
	public Timestamp getValidDate()
	{
		return DataType.getAsDateTime(get(S_ValidDate));
	}

	@Override
	public void setValidDate(Timestamp value)
	{
		set(S_ValidDate, value);
	}

	public Timestamp getValidDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_ValidDate));
	}

	/**
	 * 完成时间 Table column: DONE_DATE
	 */
	public void initDoneDate(Timestamp value)
	{
		// DONE_DATE and DONE_CODE have separate setters; nothing here keeps them in step.
		initProperty(S_DoneDate, value);
	}

	public void setDoneDateNull()
	{
		set(S_DoneDate, null);
	}

	@Override
	public Timestamp getDoneDate()
	{
		return DataType.getAsDateTime(get(S_DoneDate));
	}

	@Override
	public void setDoneDate(Timestamp value)
	{
		set(S_DoneDate, value);
	}

	public Timestamp getDoneDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_DoneDate));
	}

	/**
	 * 完成编码 Table column: DONE_CODE
	 */
	public void initDoneCode(String value)
	{
		initProperty(S_DoneCode, value);
	}

	public void setDoneCodeNull()
	{
		set(S_DoneCode, null);
	}

	@Override
	public String getDoneCode()
	{
		return DataType.getAsString(get(S_DoneCode));
	}

	@Override
	public void setDoneCode(String value)
	{
		set(S_DoneCode, value);
	}

	public String getDoneCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_DoneCode));
	}

	/**
	 * 站点集id Table column: SITESET_ID
	 */
	public void initSitesetId(long value)
	{
		// Boxed to Long for the container; this id is set separately from SITESET_CODE, as nothing
		// here derives one from the other.
		initProperty(S_SitesetId, new Long(value));
	}

	public void setSitesetIdNull()
	{
		set(S_SitesetId, null);
	}

	@Override
	public long getSitesetId()
	{
		// A null SITESET_ID returns whatever DataType.getAsLong gives for null, so use
		// get(S_SitesetId) when null must be told apart.
		return DataType.getAsLong(get(S_SitesetId));
	}

	@Override
	public void setSitesetId(long value)
	{
		set(S_SitesetId, new Long(value));
	}

	/**
	 * Converts getOldObj rather than get, so it can differ from getSitesetId after the column has
	 * been changed.
	 */
	public long getSitesetIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_SitesetId));
	}

	/**
	 * 站点集编码 Table column: SITESET_CODE
	 */
	public void initSitesetCode(String value)
	{
		initProperty(S_SitesetCode, value);
	}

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
	 * 数据状态 Table column: DATA_STATUS
	 */
	public void initDataStatus(String value)
	{
		initProperty(S_DataStatus, value);
	}

	public void setDataStatusNull()
	{
		set(S_DataStatus, null);
	}

	@Override
	public String getDataStatus()
	{
		// Returns the stored DATA_STATUS as a string with no check against a set of allowed
		// values.
		return DataType.getAsString(get(S_DataStatus));
	}

	@Override
	public void setDataStatus(String value)
	{
		set(S_DataStatus, value);
	}

	public String getDataStatusInitialValue()
	{
		return DataType.getAsString(getOldObj(S_DataStatus));
	}

	/**
	 * 创建时间 Table column: CREATE_DATE
	 */
	public void initCreateDate(Timestamp value)
	{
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
	 * 业务场景编码 Table column: SCENARIO_CODE
	 */
	public void initScenarioCode(String value)
	{
		initProperty(S_ScenarioCode, value);
	}

	/**
	 * Passing null to setScenarioCode writes the same null as this method; the separate form
	 * mirrors the numeric columns, whose primitive setters cannot take null.
	 */
	public void setScenarioCodeNull()
	{
		set(S_ScenarioCode, null);
	}

	@Override
	public String getScenarioCode()
	{
		return DataType.getAsString(get(S_ScenarioCode));
	}

	@Override
	public void setScenarioCode(String value)
	{
		set(S_ScenarioCode, value);
	}

	public String getScenarioCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_ScenarioCode));
	}

	/**
	 * 场景id Table column: SCENARIO_ID
	 */
	public void initScenarioId(long value)
	{
		// SCENARIO_ID is boxed to Long like the other two id columns; initScenarioId(42) stores
		// Long 42.
		initProperty(S_ScenarioId, new Long(value));
	}

	public void setScenarioIdNull()
	{
		set(S_ScenarioId, null);
	}

	@Override
	public long getScenarioId()
	{
		return DataType.getAsLong(get(S_ScenarioId));
	}

	@Override
	public void setScenarioId(long value)
	{
		set(S_ScenarioId, new Long(value));
	}

	public long getScenarioIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_ScenarioId));
	}

	/**
	 * siteset_scenario_id Table column: SITESET_SCENARIO_ID
	 */
	public void initSitesetScenarioId(long value)
	{
		// Goes through initProperty rather than set, unlike setSitesetScenarioId, which writes
		// through set.
		initProperty(S_SitesetScenarioId, new Long(value));
	}

	public void setSitesetScenarioIdNull()
	{
		set(S_SitesetScenarioId, null);
	}

	/**
	 * A null SITESET_SCENARIO_ID cannot be told apart through this getter. Read
	 * get(S_SitesetScenarioId) when null matters.
	 */
	@Override
	public long getSitesetScenarioId()
	{
		return DataType.getAsLong(get(S_SitesetScenarioId));
	}

	@Override
	public void setSitesetScenarioId(long value)
	{
		set(S_SitesetScenarioId, new Long(value));
	}

	public long getSitesetScenarioIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_SitesetScenarioId));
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
	 * 失效时间 Table column: EXPIRE_DATE
	 */
	public void initExpireDate(Timestamp value)
	{
		// Timestamps need no boxing, so the value goes to initProperty as given.
		initProperty(S_ExpireDate, value);
	}

	public void setExpireDateNull()
	{
		set(S_ExpireDate, null);
	}

	@Override
	public Timestamp getExpireDate()
	{
		return DataType.getAsDateTime(get(S_ExpireDate));
	}

	@Override
	public void setExpireDate(Timestamp value)
	{
		set(S_ExpireDate, value);
	}

	public Timestamp getExpireDateInitialValue()
	{
		// Last column group; any added column needs its own S_ constant and the same five methods
		// typed to match.
		return DataType.getAsDateTime(getOldObj(S_ExpireDate));
	}

}
