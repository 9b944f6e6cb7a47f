/*
 * Static task-data access: each method hands the task bean class and its shared object type to
 * GenericEngine.
 */
package com.ai.aif.comframe.workflow.bo;

import com.ai.aif.comframe.workflow.ivalues.IBOVmTaskValue;
import com.ai.appframe2.bo.GenericEngine;

import java.util.Map;

/**
 * 工作流任务的数据操作
 */
public class BOVmTaskEngine {

	/**
	 * startNum and endNum go to GenericEngine unchanged as the row range.
	 */
	public static BOVmTaskBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(BOVmTaskBean.class, BOVmTaskBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	public static int getBeansCount(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeansCount(BOVmTaskBean.S_TYPE, condition, parameter);
	}

	/**
	 * VmTaskSVImpl parses its string task id into this long before calling.
	 */
	public static BOVmTaskBean getBean(long taskId) throws Exception {
		return GenericEngine.getBean(BOVmTaskBean.class, BOVmTaskBean.S_TYPE, taskId);
	}

	public static void save(IBOVmTaskValue value) throws Exception {
		GenericEngine.save(value);
	}

}
