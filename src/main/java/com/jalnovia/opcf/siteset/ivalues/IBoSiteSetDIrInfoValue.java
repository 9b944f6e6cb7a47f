/*
 * Declares one directory node of the site set tree. It holds its own DIR_ID, a PARENT_SITESET_ID
 * pointing to its parent, the SITESET_ID it belongs to, and name, type, status, level, sort order,
 * create time, remark and three spare text fields. EbopSiteSetDirSVImpl reads the name, DIR_ID,
 * type, PARENT_SITESET_ID and create time of each node when it builds its nested tree, and asks
 * for a node's children by that node's DIR_ID.
 */
package com.jalnovia.opcf.siteset.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * ORDER_SORT is an int while DIR_LEVEL is a long, so their setters take different argument types.
 * EbopSiteSetDirSVImpl reads neither the level nor the sort order.
 */
public interface IBoSiteSetDIrInfoValue extends DataStructInterface {
    //定义属性名称常量: 定制模板id。
    static final String S_SitesetId = "SITESET_ID";
    //父目录id。
    static final String S_ParentSitesetId = "PARENT_SITESET_ID";
    //目录类型。
    static final String S_DirType = "DIR_TYPE";
    //排序。
    static final String S_OrderSort = "ORDER_SORT";
    //备用字段1。
    static final String S_Ext1 = "EXT1";
    //目录名称。
    static final String S_SitesetDirName = "SITESET_DIR_NAME";
    //备用字段2。
    static final String S_Ext2 = "EXT2";
    //创建时间。
    static final String S_CreateDate = "CREATE_DATE";
    //目录状态。
    static final String S_DirStatus = "DIR_STATUS";
    //备用字段3。
    static final String S_Ext3 = "EXT3";
    //定义属性名称常量: 目录id。
    static final String S_DirId = "DIR_ID";
    //目录层级。
    static final String S_DirLevel = "DIR_LEVEL";
    //备注。
    static final String S_Remark = "REMARK";
  

    //定制模板id。
    public long getSitesetId();

    //父目录id。
    public long getParentSitesetId();

    //目录类型。
    public String getDirType();

    //排序。
    public int getOrderSort();

    //备用字段1。
    public String getExt1();

    //目录名称。
    public String getSitesetDirName();

    //备用字段2。
    public String getExt2();

    //创建时间。
    public Timestamp getCreateDate();

    //目录状态。
    public String getDirStatus();

    //备用字段3。
    public String getExt3();

    //目录id。
    public long getDirId();

    //目录层级。
    public long getDirLevel();

    //备注。
    public String getRemark();
  

    //定制模板id。
    public void setSitesetId(long s);

    //父目录id。
    public void setParentSitesetId(long s);

    //目录类型。
    public void setDirType(String s);

    //排序。
    public void setOrderSort(int s);

    //备用字段1。
    public void setExt1(String s);

    //目录名称。
    public void setSitesetDirName(String s);

    //备用字段2。
    public void setExt2(String s);

    //创建时间。
    public void setCreateDate(Timestamp s);

    //目录状态。
    public void setDirStatus(String s);

    //备用字段3。
    public void setExt3(String s);

    //目录id。
    public void setDirId(long s);

    //目录层级。
    public void setDirLevel(long s);

    //备注。
    public void setRemark(String s);
  
}
