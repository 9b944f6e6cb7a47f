/*
 * Static data access for ability quota records through appframe's GenericEngine: getBeans loads
 * BOAopAbilityQuotaBean rows matching a Criteria, and save writes one value.
 */
package com.jalnovia.opcf.rule.bo;

import com.ai.appframe2.bo.GenericEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.opcf.rule.ivalues.IBOAopAbilityQuotaValue;

/**
 * 能力配额的数据操作
 */
public class BOAopAbilityQuotaEngine {

	public static BOAopAbilityQuotaBean[] getBeans(Criteria criteria) throws Exception {
		return GenericEngine.getBeans(BOAopAbilityQuotaBean.class, BOAopAbilityQuotaBean.S_TYPE, criteria);
	}

	public static void save(IBOAopAbilityQuotaValue value) throws Exception {
		GenericEngine.save(value);
	}

}
