/*
 * Passes every call straight through to BOAopSecAccessRuleEngine: listing all security access
 * rules, allocating ids, loading one rule by id, saving one bean or an array of them, and a paged
 * query with a matching count.
 */
package com.jalnovia.opcf.rule.dao.impl;

import com.jalnovia.opcf.rule.bo.BOAopSecAccessRuleBean;
import com.jalnovia.opcf.rule.bo.BOAopSecAccessRuleEngine;
import com.jalnovia.opcf.rule.dao.interfaces.IAopSecAccessRuleDAO;

import java.util.HashMap;
import java.util.Map;

public class AopSecAccessRuleDAOImpl implements IAopSecAccessRuleDAO {

	@Override
	public BOAopSecAccessRuleBean[] getAll() throws Exception {
		// The always-true ' 1=1 ' condition with an empty parameter map selects every rule row.
		return BOAopSecAccessRuleEngine.getBeans(" 1=1 ", new HashMap());
	}

	@Override
	public Long getNewId() throws Exception {
		// Unboxes the engine's id and boxes it again as a Long.
		return BOAopSecAccessRuleEngine.getNewId().longValue();
	}

	@Override
	public BOAopSecAccessRuleBean getAopSecAccessRule(long ruldId) throws Exception {
		return BOAopSecAccessRuleEngine.getBean(ruldId);
	}

	@Override
	public void save(BOAopSecAccessRuleBean bean) throws Exception {
		BOAopSecAccessRuleEngine.save(bean);
	}
	
	@Override
	public void save(BOAopSecAccessRuleBean[] bean) throws Exception {
		BOAopSecAccessRuleEngine.save(bean);
	}

	@Override
	public BOAopSecAccessRuleBean[] getAopSecAccessRules(String[] cols, String condition, Map parameter, int startNum, int endNum)
			throws Exception {
		// Giving getBeansCount the same condition and parameters yields the total behind this
		// page; the final false goes to the engine unchanged.
		return BOAopSecAccessRuleEngine.getBeans(cols, condition, parameter, startNum, endNum, false);
	}

	@Override
	public long getBeansCount(String condition, Map parameter) throws Exception {
		return BOAopSecAccessRuleEngine.getBeansCount(condition, parameter);
	}

}
