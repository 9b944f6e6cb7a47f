/*
 * Contract for persisting a single role value, either as a save or as a delete.
 */
package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;

/**
 * 角色保存与删除
 */
public interface ISecRoleOperateSV {

	public void saveValue(IBOSecRoleValue value) throws Exception;

	/**
	 * 删除已标记删除的角色
	 */
	public void deleteValue(IBOSecRoleValue value) throws Exception;
}
