/*
 * Web handlers for scenario sets and their directory tree. They save a set built in the designer,
 * list sets with filters and paging, delete sets, change their status, and edit their details and
 * stored process XML. Most handlers copy request parameters into a map, hand it to IEbopSiteSetSV
 * and write the service's map back as JSON. The tree handler starts at directory id 1 and calls
 * getChildSiteSetDirList once per node, while getChildrenList recurses through nested directories
 * and attaches scenario ids to leaf entries.
 */
package com.jalnovia.opcf.action.siteset.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.opcf.siteset.ivalues.IBoBpSiteSetScenarioValue;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDIrInfoValue;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDirMsgValue;
import com.jalnovia.opcf.siteset.service.interfaces.IEbopSiteSetDirMsgSV;
import com.jalnovia.opcf.siteset.service.interfaces.IEbopSiteSetSV;
import com.jalnovia.opcf.util.EbopCommonUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SiteSetAction extends BaseAction {

    private static final Logger log = LoggerFactory.getLogger(SiteSetAction.class);

    /**
     * Used by saveScenarioSet, getChildrenList and updateScenarioSetXml; the other handlers fetch
     * their own local instance from ServiceFactory under the same name.
     */
    IEbopSiteSetSV siteSetSV = (IEbopSiteSetSV) ServiceFactory.getService(IEbopSiteSetSV.class);

    /**
     * 保存设计器保存的定制产品
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveScenarioSet(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map result = new HashMap();
        Map param = new HashMap();
        ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
        // 1.**根据当前操作用户获取租户、二级租户信息**
        String userId = WebAppSessionManager.getUserId() + "";
        Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
        // A user with no tenant mapping gets RESULT_CODE "0", and the method returns before the
        // set service is ever called.
        if (MapUtils.isEmpty(tenantIdMap)) {
            result.put("RESULT_CODE", "0");
            result.put("RESULT_MSG", "该用户未被授权！请确认！");
            HttpUtils.showMapToJson(response, result);
            return;
        }
        // Request names are mapped to service keys here, so scenarioName becomes name and
        // scenarioDesc becomes desc; the tenant ids come from the lookup, not from the request.
        param.put("opId", userId);
        param.put("tenantId", tenantIdMap.get("tenantId"));
        param.put("secTenantId", tenantIdMap.get("secTenantId"));
        param.put("name", request.getParameter("scenarioName"));
        param.put("code", request.getParameter("scenarioCode"));
        param.put("desc", request.getParameter("scenarioDesc"));
        param.put("catalogId", request.getParameter("catalogId"));
        param.put("processXml", request.getParameter("processXml"));
        param.put("scenarioCodes", request.getParameter("scenarioCodes"));
        param.put("tags", request.getParameter("tags"));

        // The service's map replaces the local result map and is written back unchanged.
        result = siteSetSV.saveScenarioSet(param);

        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 查询定制产品列表
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void getSiteSetList(HttpServletRequest request, HttpServletResponse response) throws Exception {
        int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
        String siteName = request.getParameter("siteName");
        String siteCode = request.getParameter("siteCode");
        String status = ObjectUtils.getStringByObj(request.getParameter("status"));
        String catalogId = request.getParameter("catalogId");
        // The values "all" for status and "-1" for catalog are replaced with empty strings, so
        // those literals never reach the query map as filters.
        if ("all".equals(status))
            status = "";
        if ("-1".equals(catalogId))
            catalogId = "";
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
        int startNum = pageMap.get("X_START");
        int endNum = pageMap.get("X_END");
        // The same filter map feeds both the count and the page query, so both receive identical
        // filters.
        Map<String, String> map = new HashMap<>();
        map.put("SITESET_NAME", siteName);
        map.put("SITESET_CODE", siteCode);
        map.put("SITESET_STATUS", status);
        map.put("PARENT_SITESET_ID", catalogId);
        IEbopSiteSetDirMsgSV dirMsgSV = (IEbopSiteSetDirMsgSV) ServiceFactory.getService(IEbopSiteSetDirMsgSV.class);
        int totalSize = dirMsgSV.getEbopSetDirectorListCount(map);
        IBoSiteSetDirMsgValue[] values = dirMsgSV.getEbopSetDirectorList(map, startNum, endNum);
        Map retMap = EbopCommonUtil.returnDefaultsMsg(values, totalSize);
        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 根据场景集ID删除场景和场景集信息
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void delScenarioSet(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Long scenarioSetId = ObjectUtils.getLongByObj(request.getParameter("scenarioSetId"));
        // This local lookup hides the field of the same name for the rest of the method.
        IEbopSiteSetSV siteSetSV = (IEbopSiteSetSV) ServiceFactory.getService(IEbopSiteSetSV.class);
        Map map = siteSetSV.delScenarioSet(scenarioSetId);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 修改场景集状态
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void updateScenarioSetStatus(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Long scenarioSetId = ObjectUtils.getLongByObj(request.getParameter("scenarioSetId"));
        // The status is read from the uppercase STATUS parameter and passed through without
        // normalization.
        String status = request.getParameter("STATUS");
        IEbopSiteSetSV siteSetSV = (IEbopSiteSetSV) ServiceFactory.getService(IEbopSiteSetSV.class);
        Map map = siteSetSV.updateScenarioSetStatus(scenarioSetId, status);
        HttpUtils.showMapToJson(response, map);
    }
    
    public void updateScenarioSet(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Long scenarioSetId = ObjectUtils.getLongByObj(request.getParameter("scenarioSetId"));
        String code = ObjectUtils.getStringByObj(request.getParameter("code"));
        String description = ObjectUtils.getStringByObj(request.getParameter("description"));
        String name = ObjectUtils.getStringByObj(request.getParameter("name"));
        // The description parameter is stored under desc, the key saveScenarioSet also uses.
        // catalogId is converted to a Long here, while saveScenarioSet passes it as request text.
        Long catalogId = ObjectUtils.getLongByObj(request.getParameter("catalogId"));
        Map params = new HashMap();
        params.put("scenarioSetId", scenarioSetId);
        params.put("code", code);
        params.put("desc", description);
        params.put("name", name);
        params.put("catalogId", catalogId);
        IEbopSiteSetSV siteSetSV = (IEbopSiteSetSV) ServiceFactory.getService(IEbopSiteSetSV.class);
        Map map = siteSetSV.updateScenarioSet(params);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 从根目录起查询场景目录树及其下的场景
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void getChildSiteSetDirByParentId(HttpServletRequest request, HttpServletResponse response)
        throws Exception {
        IEbopSiteSetSV siteSetSV = (IEbopSiteSetSV) ServiceFactory.getService(IEbopSiteSetSV.class);
        // Directory id 1 is the fixed starting point. Its direct children are always emitted as
        // directories with a plain numeric dirId, without the dirType check used in
        // getChildrenList.
        IBoSiteSetDIrInfoValue[] firstDirList = siteSetSV.getChildSiteSetDirList(1L);
        List<Map> retList = new ArrayList<Map>();
        for (int i = 0; i < firstDirList.length; i++) {
            Map map = new HashMap();
            map.put("dirId", firstDirList[i].getDirId() + "");
            map.put("sitesetDirName", firstDirList[i].getSitesetDirName());
            map.put("sitesetId", firstDirList[i].getSitesetId());
            Long dirId = firstDirList[i].getDirId();
            // One service call per top-level entry fetches its children, so the number of calls
            // grows with the number of nodes in the tree.
            IBoSiteSetDIrInfoValue[] childList = siteSetSV.getChildSiteSetDirList(dirId);
            // The children key is added only when a node has at least one child, so leaf nodes
            // carry no children entry.
            if (childList != null && childList.length > 0) {
                map.put("children", getChildrenList(childList));
            }
            retList.add(map);
        }
        Map retMap = new HashMap();
        retMap.put("DATAS", retList);
        // TOTAL counts only the top-level entries; for example, three root directories with five
        // children each give TOTAL 3.
        retMap.put("TOTAL", retList.size());
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行完成");
        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * Builds one list entry per child. A dirType of "1" marks a directory, which is recursed into
     * through getChildSiteSetDirList. Any other type, including null, is treated as a scenario set
     * leaf and gets its attached scenario ids listed.
     */
    private List<Map> getChildrenList(IBoSiteSetDIrInfoValue[] childList) throws Exception {
        List<Map> retList = new ArrayList<Map>();
        if (childList.length > 0) {
            for (int i = 0; i < childList.length; i++) {
                if ("1".equals(childList[i].getDirType())) {
                    Map map = new HashMap();
                    map.put("dirId", childList[i].getDirId() + "");
                    map.put("sitesetDirName", childList[i].getSitesetDirName());
                    map.put("sitesetId", childList[i].getSitesetId());
                    Long dirId = childList[i].getDirId();
                    IBoSiteSetDIrInfoValue[] list = siteSetSV.getChildSiteSetDirList(dirId);
                    if (list != null && list.length > 0) {
                        map.put("children", getChildrenList(list));
                    }
                    retList.add(map);
                }
                else {
                    Map map = new HashMap();
                    // Leaf ids get a "T" prefix, so a set entry with dirId 42 becomes "T42" and
                    // cannot be mistaken for directory "42" in the same tree.
                    map.put("dirId", "T" + childList[i].getDirId());
                    map.put("sitesetDirName", childList[i].getSitesetDirName());
                    Long sitesetId = childList[i].getSitesetId();
                    map.put("sitesetId", sitesetId);
                    // Scenarios are looked up by the leaf's sitesetId, not by its dirId.
                    IBoBpSiteSetScenarioValue[] siteSetScenarios = siteSetSV.getSiteSetScenarioBySiteId(sitesetId);
                    if (siteSetScenarios != null && siteSetScenarios.length > 0) {
                        List<Long> scenarioList = new ArrayList<Long>();
                        for (int j = 0; j < siteSetScenarios.length; j++) {
                            // Each scenario id is converted with Long.valueOf, so the scenarios
                            // list holds Long values in the order the service returned them.
                            scenarioList.add(Long.valueOf(siteSetScenarios[j].getScenarioId()));
                        }
                        // As with children, the scenarios key is present only when the set has at
                        // least one scenario.
                        map.put("scenarios", scenarioList);
                    }
                    retList.add(map);
                }
            }
        }
        return retList;
    }

    /**
     * 场景树模板xml入库保存
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void updateScenarioSetXml(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // All four values come from the request; the status travels in the same map as the XML, so
        // the service receives both in one call.
        Long scenarioSetId = ObjectUtils.getLongByObj(request.getParameter("scenarioSetId"));
        String processXml = ObjectUtils.getStringByObj(request.getParameter("processXml"));
        String scenarioCodes = ObjectUtils.getStringByObj(request.getParameter("scenarioCodes"));
        String scenarioSetStatus = ObjectUtils.getStringByObj(request.getParameter("scenarioSetStatus"));
        Map params = new HashMap();
        params.put("scenarioSetId", scenarioSetId);
        params.put("processXml", processXml);
        params.put("scenarioCodes", scenarioCodes);
        params.put("scenarioSetStatus", scenarioSetStatus);
        Map retMap = siteSetSV.updateScenarioSetXml(params);
        HttpUtils.showMapToJson(response, retMap);
    }

}
