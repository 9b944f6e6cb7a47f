package com.jalnovia.opcf.rule.service.interfaces;

import java.util.Map;

/**
 * Both methods take and return raw Maps, so the expected keys are fixed only by implementations.
 */
public interface  IAopAbilityQuotaSV
{

    /**
     * 保存定额信息
     *
     * @param quotaInfos
     * @throws Exception
     */
    public void save(Map quotaInfos) throws Exception;

    /**
     * 获取定额信息列表
     *
     * @param condition
     * @return
     * @throws Exception
     */
    public Map getAbilityQuotaInfos(Map condition) throws Exception;
}
