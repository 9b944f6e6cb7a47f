/*
 * Builds nested lists of maps that describe scenario catalogs and the scenarios filed under them,
 * and wraps each list in a result map with DATAS, TOTAL, RESULT_CODE and RESULT_MSG.
 * getCatalogAndScenario loads all catalogs, link rows and scenarios and joins them in memory.
 * getScenarioCatalog walks down from the root catalogs through getChildrenList and attaches
 * scenarios only to leaf catalogs. getScenarioCatalogBySiteName instead walks up from one
 * scenario's catalog through getParantCatalogsByCatalogId. All methods share the three DAO fields
 * and pass DAO exceptions on to the caller.
 */
package com.jalnovia.opcf.scenariocatalog.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.opcf.scenariocatalog.bo.BoCatalogScenariosBean;
import com.jalnovia.opcf.scenariocatalog.bo.BoScenarioCataloInfoBean;
import com.jalnovia.opcf.scenariocatalog.bo.BoScenarioInfoBean;
import com.jalnovia.opcf.scenariocatalog.dao.interfaces.ICatalogScenarioDAO;
import com.jalnovia.opcf.scenariocatalog.dao.interfaces.IScenarioCatalogDAO;
import com.jalnovia.opcf.scenariocatalog.dao.interfaces.IScenarioDAO;
import com.jalnovia.opcf.scenariocatalog.service.interfaces.IScenarioCatalogSV;
import com.jalnovia.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title:目录和场景关系</p>
 * <p>Description: 目录和场景关系</p>
 */
public class ScenarioCatalogSVImpl implements IScenarioCatalogSV {
    /**
     * The three DAO fields are looked up once, when the instance is created, and every method
     * below reads them.
     */
    IScenarioCatalogDAO scenarioCatalogDAO = (IScenarioCatalogDAO) ServiceFactory.getService(IScenarioCatalogDAO.class);
    IScenarioDAO scenarioDAO = (IScenarioDAO) ServiceFactory.getService(IScenarioDAO.class);
    ICatalogScenarioDAO catalogScenarioDAO = (ICatalogScenarioDAO) ServiceFactory.getService(ICatalogScenarioDAO.class);


    @Override
    public Map getCatalogAndScenario(String name) throws Exception {
        // All three tables are read in full and joined in nested loops, so the work grows with
        // catalogs times link rows times scenarios.
        BoScenarioCataloInfoBean[] beans = scenarioCatalogDAO.getAllCataLogs();
        BoScenarioInfoBean[] allScenario = scenarioDAO.getAllScenario();
        BoCatalogScenariosBean[] allCatalogScenario = catalogScenarioDAO.getAllCatalogScenario();
        List<Map> list1 = new ArrayList<>();
        Map retMap = new HashMap();
        // One result map is built per catalog, in the order the DAO returned them.
        for (int i = 0; i < beans.length; i++) {
            List<Map> list = new ArrayList<>();
            Map map = new HashMap();
            //方案的关系
            for (int j = 0; j < allCatalogScenario.length; j++) {
                //如果有根据名称查询
                if (StringUtil.isNotBlank(name)) {
                    // With a name, a scenario is added only if its name equals the argument
                    // exactly (case-sensitive) and a link row ties it to catalog i.
                    for (int n = 0; n < allScenario.length; n++) {
                        //关系,名称相等
                        if (allScenario[n].getName().equals(name) &&
                                beans[i].getScenarioCatalogId() == allCatalogScenario[j].getScenarioCatalogId() &&
                                allCatalogScenario[j].getScenarioId() == allScenario[n].getScenarioId()) {
                            // A scenario is added once for each matching link row, so two
                            // identical rows (5,10),(5,10) put scenario 10 twice into catalog 5's
                            // abilityList.
                            Map<String, Object> stringObjectMap = PartTool.parseToMap(allScenario[n]);
                            list.add(stringObjectMap);
                        }
                    }
                } else {
                    //没有名称的查询
                    for (int n = 0; n < allScenario.length; n++) {
                        //关系
                        if (beans[i].getScenarioCatalogId() == allCatalogScenario[j].getScenarioCatalogId() &&
                                allCatalogScenario[j].getScenarioId() == allScenario[n].getScenarioId()) {
                            Map<String, Object> stringObjectMap = PartTool.parseToMap(allScenario[n]);
                            list.add(stringObjectMap);
                        }
                    }
                }
            }
            map.put("catalogName", beans[i].getName());
            map.put("catalogId", beans[i].getScenarioCatalogId());
            map.put("abilityList", list);
            // With a name, catalogs with no matching scenario are left out; without one, every
            // catalog is kept, even with an empty abilityList.
            if (StringUtil.isNotBlank(name)) {
                //名称查询,不是空再添加
                if (list.size() > 0) {
                    list1.add(map);
                }
            } else {
                //名称查询,是空全部添加
                list1.add(map);
            }

        }
        // TOTAL counts catalogs, not scenarios: three catalogs and a name matching one scenario in
        // catalog 2 give TOTAL 1.
        retMap.put("DATAS", list1 == null ? new ArrayList<>() : list1);
        retMap.put("TOTAL", list1 == null ? 0 : list1.size());
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行完成");

        return retMap;
    }


    //通过id查询场景,目录
    @Override
    public Map findSenarioSetById(String senarioSetById) throws Exception {
        // The DAO's map is returned as DATAS unchanged, with no status check of its own.
        Map map = scenarioDAO.findSenarioSetById(senarioSetById);
        Map retMap = new HashMap();
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "查询成功");
        retMap.put("DATAS", map);
        return retMap;
    }

    //获取所有的目录
    @Override
    public Map getScenarioCatalog() throws Exception {
        List<Map> list1 = new ArrayList<>();
        Map retMap = new HashMap();
        // Only root catalogs become top-level entries; deeper levels are reached through
        // getChildrenList.
        BoScenarioCataloInfoBean[] beans = getParantCatalogs();
        for (int i = 0; i < beans.length; i++) {
            Map map = new HashMap();
            map.put("catalogName", beans[i].getName());
            map.put("catalogId", beans[i].getScenarioCatalogId());
            //父目录
            long scenarioCatalogId = beans[i].getScenarioCatalogId();
            String name = beans[i].getName();
            //根据父目录获取子目录
            BoScenarioCataloInfoBean[] childList = getChildrenDirList(scenarioCatalogId);
            // A catalog that has child catalogs gets "children" and no abilityList, so scenarios
            // linked straight to a non-leaf catalog are not shown.
            if (childList != null && childList.length > 0) {
                //子目录
                List<Map> childrenList = getChildrenList(childList);
                // getChildrenList returns one map per child, so this is non-empty whenever
                // childList is.
                if (childrenList.size() > 0) {
                    //子目录 children
                    map.put("children", childrenList);
                }
            } else {
                //叶子目录
                //获取该目录下的ability
                BoCatalogScenariosBean[] catalogScenariosBeans = findCatalogScenariosByCatalogId(scenarioCatalogId);
                List list = new ArrayList();
                for (int k = 0; k < catalogScenariosBeans.length; k++) {
                    long scenarioId = catalogScenariosBeans[k].getScenarioId();
                    // One DAO lookup is made per link row of the leaf catalog.
                    BoScenarioInfoBean scenario = scenarioDAO.findSenarioByIdAndStatus(scenarioId);
                    Map stringObjectMap = PartTool.parseToMap(scenario);
                    // An entry whose looked-up scenario has a null code is dropped, although its
                    // map was already built.
                    if (scenario.getCode() != null) {
                        list.add(stringObjectMap);
                    }
                }
                // The abilityList key is left out when empty, so a leaf with no listed scenarios
                // has only catalogName and catalogId.
                if (list.size() > 0) {
                    map.put("abilityList", list);
                }
            }
            list1.add(map);
        }
        // TOTAL is the number of root catalogs, whatever the depth below them.
        retMap.put("DATAS", list1 == null ? new ArrayList<>() : list1);
        retMap.put("TOTAL", list1 == null ? 0 : list1.size());
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行完成");
        return retMap;
    }

    /**
     * Returns the catalog path of the first scenario matching the name, nested from the root down
     * to that scenario's catalog. Only the first match and its first link row are used. With no
     * match, or a match filed under no catalog, DATAS is empty and TOTAL is 0.
     */
    @Override
    public Map getScenarioCatalogBySiteName(String scenarioName) throws Exception {
        Map map = new HashMap();
        Map retMap = new HashMap();
        //最外一层children
        List list1 = new ArrayList();
        //用于关联父目录的爹目录
        List list2 = new ArrayList();
        List list = new ArrayList();
        // Only the first scenario returned for the name is used, and DATAS ends up holding at most
        // one path.
        BoScenarioInfoBean[] scenarioInfoBean = scenarioDAO.findSenarioByNameAndStatus(scenarioName);
        if (scenarioInfoBean != null && scenarioInfoBean.length > 0) {
            Map stringObjectMap = PartTool.parseToMap(scenarioInfoBean[0]);
            list.add(stringObjectMap);
            //abilityList 按名称查到的场景
            map.put("abilityList", list);
            long scenarioId = scenarioInfoBean[0].getScenarioId();
            // Only the first link row is followed, so a scenario filed under several catalogs
            // shows a single path.
            BoCatalogScenariosBean[] catalogScenarioBySiteId = catalogScenarioDAO.findCatalogScenarioBySiteId(scenarioId);
            // A scenario filed under no catalog has no path, so DATAS stays empty.
            if (catalogScenarioBySiteId.length > 0) {
                long catalogId = catalogScenarioBySiteId[0].getScenarioCatalogId();
                BoScenarioCataloInfoBean catalogByCatalogBean = scenarioCatalogDAO.getCatalogBycatalogId(catalogId);
                String catalogBeanName = catalogByCatalogBean.getName();
                long parentRefCatalogId = catalogByCatalogBean.getParentRefScenarioCatalogId();
                map.put("catalogName", catalogBeanName);
                map.put("catalogId", catalogId);
                // A parent id of 0 marks a root catalog. For a scenario in catalog 7, whose parent
                // is 3, whose parent is 0: map1 for 3 wraps the map for 7, the recursive call with
                // 0 returns map1 unchanged, and DATAS becomes [{3, children:[{7, abilityList}]}].
                if (parentRefCatalogId != 0) {
                    //有父目录
                    BoScenarioCataloInfoBean parantCatalogByCatalogBean = scenarioCatalogDAO.getCatalogBycatalogId(parentRefCatalogId);
                    // This is the grandparent id, which starts the recursion one level above map1.
                    long parentRefScenarioCatalogId = parantCatalogByCatalogBean.getParentRefScenarioCatalogId();
                    //父目录
                    Map map1 = new HashMap();
                    map1.put("catalogId", parantCatalogByCatalogBean.getScenarioCatalogId());
                    map1.put("catalogName", parantCatalogByCatalogBean.getName());
                    //子目录
                    list2.add(map);
                    //子目录添加到父目录中
                    map1.put("children", list2);
                    //递归添加的map对象
                    Map map2 = getParantCatalogsByCatalogId(map1, parentRefScenarioCatalogId);
                    // map2 is the outermost ancestor, i.e. the root of the path.
                    list1.add(map2);
                } else {
                    //无父目录
                    list1.add(map);
                }
            }
        }
        // TOTAL is 0 or 1 here.
        retMap.put("DATAS", list1 == null ? new ArrayList<>() : list1);
        retMap.put("TOTAL", list1 == null ? 0 : list1.size());
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行完成");
        return retMap;
    }





    /* 获取父目录设置children
     * @param map
     * @return
     * @throws Exception*/
    private Map getParantCatalogsByCatalogId(Map map, long parentCatalogId) throws Exception {
        // Wraps map in one ancestor per call until a parent id of 0 is reached, then returns the
        // outermost map. When parentCatalogId is already 0, map is returned unchanged. Recursion
        // depth equals the number of ancestors above the start.
        List list = new ArrayList();
        if (parentCatalogId != 0) {
            //递归
            //有父目录
            BoScenarioCataloInfoBean parantCatalogByCatalogBean = scenarioCatalogDAO.getCatalogBycatalogId(parentCatalogId);
            long parentRefScenarioCatalogId = parantCatalogByCatalogBean.getParentRefScenarioCatalogId();
            //父目录
            Map map1 = new HashMap();
            // Each level holds only the single child on the path, not all of its children.
            map1.put("catalogId", parantCatalogByCatalogBean.getScenarioCatalogId());
            map1.put("catalogName", parantCatalogByCatalogBean.getName());
            //子目录
            list.add(map);
            //子目录添加到父目录中
            map1.put("children", list);
            //递归添加的map对象
            Map map2 = getParantCatalogsByCatalogId(map1, parentRefScenarioCatalogId);
            return map2;
        }
        return map;

    }

    /**
     * 获得一个父目录的所有子目录
     * @param scenarioCatalogId
     * @return
     * @throws Exception
     */
    public BoScenarioCataloInfoBean[] getChildrenDirList(long scenarioCatalogId) throws Exception{
        // Shared by getScenarioCatalog and getChildrenList to find the next level down.
        return scenarioCatalogDAO.getChildrenDirList(scenarioCatalogId);
    }

    /**
     * 查询所有根目录
     * @return
     * @throws Exception
     */
    public BoScenarioCataloInfoBean[] getParantCatalogs() throws Exception{
        // Supplies the top level that getScenarioCatalog starts from.
        return scenarioCatalogDAO.getParantCatalogs();
    }

    /**
     * 获取递归的子目录
     * @param childList
     * @return
     * @throws Exception
     */
    private List<Map> getChildrenList(BoScenarioCataloInfoBean[] childList) throws Exception {
        // Repeats getScenarioCatalog's per-catalog logic at every depth, calling itself once per
        // non-leaf child, so recursion depth follows tree depth.
        List<Map> retList = new ArrayList<>();
        // An empty array gives an empty list, which callers treat as having no children.
        if (childList.length > 0) {
            for (int i = 0; i < childList.length; i++) {
                Map map = new HashMap();
                map.put("catalogName", childList[i].getName());
                map.put("catalogId", childList[i].getScenarioCatalogId());
                //父目录
                long scenarioCatalogId = childList[i].getScenarioCatalogId();
                //父目录下的子目录
                BoScenarioCataloInfoBean[] childList1 = getChildrenDirList(scenarioCatalogId);
                if (childList1 != null && childList1.length > 0) {
                    //再递归
                    //子目录
                    List<Map> childrenList = getChildrenList(childList1);
                    if (childrenList.size() > 0) {
                        //子目录 children
                        map.put("children", childrenList);
                    }
                } else {
                    //目录下的场景
                    //获取目录下的场景
                    BoCatalogScenariosBean[] catalogScenariosBeans = findCatalogScenariosByCatalogId(scenarioCatalogId);
                    List list = new ArrayList();
                    for (int k = 0; k < catalogScenariosBeans.length; k++) {
                        long scenarioId = catalogScenariosBeans[k].getScenarioId();
                        // As in getScenarioCatalog, there is one lookup per link row, and an entry
                        // whose scenario has a null code is skipped.
                        BoScenarioInfoBean scenario = scenarioDAO.findSenarioByIdAndStatus(scenarioId);
                        Map stringObjectMap = PartTool.parseToMap(scenario);
                        if (scenario.getCode() != null) {
                            list.add(stringObjectMap);
                        }
                    }
                    if (list.size() > 0) {
                        map.put("abilityList", list);
                    }
                }
                retList.add(map);
            }
        }
        return retList;
    }


    /**
     * 通过目录获取场景
     * @param catalogId
     * @return
     * @throws Exception
     */
    @Override
    public BoCatalogScenariosBean[] findCatalogScenariosByCatalogId(long catalogId) throws Exception {
        // Returns the raw link rows for one catalog; the tree builders above turn them into
        // scenario maps.
        return catalogScenarioDAO.findCatalogScenariosByCatalogId(catalogId);
    }
}
