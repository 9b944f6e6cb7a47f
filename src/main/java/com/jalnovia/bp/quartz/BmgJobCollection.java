/*
 * Eagerly created singleton that holds the fixed list of scheduled jobs, each pairing a cron
 * expression with the IBmgJobSV to run. ApplicationJobListener reads the list at startup, and list
 * order decides the index used in each job's Quartz names.
 */
package com.jalnovia.bp.quartz;

import com.jalnovia.bp.quartz.impl.SyncBmgAbilityJob;
import com.jalnovia.bp.quartz.impl.SyncBmgAbilityRunControlJob;
import com.jalnovia.bp.quartz.impl.SyncBmgDomainServiceRedisJob;
import com.jalnovia.bp.quartz.impl.SyncTenantScenarioAbiJob;
import com.jalnovia.bp.quartz.impl.SyncYesterdayAbiRunCountJob;
import com.jalnovia.bp.quartz.impl.SyncYesterdayWorkflowLogJob;

import java.util.ArrayList;
import java.util.List;

public class BmgJobCollection {
	private static final BmgJobCollection instance = new BmgJobCollection();
	
	private List<BmgJobContext> list = new ArrayList<BmgJobContext>();
	
	public static final BmgJobCollection getInstance() {
		return instance;
	}
	
	private BmgJobCollection() {
		BmgJobContext  bmgJobContext = null;
		//每半小时执行一次
		bmgJobContext = new BmgJobContext("0 */30 * * * ?", new SyncYesterdayAbiRunCountJob());
		list.add(bmgJobContext);

		bmgJobContext = new BmgJobContext("0 */30 * * * ?", new SyncYesterdayWorkflowLogJob());
		list.add(bmgJobContext);
		
		// Fires daily at 04:00:00, and the next three entries fire at 04:15, 04:30 and 04:50, so
		// these cache refreshes run one after another.
		bmgJobContext = new BmgJobContext("0 0 4 * * ?", new SyncBmgAbilityJob());
		list.add(bmgJobContext);

		bmgJobContext = new BmgJobContext("0 15 4 * * ?", new SyncBmgAbilityRunControlJob());
		list.add(bmgJobContext);
		
		bmgJobContext = new BmgJobContext("0 30 4 * * ?", new SyncBmgDomainServiceRedisJob());
		list.add(bmgJobContext);
		
		bmgJobContext = new BmgJobContext("0 50 4 * * ?", new SyncTenantScenarioAbiJob());
		list.add(bmgJobContext);
		//把所有的定时任务 由此加入!
		
	}

	/**
	 * Returns the backing list itself rather than a copy.
	 */
	public List<BmgJobContext> getJobContexts() {
		return list;
	}
}
