package com.jalnovia.bp.service.interfaces;

import java.util.Map;

/**
 * 业务流程运行日志查询
 */
public interface IOperationLogSV {

	/** 按流程模板、租户名称、状态、开始日期区间分页查询，startNum至endNum行 */
	Map findProcessRunLogList(Map param) throws Exception;
}
