/*
 * Builds the site set directory tree and hands id generation, saving and deletion of directory
 * rows to IEbopSiteSetDirDAO. getSiteSetDirTree fetches the nodes under parent id "1" and turns
 * each into a map with catalogName, catalogId, catalogType, parentCatalogId and doneDate.
 * getChildList then recurses, asking the DAO for the children of each node's DIR_ID and attaching
 * them under "children". Ids go into the maps as strings, and the build makes one DAO query per
 * node.
 */
package com.jalnovia.opcf.siteset.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.DateUtil;
import com.jalnovia.opcf.siteset.bo.BoSiteSetDIrInfoBean;
import com.jalnovia.opcf.siteset.dao.interfaces.IEbopSiteSetDirDAO;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDIrInfoValue;
import com.jalnovia.opcf.siteset.service.interfaces.IEbopSiteSetDirSV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EbopSiteSetDirSVImpl implements IEbopSiteSetDirSV {

    /**
     * Looked up from ServiceFactory when the service is created, and shared by every method below.
     */
    IEbopSiteSetDirDAO dirDAO = (IEbopSiteSetDirDAO) ServiceFactory.getService(IEbopSiteSetDirDAO.class);

    @Override
    public List<Map<String, Object>> getSiteSetDirTree(Map requestData) throws Exception {
        String id = "";
        // requestData is never read, so the roots are always the nodes under parent "1", fetched
        // with an empty id argument.
        String pid = "1";
        BoSiteSetDIrInfoBean[] catalogInfos = dirDAO.getNodes(id, pid);
        List<BoSiteSetDIrInfoBean> direcNodes = Arrays.asList(catalogInfos);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = null;
        for (BoSiteSetDIrInfoBean treeT : direcNodes) {
            map = new HashMap<String, Object>();
            map.put("catalogName", treeT.getSitesetDirName());
            map.put("catalogId", treeT.getDirId() + "");
            map.put("catalogType", treeT.getDirType());
            map.put("parentCatalogId", treeT.getParentSitesetId() + "");
            // doneDate holds the node's create time formatted as yyyy-MM-dd HH:mm:ss.
            map.put("doneDate", DateUtil.parseDate2String(treeT.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            String cId = String.valueOf(treeT.getDirId());
            // Children are looked up by this node's DIR_ID. A null or empty result leaves the map
            // without a "children" key, so a leaf gets no empty list.
            BoSiteSetDIrInfoBean[] ChTreeNodes = dirDAO.getNodes("", cId);
            if (null != ChTreeNodes && ChTreeNodes.length > 0) {
                map.put("children", getChildList(cId, Arrays.asList(ChTreeNodes)));
            }
            list.add(map);
        }
        return list;
    }

    /**
     * Applies the same mapping one level down and recurses depth-first, ending only where the DAO
     * returns no children. pid is not read; each map takes its parent id from its own bean.
     */
    public List<Map<String, Object>> getChildList(String pid, List<BoSiteSetDIrInfoBean> arrTreeChild) throws Exception {
        List<Map<String, Object>> arrChildTree = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = null;

        for (BoSiteSetDIrInfoBean treeT : arrTreeChild) {
            map = new HashMap<String, Object>();
            map.put("catalogName", treeT.getSitesetDirName());
            map.put("catalogId", treeT.getDirId() + "");

            map.put("catalogType", treeT.getDirType());
            map.put("parentCatalogId", treeT.getParentSitesetId() + "");
            map.put("doneDate", DateUtil.parseDate2String(treeT.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            String cId = String.valueOf(treeT.getDirId());
            BoSiteSetDIrInfoBean[] ChTreeNodes = dirDAO.getNodes("", cId);
            if (null != ChTreeNodes && ChTreeNodes.length > 0) {
                // For example, a root 10 with child 11 and grandchild 12 yields one map for 10
                // whose children list holds 11. The map for 11 has a children list holding 12, and
                // the map for 12 has no children key.
                map.put("children", getChildList(cId, Arrays.asList(ChTreeNodes)));
            }
            arrChildTree.add(map);
        }
        return arrChildTree;
    }

    @Override
    public Long getNewId() throws Exception {
        return dirDAO.getNewId();
    }

    @Override
    public void saveSiteSetDirInfo(IBoSiteSetDIrInfoValue siteSetDirInfo) throws Exception {
        dirDAO.saveSiteSetDirInfo(siteSetDirInfo);
    }

    @Override
    public void deleteSiteSetDIrInfo(Long scenarioSetId) throws Exception {
        // Concatenation turns the Long into text, so a null id becomes the string "null" before
        // the lookup.
        String setId = scenarioSetId + "";
        BoSiteSetDIrInfoBean[] values = dirDAO.findBySetId(setId);
        // Each bean is marked for deletion before the whole array goes to deleteDirInfos. An empty
        // result skips the loop and passes an empty array to the DAO.
        for (int i = 0; i < values.length; i++) {
            values[i].delete();
        }
        dirDAO.deleteDirInfos(values);
    }
}
