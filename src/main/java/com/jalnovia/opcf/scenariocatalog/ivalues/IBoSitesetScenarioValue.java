/*
 * Gives the column constants and accessors for a record that holds keys for both a siteset and a
 * scenario. It keeps both the numeric id and the code for each side: SITESET_ID with SITESET_CODE,
 * and SCENARIO_ID with SCENARIO_CODE. Dates are Timestamps, and each S_ constant names the column
 * behind one accessor pair.
 */
package com.jalnovia.opcf.scenariocatalog.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IBoSitesetScenarioValue extends DataStructInterface {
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
  /**
   * The record's own id column, separate from the siteset and scenario ids it stores.
   */
  public static final String S_SitesetScenarioId = "SITESET_SCENARIO_ID";
  public static final String S_CreateOrgId = "CREATE_ORG_ID";
  public static final String S_ExpireDate = "EXPIRE_DATE";

  public String getCreateOpId();

  public void setCreateOpId(String createOpId);

  public Timestamp getValidDate();

  public void setValidDate(Timestamp validDate);

  public Timestamp getDoneDate();

  public void setDoneDate(Timestamp doneDate);

  /**
   * DONE_CODE is a String here, though IBoCatalogScenariosValue, IBoScenarioCataloInfoValue and
   * IBoScenarioInfoValue type it as long, so values cannot pass between them without conversion.
   */
  public String getDoneCode();

  public void setDoneCode(String doneCode);

  public long getSitesetId();

  public void setSitesetId(long sitesetId);

  public String getSitesetCode();

  public void setSitesetCode(String sitesetCode);

  public String getDataStatus();

  public void setDataStatus(String dataStatus);

  public Timestamp getCreateDate();

  public void setCreateDate(Timestamp createDate);

  public String getScenarioCode();

  public void setScenarioCode(String scenarioCode);

  public long getScenarioId();

  public void setScenarioId(long scenarioId);

  public long getSitesetScenarioId();

  public void setSitesetScenarioId(long sitesetScenarioId);

  public String getCreateOrgId();

  public void setCreateOrgId(String createOrgId);

  public Timestamp getExpireDate();

  public void setExpireDate(Timestamp expireDate);

}
