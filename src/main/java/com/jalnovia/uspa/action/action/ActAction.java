/*
 * Web handlers for action units. The query handler reads the name and code filters and the page
 * number and size, then turns them into an inclusive row range. The manage handler passes the raw
 * fields and the OPERATION value to the operate service. Both write the returned map back to the
 * response as JSON.
 */
package com.jalnovia.uspa.action.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.components.actionMgr.service.interfaces.ISecActionUnitOperateSV;
import com.jalnovia.uspa.components.actionMgr.service.interfaces.ISecActionUnitQuerySV;
import com.jalnovia.uspa.security.anno.ActionPriv;
import com.jalnovia.uspa.security.anno.FuncPriv;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@FuncPriv("systemFunction")
public class ActAction extends BaseAction {

    public void getActionsByCondition(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String ACTION_NAME = request.getParameter("ACTION_NAME");
        String ACTION_CODE = request.getParameter("ACTION_CODE");
        // Both values must be present and numeric, or Integer.parseInt throws
        // NumberFormatException before any query runs.
        int page = Integer.parseInt(request.getParameter("page"));
        int pageSize = Integer.parseInt(request.getParameter("pageSize"));

        Map input = new HashMap();

        // Blank filters are left out of the map, so the service sees no key rather than an empty
        // string. Kept values are trimmed.
        if (StringUtil.isNotEmpty(ACTION_NAME)) {
            input.put("ACTION_NAME", ACTION_NAME.trim());
        }
        if (StringUtil.isNotEmpty(ACTION_CODE)) {
            input.put("ACTION_CODE", ACTION_CODE.trim());
        }

        // The range is 1-based and inclusive. For page 3 with pageSize 10, startNum is (3-1)*10+1
        // = 21 and endNum is 30.
        input.put("startNum", ((page - 1) * pageSize) + 1);
        input.put("endNum", page * pageSize);
        ISecActionUnitQuerySV secActionUnitQuerySV = (ISecActionUnitQuerySV) ServiceFactory.getService(ISecActionUnitQuerySV.class);
        Map map = secActionUnitQuerySV.getActionsByCondition(input);

        HttpUtils.showMapToJson(response, map);

    }

    /**
     * The privilege annotation names OPERATION as its parameter key, which is the same request
     * value passed on below.
     */
    @ActionPriv(paramKeys = {"OPERATION"})
    public void manageAction(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String ACTION_NAME = request.getParameter("ACTION_NAME");
        String ACTION_CODE = request.getParameter("ACTION_CODE");
        String OPERATION = request.getParameter("OPERATION");
        String ACTION_ID = request.getParameter("ACTION_ID");

        Map input = new HashMap();

        // All four values go in untrimmed, and a missing parameter is stored as a null value under
        // its key.
        input.put("ACTION_NAME", ACTION_NAME);
        input.put("ACTION_CODE", ACTION_CODE);
        input.put("OPERATION", OPERATION);
        input.put("ACTION_ID", ACTION_ID);

        ISecActionUnitOperateSV secActionUnitOperateSV = (ISecActionUnitOperateSV) ServiceFactory.getService(ISecActionUnitOperateSV.class);
        Map map = secActionUnitOperateSV.manageAction(input);

        HttpUtils.showMapToJson(response, map);

    }

}
