/*
 * Static facade over GenericEngine for operation-permission rows typed by BOSecActionBean.S_TYPE.
 * It offers paged reads, counts, single saves and id generation.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.GenericEngine;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;

import java.util.Map;

/**
 * 操作权限登记的数据操作
 */
public class BOSecActionEngine {

	/**
	 * SecActionQuerySVImpl calls this with null cols and false for isShowFK, taking its condition
	 * and parameters from a Criteria.
	 */
	public static BOSecActionBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(BOSecActionBean.class, BOSecActionBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	public static int getBeansCount(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeansCount(BOSecActionBean.S_TYPE, condition, parameter);
	}

	/**
	 * Takes the value interface, so any IBOSecActionValue can be passed, not only BOSecActionBean.
	 */
	public static void save(IBOSecActionValue value) throws Exception {
		GenericEngine.save(value);
	}

	/**
	 * The id comes from the generator tied to BOSecActionBean.S_TYPE.
	 */
	public static Long getNewId() throws Exception {
		return GenericEngine.getNewId(BOSecActionBean.S_TYPE);
	}

}
