/*
 * Declares the column-name constants and typed get/set pairs for one record type on top of
 * DataStructInterface. Each S_ constant holds the upper-case column name that matches one accessor
 * pair; for example, S_ScenarioId is SCENARIO_ID for getScenarioId and setScenarioId. The record
 * carries both a SCENARIO_CATALOG_ID and a SCENARIO_ID, the same column names that
 * IBoScenarioCataloInfoValue and IBoScenarioInfoValue declare for their own ids.
 */
package com.jalnovia.opcf.scenariocatalog.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IBoCatalogScenariosValue extends DataStructInterface {
  public static final String S_RegionId = "REGION_ID";
  public static final String S_CreateOpId = "CREATE_OP_ID";
  public static final String S_ValidDate = "VALID_DATE";
  public static final String S_DoneDate = "DONE_DATE";
  public static final String S_OrgId = "ORG_ID";
  public static final String S_DoneCode = "DONE_CODE";
  /**
   * This record's own id column, separate from the SCENARIO_CATALOG_ID and SCENARIO_ID values it
   * also stores.
   */
  public static final String S_CatalogScenariosId = "CATALOG_SCENARIOS_ID";
  public static final String S_OpId = "OP_ID";
  public static final String S_MgmtCounty = "MGMT_COUNTY";
  public static final String S_DataStatus = "DATA_STATUS";
  public static final String S_CreateDate = "CREATE_DATE";
  public static final String S_ScenarioId = "SCENARIO_ID";
  public static final String S_Status = "STATUS";
  public static final String S_MgmtDistrict = "MGMT_DISTRICT";
  public static final String S_CreateOrgId = "CREATE_ORG_ID";
  public static final String S_ExpireDate = "EXPIRE_DATE";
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

  /**
   * Done code is a primitive long here, whereas IBoSitesetScenarioValue types the same DONE_CODE
   * column as String.
   */
  public long getDoneCode();

  public void setDoneCode(long doneCode);

  public long getCatalogScenariosId();

  public void setCatalogScenariosId(long catalogScenariosId);

  public String getOpId();

  public void setOpId(String opId);

  public String getMgmtCounty();

  public void setMgmtCounty(String mgmtCounty);

  public String getDataStatus();

  public void setDataStatus(String dataStatus);

  public Timestamp getCreateDate();

  public void setCreateDate(Timestamp createDate);

  public long getScenarioId();

  public void setScenarioId(long scenarioId);

  /**
   * STATUS maps to a long and DATA_STATUS to a String, so the two status columns cannot be
   * compared directly.
   */
  public long getStatus();

  public void setStatus(long status);

  public String getMgmtDistrict();

  public void setMgmtDistrict(String mgmtDistrict);

  public String getCreateOrgId();

  public void setCreateOrgId(String createOrgId);

  public Timestamp getExpireDate();

  public void setExpireDate(Timestamp expireDate);

  public long getScenarioCatalogId();

  public void setScenarioCatalogId(long scenarioCatalogId);

}
