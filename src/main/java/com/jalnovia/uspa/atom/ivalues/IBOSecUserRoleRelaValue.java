/*
 * Declares getters and setters for the five user-role link columns, plus their column-name
 * constants. BOSecUserRoleRelaBean implements it, and BOSecUserRoleRelaEngine's saveBatch takes
 * arrays of it.
 */
package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title:BOSecUserRoleRelaValue</p>
 * <p>Description: Value Interface</p>
 */
public interface IBOSecUserRoleRelaValue extends DataStructInterface{

    /**
     * The bean declares constants of the same names with identical strings.
     */
    public static final String S_RelaId = "RELA_ID";
    public static final String S_UserId = "USER_ID";
    public static final String S_RoleId = "ROLE_ID";
    public static final String S_State = "STATE";
    public static final String S_CreateTime = "CREATE_TIME";

    /**
     * All three ids are primitive longs here, so none can be null through this interface.
     */
    public long getRelaId();

    public long getUserId();

    public long getRoleId();

    public String getState();

    public Timestamp getCreateTime();

    public void setRelaId(long value);

    public void setUserId(long value);

    public void setRoleId(long value);

    public void setState(String value);

    public void setCreateTime(Timestamp value);

}
