/*
 * Wraps five attributes (CODE, SCENARIO_ID, DESCRIPTION, SITESET_ID and NAME) in a DataContainer
 * typed by an ObjectType that is looked up once from m_boName when the class initialises. Every
 * attribute follows one pattern: a single key constant is shared by initX (initProperty), setX and
 * setXNull (set), getX (get) and getXInitialValue (getOldObj). DataType performs the String or
 * long conversion on each read. SCENARIO_ID and SITESET_ID are the long attributes; the other
 * three are Strings.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.siteset.ivalues.IBoFindScenarioServValue;

public class BoFindScenarioServBean extends DataContainer implements DataContainerInterface, IBoFindScenarioServValue
{
	private static String m_boName = "com.jalnovia.opcf.siteset.bo.BoFindScenarioServ";

	public BoFindScenarioServBean() throws AIException
	{
		// S_TYPE is filled by the static block at the end of the class before any constructor
		// runs. If that lookup failed, construction is never reached.
		super(S_TYPE);
	}

	public static ObjectType getObjectTypeStatic() throws AIException
	{
		return S_TYPE;
	}

	/**
	 * @param ObjectType
	 *            value
	 */
	public void setObjectType(ObjectType value) throws AIException
	{
		// Always throws, so an instance keeps the type it was constructed with.
		throw new AIException("Cannot reset ObjectType");
	}

	/* attribute: CODE */
	public final static String S_Code = "CODE";

	/**
	 * @param String
	 *            value
	 */
	public void initCode(String value)
	{
		initProperty(S_Code, value);
	}

	/**
	 * CODE
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setCode(String value)
	{
		set(S_Code, value);
	}

	public void setCodeNull()
	{
		set(S_Code, null);
	}

	@Override
	public String getCode()
	{
		return DataType.getAsString(get(S_Code));
	}

	public String getCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Code));
	}

	/* attribute: SCENARIO_ID */
	public final static String S_ScenarioId = "SCENARIO_ID";

	/**
	 * @param long value
	 */
	public void initScenarioId(long value)
	{
		// Boxes the long before storing it, the same way setScenarioId does.
		initProperty(S_ScenarioId, new Long(value));
	}

	/**
	 * SCENARIO_ID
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
		// The primitive return type means a cleared SCENARIO_ID cannot come back as null;
		// DataType.getAsLong decides what number to return instead.
		return DataType.getAsLong(get(S_ScenarioId));
	}

	public long getScenarioIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_ScenarioId));
	}

	/* attribute: DESCRIPTION */
	public final static String S_Description = "DESCRIPTION";

	/**
	 * @param String
	 *            value
	 */
	public void initDescription(String value)
	{
		initProperty(S_Description, value);
	}

	/**
	 * DESCRIPTION
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setDescription(String value)
	{
		set(S_Description, value);
	}

	public void setDescriptionNull()
	{
		set(S_Description, null);
	}

	@Override
	public String getDescription()
	{
		return DataType.getAsString(get(S_Description));
	}

	public String getDescriptionInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Description));
	}

	/* attribute: SITESET_ID */
	public final static String S_SitesetId = "SITESET_ID";

	/**
	 * @param long value
	 */
	public void initSitesetId(long value)
	{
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
		return DataType.getAsLong(get(S_SitesetId));
	}

	public long getSitesetIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_SitesetId));
	}

	/* attribute: NAME */
	public final static String S_Name = "NAME";

	/**
	 * @param String
	 *            value
	 */
	public void initName(String value)
	{
		initProperty(S_Name, value);
	}

	/**
	 * NAME
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setName(String value)
	{
		set(S_Name, value);
	}

	public void setNameNull()
	{
		set(S_Name, null);
	}

	@Override
	public String getName()
	{
		return DataType.getAsString(get(S_Name));
	}

	public String getNameInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Name));
	}

	/**
	 * The null initializer must stay above the static block, or it would overwrite the type the
	 * block assigns.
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
			// Rethrows unchecked because a static initializer cannot throw checked exceptions. The
			// class then fails to initialise.
			throw new RuntimeException(e);
		}
	}
}
