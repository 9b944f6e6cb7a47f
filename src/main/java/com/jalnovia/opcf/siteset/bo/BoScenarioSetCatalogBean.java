/*
 * Wraps two attributes, the long SITESET_ID and the String SITESET_NAME, in a DataContainer typed
 * by an ObjectType that is looked up once from m_boName when the class initialises. Each
 * attribute's init, set, setNull, get and InitialValue methods share one key constant. The long
 * value is boxed before storage and converted back through DataType.getAsLong.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.siteset.ivalues.IBoScenarioSetCatalogValue;

public class BoScenarioSetCatalogBean extends DataContainer implements DataContainerInterface, IBoScenarioSetCatalogValue
{
	private static String m_boName = "com.jalnovia.opcf.siteset.bo.BoScenarioSetCatalog";

	public BoScenarioSetCatalogBean() throws AIException
	{
		// Uses the S_TYPE filled by the static block below, so every instance has the same
		// two-attribute layout.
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
		// Always throws, which keeps the constructor's type fixed.
		throw new AIException("Cannot reset ObjectType");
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
	 * 剧本集ID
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
		// Returns a primitive long, so a value cleared by setSitesetIdNull comes back as a number
		// rather than null.
		return DataType.getAsLong(get(S_SitesetId));
	}

	public long getSitesetIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_SitesetId));
	}

	/* attribute: SITESET_NAME */
	public final static String S_SitesetName = "SITESET_NAME";

	/**
	 * @param String
	 *            value
	 */
	public void initSitesetName(String value)
	{
		initProperty(S_SitesetName, value);
	}

	/**
	 * 剧本集名称
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setSitesetName(String value)
	{
		set(S_SitesetName, value);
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

	public String getSitesetNameInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SitesetName));
	}

	public static ObjectType S_TYPE = null;

	static
	{
		try
		{
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch (Exception e)
		{
			// A static initializer cannot throw checked exceptions, so lookup failures are
			// rethrown unchecked and the class fails to initialise.
			throw new RuntimeException(e);
		}
	}
}
