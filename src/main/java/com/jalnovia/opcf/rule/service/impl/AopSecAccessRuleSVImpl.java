/*
 * Manages IP access rule records (IP content, rule type, app, validity window, weight) through an
 * `IAopSecAccessRuleDAO`, which every method looks up from `ServiceFactory` itself, so the class
 * keeps no state. `save` turns a batch of upper-case-keyed maps into beans and stores them in one
 * DAO call. `getAopSecAccessRuleList` builds a filter string with named binds and runs both a
 * paged query and a count with it. `saveAopSecAccessRule` edits a loaded rule or creates a new one
 * from camel-case page keys. `expAopSecAccessRule` ends a rule by moving its expire date to the
 * current time.
 */
package com.jalnovia.opcf.rule.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.opcf.rule.bo.BOAopSecAccessRuleBean;
import com.jalnovia.opcf.rule.dao.interfaces.IAopSecAccessRuleDAO;
import com.jalnovia.opcf.rule.service.interfaces.IAopSecAccessRuleSV;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class AopSecAccessRuleSVImpl implements IAopSecAccessRuleSV {

	@Override
	public void save(List<Map> mapList) throws Exception {

		// A null or empty list returns at once, so no DAO lookup or id allocation happens.
		if (CollectionUtils.isEmpty(mapList)) {
			return;
		}

		List<BOAopSecAccessRuleBean> beans = new ArrayList<>();
		for (Map map : mapList) {
			BOAopSecAccessRuleBean bean = new BOAopSecAccessRuleBean();
			// Each row gets its own id through `getNewId`, which means one DAO call per row before
			// the batch save.
			bean.setAccessRuleId(getNewId());
			bean.setIpContent(PartTool.getString(map, "IP_CONTENT", ""));
			bean.setRuleType(PartTool.getString(map, "RULE_TYPE", ""));
			bean.setAppId(PartTool.getLong(map, "APP_ID", 0));
			// Both dates here are parsed with the date-only pattern `yyyy-MM-dd`, while
			// `saveAopSecAccessRule` expects `yyyy-MM-dd HH:mm:ss`.
			bean.setValidDate(DateUtils.getFormatTimestamp(
					PartTool.getString(map, "VALID_DATE", ""), "yyyy-MM-dd"));
			bean.setExpireDate(DateUtils.getFormatTimestamp(
					PartTool.getString(map, "EXPIRE_DATE", ""), "yyyy-MM-dd"));
			bean.setWeight(PartTool.getLong(map, "WEIGHT", 0));
			// Every bean in the batch gets the server time at the moment it is built, not a value
			// from the input map.
			bean.setCreateDate(new Timestamp(System.currentTimeMillis()) );
			beans.add(bean);
		}
		IAopSecAccessRuleDAO aopSecAccessRuleDAO = (IAopSecAccessRuleDAO) ServiceFactory
				.getService(IAopSecAccessRuleDAO.class);
		// All beans go to the DAO in a single `save` call.
		aopSecAccessRuleDAO.save(beans.toArray(new BOAopSecAccessRuleBean[0]));
		
	}

	@Override
	public BOAopSecAccessRuleBean[] getAll() throws Exception {

		IAopSecAccessRuleDAO aopSecAccessRuleDAO = (IAopSecAccessRuleDAO) ServiceFactory
				.getService(IAopSecAccessRuleDAO.class);
		return aopSecAccessRuleDAO.getAll();
	}

	/**
	 * 获取IP允许/禁止列表
	 */
	@Override
	public Map getAopSecAccessRuleList(Map inMap) throws Exception {
		Map retMap = new HashMap();
		// `X_START` and `X_END` are read only after `ObjectUtils.setPageInfo` has processed
		// `inMap`; they become the row bounds of the paged query.
		ObjectUtils.setPageInfo(inMap);
		int startNum = ObjectUtils.getIntByStr(ObjectUtils
				.getStringByObj(inMap.get("X_START")));
		int endNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(inMap
				.get("X_END")));
		IAopSecAccessRuleDAO aopSecAccessRuleDAO = (IAopSecAccessRuleDAO) ServiceFactory
				.getService(IAopSecAccessRuleDAO.class);
		String ipContent = PartTool.getString(inMap, "ipContent", "");
		long appId = PartTool.getLong(inMap, "appId", 0);
		String ruleType = PartTool.getString(inMap, "ruleType", "");
		String effTime = PartTool.getString(inMap, "effTime", "");
		String expTime = PartTool.getString(inMap, "expTime", "");
		String createStartTime = PartTool.getString(inMap, "createStartTime",
				"");
		String createEndTime = PartTool.getString(inMap, "createEndTime", "");
		BOAopSecAccessRuleBean[] aopSecAccessRules = null;
		// The constant true clause lets every optional filter begin with " and ", whichever
		// filters are present.
		StringBuilder condition = new StringBuilder(" 1 = 1 ");
		// 查询条件使用绑定参数
		Map params = new HashMap();
		if (StringUtils.isNotEmpty(ipContent)) {
			condition.append(" and ")
					.append(BOAopSecAccessRuleBean.S_IpContent).append(" like :ipContent ");
			// The value is wrapped as a contains match, so input 10.1 binds as %10.1% and matches
			// any IP content holding that text.
			params.put("ipContent", "%" + ipContent + "%");
		}
		// The app id is written into the text rather than bound, and as a contains match: appId 12
		// also matches 120 or 312.
		if (appId > 0) {
			condition.append(" and ")
					.append(BOAopSecAccessRuleBean.S_AppId).append(" like '%")
					.append(appId).append("%' ");
		}
		if (StringUtils.isNotEmpty(ruleType)) {
			condition.append(" and ")
					.append(BOAopSecAccessRuleBean.S_RuleType)
					.append(" like :ruleType ");
			params.put("ruleType", "%" + ruleType + "%");
		}
		if (StringUtils.isNotEmpty(effTime)) {
			condition.append(" and ").append(BOAopSecAccessRuleBean.S_ValidDate)
					.append(" >= to_date(:effTime ,'yyyy-mm-dd hh24:mi:ss') ");
			params.put("effTime", effTime);
		}
		if (StringUtils.isNotEmpty(expTime)) {
			condition.append(" and ").append(BOAopSecAccessRuleBean.S_ExpireDate)
					.append(" <= to_date(:expTime ,'yyyy-mm-dd hh24:mi:ss') ");
			params.put("expTime", expTime);
			// Only when an expire bound is given does the query also require each rule's expire
			// date to be later than its valid date.
			condition.append(" and ")
					.append(BOAopSecAccessRuleBean.S_ExpireDate)
					.append(" > ").append(BOAopSecAccessRuleBean.S_ValidDate);
		}
		if (StringUtils.isNotEmpty(createStartTime)) {
			condition.append(" and ")
					.append(BOAopSecAccessRuleBean.S_CreateDate)
					.append(" >= to_date(:createStartTime ,'yyyy-mm-dd hh24:mi:ss') ");
			params.put("createStartTime", createStartTime);
		}
		if (StringUtils.isNotEmpty(createEndTime)) {
			condition.append(" and ")
					.append(BOAopSecAccessRuleBean.S_CreateDate)
					.append(" <= to_date(:createEndTime ,'yyyy-mm-dd hh24:mi:ss') ");
			params.put("createEndTime", createEndTime);
		}
		// The page and the count below use the same condition string and params, so `TOTAL` counts
		// exactly the filtered rows.
		aopSecAccessRules = aopSecAccessRuleDAO.getAopSecAccessRules(null,
				condition.toString(), params, startNum, endNum);
		// The beans are turned into maps by `PartTool` for the `DATAS` entry.
		retMap.put("DATAS", PartTool.getMapsByContainers(aopSecAccessRules));
		retMap.put("TOTAL",
				aopSecAccessRuleDAO.getBeansCount(condition.toString(), params));
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}
	
	@Override
	public Long getNewId() throws Exception{
		IAopSecAccessRuleDAO aopSecAccessRuleDAO = (IAopSecAccessRuleDAO)ServiceFactory.getService(IAopSecAccessRuleDAO.class);
		return aopSecAccessRuleDAO.getNewId();
	}

    /**
    *根据RULD_ID查询配置表
    */
    @Override
    public BOAopSecAccessRuleBean getAopSecAccessRule (long ruldId) throws Exception{
	    IAopSecAccessRuleDAO aopSecAccessRuleDAO = (IAopSecAccessRuleDAO)ServiceFactory.getService(IAopSecAccessRuleDAO.class);
    	return aopSecAccessRuleDAO.getAopSecAccessRule(ruldId);
    }

    /**
    *编辑保存方法
    */
	@Override
	public void saveAopSecAccessRule(Map inMap) throws Exception {
	    IAopSecAccessRuleDAO aopSecAccessRuleDAO = (IAopSecAccessRuleDAO)ServiceFactory.getService(IAopSecAccessRuleDAO.class);
	    long ruleId = PartTool.getLong(inMap, "ruleId", 0);
	    long appId =  PartTool.getLong(inMap, "appId", 0);
	    String ruleType = PartTool.getString(inMap, "ruleType", "");
	    String ipContent = PartTool.getString(inMap, "ipContent", "");
	    String effTime = PartTool.getString(inMap, "effTime", "");
	    String expTime = PartTool.getString(inMap, "expTime", "");
	    String remarks = PartTool.getString(inMap, "remarks", "");
	    long weight =  PartTool.getLong(inMap, "weight", 0);
	    BOAopSecAccessRuleBean aopSecAccessRule = null;
	    // A positive `ruleId` edits the stored rule, keeping its id and create date. Otherwise a
	    // new bean gets the current time and a fresh id.
	    if(ruleId > 0){
	    	aopSecAccessRule = getAopSecAccessRule(ruleId);
	    }else{
	    	  aopSecAccessRule = new BOAopSecAccessRuleBean();
	    	  aopSecAccessRule.setCreateDate(new Timestamp(System.currentTimeMillis()));
	    	  aopSecAccessRule.setAccessRuleId(getNewId());
	    }
	    aopSecAccessRule.setAppId(appId);
	    aopSecAccessRule.setRuleType(ruleType);
	    // Dates from the page use the pattern with time of day, unlike the date-only pattern in
	    // the batch `save`.
	    aopSecAccessRule.setValidDate(DateUtils.getFormatTimestamp(effTime, "yyyy-MM-dd HH:mm:ss"));
	    aopSecAccessRule.setExpireDate(DateUtils.getFormatTimestamp(expTime, "yyyy-MM-dd HH:mm:ss"));
		aopSecAccessRule.setIpContent(ipContent);
		aopSecAccessRule.setAppId(appId);
		aopSecAccessRule.setRuleType(ruleType);
		aopSecAccessRule.setWeight(weight);
		aopSecAccessRule.setRemarks(remarks);
		aopSecAccessRule.setValidDate(DateUtils.getFormatTimestamp(effTime, "yyyy-MM-dd HH:mm:ss"));
		aopSecAccessRule.setExpireDate(DateUtils.getFormatTimestamp(expTime, "yyyy-MM-dd HH:mm:ss"));
	    // The same DAO `save` stores both the edited bean and the newly built one.
	    aopSecAccessRuleDAO.save(aopSecAccessRule);
	}

    /**
    *点击失效(修改失效时间)
    */
    @Override
    public Map expAopSecAccessRule (Map inMap)throws Exception{
	    IAopSecAccessRuleDAO aopSecAccessRuleDAO = (IAopSecAccessRuleDAO)ServiceFactory.getService(IAopSecAccessRuleDAO.class);
	    // A missing `ruleId` falls back to 0 before the lookup.
	    long ruleId = PartTool.getLong(inMap, "ruleId", 0);
	    BOAopSecAccessRuleBean aopSecAccessRule = getAopSecAccessRule(ruleId);
        Map retMap = new HashMap();
        // An expire date already in the past leaves the rule untouched and returns code 0.
        // Otherwise the expire date becomes now, the rule is saved, and code 1 is returned. The
        // message text is the same in both cases, so callers must check `RESULT_CODE`.
        if(aopSecAccessRule.getExpireDate().getTime() < System.currentTimeMillis() ){
    		retMap.put("RESULT_CODE", "0");
    		retMap.put("RESULT_MSG", "查询成功");
    		return retMap;
        }else{
        	aopSecAccessRule.setExpireDate(new Timestamp(System.currentTimeMillis()));
        	aopSecAccessRuleDAO.save(aopSecAccessRule);
      		retMap.put("RESULT_CODE", "1");
    		retMap.put("RESULT_MSG", "查询成功");
			return retMap;
        }
    }
}
