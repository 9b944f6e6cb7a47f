/*
 * Describes the get/set contract of a record that has a name, code, version, description, tags, an
 * authorized-channel list and a PROCESS_XML body. It also carries the shared audit columns:
 * creator, org, done date and code, region, and management district and county. Each S_ constant
 * is the upper-case column string for the matching accessor pair. Channels, tags and the process
 * definition are each held in a single String, so any splitting or parsing happens outside this
 * interface.
 */
package com.jalnovia.opcf.scenariocatalog.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IBoScenarioInfoValue extends DataStructInterface {
  public static final String S_RegionId = "REGION_ID";
  public static final String S_CreateOpId = "CREATE_OP_ID";
  public static final String S_ValidDate = "VALID_DATE";
  public static final String S_DoneDate = "DONE_DATE";
  public static final String S_OrgId = "ORG_ID";
  public static final String S_DoneCode = "DONE_CODE";
  public static final String S_AuthChannelList = "AUTH_CHANNEL_LIST";
  public static final String S_OpId = "OP_ID";
  public static final String S_MgmtCounty = "MGMT_COUNTY";
  public static final String S_Name = "NAME";
  public static final String S_CreateTenantType = "CREATE_TENANT_TYPE";
  public static final String S_DataStatus = "DATA_STATUS";
  public static final String S_Code = "CODE";
  public static final String S_CreateDate = "CREATE_DATE";
  /**
   * SCENARIO_ID is the same column name that IBoCatalogScenariosValue and IBoSitesetScenarioValue
   * carry.
   */
  public static final String S_ScenarioId = "SCENARIO_ID";
  /**
   * STATUS maps to a long accessor while DATA_STATUS maps to a String, so they are separate
   * columns with different types.
   */
  public static final String S_Status = "STATUS";
  public static final String S_Description = "DESCRIPTION";
  public static final String S_Version = "VERSION";
  public static final String S_MgmtDistrict = "MGMT_DISTRICT";
  /**
   * Tenant id and create tenant type are primitive longs, so an unset value cannot be represented
   * as null through these accessors.
   */
  public static final String S_TenantId = "TENANT_ID";
  public static final String S_CreateOrgId = "CREATE_ORG_ID";
  public static final String S_ExpireDate = "EXPIRE_DATE";
  /**
   * Like IBoSiteSetInfoValue.S_ProcessXml, PROCESS_XML is exposed as a plain String with no
   * structure enforced here.
   */
  public static final String S_ProcessXml = "PROCESS_XML";
  public static final String S_Tags = "TAGS";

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

  public String getAuthChannelList();

  public void setAuthChannelList(String authChannelList);

  public String getOpId();

  public void setOpId(String opId);

  public String getMgmtCounty();

  public void setMgmtCounty(String mgmtCounty);

  public String getName();

  public void setName(String name);

  public long getCreateTenantType();

  public void setCreateTenantType(long createTenantType);

  public String getDataStatus();

  public void setDataStatus(String dataStatus);

  public String getCode();

  public void setCode(String code);

  public Timestamp getCreateDate();

  public void setCreateDate(Timestamp createDate);

  public long getScenarioId();

  public void setScenarioId(long scenarioId);

  public long getStatus();

  public void setStatus(long status);

  public String getDescription();

  public void setDescription(String description);

  public String getVersion();

  public void setVersion(String version);

  public String getMgmtDistrict();

  public void setMgmtDistrict(String mgmtDistrict);

  public long getTenantId();

  public void setTenantId(long tenantId);

  public String getCreateOrgId();

  public void setCreateOrgId(String createOrgId);

  public Timestamp getExpireDate();

  public void setExpireDate(Timestamp expireDate);

  public String getProcessXml();

  public void setProcessXml(String processXml);

  public String getTags();

  public void setTags(String tags);

}
