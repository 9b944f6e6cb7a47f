/*
 * Scheduled daily at 04:50, the last of the morning refreshes in BmgJobCollection. Each run logs a
 * start line, looks up IRedisSV, and calls refreshBmgTenantScenarioAbiRedis. The end line is
 * written only if that call returns normally.
 */
package com.jalnovia.bp.quartz.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.quartz.IBmgJobSV;
import com.jalnovia.bp.service.interfaces.IRedisSV;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncTenantScenarioAbiJob implements IBmgJobSV {
	private static final Logger log = LoggerFactory.getLogger(SyncTenantScenarioAbiJob.class);

	@Override
	public void execute() throws Exception {
		log.info("SyncTenantScenarioAbiJob.execute--{}" + "租户|场景|商业能力关系数据同步缓存Job开始执行...");
		IRedisSV redisSV = (IRedisSV) ServiceFactory.getService(IRedisSV.class);
		redisSV.refreshBmgTenantScenarioAbiRedis();

		log.info("SyncTenantScenarioAbiJob.execute--{}" + "租户|场景|商业能力关系数据同步缓存Job执行结束!");
	}

}
