/*
 * Web action that turns request parameters into an input map, calls one catalog service method per
 * request, and writes the returned map to the response as JSON through HttpUtils.showMapToJson.
 * Adding, modifying and deleting all go through operateCatalogInfos, told apart by an OPER_TYPE
 * key of ADD, MOD or DEL. The three child-listing handlers convert page and pageSize into start
 * and end row bounds with PageUtil before calling the service. Session values (tenant, admin flag,
 * user type) are added only in getCatalog.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.service.interfaces.ICatalogSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class CatalogAction extends BaseAction {

    /**
     * Looked up once when the action is constructed and shared by every handler below. Each
     * handler only assembles a map and delegates to this service.
     */
    private ICatalogSV catalogSV = (ICatalogSV) ServiceFactory.getService(ICatalogSV.class);

    /**
     * 返回根目录信息
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void getCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // catalogType is read through HttpUtil, while the other request values come straight from
        // getParameter. A missing catalogName or NEED_TENANT is therefore stored as null.
        String catalog_type = HttpUtil.getParameter(request, "catalogType");
        Map input = new HashMap();
        input.put("CATALOG_TYPE", catalog_type);
        input.put("CATALOG_NAME", request.getParameter("catalogName"));
        input.put("NEED_TENANT", request.getParameter("NEED_TENANT"));
        // Tenant, admin flag and user type come from the current session, not from the request. If
        // getUser() returns null, the line after the next throws NullPointerException.
        input.put("TENANT_ID", WebAppSessionManager.getTenantId());
        input.put("IS_ADMIN", WebAppSessionManager.getIsAdmin());
        input.put("USER_TYPE", WebAppSessionManager.getUser().getUserType());
        Map catalog = this.catalogSV.getCatalogInfos(input);
        HttpUtils.showMapToJson(response, catalog);
    }

    /**
     * 获取所有根目录和根目录下的子目录
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void getCatalogAndChild(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // StringUtils.isNotEmpty is false for both null and "". Only a non-empty catalogName
        // selects the search by id, name and type; otherwise the root listing comes from
        // getCatalogInfos.
        if (StringUtils.isNotEmpty(request.getParameter("catalogName"))) {
            Map input = new HashMap();
            input.put("CATALOG_ID", request.getParameter("catalogId"));
            input.put("CATALOG_NAME", request.getParameter("catalogName"));
            input.put("CATALOG_TYPE", request.getParameter("catalogType"));
            Map catalog = this.catalogSV.getCatalogAndChild(input);
            HttpUtils.showMapToJson(response, catalog);
        } else {
            Map input = new HashMap();
            // Unlike getCatalog, this fallback sends only CATALOG_TYPE, with no tenant, admin or
            // user-type keys from the session.
            input.put("CATALOG_TYPE", request.getParameter("catalogType"));
            Map catalog = catalogSV.getCatalogInfos(input);
            HttpUtils.showMapToJson(response, catalog);
        }
    }

    /**
     * 添加节点
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void addCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
        long p_catalogId = HttpUtil.getAsLong(request, "pCatalogId");
        String catalogName = request.getParameter("catalogName");
        String catalogType = HttpUtil.getAsString(request, "catalogType");
        String secTenantId = request.getParameter("secTenantId");
        String remark = request.getParameter("remark");
        // A missing or empty secTenantId becomes the string "0", so SEC_TENANT_ID is never null or
        // empty in an add request.
        secTenantId = StringUtils.isEmpty(secTenantId) ? "0" : secTenantId;
        Map input = new HashMap();
        // Add, modify and delete share operateCatalogInfos. OPER_TYPE ADD, MOD or DEL tells the
        // service which operation the rest of the map describes.
        input.put("OPER_TYPE", "ADD");
        // The parent id is stored as a boxed Long rather than as a string.
        input.put("PARENT_CATALOG_ID", p_catalogId);
        input.put("CATALOG_NAME", catalogName);
        input.put("CATALOG_TYPE", catalogType);
        input.put("SEC_TENANT_ID", secTenantId);
        input.put("REMARKS", remark);
        Map result = this.catalogSV.operateCatalogInfos(input);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 修改节点
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void modifyCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
        long catalogId = HttpUtil.getAsLong(request, "catalogId");
        long p_catalogId = HttpUtil.getAsLong(request, "pCatalogId");
        String catalogName = request.getParameter("catalogName");
        String catalogType = request.getParameter("catalogType");
        String remark = request.getParameter("remark");
        Map input = new HashMap();
        // The modify map carries the node's own id plus its parent id and, unlike addCatalog, no
        // SEC_TENANT_ID.
        input.put("OPER_TYPE", "MOD");
        input.put("CATALOG_ID", catalogId);
        input.put("CATALOG_NAME", catalogName);
        input.put("CATALOG_TYPE", catalogType);
        input.put("PARENT_CATALOG_ID", p_catalogId);
        input.put("REMARKS", remark);
        Map result = this.catalogSV.operateCatalogInfos(input);
        HttpUtils.showMapToJson(response, result);
    }

    public void delCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
        long catalogId = HttpUtil.getAsLong(request, "catalogId");
        String catalogType = HttpUtil.getAsString(request, "catalogType");
        Map input = new HashMap();
        // Deletion identifies the node only by CATALOG_ID and CATALOG_TYPE.
        input.put("OPER_TYPE", "DEL");
        input.put("CATALOG_ID", catalogId);
        input.put("CATALOG_TYPE", catalogType);
        Map result = this.catalogSV.operateCatalogInfos(input);
        HttpUtils.showMapToJson(response, result);
    }

    public void findAbilityCatalogs(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // page and pageSize are passed to the service as given, not converted to a row range as in
        // the child listings below.
        int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
        Map param = new HashMap();
        param.put("page", page);
        param.put("pageSize", pageSize);
        Map result = this.catalogSV.findAbilityCatalogs(param);
        HttpUtils.showMapToJson(response, result);
    }

    public void getChildrenAbilityCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map param = new HashMap();
        int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
        // PageUtil turns page and pageSize into X_START and X_END row bounds. Unboxing them into
        // int throws NullPointerException if either key is absent.
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
        int startNum = pageMap.get("X_START");
        int endNum = pageMap.get("X_END");
        param.put("startNum", startNum);
        param.put("endNum", endNum);
        // catalogId and catalogName are passed as raw strings and are null when the client omits
        // them.
        param.put("catalogId", request.getParameter("catalogId"));
        param.put("catalogName", request.getParameter("catalogName"));
        Map result = this.catalogSV.getChildrenAbilityCatalog(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * Same parameter handling as getChildrenAbilityCatalog; only the service method called
     * differs.
     */
    public void getChildrenServiceCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map param = new HashMap();
        int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
        int startNum = pageMap.get("X_START");
        int endNum = pageMap.get("X_END");
        param.put("startNum", startNum);
        param.put("endNum", endNum);
        param.put("catalogId", request.getParameter("catalogId"));
        param.put("catalogName", request.getParameter("catalogName"));
        Map result = this.catalogSV.getChildrenServiceCatalog(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * Same parameter handling as the two handlers above, sent to getChildrenScenarioCatalog.
     */
    public void getChildrenScenarioCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map param = new HashMap();
        int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
        int startNum = pageMap.get("X_START");
        int endNum = pageMap.get("X_END");
        param.put("startNum", startNum);
        param.put("endNum", endNum);
        param.put("catalogId", request.getParameter("catalogId"));
        param.put("catalogName", request.getParameter("catalogName"));
        Map result = this.catalogSV.getChildrenScenarioCatalog(param);
        HttpUtils.showMapToJson(response, result);
    }


    /**
     * Passes only catalogType, and the service's reply map is echoed back as JSON.
     */
    public void reloadCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map param = new HashMap();
        param.put("catalogType", request.getParameter("catalogType"));
        Map result = this.catalogSV.reloadCatalog(param);
        HttpUtils.showMapToJson(response, result);
    }
}
