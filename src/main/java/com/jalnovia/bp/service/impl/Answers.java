/*
 * Builds the service answer maps: a code and message with optional extra pairs, or a success list
 * with DATAS and TOTAL.
 */
package com.jalnovia.bp.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务应答：RESULT_CODE 1成功 0失败、RESULT_MSG，列表另有DATAS、TOTAL
 */
class Answers {

	/** RESULT_CODE、RESULT_MSG，及随后成对的键和值 */
	static Map of(String code, String msg, Object... keyValues) {
		Map result = new HashMap();
		result.put("RESULT_CODE", code);
		result.put("RESULT_MSG", msg);
		// keyValues must come in pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < keyValues.length; i += 2) {
			result.put(keyValues[i], keyValues[i + 1]);
		}
		return result;
	}

	static Map list(List datas, int total) {
		Map result = of("1", "查询成功");
		result.put("DATAS", datas);
		result.put("TOTAL", total);
		return result;
	}
}
