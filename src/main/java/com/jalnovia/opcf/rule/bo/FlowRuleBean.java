/*
 * Holds one flow rule row as a DataContainer keyed by the column names in the S_ constants, with
 * its object type resolved once at class load from m_boName. Every column has the same five
 * accessors: init* stores through initProperty, set* and set*Null store through set, get* reads
 * through get, and get*InitialValue reads through getOldObj, with DataType converting the stored
 * object to long, String or Timestamp. FlowRuleDAOImpl builds its query conditions from these
 * constants and saves the beans through FlowRuleEngine.
 */
package com.jalnovia.opcf.rule.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.rule.ivalues.IFlowRuleValue;

import java.sql.Timestamp;

/** 
 * 流量规则表
 **/
public class FlowRuleBean extends DataContainer implements DataContainerInterface , IFlowRuleValue{
    /**
     * Name handed to the object type factory in the static block; if the factory cannot resolve
     * it, the class fails to load.
     */
    private static String m_boName = "com.jalnovia.opcf.rule.bo.FlowRule";

    public static final String S_FlowRuleId = "FLOW_RULE_ID";

    public static final String S_Units = "UNITS";

    public static final String S_AbilityId = "ABILITY_ID";

    public static final String S_OpId = "OP_ID";

    public static final String S_Remarks = "REMARKS";

    public static final String S_Scope = "SCOPE";

    public static final String S_Ip = "IP";

    public static final String S_ExtC = "EXT_C";

    public static final String S_MaxNums = "MAX_NUMS";

    public static final String S_ExtB = "EXT_B";

    public static final String S_ExceededFlowStaregy = "EXCEEDED_FLOW_STAREGY";

    public static final String S_Status = "STATUS";

    public static final String S_ExtA = "EXT_A";

    public static final String S_AppId = "APP_ID";

    public static final String S_OperId = "OPER_ID";

    public static final String S_CreateDate = "CREATE_DATE";

    public static final String S_OpenId = "OPEN_ID";

    /**
     * Not final, but assigned only in the static block below, and every bean built by the
     * constructor shares this one type.
     */
    public static ObjectType S_TYPE = null;

    static
    {
        try
        {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch(Exception e)
        {
            // Rethrowing unchecked from a static initializer makes class initialization fail with
            // ExceptionInInitializerError, and later uses of the class then get
            // NoClassDefFoundError.
            throw new RuntimeException(e);
        }
    }

    public FlowRuleBean() throws AIException
    {
        // Binds the new bean to the shared S_TYPE; no constructor accepts any other type.
        super(S_TYPE);
    }

    /**
     * Gives callers the type without creating a bean; it declares AIException but only returns the
     * field.
     */
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }

    public void setObjectType(ObjectType value) throws AIException
    {
        // Always throws, so the type set by the constructor cannot be replaced afterwards.
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * Numeric columns are boxed into Long before storage; a primitive long cannot carry null, so
     * clearing the column needs setFlowRuleIdNull instead.
     */
    public void initFlowRuleId(long value) {
    	this.initProperty(S_FlowRuleId,new Long(value));
    }

    public void setFlowRuleId(long value) {
        this.set(S_FlowRuleId,new Long(value));
    }

    public void setFlowRuleIdNull() {
        this.set(S_FlowRuleId,null);
    }

    /**
     * Reads the stored object and turns it back into a primitive through DataType.getAsLong.
     */
    public long getFlowRuleId() {
        return DataType.getAsLong(this.get(S_FlowRuleId));
    }

    /**
     * Reads the getOldObj side of the container rather than get, so after a set call it can return
     * a different value from getFlowRuleId.
     */
    public long getFlowRuleIdInitialValue() {
        return DataType.getAsLong(this.getOldObj(S_FlowRuleId));
    }

    public void initUnits(String value) {
    	this.initProperty(S_Units,value);
    }

    public void setUnits(String value) {
        this.set(S_Units,value);
    }

    public void setUnitsNull() {
        this.set(S_Units,null);
    }

    public String getUnits() {
        return DataType.getAsString(this.get(S_Units));
    }

    public String getUnitsInitialValue() {
        return DataType.getAsString(this.getOldObj(S_Units));
    }

    /**
     * checkRuleExist matches ABILITY_ID against the given id or against '-1', while
     * queryFlowRuleInfos matches it with LIKE on a %id% pattern.
     */
    public void initAbilityId(long value) {
    	this.initProperty(S_AbilityId,new Long(value));
    }

    public void setAbilityId(long value) {
        this.set(S_AbilityId,new Long(value));
    }

    public void setAbilityIdNull() {
        this.set(S_AbilityId,null);
    }

    public long getAbilityId() {
        return DataType.getAsLong(this.get(S_AbilityId));
    }

    public long getAbilityIdInitialValue() {
        return DataType.getAsLong(this.getOldObj(S_AbilityId));
    }

    public void initOpId(long value) {
    	this.initProperty(S_OpId,new Long(value));
    }

    public void setOpId(long value) {
        this.set(S_OpId,new Long(value));
    }

    public void setOpIdNull() {
        this.set(S_OpId,null);
    }

    public long getOpId() {
        return DataType.getAsLong(this.get(S_OpId));
    }

    public long getOpIdInitialValue() {
        return DataType.getAsLong(this.getOldObj(S_OpId));
    }

    public void initRemarks(String value) {
    	this.initProperty(S_Remarks,value);
    }

    public void setRemarks(String value) {
        this.set(S_Remarks,value);
    }

    public void setRemarksNull() {
        this.set(S_Remarks,null);
    }

    public String getRemarks() {
        return DataType.getAsString(this.get(S_Remarks));
    }

    public String getRemarksInitialValue() {
        return DataType.getAsString(this.getOldObj(S_Remarks));
    }

    /**
     * checkRuleExist adds an equality test on SCOPE only when the caller passes a non-blank scope.
     */
    public void initScope(String value) {
    	this.initProperty(S_Scope,value);
    }

    public void setScope(String value) {
        this.set(S_Scope,value);
    }

    public void setScopeNull() {
        this.set(S_Scope,null);
    }

    public String getScope() {
        return DataType.getAsString(this.get(S_Scope));
    }

    public String getScopeInitialValue() {
        return DataType.getAsString(this.getOldObj(S_Scope));
    }

    public void initIp(String value) {
    	this.initProperty(S_Ip,value);
    }

    public void setIp(String value) {
        this.set(S_Ip,value);
    }

    public void setIpNull() {
        this.set(S_Ip,null);
    }

    public String getIp() {
        return DataType.getAsString(this.get(S_Ip));
    }

    public String getIpInitialValue() {
        return DataType.getAsString(this.getOldObj(S_Ip));
    }

    public void initExtC(String value) {
    	this.initProperty(S_ExtC,value);
    }

    public void setExtC(String value) {
        this.set(S_ExtC,value);
    }

    public void setExtCNull() {
        this.set(S_ExtC,null);
    }

    public String getExtC() {
        return DataType.getAsString(this.get(S_ExtC));
    }

    public String getExtCInitialValue() {
        return DataType.getAsString(this.getOldObj(S_ExtC));
    }

    public void initMaxNums(long value) {
    	this.initProperty(S_MaxNums,new Long(value));
    }

    public void setMaxNums(long value) {
        this.set(S_MaxNums,new Long(value));
    }

    public void setMaxNumsNull() {
        this.set(S_MaxNums,null);
    }

    public long getMaxNums() {
        return DataType.getAsLong(this.get(S_MaxNums));
    }

    public long getMaxNumsInitialValue() {
        return DataType.getAsLong(this.getOldObj(S_MaxNums));
    }

    /**
     * Both flow rule queries in FlowRuleDAOImpl keep only rows whose EXT_B contains the letter U,
     * so a rule with any other EXT_B is never listed or counted there.
     */
    public void initExtB(String value) {
    	this.initProperty(S_ExtB,value);
    }

    public void setExtB(String value) {
        this.set(S_ExtB,value);
    }

    public void setExtBNull() {
        this.set(S_ExtB,null);
    }

    public String getExtB() {
        return DataType.getAsString(this.get(S_ExtB));
    }

    public String getExtBInitialValue() {
        return DataType.getAsString(this.getOldObj(S_ExtB));
    }

    public void initExceededFlowStaregy(String value) {
    	this.initProperty(S_ExceededFlowStaregy,value);
    }

    public void setExceededFlowStaregy(String value) {
        this.set(S_ExceededFlowStaregy,value);
    }

    public void setExceededFlowStaregyNull() {
        this.set(S_ExceededFlowStaregy,null);
    }

    public String getExceededFlowStaregy() {
        return DataType.getAsString(this.get(S_ExceededFlowStaregy));
    }

    public String getExceededFlowStaregyInitialValue() {
        return DataType.getAsString(this.getOldObj(S_ExceededFlowStaregy));
    }

    /**
     * checkRuleExist looks only at rows whose STATUS equals 'U', while the list and count queries
     * match STATUS with LIKE around the given text.
     */
    public void initStatus(String value) {
    	this.initProperty(S_Status,value);
    }

    public void setStatus(String value) {
        this.set(S_Status,value);
    }

    public void setStatusNull() {
        this.set(S_Status,null);
    }

    public String getStatus() {
        return DataType.getAsString(this.get(S_Status));
    }

    public String getStatusInitialValue() {
        return DataType.getAsString(this.getOldObj(S_Status));
    }

    public void initExtA(String value) {
    	this.initProperty(S_ExtA,value);
    }

    public void setExtA(String value) {
        this.set(S_ExtA,value);
    }

    public void setExtANull() {
        this.set(S_ExtA,null);
    }

    public String getExtA() {
        return DataType.getAsString(this.get(S_ExtA));
    }

    public String getExtAInitialValue() {
        return DataType.getAsString(this.getOldObj(S_ExtA));
    }

    /**
     * In checkRuleExist a rule with APP_ID '-1' matches any app for the given ability.
     */
    public void initAppId(long value) {
    	this.initProperty(S_AppId,new Long(value));
    }

    public void setAppId(long value) {
        this.set(S_AppId,new Long(value));
    }

    public void setAppIdNull() {
        this.set(S_AppId,null);
    }

    public long getAppId() {
        return DataType.getAsLong(this.get(S_AppId));
    }

    public long getAppIdInitialValue() {
        return DataType.getAsLong(this.getOldObj(S_AppId));
    }

    public void initOperId(long value) {
    	this.initProperty(S_OperId,new Long(value));
    }

    public void setOperId(long value) {
        this.set(S_OperId,new Long(value));
    }

    public void setOperIdNull() {
        this.set(S_OperId,null);
    }

    public long getOperId() {
        return DataType.getAsLong(this.get(S_OperId));
    }

    public long getOperIdInitialValue() {
        return DataType.getAsLong(this.getOldObj(S_OperId));
    }

    /**
     * Stored as a Timestamp and read back through DataType.getAsDateTime; the list query filters
     * this column by whole days and sorts by it, newest first.
     */
    public void initCreateDate(Timestamp value) {
    	this.initProperty(S_CreateDate,value);
    }

    public void setCreateDate(Timestamp value) {
        this.set(S_CreateDate,value);
    }

    public void setCreateDateNull() {
        this.set(S_CreateDate,null);
    }

    /**
     * FlowRuleDAOImpl.save sets this to the database time when it saves a new rule.
     */
    public Timestamp getCreateDate() {
        return DataType.getAsDateTime(this.get(S_CreateDate));
    }

    public Timestamp getCreateDateInitialValue() {
        return DataType.getAsDateTime(this.getOldObj(S_CreateDate));
    }

    /**
     * Like IP and APP_ID, the list and count queries match OPEN_ID with LIKE, wrapping the search
     * text in %.
     */
    public void initOpenId(String value) {
    	this.initProperty(S_OpenId,value);
    }

    public void setOpenId(String value) {
        this.set(S_OpenId,value);
    }

    public void setOpenIdNull() {
        this.set(S_OpenId,null);
    }

    public String getOpenId() {
        return DataType.getAsString(this.get(S_OpenId));
    }

    public String getOpenIdInitialValue() {
        return DataType.getAsString(this.getOldObj(S_OpenId));
    }


};
