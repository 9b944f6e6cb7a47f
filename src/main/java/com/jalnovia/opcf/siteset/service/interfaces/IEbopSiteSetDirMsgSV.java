package com.jalnovia.opcf.siteset.service.interfaces;

import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDirMsgValue;

import java.util.Map;

/**
 * <p>Title: 渠道接入场景目录消息</p>
 */
public interface IEbopSiteSetDirMsgSV {

	/**
	 * <p>Description:List渠道接入场景目录（有分页）</p>
	 * @param params：封装的参数
	 * @param startNum：起始页
	 * @param endNum：结束页
	 * @return：IBoSiteSetDirMsgValue[]
	 */
	IBoSiteSetDirMsgValue[] getEbopSetDirectorList( Map<String, String> params, int startNum, int endNum ) throws Exception;
	
	/**
	 * <p>Description:查询渠道接入场景目录的数量</p>
	 * @param params：封装的参数
	 * @return：int
	 */
	int getEbopSetDirectorListCount(Map<String,String> params) throws Exception;

}
