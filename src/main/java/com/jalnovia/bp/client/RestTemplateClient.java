/*
 * POSTs a parameter map to the configured service and parses the text reply with fastjson, either
 * as a list or as a single object. Both methods share one RestTemplate.
 */
package com.jalnovia.bp.client;

import com.alibaba.fastjson.JSON;
import com.jalnovia.uspa.common.utils.USPAConfUtil;

import java.util.List;
import java.util.Map;

import org.springframework.web.client.RestTemplate;

/**
 * BMG元数据服务客户端：地址取配置bmg.url，参数以JSON提交到 地址/控制器/方法
 */
public class RestTemplateClient {

	private static final RestTemplate REST_TEMPLATE = new RestTemplate();

	/** 查询列表，应答为JSON数组 */
	public static <T> List<T> getList(BmgControllerEnum controller, String path, Map param, Class<T> clazz) {
		// path is appended as given, so it must start with '/': abilityController and '/list' give
		// bmg.url/abilityController/list.
		String url = USPAConfUtil.getProperty("bmg.url") + "/" + controller.name() + path;
		return JSON.parseArray(REST_TEMPLATE.postForObject(url, param, String.class), clazz);
	}

	/** 查询单个对象，应答为JSON对象 */
	public static <T> T getOne(BmgControllerEnum controller, String path, Map param, Class<T> clazz) {
		String url = USPAConfUtil.getProperty("bmg.url") + "/" + controller.name() + path;
		return JSON.parseObject(REST_TEMPLATE.postForObject(url, param, String.class), clazz);
	}
}
