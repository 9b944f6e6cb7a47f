package com.ai.aif.comframe.log.service.interfaces;

/**
 * 运行日志同步：能力调用次数、工作流运行日志
 */
public interface IBmgComframeSV {

	/** 把昨日的能力调用汇总入bp_abi_run_count */
	void syncYesterdayAbiRunCount() throws Exception;

	/** 把昨日创建的工作流运行记入流程运行日志 */
	void syncYesterdayWorkflowLog() throws Exception;

	/** 把全部工作流运行记入流程运行日志 */
	void syncProcessLog() throws Exception;
}
