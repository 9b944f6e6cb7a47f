/*
 * Writes JSON replies to a servlet response: showMapToJson serializes a Map with fastjson and
 * hands the text to showInfo, which sets the UTF-8 JSON content type, then writes and flushes it.
 */
package com.jalnovia.bp.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 应答输出工具类
 */
public class HttpUtils {

	/**
	 * 以JSON格式输出Map应答
	 */
	public static void showMapToJson(HttpServletResponse response, Map map) throws IOException {
		// Null-valued keys are kept, repeated objects are written in full rather than as $ref
		// links, and dates use fastjson's default date format.
		showInfo(response, JSON.toJSONString(map, SerializerFeature.WriteMapNullValue,
				SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteDateUseDateFormat));
	}

	/**
	 * 输出JSON文本
	 */
	public static void showInfo(HttpServletResponse response, String info) throws IOException {
		// The content type has to be set before getWriter is first called, otherwise the UTF-8
		// charset does not apply to the writer.
		response.setContentType("application/json;charset=UTF-8");
		response.getWriter().write(info);
		response.getWriter().flush();
	}
}
