package com.jalnovia.uspa.atom.service.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;

/**
 * 操作权限登记查询
 */
public interface ISecActionQuerySV {

	/**
	 * 按条件查询，startNum、endNum为-1时不分页
	 */
	public IBOSecActionValue[] getSecActionByCriteria(Criteria criteria, int startNum, int endNum) throws Exception;
}
