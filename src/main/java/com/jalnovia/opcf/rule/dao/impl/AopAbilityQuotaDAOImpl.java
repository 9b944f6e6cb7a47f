/*
 * Saves ability quota beans and looks them up by ability id, leaving all database work to
 * BOAopAbilityQuotaEngine.
 */
package com.jalnovia.opcf.rule.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.opcf.rule.bo.BOAopAbilityQuotaBean;
import com.jalnovia.opcf.rule.bo.BOAopAbilityQuotaEngine;
import com.jalnovia.opcf.rule.dao.interfaces.IAopAbilityQuotaDAO;

public class AopAbilityQuotaDAOImpl implements IAopAbilityQuotaDAO {

	@Override
	public void save(BOAopAbilityQuotaBean bean) throws Exception {
		BOAopAbilityQuotaEngine.save(bean);
	}

	/**
	 * 根据能力ID查询能力的额度设置
	 */
	public BOAopAbilityQuotaBean[] getAopAbilityQuotaBeanById(long abilityId) throws Exception {
		Criteria sql = new Criteria();
		// The only condition is equality on ABILITY_ID, so every quota row for that ability comes
		// back.
		sql.addEqual("ABILITY_ID", abilityId);
		return BOAopAbilityQuotaEngine.getBeans(sql);
	}
}
