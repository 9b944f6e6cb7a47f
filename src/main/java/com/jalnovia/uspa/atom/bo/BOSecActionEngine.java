package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.GenericEngine;

import java.util.Map;

/**
 * 操作权限登记的数据操作
 */
public class BOSecActionEngine {

	public static BOSecActionBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(BOSecActionBean.class, BOSecActionBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

}
