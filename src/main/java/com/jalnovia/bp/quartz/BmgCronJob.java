/*
 * Quartz job that every trigger created by ApplicationJobListener runs. It takes the IBmgJobSV
 * stored under BMG_SCHEDULER_VAR in the job data map, logs that object's simple class name, and
 * calls its execute method.
 */
package com.jalnovia.bp.quartz;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BmgCronJob implements Job {
	
	private static final Logger log = LoggerFactory.getLogger(BmgCronJob.class);

	public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {
		JobDataMap data = jobExecutionContext.getJobDetail().getJobDataMap();
		IBmgJobSV sv = (IBmgJobSV) data.get("BMG_SCHEDULER_VAR");
		String className = sv.getClass().getSimpleName();
		try {
			log.info("BmgCronJob.execute--{}准备执行业务中台定时任务，当前待执行类为<"+className+">....");
			
			sv.execute();
			
			log.info("BmgCronJob.execute--{}业务中台定时任务执行类<"+className+">执行完毕!");
		} catch (Exception e) {
			log.error("BmgCronJob.execute--{}业务中台定时任务执行类为<"+className+">执行定时任务出现异常", e);
		}
	}

}
