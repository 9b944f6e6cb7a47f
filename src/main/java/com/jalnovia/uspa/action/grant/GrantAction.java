/*
 * Role grant web handlers. Each method gets a grant or user service from ServiceFactory and copies
 * request parameters into an input map. It then calls one service method and writes the returned
 * map to the response as JSON. Paging is passed on as the raw page and pageSize values under
 * CURRENT_PAGE and PAGE_SIZE, so any row range is worked out by the service.
 */
package com.jalnovia.uspa.action.grant;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.components.grantmgr.service.interfaces.IBPGrantOperateSV;
import com.jalnovia.uspa.components.grantmgr.service.interfaces.IBPGrantQuerySV;
import com.jalnovia.uspa.components.usermgr.service.interfaces.IBPSecUserQuerySV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.apache.commons.lang.StringUtils;

public class GrantAction extends BaseAction {
    //获取角色列表
    public void getRoleList(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        
        IBPGrantQuerySV grantQuerySV = ((IBPGrantQuerySV) ServiceFactory
                .getService(IBPGrantQuerySV.class));
        Map input = new HashMap();
        // The role filters are read with request.getParameter and stored as they are, including
        // null when absent.
        input.put("ROLE_CODE", request.getParameter("ROLE_CODE"));
        input.put("ROLE_TYPE", request.getParameter("ROLE_TYPE"));
        input.put("CURRENT_PAGE", HttpUtil.getParameter(request, "page"));
        input.put("PAGE_SIZE", HttpUtil.getParameter(request, "pageSize"));
        
        Map roleList = grantQuerySV.getRoleList(input);
        HttpUtils.showMapToJson(response, roleList);
    }
    
  //获取角色对应的菜单列表
    public void getMenuList(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        
        IBPGrantQuerySV grantQuerySV = ((IBPGrantQuerySV) ServiceFactory
                .getService(IBPGrantQuerySV.class));
        Map input = new HashMap();
        // The menu list is chosen by ROLE_ID alone. No paging values are sent.
        input.put("ROLE_ID", HttpUtil.getParameter(request, "ROLE_ID"));
        
        Map menuList = grantQuerySV.getMenuList(input);
        HttpUtils.showMapToJson(response, menuList);
    }
    
  //修改角色授权
    public void modifyAuthor(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        
        IBPGrantOperateSV grantOperateSV = ((IBPGrantOperateSV) ServiceFactory
                .getService(IBPGrantOperateSV.class));
        Map input = new HashMap();

        // ROLE_ID, flag and type are passed through unchanged. Their meaning is decided by
        // modifyAuthor in the service.
        input.put("ROLE_ID", HttpUtil.getParameter(request, "ROLE_ID"));
        input.put("flag", HttpUtil.getParameter(request, "flag"));
        input.put("type", HttpUtil.getParameter(request, "type"));
        // The maps parameter carries JSON array text. Each element becomes one Map, so
        // '[{"a":"1"},{"a":"2"}]' gives a list of two maps.
        String menus = request.getParameter("maps");
        JSONArray json = JSONArray.fromObject(menus);
		List<Map> maps = (List<Map>)JSONArray.toCollection(json, Map.class);
        input.put("maps", maps);
        Map retMap = grantOperateSV.modifyAuthor(input);
        HttpUtils.showMapToJson(response, retMap);
    }
    
    //ROLE_ID 角色id  ACTION_NAME功能名称
    public void getFunctionList(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        IBPGrantQuerySV grantQuerySV = ((IBPGrantQuerySV) ServiceFactory
                .getService(IBPGrantQuerySV.class));
        Map input = new HashMap();
        input.put("ROLE_ID", HttpUtil.getParameter(request, "ROLE_ID"));
        // ACTION_NAME is not trimmed and may be null. Any matching rules belong to the service.
        input.put("ACTION_NAME", request.getParameter("ACTION_NAME"));
        input.put("CURRENT_PAGE", HttpUtil.getParameter(request, "page"));
        input.put("PAGE_SIZE", HttpUtil.getParameter(request, "pageSize"));
        
        Map functionList = grantQuerySV.getFunctionList(input);
        HttpUtils.showMapToJson(response, functionList);

    }
    
    public void queryActionUser(HttpServletRequest request,HttpServletResponse response) throws Exception
    {
        String actionId=request.getParameter("actionId");
        String actionCode=request.getParameter("actionCode");
        
        IBPSecUserQuerySV secUserQuerySV=(IBPSecUserQuerySV) ServiceFactory.getService(IBPSecUserQuerySV.class);
        // A blank or missing actionId becomes 0L. A non-numeric one makes Long.valueOf throw
        // NumberFormatException. actionCode is passed as it is.
        Map result=secUserQuerySV.queryActionUser(StringUtils.isNotBlank(actionId)?Long.valueOf(actionId).longValue():0L, actionCode);
        
        HttpUtils.showMapToJson(response, result);
       
    }
}
