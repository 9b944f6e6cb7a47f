/*
 * Service for ability quotas. save merges the input map into the stored quota row for an ability,
 * or into a new bean when none exists, and writes it through IAopAbilityQuotaDAO.
 * getAbilityQuotaInfos fetches the whole ability list from a remote controller, adds readable
 * quota labels to each ability that has a quota row, and then pages the list in memory.
 */
package com.jalnovia.opcf.rule.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.opcf.rule.bo.BOAopAbilityQuotaBean;
import com.jalnovia.opcf.rule.dao.interfaces.IAopAbilityQuotaDAO;
import com.jalnovia.opcf.rule.service.interfaces.IAopAbilityQuotaSV;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ArrayUtils;

/**
 * <p>Title:AopAbilityQuotaSVImpl</p>
 * <p>Description: 能力阈值服务类</p>
 */
public class AopAbilityQuotaSVImpl implements IAopAbilityQuotaSV {

    /**
     * 能力阈值保存
     * @param inMap
     * @throws Exception
     */
    @Override
    public void save(Map inMap) throws Exception {
        // Missing keys fall back to an empty string or 0, so an input without abilityId looks up
        // and saves under ability id 0.
        String abilityCode = PartTool.getString(inMap, "abilityCode", "");
        String abilityName = PartTool.getString(inMap, "abilityName", "");
        String cycleType = PartTool.getString(inMap, "cycleType", "");
        String quotaType = PartTool.getString(inMap, "quotaType", "");
        long abilityId = PartTool.getLong(inMap, "abilityId", 0);
        long quotaNums = PartTool.getLong(inMap, "quotaNums", 0);
        // The fresh bean is used only when no row exists; otherwise the stored row replaces it, so
        // fields not set below keep their stored values.
        BOAopAbilityQuotaBean bean = new BOAopAbilityQuotaBean();
        bean.setAbilityId(abilityId);
        IAopAbilityQuotaDAO aopAbilityQuotaDAO = (IAopAbilityQuotaDAO) ServiceFactory.getService(IAopAbilityQuotaDAO.class);
        BOAopAbilityQuotaBean[] aopAbilityQuotaBeans = aopAbilityQuotaDAO.getAopAbilityQuotaBeanById(abilityId);
        if(ArrayUtils.isNotEmpty(aopAbilityQuotaBeans)){
            // If several rows come back, only the first is updated.
            bean = aopAbilityQuotaBeans[0];
        }
        bean.setAbilityName(abilityName);
        bean.setAbilityCode(abilityCode);
        bean.setQuotaNums(quotaNums);
        // Trimming is safe because the defaults are never null; the listing side trims the stored
        // codes again.
        bean.setCycleType(cycleType.trim());
        bean.setQuotaType(quotaType.trim());
        // Every save sets status "3" and resets the create date to now, even for an existing row.
        bean.setStatus("3");
        bean.setCreateDate(new Timestamp(System.currentTimeMillis()));
        aopAbilityQuotaDAO.save(bean);
    }

    @Override
    public Map getAbilityQuotaInfos(Map input) throws Exception {
        Long catalogId = ObjectUtils.getLongByObj(input.get("CATALOG_ID"));
        String search = ObjectUtils.getStringByObj(input.get("SEARCH"));
        String status = ObjectUtils.getStringByObj(input.get("STATUS"));
        String isDisplay = ObjectUtils.getStringByObj(input.get("IS_DISPLAY"));
        String flowType = ObjectUtils.getStringByObj(input.get("FLOW_TYPE"));
        String queueId = ObjectUtils.getStringByObj(input.get("QUEUE_ID"));
        String tags = ObjectUtils.getStringByObj(input.get("TAGS"));
        Integer page = ObjectUtils.getIntegerByObj(input.get("page"));
        Integer pageSize = ObjectUtils.getIntegerByObj(input.get("pageSize"));

        // page and pageSize are not sent; the remote call returns the full matching list, and
        // paging happens below.
        Map param = new HashMap();
        param.put("catalogId",catalogId);
        param.put("search",search);
        param.put("status",status);
        param.put("isDisplay",isDisplay);
        param.put("flowType",flowType);
        param.put("queueId",queueId);
        param.put("tags",tags);
        List<Map> mapList = RestTemplateClient.getList(BmgControllerEnum.abilityController, "/findAbilityList", param, Map.class);

        //根据abilityId查询阈值数据
        for(Map map : mapList){
            Long abilityId = ObjectUtils.getLongByObj(map.get("ABILITY_ID"));
            // The DAO is looked up again on each pass through the loop.
            IAopAbilityQuotaDAO aopAbilityQuotaDAO = (IAopAbilityQuotaDAO) ServiceFactory.getService(IAopAbilityQuotaDAO.class);
            BOAopAbilityQuotaBean[] aopAbilityQuotaBeans = aopAbilityQuotaDAO.getAopAbilityQuotaBeanById(abilityId);
            // Abilities without a quota row keep their map unchanged, with no CYCLE_TYPE,
            // QUOTA_NUMS or QUOTA_TYPE keys.
            if(ArrayUtils.isNotEmpty(aopAbilityQuotaBeans)){
                //循环周期：YY按年循环,MM按月循环,DD按天循环,HH按小时循环
                String  cycleType = aopAbilityQuotaBeans[0].getCycleType().trim();
                //S总调用次数,T成功调用次数
                String quotaType = aopAbilityQuotaBeans[0].getQuotaType().trim();
                // The stored code is replaced by a label, so a row with "MM" gets the monthly
                // label and an unknown code gets an empty string.
                map.put("CYCLE_TYPE",cycleType.equals("YY")?"按年循环":cycleType.equals("MM")?"按月循环"
                        :cycleType.equals("DD")?"按天循环":cycleType.equals("HH")?"按小时循环":"");
                map.put("QUOTA_NUMS",aopAbilityQuotaBeans[0].getQuotaNums());
                // S becomes the total-calls label and T the successful-calls label; anything else
                // becomes an empty string.
                map.put("QUOTA_TYPE",quotaType.equals("S")?"总调用次数":quotaType.equals("T")?"成功调用次数":"");
            }
        }

        Map retMap = new HashMap();
        // An empty list still counts as success, with code "1", an empty DATAS and TOTAL 0, and
        // PageUtil is not called.
        if(CollectionUtils.isEmpty(mapList)) {
            retMap.put("RESULT_CODE","1");
            retMap.put("RESULT_MSG","查询成功");
            retMap.put("DATAS",new ArrayList<>());
            retMap.put("TOTAL",0);
        }else{
            // PageUtil turns page and pageSize into X_START and X_END bounds, which then cut the
            // enriched list.
            Map<String,Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
            int start = pageMap.get("X_START");
            int end = pageMap.get("X_END");
            List<Map> pagedList = PageUtil.getPagedData(mapList, start, end);

            retMap.put("RESULT_CODE","1");
            retMap.put("RESULT_MSG","查询成功");
            retMap.put("DATAS",pagedList);
            // TOTAL is the size of the full list, not of the page, so with 25 abilities it stays
            // 25 on every page.
            retMap.put("TOTAL",mapList.size());
        }
        return  retMap;
    }
}
