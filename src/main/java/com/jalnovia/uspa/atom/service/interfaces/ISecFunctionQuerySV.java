package com.jalnovia.uspa.atom.service.interfaces;

import com.ai.appframe2.common.DataContainerInterface;

import java.util.Map;

/**
 * 菜单查询
 */
public interface ISecFunctionQuerySV {

	/**
	 * 节点parentId下的全部子孙菜单（parentId为-1时为全部菜单），按FUNC_NAME、FUNC_CODE、FUNC_URL模糊及STATE精确过滤
	 */
	public DataContainerInterface[] getAllSubSecFunctions(long parentId, Map input) throws Exception;
}
