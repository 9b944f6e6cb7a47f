/*
 * Returns the scenario directory tree as JSON. Request filters for catalog type, name and the
 * NEED_TENANT flag are combined with the session's tenant id, admin flag and user type into one
 * input map. The list returned by IEbopSiteSetDirSV is then wrapped by
 * EbopCommonUtil.returnDefaultsMsg without a total count.
 */
package com.jalnovia.opcf.action.siteset.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.opcf.siteset.service.interfaces.IEbopSiteSetDirSV;
import com.jalnovia.opcf.util.EbopCommonUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 场景目录 接口
 */
public class SiteSetDirAction extends BaseAction {

    private IEbopSiteSetDirSV setDirSV = (IEbopSiteSetDirSV) ServiceFactory.getService(IEbopSiteSetDirSV.class);

    /**
     * 查询场景目录树
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void getSiteSetDirTree(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String catalog_type = HttpUtil.getParameter(request, "catalogType");
        Map input = new HashMap();
        input.put("CATALOG_TYPE", catalog_type);
        input.put("CATALOG_NAME", request.getParameter("catalogName"));
        input.put("NEED_TENANT", request.getParameter("NEED_TENANT"));
        // Tenant id, admin flag and user type come from the session through WebAppSessionManager
        // rather than from request parameters.
        input.put("TENANT_ID", WebAppSessionManager.getTenantId());
        input.put("IS_ADMIN", WebAppSessionManager.getIsAdmin());
        input.put("USER_TYPE", WebAppSessionManager.getUser().getUserType());
        List values = setDirSV.getSiteSetDirTree(input);
        // This single-argument form receives only the list; no count is passed, unlike in the
        // paged handlers elsewhere.
        Map catalog = EbopCommonUtil.returnDefaultsMsg(values);
        HttpUtils.showMapToJson(response, catalog);
    }
}
