package com.jalnovia.opcf.siteset.service.interfaces;

import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDIrInfoValue;

import java.util.List;
import java.util.Map;

/**
 * <p>Title: 渠道接入场景目录Interface</p>
 */
public interface IEbopSiteSetDirSV {

	/**
	 * <p>Description:List渠道接入场景目录结构</p>
	 * @param params：封装的参数
	 * @return：List<Map<String, Object>>
	 */
	List<Map<String, Object>> getSiteSetDirTree( Map params ) throws Exception;
	
	/**
	 * <p>Description:获取渠道接入场景目录序列</p>
	 * @return：Long
	 */
	Long getNewId() throws Exception;
	
	/**
	 * <p>Description:保存单个渠道接入场景目录结构信息</p>
	 * @param values：IBoSiteSetDIrInfoValue
	 */
	void saveSiteSetDirInfo( IBoSiteSetDIrInfoValue values ) throws Exception;
	
	/**
	 * <p>Description:删除单个渠道接入场景目录结构信息</p>
	 * @param scenarioSetId：场景集ID
	 */
	void deleteSiteSetDIrInfo( Long scenarioSetId ) throws Exception;
	
}
