/*
 * Contract for querying role values by criteria and for drawing new role IDs.
 */
package com.jalnovia.uspa.atom.service.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;

/**
 * 角色查询
 */
public interface ISecRoleQuerySV {

	/**
	 * 按条件查询，startNum、endNum为-1时不分页
	 */
	public IBOSecRoleValue[] getSecRoleByCriteria(Criteria criteria, int startNum, int endNum) throws Exception;

	/**
	 * Returns a new role ID as a primitive long.
	 */
	public long getNewId() throws Exception;
}
