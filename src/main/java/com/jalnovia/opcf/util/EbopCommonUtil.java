/*
 * Builds the standard query reply map: RESULT_CODE "1", RESULT_MSG, a DATAS list and, for the
 * array variant, a TOTAL count. A null or empty input still gives a success reply with an empty
 * DATAS list.
 */
package com.jalnovia.opcf.util;

import com.ai.appframe2.common.DataStructInterface;
import com.jalnovia.bp.utils.PartTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title: 消息工具类</p>
 */
public class EbopCommonUtil {
	/**
	 * <p>Description:构造对象应答</p>
	 * @param DataStructInterface[] values
	 * @return Map 
	 */
	public static Map returnDefaultsMsg(DataStructInterface[] values, int totalSize) throws Exception{
		Map retMap = new HashMap();
		
		// A null or zero-length array sets TOTAL to 0 whatever totalSize was passed, so a caller's
		// count of 5 with no rows still reports 0.
		if( null!=values && values.length>0 ){
			retMap.put("RESULT_CODE", "1"); 
			retMap.put("RESULT_MSG", "查询成功"); 
			retMap.put("DATAS", PartTool.getMapsByContainers(values));
			retMap.put("TOTAL", totalSize);
			
		}else{
			retMap.put("RESULT_CODE", "1"); 
			retMap.put("RESULT_MSG", "查询成功"); 
			retMap.put("DATAS", new ArrayList() );           
            retMap.put("TOTAL", 0);
		}
		return retMap;
	}
	
	/**
	 * <p>Description:构造List/Map应答</p>
	 * @param List values
	 * @return Map
	 */
	public static Map returnDefaultsMsg(List values) throws Exception{
		Map retMap = new HashMap();
		
		// This variant never sets TOTAL, so callers get no count key.
		if( null!=values && values.size()>0 ){
			retMap.put("RESULT_CODE", "1"); 
			retMap.put("RESULT_MSG", "查询成功"); 
			retMap.put("DATAS", values);
			
		}else{
			retMap.put("RESULT_CODE", "1"); 
			retMap.put("RESULT_MSG", "查询成功"); 
			retMap.put("DATAS", new ArrayList() );
		}
		return retMap;
	}
	
	

}
