/*
 * Plain data holder whose getters, setters, equals, hashCode and toString come from Lombok's
 * @Data; every field, including the dates and the open level, is kept as a String.
 */
package com.jalnovia.opcf.scenariocatalog.entity;

import lombok.Data;

@Data
public class BoSiteSetInfo {
    private String sitesetId;
    private String sitesetName;
    private String sitesetCode;
    private String sitesetType;
    private String sitesetStatus;
    private String sitesetTemplate;
    private String sitesetDescription;
    private String openLevel;
    private String createDate;
    private String createOpId;
    private String createOrgId;
    private String updateDate;
    private String remark;
    private String ext1;
    private String ext2;
    private String ext3;
    private String processXml;
}
