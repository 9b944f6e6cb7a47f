/*
 * Builds the common success reply for paged queries: result code "1", a success message, the page
 * rows under DATAS and the row count under TOTAL.
 */
package com.jalnovia.opcf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EbopUtil {

	    public static Map initReturnMsg(List pageList,int totalSize){
	        Map retMap=new HashMap();
	        retMap.put("RESULT_CODE", "1");
	        retMap.put("RESULT_MSG","查询成功");
	        retMap.put("DATAS", pageList);
	        retMap.put("TOTAL", totalSize);
	        return retMap;
	    }
	    
}
