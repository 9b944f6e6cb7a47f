/*
 * Service contract for reading catalogs with their scenarios; the Map-returning methods hand back
 * result maps carrying DATAS, TOTAL, RESULT_CODE and RESULT_MSG keys.
 */
package com.jalnovia.opcf.scenariocatalog.service.interfaces;

import com.jalnovia.opcf.scenariocatalog.bo.BoCatalogScenariosBean;

import java.util.Map;

/**
 * <p>Title:目录和场景关系</p>
 * <p>Description: 目录和场景关系</p>
 */
public interface IScenarioCatalogSV {

    //获取所有目录和目录下的场景
    Map  getCatalogAndScenario(String name)  throws Exception;
    //通过id查询场景,目录
    Map findSenarioSetById(String senarioSetById) throws Exception;

    BoCatalogScenariosBean[]  findCatalogScenariosByCatalogId(long catalogId) throws Exception;

    Map getScenarioCatalog() throws Exception;

    /**
     * Returns the catalog path leading to the first scenario found for the name.
     */
    Map getScenarioCatalogBySiteName(String scenarioName) throws Exception;
}
