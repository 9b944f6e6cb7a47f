/*
 * Passes the redisKey request parameter to the Redis service's refresh call and writes the
 * returned map as JSON.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.service.interfaces.IRedisSV;
import com.jalnovia.bp.utils.HttpUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RedisAction extends BaseAction {
	private IRedisSV redisSV = (IRedisSV) ServiceFactory.getService(IRedisSV.class);
	
	public void refreshBmgRedisByRedisKey(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// Null when the parameter is absent; it is passed on unchecked.
		String redisKey = request.getParameter("redisKey");
		Map result = redisSV.refreshBmgRedisByRedisKey(redisKey);
		HttpUtils.showMapToJson(response, result);
	}
}
