/*
 * Declares the getters and setters for the six operation-permission columns, plus their
 * column-name constants. BOSecActionBean implements it, and BOSecActionEngine's save accepts it.
 * The init, set-to-null and initial-value accessors exist only on the bean.
 */
package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title:BOSecActionValue</p>
 * <p>Description: Value Interface</p>
 */
public interface IBOSecActionValue extends DataStructInterface{

    /**
     * BOSecActionBean declares constants of the same names with identical strings, so both
     * spellings name the same column key.
     */
    public static final String S_ActionId = "ACTION_ID";
    public static final String S_ActionCode = "ACTION_CODE";
    public static final String S_ActionName = "ACTION_NAME";
    public static final String S_State = "STATE";
    public static final String S_CreateTime = "CREATE_TIME";
    public static final String S_UpdateTime = "UPDATE_TIME";

    /**
     * A primitive long, so implementations cannot report a missing id as null.
     */
    public long getActionId();

    public String getActionCode();

    public String getActionName();

    public String getState();

    public Timestamp getCreateTime();

    public Timestamp getUpdateTime();

    /**
     * Takes a primitive long; clearing the id needs the bean's setActionIdNull.
     */
    public void setActionId(long value);

    public void setActionCode(String value);

    public void setActionName(String value);

    public void setState(String value);

    public void setCreateTime(Timestamp value);

    public void setUpdateTime(Timestamp value);

}
