package com.jalnovia.opcf.siteset.service.interfaces;

import com.jalnovia.opcf.scenariocatalog.ivalues.IBoSiteSetInfoValue;
import com.jalnovia.opcf.siteset.ivalues.IBoBpSiteSetScenarioValue;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDIrInfoValue;

import java.util.Map;

/**
 * <p>Title: 渠道接入场景Interface</p>
 */
public interface IEbopSiteSetSV {

	/**
	 * <p>Description:获取渠道接入场景ID序列</p>
	 * @return：long
	 */
	long getNewId() throws Exception;
	
	/**
	 * <p>Description:保存单个渠道接入场景信息</p>
	 * @param values：IBoSiteSetInfoValue
	 */
	void saveSiteSetInfo( IBoSiteSetInfoValue values ) throws Exception;
	
	/**
	 * <p>Description:关联渠道接入场景到场景集合</p>
	 * @return：Map
	 */
	Map saveScenarioSet( Map params ) throws Exception;
	
	/**
	 * <p>Description:保存批量渠道接入场景信息</p>
	 * @param pValues：IBoSiteSetInfoValue[]
	 */
	void saveBatch( IBoSiteSetInfoValue[] pValues ) throws Exception;
	
	/**
	 * <p>Description:解除渠道接入场景与场景集合关联</p>
	 * @return： Map
	 */
	Map delScenarioSet( Long siteSetId ) throws Exception;
	
	/**
	 * <p>Description:查询渠道接入数据的数量</p>
	 * @param siteName：场景名称
	 * @param siteCode：场景编码
	 * @param status：状态
	 * @return：int
	 */
	int getSiteSetCount( String siteName, String siteCode, String status ) throws Exception;
	
	/**
	 * <p>Description:List渠道接入数据</p>
	 * @param siteName：场景名称
	 * @param siteCode：场景编码
	 * @param status：状态
	 * @param startNum：分页起始行
	 * @param endNum：分页结束行
	 * @return：IBoSiteSetInfoValue[]
	 */
	IBoSiteSetInfoValue[] getSiteSetList( String siteName, String siteCode, String status,
			int startNum, int endNum ) throws Exception;
	
	/**
	 * <p>Description:更新渠道接入场景关联</p>
	 * @return：Map
	 */
	Map updateScenarioSetStatus( Long siteSetId, String status ) throws Exception;
	
	/**
	 * <p>Description:更新渠道接入场景Map数据</p>
	 * @param params：Map
	 * @return：Map
	 */
	Map updateScenarioSet( Map params ) throws Exception;
	
	/**
	 * <p>Description:List渠道接入场景目录</p>
	 * @param pDIRID：pDIRID
	 * @return：IBoSiteSetDIrInfoValue[]
	 */
	IBoSiteSetDIrInfoValue[] getChildSiteSetDirList( Long pDIRID ) throws Exception;
	
	/**
	 * <p>Description:List渠道接入场景关联关系</p>
	 * @param siteSetId：siteSetId
	 * @return：IBoBpSiteSetScenarioValue[]
	 */
	IBoBpSiteSetScenarioValue[] getSiteSetScenarioBySiteId( Long siteSetId ) throws Exception;
	
	/**
	 * <p>Description:更新渠道接入工作流信息</p>
	 * @param params：Map
	 * @return：Map
	 */
	Map updateScenarioSetXml( Map params ) throws Exception;
	
}
