/*
 * Contract for scheduled work: BmgCronJob calls execute on each trigger firing and logs any
 * exception it throws.
 */
package com.jalnovia.bp.quartz;

public interface IBmgJobSV {
	
	void execute() throws Exception;
}
