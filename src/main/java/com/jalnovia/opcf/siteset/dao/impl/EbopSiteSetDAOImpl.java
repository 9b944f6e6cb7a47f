/*
 * Site-set data access built on generated engine classes. Each query method builds a where-clause
 * string with named placeholders and a map of their values, then hands both to an engine. Clauses
 * start with " 1 = 1 " so every condition can be appended with " and " without tracking which one
 * comes first. In this class, inserts, updates and deletes all go through save or saveBatch, and
 * the date columns are stamped from the engine's system date on the paths that set them. Counting
 * and listing build the same filters, so a total matches the pages it describes.
 */
package com.jalnovia.opcf.siteset.dao.impl;

import com.jalnovia.opcf.scenariocatalog.bo.BoSiteSetInfoBean;
import com.jalnovia.opcf.scenariocatalog.bo.BoSiteSetInfoEngine;
import com.jalnovia.opcf.scenariocatalog.ivalues.IBoSiteSetInfoValue;
import com.jalnovia.opcf.siteset.bo.BoBpSiteSetScenarioEngine;
import com.jalnovia.opcf.siteset.bo.BoSiteSetDIrInfoEngine;
import com.jalnovia.opcf.siteset.dao.interfaces.IEbopSiteSetDAO;
import com.jalnovia.opcf.siteset.ivalues.IBoBpSiteSetScenarioValue;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDIrInfoValue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 测点接口
 */
public class EbopSiteSetDAOImpl implements IEbopSiteSetDAO 
{


	/***
	 * 获取主键
	 */
	@Override
	public long getNewId() throws Exception{
		
		// Unwraps the engine's generated key to a primitive long; a null result would throw here.
		return BoSiteSetInfoEngine.getNewId().longValue();
	}

	/****
	 * 判断测点编码是否存在
	 * @param siteCode
	 */
	@Override
	public boolean checkSiteSetCodeExists(String siteCode) throws Exception{
		
		StringBuffer sb = new StringBuffer(" 1 = 1 ");
		
		Map input=new HashMap();
		
		// Exact match on SITESET_CODE, bound through :siteCode rather than concatenated into the
		// SQL.
		sb.append(" and ").append(IBoSiteSetInfoValue.S_SitesetCode).append(" = :siteCode");
		input.put("siteCode", siteCode);
		
		int size=BoSiteSetInfoEngine.getBeansCount(sb.toString(), input);
		
		// Any count above zero means the code is already taken.
		return size>0;
	}

	/***
	 * 保存测点
	 * @param boSiteSetInfoBean
	 */
	@Override
	public void saveSiteSetInfo(IBoSiteSetInfoValue boSiteSetInfoBean) throws Exception {
		// Both dates come from two separate getSysDate calls, so they can differ slightly.
		boSiteSetInfoBean.setCreateDate(BoSiteSetInfoEngine.getSysDate());
		boSiteSetInfoBean.setUpdateDate(BoSiteSetInfoEngine.getSysDate());
		BoSiteSetInfoEngine.save(boSiteSetInfoBean);
	}
	
	/***
	 * 批量保存
	 * @param boSiteSetInfoBeans
	 */
	@Override
	public void saveBatch(IBoSiteSetInfoValue[] boSiteSetInfoBeans) throws Exception {
		// Saves the array as given; unlike saveSiteSetInfo, it sets no dates.
		BoSiteSetInfoEngine.saveBatch(boSiteSetInfoBeans);
	}


	@Override
	public IBoSiteSetInfoValue findById(Long siteId) throws Exception {
		// Primary-key lookup, returned exactly as the engine gives it.
		IBoSiteSetInfoValue boSiteSetInfoBean = BoSiteSetInfoEngine.getBean(siteId);
		
		return boSiteSetInfoBean;
	}
	
	@Override
	public void deleteSiteSetInfo(IBoSiteSetInfoValue value)
			throws Exception {
		// Uses the same save call as inserts and updates and changes nothing on the value, so the
		// outcome depends on the state the value already carries.
		BoSiteSetInfoEngine.save(value);

	}
	
	@Override
	public void updateSiteSetInfo(IBoSiteSetInfoValue value)
			throws Exception {
		// Only UPDATE_DATE is refreshed; CREATE_DATE keeps whatever the value holds.
		value.setUpdateDate(BoSiteSetInfoEngine.getSysDate());
		BoSiteSetInfoEngine.save(value);

	}
	
	@Override
	public void deleteBatch(IBoSiteSetInfoValue[] values)
			throws Exception {
		// Same engine call as saveBatch, with the array passed through unchanged.
		BoSiteSetInfoEngine.saveBatch(values);
	}

	@Override
	public int getSiteSetCount(String siteName, String siteCode,String status)
			throws Exception {
		StringBuffer sb = new StringBuffer(" 1 = 1 ");
		
		Map input=new HashMap();
		
		// Each filter is added only when its argument is non-blank. With all three null, empty or
		// whitespace, the clause stays " 1 = 1 " and every row is counted.
		if(StringUtils.isNotBlank(siteName))
		{
			sb.append(" and ").append(IBoSiteSetInfoValue.S_SitesetName).append(" like :siteName");
			// Name and code match as substrings, so "abc" is bound as "%abc%"; status must match
			// exactly.
			input.put("siteName", "%"+siteName+"%");
		}
		if(StringUtils.isNotBlank(siteCode))
		{
			sb.append(" and ").append(IBoSiteSetInfoValue.S_SitesetCode).append(" like :siteCode");
			input.put("siteCode", "%"+siteCode+"%");
		}
		if(StringUtils.isNotBlank(status))
		{
			sb.append(" and ").append(IBoSiteSetInfoValue.S_SitesetStatus).append(" = :status ");
			input.put("status",status);
		}
		
		return BoSiteSetInfoEngine.getBeansCount(sb.toString(), input);
	}
	
	@Override
	public IBoSiteSetInfoValue[] getSiteSetList(String siteName, String siteCode,
			String status, int startNum, int endNum) throws Exception {
		StringBuffer sb = new StringBuffer(" 1 = 1 ");
		
		Map input=new HashMap();
		
		if(StringUtils.isNotBlank(siteName))
		{
			sb.append(" and ").append(IBoSiteSetInfoValue.S_SitesetName).append(" like :siteName");
			input.put("siteName", "%"+siteName+"%");
		}
		if(StringUtils.isNotBlank(siteCode))
		{
			sb.append(" and ").append(IBoSiteSetInfoValue.S_SitesetCode).append(" like :siteCode");
			input.put("siteCode", "%"+siteCode+"%");
		}
		if(StringUtils.isNotBlank(status))
		{
			sb.append(" and ").append(IBoSiteSetInfoValue.S_SitesetStatus).append(" = :status ");
			input.put("status",status);
		}
		// Same filters as getSiteSetCount. startNum and endNum are passed to the engine's paging
		// call unchanged.
		return BoSiteSetInfoEngine.getBeans(null, sb.toString(), input, startNum, endNum, false);
	}

	@Override
	public IBoSiteSetDIrInfoValue[] getChildSiteSetDirList(Long parentSiteSetId)
			throws Exception {
		
		StringBuffer sb = new StringBuffer(" 1 = 1 ");
		
		Map input=new HashMap();
		
		sb.append(" and ").append(IBoSiteSetDIrInfoValue.S_ParentSitesetId).append("= :parentSitesetId");
		
		sb.append(" and ").append(IBoSiteSetDIrInfoValue.S_DirStatus).append("=:status");
		
		// The ORDER BY is appended last so it ends the clause after every condition.
		sb.append(" order by  ").append(IBoSiteSetDIrInfoValue.S_OrderSort).append(" asc");
		
		input.put("parentSitesetId", parentSiteSetId);
		
		input.put("status", "0");
		
		return BoSiteSetDIrInfoEngine.getBeans(sb.toString(), input);
	}

	
	@Override
	public IBoBpSiteSetScenarioValue[] getSiteSetScenarioBySiteId(
			Long siteSetId) throws Exception {
		StringBuffer sb = new StringBuffer(" 1 = 1 ");
		
		Map input=new HashMap();
		
		sb.append(" and ").append(IBoBpSiteSetScenarioValue.S_SitesetId).append("= :siteSetId");
		input.put("siteSetId", siteSetId);
		
		return BoBpSiteSetScenarioEngine.getBeans(sb.toString(), input);
	}

	
	@Override
	public void updateScenarioSetXml(String scenarioSetId, String processXml)
			throws Exception {
		// A non-numeric id throws NumberFormatException here, before anything is saved.
		long sitesetId=Long.valueOf(scenarioSetId);
		
		// A fresh bean is given only the key, the XML and UPDATE_DATE before it is saved.
		IBoSiteSetInfoValue boSiteSetInfoBean=new BoSiteSetInfoBean();
		
		boSiteSetInfoBean.setSitesetId(sitesetId);
		
		boSiteSetInfoBean.setProcessXml(processXml);
		
		boSiteSetInfoBean.setUpdateDate(BoSiteSetInfoEngine.getSysDate());
		
		BoSiteSetInfoEngine.save(boSiteSetInfoBean);
		
		
	}

	@Override
	public boolean checkSiteSetIdExists(String scenarioSetId) throws Exception {
		StringBuffer sb = new StringBuffer(" 1 = 1 ");
		
		Map input=new HashMap();
		
		// The id is bound as the String that was passed in, not parsed to a number first.
		sb.append(" and ").append(IBoSiteSetInfoValue.S_SitesetId).append(" = :siteSetId");
		input.put("siteSetId", scenarioSetId);
		int size=BoSiteSetInfoEngine.getBeansCount(sb.toString(), input);
		
		System.out.println(size);
		// True when at least one row carries that id.
		return size>0;
	}

}
