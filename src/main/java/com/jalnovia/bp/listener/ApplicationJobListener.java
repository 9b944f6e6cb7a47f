/*
 * At web application start, takes every job context held by the BmgJobCollection singleton and
 * schedules it on the default Quartz scheduler, and at stop shuts that scheduler down. Each
 * context becomes a JobDetail that runs BmgCronJob, plus a CronTrigger built from the context's
 * cron expression. The context's IBmgJobSV goes into the job data map, where BmgCronJob reads it
 * back. A scheduler failure or an invalid cron expression is logged and not rethrown, so the web
 * application still starts.
 */
package com.jalnovia.bp.listener;

import com.jalnovia.bp.quartz.BmgCronJob;
import com.jalnovia.bp.quartz.BmgJobCollection;
import com.jalnovia.bp.quartz.BmgJobContext;

import java.text.ParseException;
import java.util.List;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.commons.collections.CollectionUtils;
import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.impl.StdSchedulerFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet listener that, at web application start, registers every job in BmgJobCollection with
 * the default Quartz scheduler, and at its stop shuts that scheduler down.
 */
public class ApplicationJobListener implements ServletContextListener{
	
	private static final Logger log = LoggerFactory.getLogger(ApplicationJobListener.class);
	
	public void contextInitialized(ServletContextEvent sce) {
		log.info("ApplicationJobListener.contextInitialized--{}The BMG application start...");
		try {
			List<BmgJobContext> jobContexts = BmgJobCollection.getInstance().getJobContexts();
			if (CollectionUtils.isNotEmpty(jobContexts)) {
				Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
				
				// The index i keeps the Quartz names unique: the first context gets job
				// BmgCronJob0 in group BmgCronJobGrp0 and trigger BmgCronTrigger0 in
				// BmgCronTriggerGrp0. If a later index fails, the contexts scheduled before it
				// stay scheduled.
				for (int i = 0; i < jobContexts.size(); i++) {
					BmgJobContext bmgJobContext = jobContexts.get(i);
					//启动调度
					scheduler.start();
					//定义一个Trigger
					JobDetail job = new JobDetail("BmgCronJob"+i, "BmgCronJobGrp"+i, BmgCronJob.class);
					// The CronTrigger constructor parses the expression here, so an invalid
					// expression raises the ParseException caught below.
					Trigger trigger = new CronTrigger("BmgCronTrigger"+i, "BmgCronTriggerGrp"+i, bmgJobContext.getCronExp());
					// This key must match the one that BmgCronJob.execute reads.
					job.getJobDataMap().put("BMG_SCHEDULER_VAR", bmgJobContext.getBmgJobSV());
					scheduler.scheduleJob(job, trigger);
				}
			}
			
			log.info("ApplicationJobListener.contextInitialized--{}The BMG application start success!!!");
			// Returning here limits the trailing error log to the two exception paths.
			return;
		} catch (SchedulerException e) {
			log.error("ApplicationJobListener.contextInitialized--{}获取Scheduler实例失败--SchedulerException", e);
		} catch (ParseException e) {
			log.error("ApplicationJobListener.contextInitialized--{}获取Scheduler实例失败--ParseException", e);
		} 
		
		log.error("ApplicationJobListener.contextInitialized--{}The BMG application start error, please check the error log!!!");
	}

	public void contextDestroyed(ServletContextEvent sce) {
		try {
			StdSchedulerFactory.getDefaultScheduler().shutdown();
		} catch (SchedulerException e) {
			log.error("ApplicationJobListener.contextDestroyed--{}关闭Scheduler失败--SchedulerException", e);
		}
	}

}
