/*
 * Static facade over GenericEngine for role rows typed by BOSecRoleBean.S_TYPE. SecRoleQuerySVImpl
 * uses its paged read and new ids, and SecRoleOperateSVImpl uses its save.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.GenericEngine;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;

import java.util.Map;

/**
 * 角色的数据操作
 */
public class BOSecRoleEngine {

	/**
	 * Forwards every argument except isShowFK to GenericEngine.getBeans.
	 */
	public static BOSecRoleBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(BOSecRoleBean.class, BOSecRoleBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	/**
	 * Both saveValue and deleteValue in SecRoleOperateSVImpl arrive here.
	 */
	public static void save(IBOSecRoleValue value) throws Exception {
		GenericEngine.save(value);
	}

	public static Long getNewId() throws Exception {
		return GenericEngine.getNewId(BOSecRoleBean.S_TYPE);
	}

}
