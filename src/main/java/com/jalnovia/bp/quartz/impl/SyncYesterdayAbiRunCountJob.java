/*
 * Scheduled every 30 minutes by BmgJobCollection. Each run looks up IBmgComframeSV through
 * ServiceFactory and calls syncYesterdayAbiRunCount between a start log and an end log. If the
 * sync throws, the end log is skipped and BmgCronJob logs the exception.
 */
package com.jalnovia.bp.quartz.impl;

import com.ai.aif.comframe.log.service.interfaces.IBmgComframeSV;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.quartz.IBmgJobSV;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncYesterdayAbiRunCountJob implements IBmgJobSV{
    private static final Logger log = LoggerFactory.getLogger(SyncYesterdayAbiRunCountJob.class);
	@Override
    public void execute() throws Exception {
        IBmgComframeSV bmgComframeSV = (IBmgComframeSV) ServiceFactory.getService(IBmgComframeSV.class);
        log.info("SyncYesterdayAbiRunCountJob.execute--{}"+"每日同步商业能力运行数据入表bp_abi_run_count任务开始执行...");
        bmgComframeSV.syncYesterdayAbiRunCount();
        log.info("SyncYesterdayAbiRunCountJob.execute--{}"+"每日同步商业能力运行数据入表bp_abi_run_count任务执行结束!");
    }

}
