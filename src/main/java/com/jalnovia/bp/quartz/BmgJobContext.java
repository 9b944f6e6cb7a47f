/*
 * Pairs a cron expression with the IBmgJobSV it triggers. The listener reads both values only when
 * it schedules, so setter calls made after startup leave existing triggers unchanged.
 */
package com.jalnovia.bp.quartz;

public class BmgJobContext {
	/**
	 * 定时器（cron）表达式
	 */
	private String cronExp;
	
	/**
	 * Quartz调度器执行任务时调用的实现（业务）类
	 */
	private IBmgJobSV bmgJobSV;

	public BmgJobContext(String cronExp, IBmgJobSV bmgJobSV) {
		this.cronExp = cronExp;
		this.bmgJobSV = bmgJobSV;
	}

	public String getCronExp() {
		return cronExp;
	}

	public void setCronExp(String cronExp) {
		this.cronExp = cronExp;
	}

	public IBmgJobSV getBmgJobSV() {
		return bmgJobSV;
	}

	public void setBmgJobSV(IBmgJobSV bmgJobSV) {
		this.bmgJobSV = bmgJobSV;
	}
}
