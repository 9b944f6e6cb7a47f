package com.example.ability;

import java.util.HashMap;
import java.util.Map;

/**
 * An ability's handler: takes the request's parameters and answers the result.
 */
public class AbilityHandler {

	public Map<String, Object> handle(Map<String, Object> input) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("RESULT_CODE", "1");
		result.put("RESULT_MSG", "ok");
		return result;
	}
}
