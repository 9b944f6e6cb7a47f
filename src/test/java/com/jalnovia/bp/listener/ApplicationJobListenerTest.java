/*
 * Checks that starting the web app schedules six job groups on the default Quartz scheduler, and
 * that the listener's stop and start hooks shut the scheduler down and schedule the jobs again.
 */
package com.jalnovia.bp.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnovia.test.WebTestSupport;

import org.junit.Test;
import org.quartz.CronTrigger;
import org.quartz.Scheduler;
import org.quartz.impl.StdSchedulerFactory;

public class ApplicationJobListenerTest {

	@Test
	public void theStartSchedulesTheSixJobsOnTheirCronTimes() throws Exception {
		WebTestSupport.start();
		Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
		assertEquals(6, scheduler.getJobGroupNames().length);
		// The Quartz expression fires at 04:50:00 every day.
		assertEquals("0 50 4 * * ?", ((CronTrigger) scheduler.getTrigger("BmgCronTrigger5", "BmgCronTriggerGrp5")).getCronExpression());
	}

	@Test
	public void theStopShutsTheSchedulerDownAndTheNextStartSchedulesAgain() throws Exception {
		WebTestSupport.start();
		Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
		ApplicationJobListener listener = new ApplicationJobListener();
		listener.contextDestroyed(null);
		assertTrue(scheduler.isShutdown());
		listener.contextInitialized(null);
		// The default scheduler is fetched again because the old instance is shut down.
		assertEquals(6, StdSchedulerFactory.getDefaultScheduler().getJobGroupNames().length);
	}
}
