/*
 * Wraps the thirteen named attributes of a site-set scenario record in a DataContainer. The
 * container's structure comes from an ObjectType that is looked up once, during class
 * initialisation, from the name held in m_boName. Every attribute has a key constant and the same
 * five entry points: initX passes the value to initProperty, setX and setXNull store through set,
 * getX converts the result of get, and getXInitialValue converts the result of getOldObj. String,
 * Timestamp and long attributes are read back through DataType.getAsString, getAsDateTime and
 * getAsLong, and long values are boxed into Long before they are stored. The object type cannot be
 * changed after construction.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.siteset.ivalues.IBoBpSiteSetScenarioValue;

import java.sql.Timestamp;

public class BoBpSiteSetScenarioBean extends DataContainer implements DataContainerInterface, IBoBpSiteSetScenarioValue
{
	/**
	 * This is the key the static block hands to the object-type factory. It must stay declared
	 * above that block, because Java rejects a read of a static field by simple name in an
	 * initializer placed before its declaration.
	 */
	private static String m_boName = "com.jalnovia.opcf.siteset.bo.BoBpSiteSetScenario";

	public BoBpSiteSetScenarioBean() throws AIException
	{
		// S_TYPE is already filled in here, because the static block runs when the class is
		// initialised, before any constructor can run. If that lookup failed, the class never
		// initialises and this line is never reached.
		super(S_TYPE);
	}

	public static ObjectType getObjectTypeStatic() throws AIException
	{
		// Returns the shared public field itself. Because S_TYPE is not final, any reassignment of
		// it shows up both here and in later constructor calls.
		return S_TYPE;
	}

	/**
	 * @param ObjectType
	 *            value
	 */
	public void setObjectType(ObjectType value) throws AIException
	{
		// Always throws, so the type given to super in the constructor stays fixed for the life of
		// the bean.
		throw new AIException("Cannot reset ObjectType");
	}

	/* attribute: CREATE_OP_ID */
	public final static String S_CreateOpId = "CREATE_OP_ID";

	/**
	 * @param String
	 *            value
	 */
	public void initCreateOpId(String value)
	{
		// Uses initProperty rather than the set call that setCreateOpId uses. The same split
		// between init and set runs through every attribute in this bean.
		initProperty(S_CreateOpId, value);
	}

	/**
	 * 生效用户 ID
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setCreateOpId(String value)
	{
		set(S_CreateOpId, value);
	}

	/**
	 * For String attributes this is equivalent to calling the setter with null. For long
	 * attributes such as SITESET_ID, the Null variant is the only way to store null, because a
	 * long parameter cannot hold null.
	 */
	public void setCreateOpIdNull()
	{
		set(S_CreateOpId, null);
	}

	@Override
	public String getCreateOpId()
	{
		// Passes the stored object through DataType.getAsString instead of casting it.
		return DataType.getAsString(get(S_CreateOpId));
	}

	public String getCreateOpIdInitialValue()
	{
		// Reads through getOldObj instead of get, applying the same String conversion as
		// getCreateOpId.
		return DataType.getAsString(getOldObj(S_CreateOpId));
	}

	/* attribute: VALID_DATE */
	public final static String S_ValidDate = "VALID_DATE";

	/**
	 * @param Timestamp
	 *            value
	 */
	public void initValidDate(Timestamp value)
	{
		initProperty(S_ValidDate, value);
	}

	/**
	 * 生效时间
	 * 
	 * @param Timestamp
	 *            value
	 */
	@Override
	public void setValidDate(Timestamp value)
	{
		set(S_ValidDate, value);
	}

	public void setValidDateNull()
	{
		set(S_ValidDate, null);
	}

	@Override
	public Timestamp getValidDate()
	{
		// VALID_DATE, DONE_DATE, CREATE_DATE and EXPIRE_DATE are all read back through
		// DataType.getAsDateTime in this same way.
		return DataType.getAsDateTime(get(S_ValidDate));
	}

	public Timestamp getValidDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_ValidDate));
	}

	/* attribute: DONE_DATE */
	public final static String S_DoneDate = "DONE_DATE";

	/**
	 * @param Timestamp
	 *            value
	 */
	public void initDoneDate(Timestamp value)
	{
		initProperty(S_DoneDate, value);
	}

	/**
	 * 完成时间
	 * 
	 * @param Timestamp
	 *            value
	 */
	@Override
	public void setDoneDate(Timestamp value)
	{
		set(S_DoneDate, value);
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

	public Timestamp getDoneDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_DoneDate));
	}

	/* attribute: DONE_CODE */
	public final static String S_DoneCode = "DONE_CODE";

	/**
	 * @param String
	 *            value
	 */
	public void initDoneCode(String value)
	{
		initProperty(S_DoneCode, value);
	}

	/**
	 * DONE_CODE
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setDoneCode(String value)
	{
		set(S_DoneCode, value);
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

	public String getDoneCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_DoneCode));
	}

	/* attribute: SITESET_ID */
	public final static String S_SitesetId = "SITESET_ID";

	/**
	 * @param long value
	 */
	public void initSitesetId(long value)
	{
		// Boxes the long with new Long, as setSitesetId also does, so both write paths hand the
		// base class the same wrapper type. SCENARIO_ID and SITESET_SCENARIO_ID follow the same
		// pattern.
		initProperty(S_SitesetId, new Long(value));
	}

	/**
	 * SITESET_ID
	 * 
	 * @param long value
	 */
	@Override
	public void setSitesetId(long value)
	{
		set(S_SitesetId, new Long(value));
	}

	public void setSitesetIdNull()
	{
		set(S_SitesetId, null);
	}

	@Override
	public long getSitesetId()
	{
		// The return type is a primitive long, so a value cleared by setSitesetIdNull can never
		// come back as null here. Whatever DataType.getAsLong yields for it is returned as a
		// number. Read get(S_SitesetId) directly if you need to tell null apart.
		return DataType.getAsLong(get(S_SitesetId));
	}

	public long getSitesetIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_SitesetId));
	}

	/* attribute: SITESET_CODE */
	public final static String S_SitesetCode = "SITESET_CODE";

	/**
	 * @param String
	 *            value
	 */
	public void initSitesetCode(String value)
	{
		initProperty(S_SitesetCode, value);
	}

	/**
	 * SITESET_CODE
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setSitesetCode(String value)
	{
		set(S_SitesetCode, value);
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

	public String getSitesetCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetCode));
	}

	/* attribute: DATA_STATUS */
	public final static String S_DataStatus = "DATA_STATUS";

	/**
	 * @param String
	 *            value
	 */
	public void initDataStatus(String value)
	{
		initProperty(S_DataStatus, value);
	}

	/**
	 * 数据状态
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setDataStatus(String value)
	{
		set(S_DataStatus, value);
	}

	public void setDataStatusNull()
	{
		set(S_DataStatus, null);
	}

	@Override
	public String getDataStatus()
	{
		return DataType.getAsString(get(S_DataStatus));
	}

	public String getDataStatusInitialValue()
	{
		return DataType.getAsString(getOldObj(S_DataStatus));
	}

	/* attribute: CREATE_DATE */
	public final static String S_CreateDate = "CREATE_DATE";

	/**
	 * @param Timestamp
	 *            value
	 */
	public void initCreateDate(Timestamp value)
	{
		initProperty(S_CreateDate, value);
	}

	/**
	 * 建立时间
	 * 
	 * @param Timestamp
	 *            value
	 */
	@Override
	public void setCreateDate(Timestamp value)
	{
		set(S_CreateDate, value);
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

	public Timestamp getCreateDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_CreateDate));
	}

	/* attribute: SCENARIO_CODE */
	public final static String S_ScenarioCode = "SCENARIO_CODE";

	/**
	 * @param String
	 *            value
	 */
	public void initScenarioCode(String value)
	{
		initProperty(S_ScenarioCode, value);
	}

	/**
	 * 剧本CODE
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setScenarioCode(String value)
	{
		set(S_ScenarioCode, value);
	}

	public void setScenarioCodeNull()
	{
		set(S_ScenarioCode, null);
	}

	@Override
	public String getScenarioCode()
	{
		return DataType.getAsString(get(S_ScenarioCode));
	}

	public String getScenarioCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_ScenarioCode));
	}

	/* attribute: SCENARIO_ID */
	public final static String S_ScenarioId = "SCENARIO_ID";

	/**
	 * @param long value
	 */
	public void initScenarioId(long value)
	{
		initProperty(S_ScenarioId, new Long(value));
	}

	/**
	 * 剧本ID
	 * 
	 * @param long value
	 */
	@Override
	public void setScenarioId(long value)
	{
		set(S_ScenarioId, new Long(value));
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

	public long getScenarioIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_ScenarioId));
	}

	/* attribute: SITESET_SCENARIO_ID */
	public final static String S_SitesetScenarioId = "SITESET_SCENARIO_ID";

	/**
	 * @param long value
	 */
	public void initSitesetScenarioId(long value)
	{
		initProperty(S_SitesetScenarioId, new Long(value));
	}

	/**
	 * SITESET_SCENARIO_ID
	 * 
	 * @param long value
	 */
	@Override
	public void setSitesetScenarioId(long value)
	{
		set(S_SitesetScenarioId, new Long(value));
	}

	public void setSitesetScenarioIdNull()
	{
		set(S_SitesetScenarioId, null);
	}

	@Override
	public long getSitesetScenarioId()
	{
		return DataType.getAsLong(get(S_SitesetScenarioId));
	}

	public long getSitesetScenarioIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_SitesetScenarioId));
	}

	/* attribute: CREATE_ORG_ID */
	public final static String S_CreateOrgId = "CREATE_ORG_ID";

	/**
	 * @param String
	 *            value
	 */
	public void initCreateOrgId(String value)
	{
		initProperty(S_CreateOrgId, value);
	}

	/**
	 * 生效部门 ID
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setCreateOrgId(String value)
	{
		set(S_CreateOrgId, value);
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

	public String getCreateOrgIdInitialValue()
	{
		return DataType.getAsString(getOldObj(S_CreateOrgId));
	}

	/* attribute: EXPIRE_DATE */
	public final static String S_ExpireDate = "EXPIRE_DATE";

	/**
	 * @param Timestamp
	 *            value
	 */
	public void initExpireDate(Timestamp value)
	{
		initProperty(S_ExpireDate, value);
	}

	/**
	 * 失效时间
	 * 
	 * @param Timestamp
	 *            value
	 */
	@Override
	public void setExpireDate(Timestamp value)
	{
		set(S_ExpireDate, value);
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

	public Timestamp getExpireDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_ExpireDate));
	}

	/**
	 * Public and not final. Its null initializer runs before the static block below only because
	 * it comes first in the source. If the block were moved above this line, this null would
	 * overwrite the type the block looked up.
	 */
	public static ObjectType S_TYPE = null;

	/**
	 * Runs once, when the class is initialised, before any constructor or getObjectTypeStatic call
	 * can complete.
	 */
	static
	{
		try
		{
			// Looks up the type through the framework-wide ServiceManager factory, by the name
			// held in m_boName.
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch (Exception e)
		{
			// A checked exception cannot leave a static initializer, so the failure is rethrown
			// unchecked. The JVM reports it as ExceptionInInitializerError, and every later use of
			// the class then fails.
			throw new RuntimeException(e);
		}
	}
}
