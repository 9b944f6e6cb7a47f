/*
 * Controller names that RestTemplateClient uses verbatim as URL path segments.
 */
package com.jalnovia.bp.client;

/**
 * BMG元数据服务的控制器，名称即请求路径
 */
public enum BmgControllerEnum {
	abilityController, scenarioController
}
