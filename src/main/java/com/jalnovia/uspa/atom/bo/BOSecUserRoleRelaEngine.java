/*
 * Static facade over GenericEngine for user-role link rows. It offers a paged read, a batch save
 * and id generation, with no single-row save.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.GenericEngine;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;

import java.util.Map;

/**
 * 用户角色关系的数据操作
 */
public class BOSecUserRoleRelaEngine {

	/**
	 * All arguments except isShowFK are forwarded to GenericEngine.getBeans.
	 */
	public static BOSecUserRoleRelaBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(BOSecUserRoleRelaBean.class, BOSecUserRoleRelaBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	/**
	 * Saves all the given links through one saveBatch call.
	 */
	public static void saveBatch(IBOSecUserRoleRelaValue[] values) throws Exception {
		GenericEngine.saveBatch(values);
	}

	public static Long getNewId() throws Exception {
		return GenericEngine.getNewId(BOSecUserRoleRelaBean.S_TYPE);
	}

}
