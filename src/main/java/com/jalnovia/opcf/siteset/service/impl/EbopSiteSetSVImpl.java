/*
 * Creates, edits, deletes and queries business scenario sets, each stored as a set record, a
 * one-level directory entry placed under a catalog, and link rows to scenarios. Every method looks
 * up its DAOs or the directory service through ServiceFactory on each call, so the class holds no
 * state of its own. The map-returning methods report the outcome in RESULT_CODE ("1" success, "0"
 * failure) and RESULT_MSG rather than throwing for expected cases such as a missing set or a code
 * already taken. saveScenarioSet writes the set, then the directory entry, then the links, and
 * calls delScenarioSet to undo a partial save.
 */
package com.jalnovia.opcf.siteset.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.opcf.scenariocatalog.bo.BoScenarioInfoBean;
import com.jalnovia.opcf.scenariocatalog.bo.BoSiteSetInfoBean;
import com.jalnovia.opcf.scenariocatalog.bo.BoSitesetScenarioBean;
import com.jalnovia.opcf.scenariocatalog.dao.interfaces.IScenarioDAO;
import com.jalnovia.opcf.scenariocatalog.dao.interfaces.ISitesetScenarioDAO;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoSiteSetInfoValue;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoSitesetScenarioValue;
import com.jalnovia.opcf.siteset.bo.BoSiteSetDIrInfoBean;
import com.jalnovia.opcf.siteset.dao.interfaces.IEbopSiteSetDAO;
import com.jalnovia.opcf.siteset.ivalues.IBoBpSiteSetScenarioValue;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDIrInfoValue;
import com.jalnovia.opcf.siteset.service.interfaces.IEbopSiteSetDirSV;
import com.jalnovia.opcf.siteset.service.interfaces.IEbopSiteSetSV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class EbopSiteSetSVImpl implements IEbopSiteSetSV{
    /**
     * Ids for set records come from the set DAO; saveScenarioSet draws one here before it builds
     * the record.
     */
    public long getNewId()throws Exception{
        IEbopSiteSetDAO dao=(IEbopSiteSetDAO) ServiceFactory.getService(IEbopSiteSetDAO.class );
        return dao.getNewId();
    }
    
    public void saveSiteSetInfo(IBoSiteSetInfoValue value)throws Exception{
        IEbopSiteSetDAO dao=(IEbopSiteSetDAO) ServiceFactory.getService(IEbopSiteSetDAO.class );
        dao.saveSiteSetInfo(value);
    }
    
    @Override
    public Map saveScenarioSet(Map param) throws Exception {
        // The result starts as failure, so each early return below only has to replace the
        // message.
        Map retMap=new HashMap();
        retMap.put("RESULT_CODE", "0");
        retMap.put("RESULT_MSG", "执行失败！");
        IEbopSiteSetDAO dao=(IEbopSiteSetDAO) ServiceFactory.getService(IEbopSiteSetDAO.class);
        IScenarioDAO scenarioDAO=(IScenarioDAO) ServiceFactory.getService(IScenarioDAO.class);
        ISitesetScenarioDAO sitesetScenarioDAO=(ISitesetScenarioDAO) ServiceFactory.getService(ISitesetScenarioDAO.class);
        
        // These six values are read before the try block, so a missing key throws
        // NullPointerException out to the caller instead of yielding a failure map. Empty strings
        // pass this step; only name and code are then required to be non-empty, and the others are
        // stored as given.
        String name=param.get("name").toString();
        String code=param.get("code").toString();
        String desc=param.get("desc").toString();
        String opId=param.get("opId").toString();
        String processXml=param.get("processXml").toString();
        String catalogId=param.get("catalogId").toString();
        if(StringUtils.isEmpty(name) || StringUtils.isEmpty(code)){
            retMap.put("RESULT_MSG", "该业务场景集名称和编码为空，不予新增！请确认！");
            return retMap;
        }
        // A code already held by any set stops the insert, and because this check runs before an
        // id is drawn, a refused request uses up no id.
        boolean isFlag=dao.checkSiteSetCodeExists(code);
        if(isFlag){
            retMap.put("RESULT_MSG", "该业务场景编码：<"+code + ">已存在，不予新增！请确认！");
            return retMap;
       }
        // Inside this block any exception becomes RESULT_CODE "0" with the exception's message
        // instead of being thrown. The set record and directory entry saved before the failure
        // are removed again.
        long id=0;
        try{
            id=this.getNewId();
            IBoSiteSetInfoValue value = new BoSiteSetInfoBean();
            value.setSitesetCode(code);
            value.setSitesetName(name);
            value.setSitesetId(id);
            value.setSitesetDescription(desc);
            // New sets always start with status "0"; updateScenarioSetStatus is the only method in
            // this class that changes it.
            value.setSitesetStatus("0");
            value.setCreateOpId(opId);
            value.setProcessXml(processXml);
            this.saveSiteSetInfo(value);
            
            IEbopSiteSetDirSV dirSV = (IEbopSiteSetDirSV) ServiceFactory.getService(IEbopSiteSetDirSV.class);

            // The set gets one directory entry here: level 1, status "0", type "2", named after
            // the set and placed under the catalog given as catalogId. updateScenarioSet rebuilds
            // the entry with the same constants.
            IBoSiteSetDIrInfoValue dirInfo = new BoSiteSetDIrInfoBean();
            dirInfo.setDirId(dirSV.getNewId());
            dirInfo.setSitesetId(id);
            // A non-numeric catalogId throws NumberFormatException here, which the catch turns
            // into a failure result after removing the set record already saved.
            dirInfo.setParentSitesetId(Long.valueOf(catalogId));
            dirInfo.setSitesetDirName(name);
            dirInfo.setDirLevel(1L);
            dirInfo.setDirStatus("0");
            dirInfo.setDirType("2");
            dirSV.saveSiteSetDirInfo(dirInfo);
            
            // A missing scenarioCodes key fails only at this point, after the set and directory
            // rows already exist; the catch removes them again.
            String scenarioCodes = param.get("scenarioCodes").toString();
            List<String> scenarioCodeList=new ArrayList<String>();
            if(StringUtils.isNotEmpty(scenarioCodes)){
                    String[] split = scenarioCodes.split(",");
                    scenarioCodeList.addAll(Arrays.asList(split));
            }
            // Scenarios are looked up with the raw comma-separated string, and one link row is
            // written per scenario returned, each with a fresh id plus the new set's id and code.
            // Codes that match no scenario produce no row, and the lookup is called even when the
            // string is empty.
            BoScenarioInfoBean[] senarioByCodes = scenarioDAO.findSenarioByCodes(scenarioCodes);
            System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>senariosInfos.size=" + senarioByCodes.length);
            
            for(BoScenarioInfoBean scenarioInfoBean : senarioByCodes){
                    long newId = sitesetScenarioDAO.getNewId();
                    IBoSitesetScenarioValue boSitesetScenarioBean=new BoSitesetScenarioBean();
                    String scenario_code=scenarioInfoBean.getCode();
                    long scenario_id = scenarioInfoBean.getScenarioId();
                    boSitesetScenarioBean.setScenarioId(scenario_id);
                    boSitesetScenarioBean.setScenarioCode(scenario_code);
                    boSitesetScenarioBean.setSitesetId(id);
                    boSitesetScenarioBean.setSitesetCode(code);
                    boSitesetScenarioBean.setSitesetScenarioId(newId);
                    sitesetScenarioDAO.save(boSitesetScenarioBean);
            }
            retMap.put("RESULT_CODE", "1");
            retMap.put("RESULT_MSG", " 新增业务场景集成功！");
        }catch(Exception e){
            // id is still 0 only if getNewId itself failed, in which case nothing was saved. The
            // map returned by delScenarioSet is ignored, and the exception message becomes the
            // result message.
            if(id!=0){
                this.delScenarioSet(id);
            }
            retMap.put("RESULT_CODE", "0");
            retMap.put("RESULT_MSG",  e.getMessage());
        }
        return retMap;
    }

    @Override
    public void saveBatch(IBoSiteSetInfoValue[] values) throws Exception {
        IEbopSiteSetDAO dao=(IEbopSiteSetDAO) ServiceFactory.getService(IEbopSiteSetDAO.class );
        dao.saveBatch(values);        
    }

    @Override
    public Map delScenarioSet(Long scenarioSetId) throws Exception {
        IEbopSiteSetDAO dao=(IEbopSiteSetDAO) ServiceFactory.getService(IEbopSiteSetDAO.class);
        Map retMap=new HashMap();
        //查询业务场景集合
        IBoSiteSetInfoValue value = dao.findById(scenarioSetId);
        // A set counts as missing when the record is absent or its code is null or empty;
        // updateScenarioSetStatus, updateScenarioSet and updateScenarioSetXml use the same test.
        if(null==value || null==value.getSitesetCode() || value.getSitesetCode().length()<=0){
            retMap.put("RESULT_CODE", "0");
            retMap.put("RESULT_MSG", "业务场景集<ID:" + scenarioSetId +">不存在");
            return retMap;
        }
        
        // The bean's own delete() runs before the DAO delete, the same order used for link rows in
        // updateScenarioSetXml. After that, the directory service removes the entry for this set
        // id.
        value.delete();
        dao.deleteSiteSetInfo(value);
        
        IEbopSiteSetDirSV dirSV=(IEbopSiteSetDirSV) ServiceFactory.getService(IEbopSiteSetDirSV.class);
        dirSV.deleteSiteSetDIrInfo(scenarioSetId);
        
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "删除成功");
        return retMap;
    }

    @Override
    public Map updateScenarioSetStatus(Long scenarioSetId , String status) throws Exception {
        //修改信息
        IEbopSiteSetDAO dao=(IEbopSiteSetDAO) ServiceFactory.getService(IEbopSiteSetDAO.class);
        Map retMap=new HashMap();
        IBoSiteSetInfoValue value = dao.findById(scenarioSetId);        
        if(null==value || null==value.getSitesetCode() || value.getSitesetCode().length()<=0){
            retMap.put("RESULT_CODE", "0");
            retMap.put("RESULT_MSG", "业务场景集<ID:" + scenarioSetId +">不存在，不允许修改状态");
            return retMap;
        }
        // The status string is written as passed in; the only check made first is that the set
        // exists.
        value.setSitesetStatus(status);
        dao.updateSiteSetInfo(value);
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "状态修改成功");
        return retMap;
    }
    
    

    @Override
    public Map updateScenarioSet(Map param) throws Exception {
        //修改信息
        IEbopSiteSetDAO dao=(IEbopSiteSetDAO) ServiceFactory.getService(IEbopSiteSetDAO.class);
        Map retMap=new HashMap();
        Long scenarioSetId = ObjectUtils.getLongByObj(param.get("scenarioSetId"));
        IBoSiteSetInfoValue value = dao.findById(scenarioSetId);         
        if(null==value || null==value.getSitesetCode() || value.getSitesetCode().length()<=0){
            retMap.put("RESULT_CODE", "0");
            retMap.put("RESULT_MSG", "业务场景集<ID:" + scenarioSetId +">不存在，不允许修改信息");
            return retMap;
        }
        
        String name=ObjectUtils.getStringByObj(param.get("name"));
        String code=ObjectUtils.getStringByObj(param.get("code"));
        String desc=ObjectUtils.getStringByObj(param.get("desc"));
        // As on creation, a code that another set already has is refused.
        if(!StringUtils.equals(code, value.getSitesetCode()) && dao.checkSiteSetCodeExists(code)){
            retMap.put("RESULT_CODE", "0");
            retMap.put("RESULT_MSG", "该业务场景编码：<"+code + ">已存在，不予修改！请确认！");
            return retMap;
        }
        
        // Nothing is written until both checks pass. This method has no catch, so exceptions from
        // here on propagate to the caller.
        value.setSitesetCode(code);
        value.setSitesetName(name);
        value.setSitesetDescription(desc);
        dao.updateSiteSetInfo(value);
        
        IEbopSiteSetDirSV dirSV=(IEbopSiteSetDirSV) ServiceFactory.getService(IEbopSiteSetDirSV.class);//先删除再插入
        // The directory entry is replaced rather than edited: the old one is removed and a new one
        // with a fresh dir id is saved, so a changed name or catalogId shows up in the directory.
        dirSV.deleteSiteSetDIrInfo(scenarioSetId);
        Long catalogId = ObjectUtils.getLongByObj(param.get("catalogId"));
        IBoSiteSetDIrInfoValue dirInfo=new BoSiteSetDIrInfoBean();
        dirInfo.setDirId(dirSV.getNewId());
        dirInfo.setSitesetId(scenarioSetId);
        dirInfo.setParentSitesetId(catalogId);
        dirInfo.setSitesetDirName(name);
        dirInfo.setDirLevel(1L);
        dirInfo.setDirStatus("0");
        dirInfo.setDirType("2");
        dirSV.saveSiteSetDirInfo(dirInfo);
        
        
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "修改成功！");
        return retMap;
    }

    @Override
    public IBoSiteSetDIrInfoValue[] getChildSiteSetDirList(Long parentSiteSetId) throws Exception {
        IEbopSiteSetDAO dao=(IEbopSiteSetDAO) ServiceFactory.getService(IEbopSiteSetDAO.class );
        return dao.getChildSiteSetDirList(parentSiteSetId);
    }

    @Override
    public IBoBpSiteSetScenarioValue[] getSiteSetScenarioBySiteId(Long siteSetId) throws Exception {
        IEbopSiteSetDAO dao=(IEbopSiteSetDAO) ServiceFactory.getService(IEbopSiteSetDAO.class );
        return dao.getSiteSetScenarioBySiteId(siteSetId);
    }

    /**
     * 修改业务场景集节点的配置
     */
    @Override
    public Map updateScenarioSetXml(Map params) throws Exception {
       Map retMap=new HashMap();
       IEbopSiteSetDAO dao=(IEbopSiteSetDAO) ServiceFactory.getService(IEbopSiteSetDAO.class);
       IScenarioDAO scenarioDAO=(IScenarioDAO) ServiceFactory.getService(IScenarioDAO.class);
       ISitesetScenarioDAO sitesetScenarioDAO=(ISitesetScenarioDAO) ServiceFactory.getService(ISitesetScenarioDAO.class);
       // scenarioSetId is parsed with Long.valueOf, so a non-numeric value throws
       // NumberFormatException instead of producing a failure map.
       String scenarioSetId = ObjectUtils.getStringByObj(params.get("scenarioSetId"));
       String processXml = ObjectUtils.getStringByObj(params.get("processXml"));
       String scenarioCodes = ObjectUtils.getStringByObj(params.get("scenarioCodes"));
       IBoSiteSetInfoValue value = dao.findById(Long.valueOf(scenarioSetId));
       if(null==value || null==value.getSitesetCode() || value.getSitesetCode().length()<=0){
           retMap.put("RESULT_CODE", "0");
           retMap.put("RESULT_MSG", "业务场景集<ID:" + scenarioSetId +">不存在，无法修改");
           return retMap;
       }
       System.out.println(">>>>>>>>>>>>>>>>>>>>processXml="+processXml);
       value.setProcessXml(processXml);
       dao.updateSiteSetInfo(value);
       
      // Links are replaced as a whole: every row found for the set is deleted, then one row is
      // saved per scenario matched by scenarioCodes. For example, a set linked to A and B that is
      // sent "B,C" ends up with new rows for B and C only, each with a fresh id. If nothing
      // matches, the set is left with no links.
      BoScenarioInfoBean[] senarioByCodes = scenarioDAO.findSenarioByCodes(scenarioCodes);
      System.out.println(">>>>>>>>>>>>>>>>>>>>>>length=" +senarioByCodes.length );
       
        // The record is read again only to copy the set code onto each new link row.
        IBoSiteSetInfoValue siteSetInfo = dao.findById(Long.valueOf(scenarioSetId));
        BoSitesetScenarioBean[] values = sitesetScenarioDAO.findDataBySiteId(scenarioSetId);
        for(BoSitesetScenarioBean link:values){
            link.delete();
        }
        sitesetScenarioDAO.delete(values);
        for(BoScenarioInfoBean scenarioInfoBean : senarioByCodes){
                long newId = sitesetScenarioDAO.getNewId();
                IBoSitesetScenarioValue boSitesetScenarioBean=new BoSitesetScenarioBean();
                String scenario_code=scenarioInfoBean.getCode();
                long scenario_id = scenarioInfoBean.getScenarioId();
                boSitesetScenarioBean.setScenarioId(scenario_id);
                boSitesetScenarioBean.setScenarioCode(scenario_code);
                boSitesetScenarioBean.setSitesetId(Long.valueOf(scenarioSetId));
                boSitesetScenarioBean.setSitesetCode(siteSetInfo.getSitesetCode());
                boSitesetScenarioBean.setSitesetScenarioId(newId);
                sitesetScenarioDAO.save(boSitesetScenarioBean);
        }
        
       
       
       
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行完成");
        return retMap;
    }

    @Override
    public int getSiteSetCount(String siteName, String siteCode, String status) throws Exception {
        IEbopSiteSetDAO dao=(IEbopSiteSetDAO) ServiceFactory.getService(IEbopSiteSetDAO.class);
        return dao.getSiteSetCount(siteName, siteCode, status);
    }

    @Override
    public IBoSiteSetInfoValue[] getSiteSetList(String siteName, String siteCode, String status, int startNum,
            int endNum) throws Exception {
        IEbopSiteSetDAO dao=(IEbopSiteSetDAO) ServiceFactory.getService(IEbopSiteSetDAO.class );        
        return dao.getSiteSetList(siteName, siteCode, status, startNum, endNum);
    }
}
