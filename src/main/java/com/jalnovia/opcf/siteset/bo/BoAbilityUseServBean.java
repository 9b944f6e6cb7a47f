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
     * These column names are the keys the accessors below use; they must stay identical to the
     * literal strings in those methods.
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
        initProperty("CODE",value);
    }
    /**
     * 设置 能力code
     * @param value String

     */
    public void setCode(String value)
    {
        set("CODE",value);
    }

    /**
     * Stores null; what getCode then returns is whatever DataType.getAsString gives for null.
     */
    public void setCodeNull()
    {
        set("CODE",null);
    }

    /**
     * 获取 能力code
     * @return String
     */
    public String getCode() 
    {
        return DataType.getAsString(get("CODE"));
    }

    /**
     * 获取 能力code旧值
     * @return String
     */
    public String getCodeInitialValue() 
    {
        return DataType.getAsString(getOldObj("CODE"));
    }


    /**
     * 初始化 场景ID
     * @param value long

     */
    public void initScenarioId(long value)
    {
        // Primitive longs are boxed before storing; only the Null setters store null.
        initProperty("SCENARIO_ID",new Long(value));
    }
    /**
     * 设置 场景ID
     * @param value long

     */
    public void setScenarioId(long value)
    {
        set("SCENARIO_ID",new Long(value));
    }

    public void setScenarioIdNull()
    {
        set("SCENARIO_ID",null);
    }

    /**
     * 获取 场景ID
     * @return long
     */
    public long getScenarioId() 
    {
        // Returns a primitive, so a stored null cannot come back as null; the value it becomes is
        // up to DataType.getAsLong.
        return DataType.getAsLong(get("SCENARIO_ID"));
    }

    /**
     * 获取 场景ID旧值
     * @return long
     */
    public long getScenarioIdInitialValue() 
    {
        return DataType.getAsLong(getOldObj("SCENARIO_ID"));
    }


    /**
     * 初始化 能力名称
     * @param value String

     */
    public void initAname(String value)
    {
        initProperty("ANAME",value);
    }
    /**
     * 设置 能力名称
     * @param value String

     */
    public void setAname(String value)
    {
        set("ANAME",value);
    }

    public void setAnameNull()
    {
        set("ANAME",null);
    }

    /**
     * 获取 能力名称
     * @return String
     */
    public String getAname() 
    {
        return DataType.getAsString(get("ANAME"));
    }

    /**
     * 获取 能力名称旧值
     * @return String
     */
    public String getAnameInitialValue() 
    {
        return DataType.getAsString(getOldObj("ANAME"));
    }


    /**
     * 初始化 能力id
     * @param value long

     */
    public void initAbilityId(long value)
    {
        initProperty("ABILITY_ID",new Long(value));
    }
    /**
     * 设置 能力id
     * @param value long

     */
    public void setAbilityId(long value)
    {
        set("ABILITY_ID",new Long(value));
    }

    public void setAbilityIdNull()
    {
        set("ABILITY_ID",null);
    }

    /**
     * 获取 能力id
     * @return long
     */
    public long getAbilityId() 
    {
        // The same null conversion as getScenarioId applies here.
        return DataType.getAsLong(get("ABILITY_ID"));
    }

    /**
     * 获取 能力id旧值
     * @return long
     */
    public long getAbilityIdInitialValue() 
    {
        return DataType.getAsLong(getOldObj("ABILITY_ID"));
    }


    /**
     * 初始化 能力描述
     * @param value String

     */
    public void initDescription(String value)
    {
        initProperty("DESCRIPTION",value);
    }
    /**
     * 设置 能力描述
     * @param value String

     */
    public void setDescription(String value)
    {
        set("DESCRIPTION",value);
    }

    public void setDescriptionNull()
    {
        set("DESCRIPTION",null);
    }

    /**
     * 获取 能力描述
     * @return String
     */
    public String getDescription() 
    {
        return DataType.getAsString(get("DESCRIPTION"));
    }

    /**
     * 获取 能力描述旧值
     * @return String
     */
    public String getDescriptionInitialValue() 
    {
        return DataType.getAsString(getOldObj("DESCRIPTION"));
    }


    /**
     * 初始化 能力中文名称
     * @param value String

     */
    public void initCname(String value)
    {
        initProperty("CNAME",value);
    }
    /**
     * 设置 能力中文名称
     * @param value String

     */
    public void setCname(String value)
    {
        set("CNAME",value);
    }

    public void setCnameNull()
    {
        set("CNAME",null);
    }

    /**
     * 获取 能力中文名称
     * @return String
     */
    public String getCname() 
    {
        return DataType.getAsString(get("CNAME"));
    }

    /**
     * 获取 能力中文名称旧值
     * @return String
     */
    public String getCnameInitialValue() 
    {
        return DataType.getAsString(getOldObj("CNAME"));
    }

}
