/*
 * Scheduled every 30 minutes by BmgJobCollection, alongside SyncYesterdayAbiRunCountJob. Each run
 * looks up IBmgComframeSV and calls syncYesterdayWorkflowLog between a start log and an end log.
 * If the call throws, the end log is skipped and BmgCronJob reports the exception.
 */
package com.jalnovia.bp.quartz.impl;

import com.ai.aif.comframe.log.service.interfaces.IBmgComframeSV;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.quartz.IBmgJobSV;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncYesterdayWorkflowLogJob implements IBmgJobSV{
    private static final Logger log = LoggerFactory.getLogger(SyncYesterdayWorkflowLogJob.class);
	@Override
    public void execute() throws Exception {
        IBmgComframeSV bmgComframeSV = (IBmgComframeSV) ServiceFactory.getService(IBmgComframeSV.class);
        log.info("SyncYesterdayWorkflowLogJob.execute--{}"+"昨日工作流日志数据入BMG日志相关表格Job开始执行...");
        bmgComframeSV.syncYesterdayWorkflowLog();
        log.info("SyncYesterdayWorkflowLogJob.execute--{}"+"昨日工作流日志数据入BMG日志相关表格Job执行结束!");
    }

}
