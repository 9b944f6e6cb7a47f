package com.jalnovia.uspa.components.menumgr.service.interfaces;

import java.util.Map;

/**
 * 菜单维护
 */
public interface ISECFunctionOperateSV {

	/**
	 * OPER_TYPE为ADD时新增菜单（菜单标识FUNC_CODE不可重复），为MOD时按FUNC_ID修改所给字段
	 */
	public Map opeateSecFunction(Map input) throws Exception;

	/**
	 * 按FUNC_ID删除没有子菜单的菜单及其授权
	 */
	public Map delSecFunction(Map input) throws Exception;

	/**
	 * 按FUNC_ID修改菜单状态STATE
	 */
	public Map updateSecFunctionState(Map input) throws Exception;
}
