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
 * name strings, which must match the S_ constants.
 */
public class BoSitesetScenarioBean extends DataContainer implements DataContainerInterface,IBoSitesetScenarioValue
{
	/**
	 * Column-name constants for callers. The accessors repeat the literals rather than using
	 * these.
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
	 * Shared by every instance and set once, during class initialisation.
	 */
	public static ObjectType S_TYPE = null;
	private static String m_boName = "com.jalnovia.opcf.scenariocatalog.bo.BoSitesetScenario";
	static
	{
		try
		{
			// A failed lookup is rethrown unchecked, so class initialisation fails and every later
			// use of this class fails too.
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * All instances share S_TYPE. Construction cannot proceed if the static lookup failed.
	 */
	public BoSitesetScenarioBean() throws AIException
	{
		super(S_TYPE);
	}

	/**
	 * Returns the shared type without an instance. The shown body never throws.
	 */
	public static ObjectType getObjectTypeStatic() throws AIException
	{
		return S_TYPE;
	}

	/**
	 * Always throws, keeping each instance bound to S_TYPE.
	 */
	public void setObjectType(ObjectType value) throws AIException
    {throw new AIException("Cannot reset ObjectType");}

	/**
	 * 创建工号 Table column: CREATE_OP_ID
	 */
	public void initCreateOpId(String value)
	{
		initProperty("CREATE_OP_ID", value);
	}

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
	 * 可用时间 Table column: VALID_DATE
	 */
	public void initValidDate(Timestamp value)
	{
		// Nothing here checks VALID_DATE against EXPIRE_DATE. Any ordering between them must be
		// kept by callers.
		initProperty("VALID_DATE", value);
	}

	public void setValidDateNull()
	{
		set("VALID_DATE", null);
	}

	@Override
	public Timestamp getValidDate()
	{
		return DataType.getAsDateTime(get("VALID_DATE"));
	}

	@Override
	public void setValidDate(Timestamp value)
	{
		set("VALID_DATE", value);
	}

	public Timestamp getValidDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj("VALID_DATE"));
	}

	/**
	 * 完成时间 Table column: DONE_DATE
	 */
	public void initDoneDate(Timestamp value)
	{
		initProperty("DONE_DATE", value);
	}

	public void setDoneDateNull()
	{
		set("DONE_DATE", null);
	}

	@Override
	public Timestamp getDoneDate()
	{
		return DataType.getAsDateTime(get("DONE_DATE"));
	}

	@Override
	public void setDoneDate(Timestamp value)
	{
		set("DONE_DATE", value);
	}

	public Timestamp getDoneDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj("DONE_DATE"));
	}

	/**
	 * 完成编码 Table column: DONE_CODE
	 */
	public void initDoneCode(String value)
	{
		initProperty("DONE_CODE", value);
	}

	public void setDoneCodeNull()
	{
		set("DONE_CODE", null);
	}

	@Override
	public String getDoneCode()
	{
		return DataType.getAsString(get("DONE_CODE"));
	}

	@Override
	public void setDoneCode(String value)
	{
		set("DONE_CODE", value);
	}

	public String getDoneCodeInitialValue()
	{
		return DataType.getAsString(getOldObj("DONE_CODE"));
	}

	/**
	 * 站点集id Table column: SITESET_ID
	 */
	public void initSitesetId(long value)
	{
		// Id and code are stored as separate columns. Nothing here keeps SITESET_ID and
		// SITESET_CODE consistent with each other.
		initProperty("SITESET_ID", new Long(value));
	}

	/**
	 * setSitesetId always boxes a long, so this is the only way to store null here.
	 */
	public void setSitesetIdNull()
	{
		set("SITESET_ID", null);
	}

	/**
	 * A long return cannot report a null column. The value is whatever DataType.getAsLong yields
	 * for null.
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

	public long getSitesetIdInitialValue()
	{
		return DataType.getAsLong(getOldObj("SITESET_ID"));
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
	 * 数据状态 Table column: DATA_STATUS
	 */
	public void initDataStatus(String value)
	{
		// DATA_STATUS is a free String. No allowed values are checked here.
		initProperty("DATA_STATUS", value);
	}

	public void setDataStatusNull()
	{
		set("DATA_STATUS", null);
	}

	@Override
	public String getDataStatus()
	{
		return DataType.getAsString(get("DATA_STATUS"));
	}

	@Override
	public void setDataStatus(String value)
	{
		set("DATA_STATUS", value);
	}

	public String getDataStatusInitialValue()
	{
		return DataType.getAsString(getOldObj("DATA_STATUS"));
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
	 * 业务场景编码 Table column: SCENARIO_CODE
	 */
	public void initScenarioCode(String value)
	{
		initProperty("SCENARIO_CODE", value);
	}

	public void setScenarioCodeNull()
	{
		set("SCENARIO_CODE", null);
	}

	@Override
	public String getScenarioCode()
	{
		return DataType.getAsString(get("SCENARIO_CODE"));
	}

	@Override
	public void setScenarioCode(String value)
	{
		set("SCENARIO_CODE", value);
	}

	public String getScenarioCodeInitialValue()
	{
		return DataType.getAsString(getOldObj("SCENARIO_CODE"));
	}

	/**
	 * 场景id Table column: SCENARIO_ID
	 */
	public void initScenarioId(long value)
	{
		// SCENARIO_ID and SCENARIO_CODE are set independently. Nothing here checks that they name
		// the same scenario.
		initProperty("SCENARIO_ID", new Long(value));
	}

	public void setScenarioIdNull()
	{
		set("SCENARIO_ID", null);
	}

	@Override
	public long getScenarioId()
	{
		return DataType.getAsLong(get("SCENARIO_ID"));
	}

	@Override
	public void setScenarioId(long value)
	{
		set("SCENARIO_ID", new Long(value));
	}

	public long getScenarioIdInitialValue()
	{
		return DataType.getAsLong(getOldObj("SCENARIO_ID"));
	}

	/**
	 * siteset_scenario_id Table column: SITESET_SCENARIO_ID
	 */
	public void initSitesetScenarioId(long value)
	{
		initProperty("SITESET_SCENARIO_ID", new Long(value));
	}

	public void setSitesetScenarioIdNull()
	{
		set("SITESET_SCENARIO_ID", null);
	}

	/**
	 * A null SITESET_SCENARIO_ID cannot be told apart through this getter. Read
	 * get("SITESET_SCENARIO_ID") when null matters.
	 */
	@Override
	public long getSitesetScenarioId()
	{
		return DataType.getAsLong(get("SITESET_SCENARIO_ID"));
	}

	@Override
	public void setSitesetScenarioId(long value)
	{
		set("SITESET_SCENARIO_ID", new Long(value));
	}

	/**
	 * Reads getOldObj instead of get, so after a set it can differ from getSitesetScenarioId.
	 */
	public long getSitesetScenarioIdInitialValue()
	{
		return DataType.getAsLong(getOldObj("SITESET_SCENARIO_ID"));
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
	 * 失效时间 Table column: EXPIRE_DATE
	 */
	public void initExpireDate(Timestamp value)
	{
		initProperty("EXPIRE_DATE", value);
	}

	public void setExpireDateNull()
	{
		set("EXPIRE_DATE", null);
	}

	@Override
	public Timestamp getExpireDate()
	{
		return DataType.getAsDateTime(get("EXPIRE_DATE"));
	}

	@Override
	public void setExpireDate(Timestamp value)
	{
		set("EXPIRE_DATE", value);
	}

	public Timestamp getExpireDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj("EXPIRE_DATE"));
	}

}
