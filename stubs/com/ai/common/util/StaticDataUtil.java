/* Stand-in for the outside static-data utility (com.ai.common): the rows of BS_STATIC_DATA of one code type. */
package com.ai.common.util;

import com.ai.appframe2.bo.GenericEngine;
import com.ai.common.bo.BOBsStaticDataBean;
import com.ai.common.ivalues.IBOBsStaticDataValue;

import java.util.HashMap;
import java.util.Map;

public class StaticDataUtil {

	public static IBOBsStaticDataValue[] getStaticData(String codeType) throws Exception {
		Map params = new HashMap();
		params.put("codeType", codeType);
		return GenericEngine.getBeans(BOBsStaticDataBean.class, BOBsStaticDataBean.S_TYPE, null,
				"CODE_TYPE = :codeType ORDER BY SORT_ID", params, -1, -1);
	}

	/** The row of that type with that code value, or null. */
	public static IBOBsStaticDataValue getStaticData(String codeType, String codeValue) throws Exception {
		for (IBOBsStaticDataValue value : getStaticData(codeType)) {
			if (codeValue.equals(value.getCodeValue())) {
				return value;
			}
		}
		return null;
	}
}
