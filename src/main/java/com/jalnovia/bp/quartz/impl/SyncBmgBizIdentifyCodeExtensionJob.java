/*
 * Implements IBmgJobSV by looking up IRedisSV through ServiceFactory on each run and then writing
 * an info log line. No method is called on the service it obtains.
 */
package com.jalnovia.bp.quartz.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.quartz.IBmgJobSV;
import com.jalnovia.bp.service.interfaces.IRedisSV;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncBmgBizIdentifyCodeExtensionJob implements IBmgJobSV{
    private static final Logger log = LoggerFactory.getLogger(SyncBmgBizIdentifyCodeExtensionJob.class);
    
    @Override
    public void execute() throws Exception {
        IRedisSV redisSV = (IRedisSV) ServiceFactory.getService(IRedisSV.class);
        
        log.info("SyncBmgAbilityJob.execute--{}"+"租户业务身份定制数据同步缓存Job开始执行...");
    }

}
