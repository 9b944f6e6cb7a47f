/*
 * Declares storage for ability quota rows: saving one bean and fetching the beans stored for an
 * ability id.
 */
package com.jalnovia.opcf.rule.dao.interfaces;

import com.jalnovia.opcf.rule.bo.BOAopAbilityQuotaBean;

public interface IAopAbilityQuotaDAO{

    public void save(BOAopAbilityQuotaBean boAopAbilityQuota) throws Exception;

    BOAopAbilityQuotaBean[] getAopAbilityQuotaBeanById(long abilityId) throws Exception;
}
