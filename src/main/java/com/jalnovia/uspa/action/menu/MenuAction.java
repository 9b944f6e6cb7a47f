/*
 * Serves the menu (function) management requests and carries @FuncPriv("systemMenu") at class
 * level. Each method reads request parameters, puts the non-empty ones into a Map under
 * column-style keys, calls the function operate or query service from ServiceFactory, and writes
 * that service's Map back as JSON. addMenu handles both creating and editing, choosing between
 * them by whether funcId was sent. getMenuInfos lists the children of a parent. delMenu and
 * updateMenuState send only an id and, for the latter, a state.
 */
package com.jalnovia.uspa.action.menu;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.components.menumgr.service.interfaces.ISECFunctionOperateSV;
import com.jalnovia.uspa.components.menumgr.service.interfaces.ISECFunctionQuerySV;
import com.jalnovia.uspa.security.anno.FuncPriv;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@FuncPriv("systemMenu")
public class MenuAction extends BaseAction
{
    
    /**
     * Only FUNC_CODE is trimmed, and the other values pass through as typed. The request parameter
     * "funcSeq" is stored under FUNC_SEQ, and the parameter "state" under STATE.
     */
    public void addMenu(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String parentId = HttpUtil.getParameter(request, "parentId");// 父菜单ID
        String funcName = request.getParameter("funcName");// 菜单名称
        String funcCode = request.getParameter("funcCode");// 菜单标识
        String funcUrl = request.getParameter("funcUrl");// 菜单URL
        String funcImg = request.getParameter("funcImg");// 菜单图标
        String urlType = request.getParameter("urlType");// 菜单URL类型
        String funcSort = request.getParameter("funcSeq");// 菜单排序
        String funcState = request.getParameter("state");// 状态
        String funcId = request.getParameter("funcId");// 菜单ID
        
        Map input = new HashMap();
        
        if (StringUtil.isNotEmpty(parentId))
        {
            input.put("PARENT_ID", parentId);
        }
        if (StringUtil.isNotEmpty(funcName))
        {
            input.put("FUNC_NAME", funcName);
        }
        if (StringUtil.isNotEmpty(funcCode))
        {
            input.put("FUNC_CODE", funcCode.trim());
        }
        if (StringUtil.isNotEmpty(funcUrl))
        {
            input.put("FUNC_URL", funcUrl);
        }
        if (StringUtil.isNotEmpty(funcImg))
        {
            input.put("FUNC_IMG", funcImg);
        }
        if (StringUtil.isNotEmpty(urlType))
        {
            input.put("URL_TYPE", urlType);
        }
        if (StringUtil.isNotEmpty(funcSort))
        {
            input.put("FUNC_SEQ", funcSort);
        }
        
        // A missing or empty state becomes "U", so STATE is always sent on both add and edit.
        if (StringUtil.isEmpty(funcState))
        {
            funcState = "U";// 默认状态
        }
        
        input.put("STATE", funcState);
        
        // OPER_TYPE starts as ADD and is overwritten when funcId is present. For example, funcId
        // "12" gives FUNC_ID "12" and OPER_TYPE MOD. With no funcId the map has no FUNC_ID and
        // OPER_TYPE stays ADD.
        input.put("OPER_TYPE", "ADD"); // 默认为新增
        
        if (StringUtil.isNotEmpty(funcId))
        { // 修改操作
            input.put("FUNC_ID", funcId);
            input.put("OPER_TYPE", "MOD");
        }
        
        ISECFunctionOperateSV isecFunctionOperateSV = (ISECFunctionOperateSV) ServiceFactory.getService(ISECFunctionOperateSV.class);
        
        Map retMap = isecFunctionOperateSV.opeateSecFunction(input);
        
        HttpUtils.showMapToJson(response, retMap);
    }
    
    /**
     * Filters by name, code and URL, each trimmed and sent only when non-empty. The state filter
     * is read from the "funcState" parameter, not "state" as in addMenu.
     */
    public void getMenuInfos(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String funcName = request.getParameter("funcName");// 菜单名称
        String funcCode = request.getParameter("funcCode");// 菜单标识
        String funcUrl = request.getParameter("funcUrl");// 菜单URL
        String parentId = request.getParameter("parentId");// 父菜单ID
        String state = request.getParameter("funcState");// 功能状态
        
        Map input = new HashMap();
        
        if (StringUtil.isNotEmpty(funcName))
        {
            input.put("FUNC_NAME", funcName.trim());
        }
        if (StringUtil.isNotEmpty(funcCode))
        {
            input.put("FUNC_CODE", funcCode.trim());
        }
        if (StringUtil.isNotEmpty(funcUrl))
        {
            input.put("FUNC_URL", funcUrl.trim());
        }
        // PARENT_ID is always sent: a request without parentId queries the children of "-1".
        if (StringUtil.isEmpty(parentId))
        {
            parentId = "-1";
        }
        input.put("PARENT_ID", parentId);
        
        if (StringUtil.isNotEmpty(state))
        {
            input.put("STATE", state);
        }
        
        ISECFunctionQuerySV isecFunctionQuerySV = (ISECFunctionQuerySV) ServiceFactory.getService(ISECFunctionQuerySV.class);
        
        // The service's result map is written out as returned, with no paging or reshaping here.
        Map retMap = isecFunctionQuerySV.getAllSubSecFunctions(input);
        
        HttpUtils.showMapToJson(response, retMap);
    }
    
    /**
     * An empty funcId leaves the map empty, and that empty map is still passed to delSecFunction,
     * so how a missing id is handled depends on the service.
     */
    public void delMenu(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String funcId = HttpUtil.getParameter(request, "funcId");// 菜单ID
        Map input = new HashMap();
        if (StringUtil.isNotEmpty(funcId))
        {
            input.put("FUNC_ID", funcId);
        }
        
        ISECFunctionOperateSV isecFunctionOperateSV = (ISECFunctionOperateSV) ServiceFactory.getService(ISECFunctionOperateSV.class);
        
        Map retMap = isecFunctionOperateSV.delSecFunction(input);
        
        HttpUtils.showMapToJson(response, retMap);
    }
    
    /**
     * FUNC_ID and STATE are each added only when non-empty, so the service may receive either one
     * alone or an empty map. The state comes from the "funcState" parameter.
     */
    public void updateMenuState(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String funcId = HttpUtil.getParameter(request, "funcId");// 菜单ID
        String state = HttpUtil.getParameter(request, "funcState");// 菜单状态
        
        Map input = new HashMap();
        
        if (StringUtil.isNotEmpty(funcId))
        {
            input.put("FUNC_ID", funcId);
        }
        if (StringUtil.isNotEmpty(state))
        {
            input.put("STATE", state);
        }
        
        ISECFunctionOperateSV isecFunctionOperateSV = (ISECFunctionOperateSV) ServiceFactory.getService(ISECFunctionOperateSV.class);
        
        Map retMap = isecFunctionOperateSV.updateSecFunctionState(input);
        
        HttpUtils.showMapToJson(response, retMap);
    }
    
}
