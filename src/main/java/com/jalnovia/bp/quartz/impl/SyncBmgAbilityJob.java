/*
 * Scheduled daily at 04:00 by BmgJobCollection. Each run looks up IRedisSV through ServiceFactory,
 * calls refreshBmgAbility, and then logs. An exception skips the log and is handled by BmgCronJob.
 */
package com.jalnovia.bp.quartz.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.quartz.IBmgJobSV;
import com.jalnovia.bp.service.interfaces.IRedisSV;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncBmgAbilityJob implements IBmgJobSV{
    private static final Logger log = LoggerFactory.getLogger(SyncBmgAbilityJob.class);

    
    @Override
    public void execute() throws Exception {
        IRedisSV redisSV = (IRedisSV) ServiceFactory.getService(IRedisSV.class);

        redisSV.refreshBmgAbility();
        
        log.info("SyncBmgAbilityJob.execute--{}"+"商业能力相关数据同步缓存Job开始执行...");
    }

}
