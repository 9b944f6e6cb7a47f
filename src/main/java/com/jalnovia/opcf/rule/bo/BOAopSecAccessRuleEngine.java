/*
 * Static data access for access-control rule records, each call delegated to GenericEngine with
 * BOAopSecAccessRuleBean and its S_TYPE: condition queries over all rows or a row range, counts,
 * lookup by id, single and batch saves, and new ids.
 */
package com.jalnovia.opcf.rule.bo;

import com.ai.appframe2.bo.GenericEngine;
import com.jalnovia.opcf.rule.ivalues.IBOAopSecAccessRuleValue;

import java.util.Map;

/**
 * 接入控制规则的数据操作
 */
public class BOAopSecAccessRuleEngine {

	public static BOAopSecAccessRuleBean[] getBeans(String condition, Map parameter) throws Exception {
		// Null columns and -1 for both bounds fetch every column and row, the same -1 that
		// ObjectUtils.setPageInfo writes when no page is given.
		return GenericEngine.getBeans(BOAopSecAccessRuleBean.class, BOAopSecAccessRuleBean.S_TYPE, null, condition, parameter, -1, -1);
	}

	public static BOAopSecAccessRuleBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		// startNum and endNum are passed straight through, so X_START and X_END from setPageInfo
		// fit here.
		return GenericEngine.getBeans(BOAopSecAccessRuleBean.class, BOAopSecAccessRuleBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	public static int getBeansCount(String condition, Map parameter) throws Exception {
		// Takes the same condition and parameters as getBeans, giving the total for a paged list.
		return GenericEngine.getBeansCount(BOAopSecAccessRuleBean.S_TYPE, condition, parameter);
	}

	public static BOAopSecAccessRuleBean getBean(long id) throws Exception {
		return GenericEngine.getBean(BOAopSecAccessRuleBean.class, BOAopSecAccessRuleBean.S_TYPE, id);
	}

	public static void save(IBOAopSecAccessRuleValue value) throws Exception {
		GenericEngine.save(value);
	}

	public static void save(IBOAopSecAccessRuleValue[] values) throws Exception {
		// The whole array goes through one saveBatch call.
		GenericEngine.saveBatch(values);
	}

	public static Long getNewId() throws Exception {
		// Allocates an id for this object type from GenericEngine.
		return GenericEngine.getNewId(BOAopSecAccessRuleBean.S_TYPE);
	}

}
