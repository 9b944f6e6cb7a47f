/*
 * Implements IBmgJobSV by looking up IRedisSV through ServiceFactory on each run and then writing
 * one info log line. No method is called on that service.
 */
package com.jalnovia.bp.quartz.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.quartz.IBmgJobSV;
import com.jalnovia.bp.service.interfaces.IRedisSV;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncBmgExtensionJob implements IBmgJobSV{
    private static final Logger log = LoggerFactory.getLogger(SyncBmgExtensionJob.class);

    
    @Override
    public void execute() throws Exception {
        IRedisSV redisSV = (IRedisSV) ServiceFactory.getService(IRedisSV.class);
        
        log.info("SyncBmgAbilityJob.execute--{}"+"定制点相关数据同步缓存Job开始执行...");
    }

}
