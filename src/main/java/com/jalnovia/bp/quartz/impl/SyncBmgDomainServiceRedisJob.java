/*
 * Scheduled daily at 04:30 by BmgJobCollection. Each run looks up IRedisSV through ServiceFactory,
 * calls refreshBmgDomainServiceRedis, and then logs. An exception skips the log and is reported by
 * BmgCronJob.
 */
package com.jalnovia.bp.quartz.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.quartz.IBmgJobSV;
import com.jalnovia.bp.service.interfaces.IRedisSV;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncBmgDomainServiceRedisJob implements IBmgJobSV{
    private static final Logger log = LoggerFactory.getLogger(SyncBmgDomainServiceRedisJob.class);
	@Override
    public void execute() throws Exception {
        IRedisSV redisSV = (IRedisSV) ServiceFactory.getService(IRedisSV.class);
        
        redisSV.refreshBmgDomainServiceRedis();
        log.info("SyncBmgAbilityJob.execute--{}"+"系统能力相关数据同步缓存Job开始执行...");
    }

}
