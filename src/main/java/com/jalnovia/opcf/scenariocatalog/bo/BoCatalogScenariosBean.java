/*
 * Maps one row of seventeen named columns onto a framework data container, among them a scenario
 * id, a scenario catalog id, region, organisation, operator, dates and two status columns. The
 * container's object type is looked up once by name when the class loads, and it cannot be
 * replaced afterwards. Every column has the same five accessors. The init accessor stores through
 * initProperty, while set and setNull store through set. The plain getter reads get, the
 * InitialValue getter reads getOldObj, and each read is converted by DataType to a String, a long
 * or a Timestamp.
 */
package com.jalnovia.opcf.scenariocatalog.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoCatalogScenariosValue;

/**
 * Values live in the inherited container under the column-name keys below, so the typed accessors
 * and the inherited get and set called with those keys reach the same entries.
 */
public class BoCatalogScenariosBean extends DataContainer implements DataContainerInterface, IBoCatalogScenariosValue
{
    /**
     * Column-name keys: each accessor passes one of these strings to the container, so changing a
     * value here changes which column all five of its accessors touch.
     */
    public static final String S_RegionId                 = "REGION_ID";
    public static final String S_CreateOpId               = "CREATE_OP_ID";
    public static final String S_ValidDate                = "VALID_DATE";
    public static final String S_DoneDate                 = "DONE_DATE";
    public static final String S_OrgId                    = "ORG_ID";
    public static final String S_DoneCode                 = "DONE_CODE";
    public static final String S_CatalogScenariosId       = "CATALOG_SCENARIOS_ID";
    public static final String S_OpId                     = "OP_ID";
    public static final String S_MgmtCounty               = "MGMT_COUNTY";
    public static final String S_DataStatus               = "DATA_STATUS";
    public static final String S_CreateDate               = "CREATE_DATE";
    public static final String S_ScenarioId               = "SCENARIO_ID";
    public static final String S_Status                   = "STATUS";
    public static final String S_MgmtDistrict             = "MGMT_DISTRICT";
    public static final String S_CreateOrgId              = "CREATE_ORG_ID";
    public static final String S_ExpireDate               = "EXPIRE_DATE";
    public static final String S_ScenarioCatalogId        = "SCENARIO_CATALOG_ID";

    // ObjectType
    public static ObjectType S_TYPE                       = null;
    /**
     * Name handed to the object-type factory in the static block; if the factory cannot resolve
     * it, the class fails to load.
     */
    private static String    m_boName                     = "com.jalnovia.opcf.scenarioAndCatalogRela.bo.BoCatalogScenarios";

    /**
     * Runs once when the class is initialised, before any constructor, so S_TYPE is set before the
     * first instance is built.
     */
    static
    {
        try
        {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch (Exception e)
        {
            // Wrapping in RuntimeException lets the checked failure escape the static initializer.
            // Java then raises ExceptionInInitializerError, and later uses of the class get
            // NoClassDefFoundError rather than a bean with a null type.
            throw new RuntimeException(e);
        }
    }

    /**
     * Every instance is bound to the one shared S_TYPE; the body only calls super, so any
     * AIException comes from there.
     */
    public BoCatalogScenariosBean() throws AIException
    {
        super(S_TYPE);
    }

    /**
     * Gives the same type the instances use, without building a bean.
     */
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }

    /**
     * Always throws, so the type passed in the constructor stays fixed for the bean's life.
     */
    public void setObjectType(ObjectType value) throws AIException
    {
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * init writes through initProperty while setRegionId writes through set, so the two are
     * different paths into the container and not interchangeable.
     */
    public void initRegionId(String value)
    {
        initProperty(S_RegionId, value);
    }

    /**
     * For String columns, setRegionId(null) reaches the same set call; the Null variant matters
     * most for the long columns, whose setters cannot take null.
     */
    public void setRegionIdNull()
    {
        set(S_RegionId, null);
    }

    /**
     * Whatever object sits under REGION_ID is converted by DataType.getAsString before it is
     * returned.
     */
    public String getRegionId()
    {
        return DataType.getAsString(this.get(S_RegionId));
    }

    public void setRegionId(String value)
    {
        this.set(S_RegionId, value);
    }

    /**
     * Reads getOldObj instead of get, so this and getRegionId read different sources for the same
     * key.
     */
    public String getRegionIdInitialValue()
    {
        return DataType.getAsString(getOldObj(S_RegionId));
    }

    public void initCreateOpId(String value)
    {
        initProperty(S_CreateOpId, value);
    }

    public void setCreateOpIdNull()
    {
        set(S_CreateOpId, null);
    }

    public String getCreateOpId()
    {
        return DataType.getAsString(this.get(S_CreateOpId));
    }

    public void setCreateOpId(String value)
    {
        this.set(S_CreateOpId, value);
    }

    public String getCreateOpIdInitialValue()
    {
        return DataType.getAsString(getOldObj(S_CreateOpId));
    }

    /**
     * Timestamp columns follow the same pattern, with reads converted by DataType.getAsDateTime.
     */
    public void initValidDate(java.sql.Timestamp value)
    {
        initProperty(S_ValidDate, value);
    }

    public void setValidDateNull()
    {
        set(S_ValidDate, null);
    }

    public java.sql.Timestamp getValidDate()
    {
        return DataType.getAsDateTime(this.get(S_ValidDate));
    }

    public void setValidDate(java.sql.Timestamp value)
    {
        this.set(S_ValidDate, value);
    }

    public java.sql.Timestamp getValidDateInitialValue()
    {
        return DataType.getAsDateTime(getOldObj(S_ValidDate));
    }

    public void initDoneDate(java.sql.Timestamp value)
    {
        initProperty(S_DoneDate, value);
    }

    public void setDoneDateNull()
    {
        set(S_DoneDate, null);
    }

    public java.sql.Timestamp getDoneDate()
    {
        return DataType.getAsDateTime(this.get(S_DoneDate));
    }

    public void setDoneDate(java.sql.Timestamp value)
    {
        this.set(S_DoneDate, value);
    }

    public java.sql.Timestamp getDoneDateInitialValue()
    {
        return DataType.getAsDateTime(getOldObj(S_DoneDate));
    }

    public void initOrgId(String value)
    {
        initProperty(S_OrgId, value);
    }

    public void setOrgIdNull()
    {
        set(S_OrgId, null);
    }

    public String getOrgId()
    {
        return DataType.getAsString(this.get(S_OrgId));
    }

    public void setOrgId(String value)
    {
        this.set(S_OrgId, value);
    }

    public String getOrgIdInitialValue()
    {
        return DataType.getAsString(getOldObj(S_OrgId));
    }

    /**
     * Long columns box the primitive with new Long before storing.
     */
    public void initDoneCode(long value)
    {
        initProperty(S_DoneCode, new Long(value));
    }

    /**
     * A long parameter cannot be null, so this is the only typed way to clear DONE_CODE.
     */
    public void setDoneCodeNull()
    {
        set(S_DoneCode, null);
    }

    /**
     * For example, setDoneCode(42) stores Long 42 under DONE_CODE, and this getter converts it
     * back with DataType.getAsLong, returning 42. Because a primitive is returned, this getter
     * alone cannot show whether the column is empty; use the inherited get with S_DoneCode when
     * that matters.
     */
    public long getDoneCode()
    {
        return DataType.getAsLong(this.get(S_DoneCode));
    }

    public void setDoneCode(long value)
    {
        this.set(S_DoneCode, new Long(value));
    }

    public long getDoneCodeInitialValue()
    {
        return DataType.getAsLong(getOldObj(S_DoneCode));
    }

    /**
     * CATALOG_SCENARIOS_ID is a long column like DONE_CODE: it is boxed on write and converted
     * with getAsLong on read.
     */
    public void initCatalogScenariosId(long value)
    {
        initProperty(S_CatalogScenariosId, new Long(value));
    }

    /**
     * This is the only typed way to store null under CATALOG_SCENARIOS_ID.
     */
    public void setCatalogScenariosIdNull()
    {
        set(S_CatalogScenariosId, null);
    }

    public long getCatalogScenariosId()
    {
        return DataType.getAsLong(this.get(S_CatalogScenariosId));
    }

    public void setCatalogScenariosId(long value)
    {
        this.set(S_CatalogScenariosId, new Long(value));
    }

    public long getCatalogScenariosIdInitialValue()
    {
        return DataType.getAsLong(getOldObj(S_CatalogScenariosId));
    }

    public void initOpId(String value)
    {
        initProperty(S_OpId, value);
    }

    public void setOpIdNull()
    {
        set(S_OpId, null);
    }

    public String getOpId()
    {
        return DataType.getAsString(this.get(S_OpId));
    }

    public void setOpId(String value)
    {
        this.set(S_OpId, value);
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
        set(S_MgmtCounty, null);
    }

    public String getMgmtCounty()
    {
        return DataType.getAsString(this.get(S_MgmtCounty));
    }

    public void setMgmtCounty(String value)
    {
        this.set(S_MgmtCounty, value);
    }

    public String getMgmtCountyInitialValue()
    {
        return DataType.getAsString(getOldObj(S_MgmtCounty));
    }

    /**
     * DATA_STATUS is a String column, unlike STATUS further down, which is a long.
     */
    public void initDataStatus(String value)
    {
        initProperty(S_DataStatus, value);
    }

    public void setDataStatusNull()
    {
        set(S_DataStatus, null);
    }

    public String getDataStatus()
    {
        return DataType.getAsString(this.get(S_DataStatus));
    }

    public void setDataStatus(String value)
    {
        this.set(S_DataStatus, value);
    }

    public String getDataStatusInitialValue()
    {
        return DataType.getAsString(getOldObj(S_DataStatus));
    }

    /**
     * CREATE_DATE is stored as given; nothing in this bean fills it in or compares it with other
     * dates.
     */
    public void initCreateDate(java.sql.Timestamp value)
    {
        initProperty(S_CreateDate, value);
    }

    public void setCreateDateNull()
    {
        set(S_CreateDate, null);
    }

    public java.sql.Timestamp getCreateDate()
    {
        return DataType.getAsDateTime(this.get(S_CreateDate));
    }

    public void setCreateDate(java.sql.Timestamp value)
    {
        this.set(S_CreateDate, value);
    }

    public java.sql.Timestamp getCreateDateInitialValue()
    {
        return DataType.getAsDateTime(getOldObj(S_CreateDate));
    }

    /**
     * SCENARIO_ID is a long; for example, initScenarioId(5) places Long 5 through initProperty,
     * not through set.
     */
    public void initScenarioId(long value)
    {
        initProperty(S_ScenarioId, new Long(value));
    }

    public void setScenarioIdNull()
    {
        set(S_ScenarioId, null);
    }

    public long getScenarioId()
    {
        return DataType.getAsLong(this.get(S_ScenarioId));
    }

    public void setScenarioId(long value)
    {
        this.set(S_ScenarioId, new Long(value));
    }

    public long getScenarioIdInitialValue()
    {
        return DataType.getAsLong(getOldObj(S_ScenarioId));
    }

    /**
     * STATUS holds a long while DATA_STATUS holds a String, so their values pass through different
     * DataType conversions and their setters take different parameter types.
     */
    public void initStatus(long value)
    {
        initProperty(S_Status, new Long(value));
    }

    public void setStatusNull()
    {
        set(S_Status, null);
    }

    /**
     * The value is converted with DataType.getAsLong, the same conversion that every long column
     * uses.
     */
    public long getStatus()
    {
        return DataType.getAsLong(this.get(S_Status));
    }

    public void setStatus(long value)
    {
        this.set(S_Status, new Long(value));
    }

    public long getStatusInitialValue()
    {
        return DataType.getAsLong(getOldObj(S_Status));
    }

    public void initMgmtDistrict(String value)
    {
        initProperty(S_MgmtDistrict, value);
    }

    public void setMgmtDistrictNull()
    {
        set(S_MgmtDistrict, null);
    }

    public String getMgmtDistrict()
    {
        return DataType.getAsString(this.get(S_MgmtDistrict));
    }

    public void setMgmtDistrict(String value)
    {
        this.set(S_MgmtDistrict, value);
    }

    public String getMgmtDistrictInitialValue()
    {
        return DataType.getAsString(getOldObj(S_MgmtDistrict));
    }

    public void initCreateOrgId(String value)
    {
        initProperty(S_CreateOrgId, value);
    }

    public void setCreateOrgIdNull()
    {
        set(S_CreateOrgId, null);
    }

    public String getCreateOrgId()
    {
        return DataType.getAsString(this.get(S_CreateOrgId));
    }

    public void setCreateOrgId(String value)
    {
        this.set(S_CreateOrgId, value);
    }

    public String getCreateOrgIdInitialValue()
    {
        return DataType.getAsString(getOldObj(S_CreateOrgId));
    }

    /**
     * EXPIRE_DATE is stored as given; nothing here checks it against VALID_DATE.
     */
    public void initExpireDate(java.sql.Timestamp value)
    {
        initProperty(S_ExpireDate, value);
    }

    public void setExpireDateNull()
    {
        set(S_ExpireDate, null);
    }

    public java.sql.Timestamp getExpireDate()
    {
        return DataType.getAsDateTime(this.get(S_ExpireDate));
    }

    public void setExpireDate(java.sql.Timestamp value)
    {
        this.set(S_ExpireDate, value);
    }

    public java.sql.Timestamp getExpireDateInitialValue()
    {
        return DataType.getAsDateTime(getOldObj(S_ExpireDate));
    }

    /**
     * This is the last long column; as with the others, its value is boxed on write.
     */
    public void initScenarioCatalogId(long value)
    {
        initProperty(S_ScenarioCatalogId, new Long(value));
    }

    public void setScenarioCatalogIdNull()
    {
        set(S_ScenarioCatalogId, null);
    }

    public long getScenarioCatalogId()
    {
        return DataType.getAsLong(this.get(S_ScenarioCatalogId));
    }

    public void setScenarioCatalogId(long value)
    {
        this.set(S_ScenarioCatalogId, new Long(value));
    }

    /**
     * Reads getOldObj under SCENARIO_CATALOG_ID rather than get and converts the result with
     * getAsLong, so it can differ from getScenarioCatalogId.
     */
    public long getScenarioCatalogIdInitialValue()
    {
        return DataType.getAsLong(getOldObj(S_ScenarioCatalogId));
    }

}
