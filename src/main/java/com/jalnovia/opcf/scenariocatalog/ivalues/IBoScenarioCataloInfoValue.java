/*
 * Defines the accessor contract for a record that has its own SCENARIO_CATALOG_ID and also a
 * PARENT_REF_SCENARIO_CATALOG_ID, so one record can refer to another record keyed by the same kind
 * of id. Dates are java.sql.Timestamp, the ids and done code are primitive long, and name, code
 * and icon are Strings.
 */
package com.jalnovia.opcf.scenariocatalog.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * Value interface whose S_ constants give the column names behind each accessor.
 */
public interface IBoScenarioCataloInfoValue extends DataStructInterface {
  public static final String S_RegionId = "REGION_ID";
  public static final String S_CreateOpId = "CREATE_OP_ID";
  public static final String S_ValidDate = "VALID_DATE";
  public static final String S_DoneDate = "DONE_DATE";
  public static final String S_OrgId = "ORG_ID";
  public static final String S_DoneCode = "DONE_CODE";
  public static final String S_OpId = "OP_ID";
  public static final String S_MgmtCounty = "MGMT_COUNTY";
  public static final String S_Name = "NAME";
  public static final String S_DataStatus = "DATA_STATUS";
  public static final String S_Code = "CODE";
  public static final String S_CreateDate = "CREATE_DATE";
  public static final String S_MgmtDistrict = "MGMT_DISTRICT";
  public static final String S_Icon = "ICON";
  public static final String S_CreateOrgId = "CREATE_ORG_ID";
  public static final String S_ExpireDate = "EXPIRE_DATE";
  /**
   * Holds the id of another record of this same type. Because the accessor uses primitive long, it
   * can never return null, so a record without a parent still has to store some number here.
   */
  public static final String S_ParentRefScenarioCatalogId = "PARENT_REF_SCENARIO_CATALOG_ID";
  /**
   * IBoCatalogScenariosValue declares the identical SCENARIO_CATALOG_ID string, so both interfaces
   * address the same column name.
   */
  public static final String S_ScenarioCatalogId = "SCENARIO_CATALOG_ID";

  public String getRegionId();

  public void setRegionId(String regionId);

  public String getCreateOpId();

  public void setCreateOpId(String createOpId);

  public Timestamp getValidDate();

  public void setValidDate(Timestamp validDate);

  public Timestamp getDoneDate();

  public void setDoneDate(Timestamp doneDate);

  public String getOrgId();

  public void setOrgId(String orgId);

  public long getDoneCode();

  public void setDoneCode(long doneCode);

  public String getOpId();

  public void setOpId(String opId);

  public String getMgmtCounty();

  public void setMgmtCounty(String mgmtCounty);

  public String getName();

  public void setName(String name);

  public String getDataStatus();

  public void setDataStatus(String dataStatus);

  public String getCode();

  public void setCode(String code);

  public Timestamp getCreateDate();

  public void setCreateDate(Timestamp createDate);

  public String getMgmtDistrict();

  public void setMgmtDistrict(String mgmtDistrict);

  public String getIcon();

  public void setIcon(String icon);

  public String getCreateOrgId();

  public void setCreateOrgId(String createOrgId);

  public Timestamp getExpireDate();

  public void setExpireDate(Timestamp expireDate);

  public long getParentRefScenarioCatalogId();

  public void setParentRefScenarioCatalogId(long parentRefScenarioCatalogId);

  public long getScenarioCatalogId();

  public void setScenarioCatalogId(long scenarioCatalogId);

}
