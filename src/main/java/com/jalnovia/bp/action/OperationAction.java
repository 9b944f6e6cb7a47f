/*
 * Serves the operations dashboard queries. Each handler calls one method of the operations service
 * and writes the returned map to the response as JSON. The two "my" handlers first look up the
 * tenants of the logged-in user and pass the user id and tenant ids in the input map. The other
 * handlers pass an empty map or no argument. getExtensionImplRation reshapes its result before
 * writing it.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.components.homemgr.service.interfaces.IBPHomePageUnitQuerySV;
import com.jalnovia.bp.service.interfaces.IOperationSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OperationAction extends BaseAction{

	/**
	 * Looked up once per action instance and shared by every handler; the home-page service, by
	 * contrast, is looked up on each call.
	 */
	private IOperationSV query = (IOperationSV) ServiceFactory.getService(IOperationSV.class);
	
	/**动态扩展我的运营信息**/
	public void getMyOperationInfo(HttpServletRequest request, HttpServletResponse response) throws Exception{
		IBPHomePageUnitQuerySV homePageUnitQuerySV =(IBPHomePageUnitQuerySV)ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		// Appending "" turns the user id into a String for the tenant lookup, while the input map
		// below keeps the raw value.
		String userId = WebAppSessionManager.getUserId()+"";
		//获取当前登录用户所属租户
		List<Long> tenantIds = homePageUnitQuerySV.queryTenantIds(userId);
		Map input = new HashMap();
		// The service receives the raw user id under USER_ID and the tenant list under TENANT_IDS.
		input.put("USER_ID", WebAppSessionManager.getUserId());
		input.put("TENANT_IDS", tenantIds);
		//获取查询结果
		Map result = query.getMyOperationInfo(input);
		HttpUtils.showMapToJson(response, result);
	}
	/**租户资源扩展信息**/
	public void getMyTenantRelExtensionInfo(HttpServletRequest request, HttpServletResponse response) throws Exception{
		IBPHomePageUnitQuerySV homePageUnitQuerySV =(IBPHomePageUnitQuerySV)ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		String userId = WebAppSessionManager.getUserId()+"";
		//获取当前登录用户所属租户
		List<Long> tenantIds = homePageUnitQuerySV.queryTenantIds(userId);
		Map input = new HashMap();
		input.put("USER_ID", WebAppSessionManager.getUserId());
		input.put("TENANT_IDS", tenantIds);
		//获取查询结果
		Map result = query.getMyTenantRelExtensionInfo(input);
		HttpUtils.showMapToJson(response, result);
	}
	
	/** 能力域申请情况 **/
	public void getDomainApplyInfo(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// An empty map, so no request parameter filters this query.
		Map input = new HashMap();
		//获取查询结果
		Map result = query.getDomainApplyInfo(input);
		HttpUtils.showMapToJson(response, result);
	}
	/**扩展点实现情况**/
	public void getExtensionImplInfo(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// The same empty-map call is made again by getExtensionImplRation, which reshapes its
		// result.
		Map input = new HashMap();
		//获取查询结果
		Map result = query.getExtensionImplInfo(input);
		HttpUtils.showMapToJson(response, result);
	}
	/**定制情况**/
	public void getCustomizedAbilityRatio(HttpServletRequest request, HttpServletResponse response) throws Exception{
		//获取查询结果
		Map result = query.getCustomizedAbilityRatio();
		HttpUtils.showMapToJson(response, result);
	}
	/**当前所有分类及其能力个数统计*/
	public void getAbilityClassifyInfo(HttpServletRequest request, HttpServletResponse response) throws Exception{
		//获取查询结果
		Map result = query.getAbilityClassifyInfo();
		HttpUtils.showMapToJson(response, result);
	}
	/**分类导航各类扩展点实现个数**/
	public void getEachAbilityClassifyInfo(HttpServletRequest request, HttpServletResponse response)  throws Exception{
		//获取查询结果
		Map result = query.getEachAbilityClassifyInfo();
		HttpUtils.showMapToJson(response, result);
	}
	/**动态扩展运营信息**/
	public void getExtensionAndImpl(HttpServletRequest request, HttpServletResponse response) throws Exception{
		//获取查询结果
		Map result = query.getExtensionAndImpl();
		HttpUtils.showMapToJson(response, result);
	}
	/**扩展点实现情况**/
	public void getExtensionImplRation(HttpServletRequest request, HttpServletResponse response) throws Exception{
		//获取查询结果
		Map retMap = query.getExtensionImplInfo(new HashMap());
		// Flattens each entry to its CUSTOM count and sums DEFAULT counts across the other keys.
		// For example, {BEFORE:{CUSTOM:3,DEFAULT:1}, X:{CUSTOM:2,DEFAULT:5},
		// Y:{CUSTOM:4,DEFAULT:2}} gives {BEFORE:3, X:2, Y:4, DEFAULT:7}.
		Map result = new HashMap();
		int defaultCount = 0;
		for(Object key : retMap.keySet()){
			// The DEFAULT counts of these four keys are not added to the total.
			if ("BEFORE".equals(key) || "AFTER".equals(key) || "EXCEPTION".equals(key) || "REPLACE".equals(key)) {
				Map cusDefMap = (Map)retMap.get(key);
				result.put(key, cusDefMap.get("CUSTOM"));
			} else {
				// A value that is not a Map, or a DEFAULT that is not an Integer, throws
				// ClassCastException here or on the next lines. A missing CUSTOM stores null.
				Map cusDefMap = (Map)retMap.get(key);
				if (cusDefMap.containsKey("DEFAULT")) {
					defaultCount += (Integer)cusDefMap.get("DEFAULT");
				}
				result.put(key, cusDefMap.get("CUSTOM"));
			}
		}
		// Written after the loop, so it replaces any DEFAULT key copied from retMap.
		result.put("DEFAULT", defaultCount);
		HttpUtils.showMapToJson(response, result);
	}
	
	/** 运营信息 **/
	public void getOperationInfo(HttpServletRequest request, HttpServletResponse response) throws Exception{
		//获取查询结果
		Map result = query.getOperationInfo();
		HttpUtils.showMapToJson(response, result);
	}
	
	/**租户能力使用分析 **/
	public void getTenantUseAbilityAnalyse(HttpServletRequest request, HttpServletResponse response) throws Exception{
		//获取查询结果
		Map result = query.getTenantUseAbilityAnalyse();
		HttpUtils.showMapToJson(response, result);
	}
	
	/**能力域定制分析 **/
	public void getDomainServiceCustomizedAnalyse(HttpServletRequest request, HttpServletResponse response) throws Exception{
		//获取查询结果
		Map result = query.getDomainServiceCustomizedAnalyse();
		HttpUtils.showMapToJson(response, result);
	}
	
}
