/*
 * Wraps six attributes (ANAME, ABILITY_ID, DESCRIPTION, DOMAIN_SERVICE_ID, CNAME and
 * DOMAIN_SERVICE_CODE) in a DataContainer whose ObjectType is fetched once, at class
 * initialisation, from the name in m_boName. Each attribute has a key constant and five accessors:
 * initX goes through initProperty, setX and setXNull go through set, getX reads get, and
 * getXInitialValue reads getOldObj. String values are read back through DataType.getAsString. Long
 * values are boxed into Long on the way in and read back with DataType.getAsLong.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.siteset.ivalues.IBoDomainServiceValue;

public class BoDomainServiceBean extends DataContainer implements DataContainerInterface, IBoDomainServiceValue
{
	private static String m_boName = "com.jalnovia.opcf.siteset.bo.BoDomainService";

	public BoDomainServiceBean() throws AIException
	{
		// Relies on the static block at the end of the class having already filled S_TYPE; the
		// constructor does no lookup of its own.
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
		// Rejects every call, which keeps the type passed to super fixed.
		throw new AIException("Cannot reset ObjectType");
	}

	/* attribute: ANAME */
	public final static String S_Aname = "ANAME";

	/**
	 * @param String
	 *            value
	 */
	public void initAname(String value)
	{
		// Writes through initProperty, whereas setAname writes through set.
		initProperty(S_Aname, value);
	}

	/**
	 * ANAME
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setAname(String value)
	{
		set(S_Aname, value);
	}

	public void setAnameNull()
	{
		set(S_Aname, null);
	}

	@Override
	public String getAname()
	{
		return DataType.getAsString(get(S_Aname));
	}

	public String getAnameInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Aname));
	}

	/* attribute: ABILITY_ID */
	public final static String S_AbilityId = "ABILITY_ID";

	/**
	 * @param long value
	 */
	public void initAbilityId(long value)
	{
		// ABILITY_ID and DOMAIN_SERVICE_ID are the two long attributes here, and both box the
		// value with new Long in init and set alike.
		initProperty(S_AbilityId, new Long(value));
	}

	/**
	 * ABILITY_ID
	 * 
	 * @param long value
	 */
	@Override
	public void setAbilityId(long value)
	{
		set(S_AbilityId, new Long(value));
	}

	public void setAbilityIdNull()
	{
		set(S_AbilityId, null);
	}

	@Override
	public long getAbilityId()
	{
		// Returns a primitive long, so a value cleared with setAbilityIdNull comes back as
		// whatever DataType.getAsLong gives for null, never as null.
		return DataType.getAsLong(get(S_AbilityId));
	}

	public long getAbilityIdInitialValue()
	{
		// Applies the same long conversion as getAbilityId, but to the object returned by
		// getOldObj.
		return DataType.getAsLong(getOldObj(S_AbilityId));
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
	 * 描述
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

	/* attribute: DOMAIN_SERVICE_ID */
	public final static String S_DomainServiceId = "DOMAIN_SERVICE_ID";

	/**
	 * @param long value
	 */
	public void initDomainServiceId(long value)
	{
		initProperty(S_DomainServiceId, new Long(value));
	}

	/**
	 * DOMAIN_SERVICE_ID
	 * 
	 * @param long value
	 */
	@Override
	public void setDomainServiceId(long value)
	{
		set(S_DomainServiceId, new Long(value));
	}

	public void setDomainServiceIdNull()
	{
		set(S_DomainServiceId, null);
	}

	@Override
	public long getDomainServiceId()
	{
		return DataType.getAsLong(get(S_DomainServiceId));
	}

	public long getDomainServiceIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_DomainServiceId));
	}

	/* attribute: CNAME */
	public final static String S_Cname = "CNAME";

	/**
	 * @param String
	 *            value
	 */
	public void initCname(String value)
	{
		initProperty(S_Cname, value);
	}

	/**
	 * 域服务名
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setCname(String value)
	{
		set(S_Cname, value);
	}

	public void setCnameNull()
	{
		set(S_Cname, null);
	}

	@Override
	public String getCname()
	{
		return DataType.getAsString(get(S_Cname));
	}

	public String getCnameInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Cname));
	}

	/* attribute: DOMAIN_SERVICE_CODE */
	public final static String S_DomainServiceCode = "DOMAIN_SERVICE_CODE";

	/**
	 * @param String
	 *            value
	 */
	public void initDomainServiceCode(String value)
	{
		initProperty(S_DomainServiceCode, value);
	}

	/**
	 * 域服务CODE
	 * 
	 * @param String
	 *            value
	 */
	@Override
	public void setDomainServiceCode(String value)
	{
		set(S_DomainServiceCode, value);
	}

	public void setDomainServiceCodeNull()
	{
		set(S_DomainServiceCode, null);
	}

	@Override
	public String getDomainServiceCode()
	{
		return DataType.getAsString(get(S_DomainServiceCode));
	}

	public String getDomainServiceCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_DomainServiceCode));
	}

	/**
	 * Assigned null first and then overwritten by the static block. This works only while the
	 * declaration stays above the block.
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
			// Wraps any lookup failure in an unchecked exception, because a static initializer
			// cannot throw checked ones. The class then fails to initialise, and each later use of
			// it raises an error.
			throw new RuntimeException(e);
		}
	}
}
