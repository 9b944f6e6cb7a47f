package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.opcf.siteset.ivalues.IBoAbilityUseServValue;

/**
 * Row container for the BoAbilityUseServ object type. Each property is stored in the DataContainer
 * under its column name, and every getter converts the stored object through DataType.
 */
public class BoAbilityUseServBean extends DataContainer implements DataContainerInterface,IBoAbilityUseServValue
{
    //--------------------------------------------------------------------------
    // Static variables
    //--------------------------------------------------------------------------

    private static String m_boName = "com.jalnovia.opcf.siteset.bo.BoAbilityUseServ";

    /**
     * These column names are the keys the accessors below use.
     */
    public static final String S_Code = "CODE";

    public static final String S_ScenarioId = "SCENARIO_ID";

    public static final String S_Aname = "ANAME";

    public static final String S_AbilityId = "ABILITY_ID";

    public static final String S_Description = "DESCRIPTION";

    public static final String S_Cname = "CNAME";

    public static ObjectType S_TYPE  = null;
    //--------------------------------------------------------------------------
    //  Static Methods
    //--------------------------------------------------------------------------

    static{
        // S_TYPE is resolved once, when the class loads. A lookup failure is rethrown unchecked,
        // so the class fails to initialise and every later use of it fails too.
        try{
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }


    //--------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------     
    public BoAbilityUseServBean() throws AIException  
    {
        // All instances share the one static type, and it cannot be changed afterwards because
        // setObjectType always throws.
        super(S_TYPE);
    }
    
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }

    //--------------------------------------------------------------------------
    // Getters/Setters: Bean Properties
    //--------------------------------------------------------------------------  
    /**
     * You can not reset ObjectType of DataContainerInterface
     * @param value ObjectType
     */
    public void setObjectType(ObjectType value) throws AIException
    {
        // Always throws, whatever value is passed.
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * 初始化 能力code
     * @param value String

     */
    public void initCode(String value)
    {
        // The init methods store through initProperty and the set methods through set. The
        // InitialValue getters read getOldObj rather than the current value.
        initProperty(S_Code,value);
    }
    /**
     * 设置 能力code
     * @param value String

     */
    public void setCode(String value)
    {
        set(S_Code,value);
    }

    /**
     * Stores null; what getCode then returns is whatever DataType.getAsString gives for null.
     */
    public void setCodeNull()
    {
        set(S_Code,null);
    }

    /**
     * 获取 能力code
     * @return String
     */
    public String getCode() 
    {
        return DataType.getAsString(get(S_Code));
    }

    /**
     * 获取 能力code旧值
     * @return String
     */
    public String getCodeInitialValue() 
    {
        return DataType.getAsString(getOldObj(S_Code));
    }


    /**
     * 初始化 场景ID
     * @param value long

     */
    public void initScenarioId(long value)
    {
        // Primitive longs are boxed before storing; only the Null setters store null.
        initProperty(S_ScenarioId,new Long(value));
    }
    /**
     * 设置 场景ID
     * @param value long

     */
    public void setScenarioId(long value)
    {
        set(S_ScenarioId,new Long(value));
    }

    public void setScenarioIdNull()
    {
        set(S_ScenarioId,null);
    }

    /**
     * 获取 场景ID
     * @return long
     */
    public long getScenarioId() 
    {
        // Returns a primitive, so a stored null cannot come back as null; the value it becomes is
        // up to DataType.getAsLong.
        return DataType.getAsLong(get(S_ScenarioId));
    }

    /**
     * 获取 场景ID旧值
     * @return long
     */
    public long getScenarioIdInitialValue() 
    {
        return DataType.getAsLong(getOldObj(S_ScenarioId));
    }


    /**
     * 初始化 能力名称
     * @param value String

     */
    public void initAname(String value)
    {
        initProperty(S_Aname,value);
    }
    /**
     * 设置 能力名称
     * @param value String

     */
    public void setAname(String value)
    {
        set(S_Aname,value);
    }

    public void setAnameNull()
    {
        set(S_Aname,null);
    }

    /**
     * 获取 能力名称
     * @return String
     */
    public String getAname() 
    {
        return DataType.getAsString(get(S_Aname));
    }

    /**
     * 获取 能力名称旧值
     * @return String
     */
    public String getAnameInitialValue() 
    {
        return DataType.getAsString(getOldObj(S_Aname));
    }


    /**
     * 初始化 能力id
     * @param value long

     */
    public void initAbilityId(long value)
    {
        initProperty(S_AbilityId,new Long(value));
    }
    /**
     * 设置 能力id
     * @param value long

     */
    public void setAbilityId(long value)
    {
        set(S_AbilityId,new Long(value));
    }

    public void setAbilityIdNull()
    {
        set(S_AbilityId,null);
    }

    /**
     * 获取 能力id
     * @return long
     */
    public long getAbilityId() 
    {
        // The same null conversion as getScenarioId applies here.
        return DataType.getAsLong(get(S_AbilityId));
    }

    /**
     * 获取 能力id旧值
     * @return long
     */
    public long getAbilityIdInitialValue() 
    {
        return DataType.getAsLong(getOldObj(S_AbilityId));
    }


    /**
     * 初始化 能力描述
     * @param value String

     */
    public void initDescription(String value)
    {
        initProperty(S_Description,value);
    }
    /**
     * 设置 能力描述
     * @param value String

     */
    public void setDescription(String value)
    {
        set(S_Description,value);
    }

    public void setDescriptionNull()
    {
        set(S_Description,null);
    }

    /**
     * 获取 能力描述
     * @return String
     */
    public String getDescription() 
    {
        return DataType.getAsString(get(S_Description));
    }

    /**
     * 获取 能力描述旧值
     * @return String
     */
    public String getDescriptionInitialValue() 
    {
        return DataType.getAsString(getOldObj(S_Description));
    }


    /**
     * 初始化 能力中文名称
     * @param value String

     */
    public void initCname(String value)
    {
        initProperty(S_Cname,value);
    }
    /**
     * 设置 能力中文名称
     * @param value String

     */
    public void setCname(String value)
    {
        set(S_Cname,value);
    }

    public void setCnameNull()
    {
        set(S_Cname,null);
    }

    /**
     * 获取 能力中文名称
     * @return String
     */
    public String getCname() 
    {
        return DataType.getAsString(get(S_Cname));
    }

    /**
     * 获取 能力中文名称旧值
     * @return String
     */
    public String getCnameInitialValue() 
    {
        return DataType.getAsString(getOldObj(S_Cname));
    }

}
