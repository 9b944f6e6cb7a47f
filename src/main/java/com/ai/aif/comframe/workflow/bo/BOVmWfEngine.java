/*
 * Static workflow-instance access that passes the bean class and its shared object type to
 * GenericEngine.
 */
package com.ai.aif.comframe.workflow.bo;

import com.ai.aif.comframe.workflow.ivalues.IBOVmWfValue;
import com.ai.appframe2.bo.GenericEngine;

import java.util.Map;

/**
 * 工作流实例的数据操作
 */
public class BOVmWfEngine {

	public static BOVmWfBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(BOVmWfBean.class, BOVmWfBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	/**
	 * Short form that passes a null column list and a start and end of -1 to the full overload.
	 */
	public static BOVmWfBean[] getBeans(String condition, Map parameter) throws Exception {
		return getBeans(null, condition, parameter, -1, -1, false);
	}

	public static int getBeansCount(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeansCount(BOVmWfBean.S_TYPE, condition, parameter);
	}

	/**
	 * Writes any IBOVmWfValue through GenericEngine.save.
	 */
	public static void save(IBOVmWfValue value) throws Exception {
		GenericEngine.save(value);
	}

}
