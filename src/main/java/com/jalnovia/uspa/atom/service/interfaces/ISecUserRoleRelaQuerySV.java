/*
 * Contract for querying user-role relations by criteria and for drawing new relation IDs.
 */
package com.jalnovia.uspa.atom.service.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;

/**
 * 用户角色关系查询
 */
public interface ISecUserRoleRelaQuerySV {

	/**
	 * 按条件查询，startNum、endNum为-1时不分页
	 */
	public IBOSecUserRoleRelaValue[] getSecUserRoleRelaByCriteria(Criteria criteria, int startNum, int endNum) throws Exception;

	public long getNewId() throws Exception;
}
