/*
 * Request handlers for the scenario catalog: each reads one search or id parameter, calls
 * IScenarioCatalogSV and writes the returned map to the response as JSON.
 */
package com.jalnovia.opcf.action.scenariocatalog;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.opcf.scenariocatalog.service.interfaces.IScenarioCatalogSV;
import com.jalnovia.utils.StringUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ScenariocatalogAction  extends BaseAction {
    /**
     * Service instance looked up once per action object and used by all three handlers.
     */
    IScenarioCatalogSV scenarioCatalogSV = (IScenarioCatalogSV) ServiceFactory.getService(IScenarioCatalogSV.class);
    
    /**
     * 根据查询名称查询类目和业务场景信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void getCatalogAndScenario(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The search text is passed on as received, with no blank check, unlike in
        // getScenarioCatalog.
        String sitesetName= request.getParameter("search");
        Map catalogAndScenario = scenarioCatalogSV.getCatalogAndScenario(sitesetName);
        HttpUtils.showMapToJson(response,catalogAndScenario);
    }
    
    /**
     * 根据场景集标识查询场景集信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void findSenarioSetById(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String sitesetId= request.getParameter("sitesetId");
        // The siteset id stays a string here; the action does no number conversion.
        Map map= scenarioCatalogSV.findSenarioSetById(sitesetId);
        HttpUtils.showMapToJson(response, map);
    }
    
    /**
     * 查询目录-场景信息树
     * @param request
     * @param response
     * @throws Exception
     */
    public void getScenarioCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
    	Map map;
    	// A non-blank search selects the tree filtered by siteset name, while a blank or absent
    	// search returns the full catalog tree.
    	String sitesetName=ObjectUtils.getStringByObj(request.getParameter("search"));
    	if(StringUtil.isNotBlank(sitesetName)){
    		map= scenarioCatalogSV.getScenarioCatalogBySiteName(sitesetName);
    	}else{
    		map= scenarioCatalogSV.getScenarioCatalog();
    	}
       
        HttpUtils.showMapToJson(response, map);
    }
}
