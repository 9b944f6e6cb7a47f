package com.jalnovia.uspa.components.menumgr.service.interfaces;

import com.jalnovia.uspa.common.service.impl.UserInfo;

import java.util.Map;

/**
 * The UserInfo overload also records the returned function codes on that user; a null user skips
 * the recording.
 */
public interface ISECFunctionQuerySV {
	
	/**
	 * 获取某个节点下的子节点树结构（所有子节点）
	 * 
	 * @param input
	 *            包含父节点ID=PARENT_ID字段
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	public Map getAllSubSecFunctions(Map input) throws Exception;
	
	/**
	 * 获取某个节点下的子节点树结构（所有子节点）
	 * 
	 * @param userInfo
	 * @param input
	 *            包含父节点ID=PARENT_ID字段
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	public Map getAllSubSecFunctions(UserInfo userInfo,Map input) throws Exception;

}
