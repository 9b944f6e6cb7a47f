/*
 * Runs syncProcessLog on the IBmgComframeSV obtained from ServiceFactory, with log lines before
 * and after. The closing log is written only when the sync returns normally, because an exception
 * goes straight to the caller.
 */
package com.jalnovia.bp.quartz.impl;

import com.ai.aif.comframe.log.service.interfaces.IBmgComframeSV;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.quartz.IBmgJobSV;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncProcessLogJob implements IBmgJobSV {
    private static final Logger log = LoggerFactory.getLogger(SyncProcessLogJob.class);
    
    @Override
    public void execute() throws Exception {
        IBmgComframeSV bmgComframeSV = (IBmgComframeSV) ServiceFactory.getService(IBmgComframeSV.class);
        log.info("SyncProcessLogJob.execute--{}"+"服务流日志同步Job开始执行...");
        bmgComframeSV.syncProcessLog();
        log.info("SyncProcessLogJob.execute--{}"+"服务流日志同步Job执行结束!");
    }

}
