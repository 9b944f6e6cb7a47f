/*
 * Serves the role management requests under a class-level @FuncPriv("systemRole"), with some
 * methods marked @IgnorePriv and one marked @ActionPriv keyed on OPER_TYPE. Reads go to
 * ISECRoleQuerySV and changes go to ISECRoleOperateSV, and each reply Map is written to the
 * response as JSON. Paging works in two ways: getRolesByCondition turns page and pageSize into row
 * bounds itself, while getSecRoleInfos passes them to the service as strings.
 */
package com.jalnovia.uspa.action.role;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.components.rolemgr.service.interfaces.ISECRoleOperateSV;
import com.jalnovia.uspa.components.rolemgr.service.interfaces.ISECRoleQuerySV;
import com.jalnovia.uspa.security.anno.ActionPriv;
import com.jalnovia.uspa.security.anno.FuncPriv;
import com.jalnovia.uspa.security.anno.IgnorePriv;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@FuncPriv("systemRole")
public class RoleAction extends BaseAction
{
    @IgnorePriv
    public void getSecStaticData(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // CODE_TYPE is passed to the service as received, including null when absent.
        ISECRoleQuerySV query = (ISECRoleQuerySV) ServiceFactory.getService(ISECRoleQuerySV.class);
        String codeType = request.getParameter("CODE_TYPE");
        Map map = query.getSecStaticData(codeType);
        HttpUtils.showMapToJson(response, map);
    }

    @IgnorePriv
    public void getRolesByCondition(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        ISECRoleQuerySV query = (ISECRoleQuerySV) ServiceFactory.getService(ISECRoleQuerySV.class);
        
        String roleCode = request.getParameter("ROLE_CODE");
        String roleName = request.getParameter("ROLE_NAME");
        String roleType = request.getParameter("ROLE_TYPE");
        String userId = request.getParameter("USER_ID");
        String isRelated = request.getParameter("IS_RELATED");
        
        // page and pageSize must be present and numeric, because Integer.parseInt throws
        // NumberFormatException on null or non-digit text before the service is reached.
        int page = Integer.parseInt(request.getParameter("page"));
        int pageSize = Integer.parseInt(request.getParameter("pageSize"));
        
        // The bounds are zero-based and count both ends. For example, page 3 with pageSize 10
        // gives start 20 and end 29, which is ten positions.
        int start = (page - 1) * pageSize;
        int end = page * pageSize - 1;
        
        Map map = query.getRolesByCondition(roleCode, roleName, roleType, userId, isRelated, start, end);
        
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * All three values are put into the map even when null. The bind and unbind role ids each
     * travel as one raw string, and splitting them is left to userRoleBindUnbind.
     */
    public void userBindUnbindRoles(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String userId = request.getParameter("USER_ID");
        String bindRolesId = request.getParameter("BIND_ROLES_ID");
        String unbindRolesId = request.getParameter("UNBIND_ROLES_ID");
        
        Map input = new HashMap();
        input.put("USER_ID", userId);
        input.put("BIND_ROLES_ID", bindRolesId);
        input.put("UNBIND_ROLES_ID", unbindRolesId);
        
        ISECRoleOperateSV isecRoleOperateSV = (ISECRoleOperateSV) ServiceFactory.getService(ISECRoleOperateSV.class);
        
        Map map = isecRoleOperateSV.userRoleBindUnbind(input);
        
        HttpUtils.showMapToJson(response, map);
    }

    public void getSecRoleInfos(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        ISECRoleQuerySV secRoleQuerySV = (ISECRoleQuerySV) ServiceFactory.getService(ISECRoleQuerySV.class);
        Map param = new HashMap();
        
        String roleName = request.getParameter("roleName");
        String roleCode = request.getParameter("roleCode");
        
        // Name and code are trimmed and sent only when non-empty. ROLE_TYPE, CURRENT_PAGE and
        // PAGE_SIZE are always put, possibly as null or empty.
        if (StringUtil.isNotEmpty(roleName))
        {
            param.put("ROLE_NAME", roleName.trim());
        }
        if (StringUtil.isNotEmpty(roleCode))
        {
            param.put("ROLE_CODE", roleCode.trim());
        }
        
        param.put("ROLE_TYPE", request.getParameter("roleType"));// 角色类型
        param.put("CURRENT_PAGE", HttpUtil.getParameter(request, "page"));
        param.put("PAGE_SIZE", HttpUtil.getParameter(request, "pageSize"));
        
        Map resultMap = secRoleQuerySV.getSecRoleInfos(param);
        HttpUtils.showMapToJson(response, resultMap);
    }
    
    /**
     * OPER_TYPE from the request tells operateSecRoleInfo which change to make. Every field is put
     * untrimmed, and ROLE_ID is null when roleId is not sent.
     */
    @ActionPriv(paramKeys = "OPER_TYPE")
    public void operateSecRoleInfo(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        ISECRoleOperateSV secRoleOperateSV = (ISECRoleOperateSV) ServiceFactory.getService(ISECRoleOperateSV.class);
        Map param = new HashMap();
        
        param.put("OPER_TYPE", request.getParameter("OPER_TYPE"));
        
        param.put("ROLE_NAME", request.getParameter("roleName"));
        param.put("ROLE_CODE", request.getParameter("roleCode"));
        param.put("ROLE_TYPE", request.getParameter("roleType"));
        param.put("ROLE_ID", request.getParameter("roleId")); // 角色ID
        
        Map resultMap = secRoleOperateSV.operateSecRoleInfo(param);
        HttpUtils.showMapToJson(response, resultMap);
    }

    @IgnorePriv
    public void getUserRoles(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        
        Map param = new HashMap();
        
        String userId = HttpUtil.getParameter(request, "userId");
        
        // Without a userId the map stays empty and getUserRoles is still called with it.
        if (StringUtil.isNotEmpty(userId))
        {
            param.put("USER_ID", userId);
        }
        
        ISECRoleQuerySV secRoleQuerySV = (ISECRoleQuerySV) ServiceFactory.getService(ISECRoleQuerySV.class);
        
        Map retMap = secRoleQuerySV.getUserRoles(param);
        
        HttpUtils.showMapToJson(response, retMap);
    }
    
}
