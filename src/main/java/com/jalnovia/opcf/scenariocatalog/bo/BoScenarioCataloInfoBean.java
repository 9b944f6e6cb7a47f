/*
 * Holds one scenario catalog record as a framework DataContainer whose object type is looked up
 * once by BO name when the class loads. Each column has the same accessor set: init writes through
 * initProperty, set and setNull write through set, and the getters convert get or getOldObj with
 * DataType.
 */
package com.jalnovia.opcf.scenariocatalog.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoScenarioCataloInfoValue;

import java.sql.Timestamp;

/**
 * <p>场景目录
 */
public class BoScenarioCataloInfoBean extends DataContainer implements DataContainerInterface, IBoScenarioCataloInfoValue {

	/**
	 * This must be a BO name the object type factory knows, or the static block below fails.
	 */
	private static String m_boName = "com.jalnovia.opcf.scenariocatalog.bo.BoScenarioCataloInfo";

	/**
	 * Shared by every instance and by BoScenarioCataloInfoEngine, which passes it to
	 * GenericEngine.
	 */
	public static ObjectType S_TYPE;

	static {
		// A lookup failure is rethrown unchecked, so class initialisation fails and every later
		// use of the class throws.
		try {
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Every bean is built on the one shared S_TYPE.
	 */
	public BoScenarioCataloInfoBean() throws AIException {
		super(S_TYPE);
	}

	/**
	 * Gives the type without building a bean.
	 */
	public static ObjectType getObjectTypeStatic() throws AIException {
		return S_TYPE;
	}

	/**
	 * Always throws, so the type fixed in the constructor cannot be swapped.
	 */
	public void setObjectType(ObjectType value) throws AIException {
		throw new AIException("Cannot reset ObjectType");
	}

	/**
	 * RegionId shows the pattern every column follows: initRegionId writes through initProperty,
	 * while setRegionId and setRegionIdNull write through set.
	 */
	public void initRegionId(String value) {
		initProperty(S_RegionId, value);
	}

	public void setRegionId(String value) {
		set(S_RegionId, value);
	}

	/**
	 * Stores the same null that setRegionId(null) would; String columns accept null either way.
	 */
	public void setRegionIdNull() {
		set(S_RegionId, null);
	}

	/**
	 * Converts the current value with DataType.getAsString; the InitialValue getter below applies
	 * the same conversion to getOldObj.
	 */
	public String getRegionId() {
		return DataType.getAsString(get(S_RegionId));
	}

	public String getRegionIdInitialValue() {
		return DataType.getAsString(getOldObj(S_RegionId));
	}

	public void initCreateOpId(String value) {
		initProperty(S_CreateOpId, value);
	}

	public void setCreateOpId(String value) {
		set(S_CreateOpId, value);
	}

	public void setCreateOpIdNull() {
		set(S_CreateOpId, null);
	}

	public String getCreateOpId() {
		return DataType.getAsString(get(S_CreateOpId));
	}

	public String getCreateOpIdInitialValue() {
		return DataType.getAsString(getOldObj(S_CreateOpId));
	}

	/**
	 * Timestamp columns pass the value straight to initProperty and set, and are read back through
	 * DataType.getAsDateTime.
	 */
	public void initValidDate(Timestamp value) {
		initProperty(S_ValidDate, value);
	}

	public void setValidDate(Timestamp value) {
		set(S_ValidDate, value);
	}

	public void setValidDateNull() {
		set(S_ValidDate, null);
	}

	public Timestamp getValidDate() {
		return DataType.getAsDateTime(get(S_ValidDate));
	}

	public Timestamp getValidDateInitialValue() {
		return DataType.getAsDateTime(getOldObj(S_ValidDate));
	}

	/**
	 * DoneDate takes the same Timestamp path as ValidDate.
	 */
	public void initDoneDate(Timestamp value) {
		initProperty(S_DoneDate, value);
	}

	public void setDoneDate(Timestamp value) {
		set(S_DoneDate, value);
	}

	public void setDoneDateNull() {
		set(S_DoneDate, null);
	}

	public Timestamp getDoneDate() {
		return DataType.getAsDateTime(get(S_DoneDate));
	}

	public Timestamp getDoneDateInitialValue() {
		return DataType.getAsDateTime(getOldObj(S_DoneDate));
	}

	public void initOrgId(String value) {
		initProperty(S_OrgId, value);
	}

	public void setOrgId(String value) {
		set(S_OrgId, value);
	}

	public void setOrgIdNull() {
		set(S_OrgId, null);
	}

	public String getOrgId() {
		return DataType.getAsString(get(S_OrgId));
	}

	public String getOrgIdInitialValue() {
		return DataType.getAsString(getOldObj(S_OrgId));
	}

	/**
	 * long columns are boxed with new Long before storing, so initDoneCode and setDoneCode can
	 * never store null; setDoneCodeNull is the only way to clear the column.
	 */
	public void initDoneCode(long value) {
		initProperty(S_DoneCode, new Long(value));
	}

	public void setDoneCode(long value) {
		set(S_DoneCode, new Long(value));
	}

	public void setDoneCodeNull() {
		set(S_DoneCode, null);
	}

	/**
	 * Read back through DataType.getAsLong into a primitive long, so this getter never returns
	 * null.
	 */
	public long getDoneCode() {
		return DataType.getAsLong(get(S_DoneCode));
	}

	public long getDoneCodeInitialValue() {
		return DataType.getAsLong(getOldObj(S_DoneCode));
	}

	public void initOpId(String value) {
		initProperty(S_OpId, value);
	}

	public void setOpId(String value) {
		set(S_OpId, value);
	}

	public void setOpIdNull() {
		set(S_OpId, null);
	}

	public String getOpId() {
		return DataType.getAsString(get(S_OpId));
	}

	public String getOpIdInitialValue() {
		return DataType.getAsString(getOldObj(S_OpId));
	}

	public void initMgmtCounty(String value) {
		initProperty(S_MgmtCounty, value);
	}

	public void setMgmtCounty(String value) {
		set(S_MgmtCounty, value);
	}

	public void setMgmtCountyNull() {
		set(S_MgmtCounty, null);
	}

	public String getMgmtCounty() {
		return DataType.getAsString(get(S_MgmtCounty));
	}

	public String getMgmtCountyInitialValue() {
		return DataType.getAsString(getOldObj(S_MgmtCounty));
	}

	/**
	 * Name, like the other String columns, is stored as given, null included.
	 */
	public void initName(String value) {
		initProperty(S_Name, value);
	}

	public void setName(String value) {
		set(S_Name, value);
	}

	public void setNameNull() {
		set(S_Name, null);
	}

	public String getName() {
		return DataType.getAsString(get(S_Name));
	}

	public String getNameInitialValue() {
		return DataType.getAsString(getOldObj(S_Name));
	}

	/**
	 * DataStatus is free text to this class; no set of allowed values is checked here.
	 */
	public void initDataStatus(String value) {
		initProperty(S_DataStatus, value);
	}

	public void setDataStatus(String value) {
		set(S_DataStatus, value);
	}

	public void setDataStatusNull() {
		set(S_DataStatus, null);
	}

	public String getDataStatus() {
		return DataType.getAsString(get(S_DataStatus));
	}

	public String getDataStatusInitialValue() {
		return DataType.getAsString(getOldObj(S_DataStatus));
	}

	/**
	 * Code is a plain String column with no format check in this class.
	 */
	public void initCode(String value) {
		initProperty(S_Code, value);
	}

	public void setCode(String value) {
		set(S_Code, value);
	}

	public void setCodeNull() {
		set(S_Code, null);
	}

	public String getCode() {
		return DataType.getAsString(get(S_Code));
	}

	public String getCodeInitialValue() {
		return DataType.getAsString(getOldObj(S_Code));
	}

	/**
	 * CreateDate is a Timestamp column handed to the container unchanged.
	 */
	public void initCreateDate(Timestamp value) {
		initProperty(S_CreateDate, value);
	}

	public void setCreateDate(Timestamp value) {
		set(S_CreateDate, value);
	}

	public void setCreateDateNull() {
		set(S_CreateDate, null);
	}

	public Timestamp getCreateDate() {
		return DataType.getAsDateTime(get(S_CreateDate));
	}

	public Timestamp getCreateDateInitialValue() {
		return DataType.getAsDateTime(getOldObj(S_CreateDate));
	}

	public void initMgmtDistrict(String value) {
		initProperty(S_MgmtDistrict, value);
	}

	public void setMgmtDistrict(String value) {
		set(S_MgmtDistrict, value);
	}

	public void setMgmtDistrictNull() {
		set(S_MgmtDistrict, null);
	}

	public String getMgmtDistrict() {
		return DataType.getAsString(get(S_MgmtDistrict));
	}

	public String getMgmtDistrictInitialValue() {
		return DataType.getAsString(getOldObj(S_MgmtDistrict));
	}

	/**
	 * Icon is stored as a String with no length or format check here.
	 */
	public void initIcon(String value) {
		initProperty(S_Icon, value);
	}

	public void setIcon(String value) {
		set(S_Icon, value);
	}

	public void setIconNull() {
		set(S_Icon, null);
	}

	public String getIcon() {
		return DataType.getAsString(get(S_Icon));
	}

	public String getIconInitialValue() {
		return DataType.getAsString(getOldObj(S_Icon));
	}

	public void initCreateOrgId(String value) {
		initProperty(S_CreateOrgId, value);
	}

	public void setCreateOrgId(String value) {
		set(S_CreateOrgId, value);
	}

	public void setCreateOrgIdNull() {
		set(S_CreateOrgId, null);
	}

	public String getCreateOrgId() {
		return DataType.getAsString(get(S_CreateOrgId));
	}

	public String getCreateOrgIdInitialValue() {
		return DataType.getAsString(getOldObj(S_CreateOrgId));
	}

	/**
	 * ExpireDate is stored and read like ValidDate; this class does not compare the two.
	 */
	public void initExpireDate(Timestamp value) {
		initProperty(S_ExpireDate, value);
	}

	public void setExpireDate(Timestamp value) {
		set(S_ExpireDate, value);
	}

	public void setExpireDateNull() {
		set(S_ExpireDate, null);
	}

	public Timestamp getExpireDate() {
		return DataType.getAsDateTime(get(S_ExpireDate));
	}

	public Timestamp getExpireDateInitialValue() {
		return DataType.getAsDateTime(getOldObj(S_ExpireDate));
	}

	/**
	 * ParentRefScenarioCatalogId is a long column: boxed on the way in, read with getAsLong, and
	 * cleared only through its Null setter.
	 */
	public void initParentRefScenarioCatalogId(long value) {
		initProperty(S_ParentRefScenarioCatalogId, new Long(value));
	}

	public void setParentRefScenarioCatalogId(long value) {
		set(S_ParentRefScenarioCatalogId, new Long(value));
	}

	public void setParentRefScenarioCatalogIdNull() {
		set(S_ParentRefScenarioCatalogId, null);
	}

	/**
	 * Returns a primitive long, never null.
	 */
	public long getParentRefScenarioCatalogId() {
		return DataType.getAsLong(get(S_ParentRefScenarioCatalogId));
	}

	public long getParentRefScenarioCatalogIdInitialValue() {
		return DataType.getAsLong(getOldObj(S_ParentRefScenarioCatalogId));
	}

	/**
	 * ScenarioCatalogId is handled the same way as the other long columns.
	 */
	public void initScenarioCatalogId(long value) {
		initProperty(S_ScenarioCatalogId, new Long(value));
	}

	public void setScenarioCatalogId(long value) {
		set(S_ScenarioCatalogId, new Long(value));
	}

	public void setScenarioCatalogIdNull() {
		set(S_ScenarioCatalogId, null);
	}

	/**
	 * Both this getter and its InitialValue counterpart return primitives through getAsLong.
	 */
	public long getScenarioCatalogId() {
		return DataType.getAsLong(get(S_ScenarioCatalogId));
	}

	public long getScenarioCatalogIdInitialValue() {
		return DataType.getAsLong(getOldObj(S_ScenarioCatalogId));
	}

}
