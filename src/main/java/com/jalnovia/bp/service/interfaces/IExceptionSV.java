package com.jalnovia.bp.service.interfaces;

import java.util.Map;

/**
 * 异常编码：编码exceCode与描述description，按编码分页查询，逐个或按导入的Excel新增
 */
public interface IExceptionSV {

	/** 按编码code模糊查询，取第startNum至endNum行 */
	public Map queryException(Map input) throws Exception;

	/** 新增异常编码exceCode */
	public Map operateException(Map input) throws Exception;

	/** 修改Id对应的异常编码 */
	public Map modifyException(Map input) throws Exception;

	/** 删除Id对应的异常编码 */
	public Map deleteException(Map input) throws Exception;

	/** 导入excelList中的异常编码：已有的编码改描述，其余新增 */
	public Map importExceptionExcel(Map input) throws Exception;
}
