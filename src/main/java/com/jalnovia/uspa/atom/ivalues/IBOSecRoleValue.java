/*
 * Declares the getters and setters for the seven role columns, plus their column-name constants.
 * BOSecRoleBean implements it, and BOSecRoleEngine, SecRoleOperateSVImpl and SecRoleQuerySVImpl
 * use it as their value type. Null-setting, init and initial-value accessors live only on the
 * bean.
 */
package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title:BOSecRoleValue</p>
 * <p>Description: Value Interface</p>
 */
public interface IBOSecRoleValue extends DataStructInterface{

    /**
     * BOSecRoleBean redeclares these names with the same strings, so either constant gives the
     * same column key.
     */
    public static final String S_RoleId = "ROLE_ID";
    public static final String S_RoleCode = "ROLE_CODE";
    public static final String S_RoleName = "ROLE_NAME";
    public static final String S_RoleType = "ROLE_TYPE";
    public static final String S_State = "STATE";
    public static final String S_CreateTime = "CREATE_TIME";
    public static final String S_UpdateTime = "UPDATE_TIME";

    /**
     * Primitive long, so an unset id cannot surface as null through this interface.
     */
    public long getRoleId();

    public String getRoleCode();

    public String getRoleName();

    public String getRoleType();

    public String getState();

    public Timestamp getCreateTime();

    public Timestamp getUpdateTime();

    /**
     * Takes a primitive, so the interface offers no way to clear the id.
     */
    public void setRoleId(long value);

    public void setRoleCode(String value);

    public void setRoleName(String value);

    public void setRoleType(String value);

    public void setState(String value);

    public void setCreateTime(Timestamp value);

    public void setUpdateTime(Timestamp value);

}
