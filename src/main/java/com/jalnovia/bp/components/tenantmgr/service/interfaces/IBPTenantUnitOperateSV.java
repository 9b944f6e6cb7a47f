package com.jalnovia.bp.components.tenantmgr.service.interfaces;

import java.io.OutputStream;
import java.util.Map;

/**
 * 租户开发
 */
public interface IBPTenantUnitOperateSV {

	/** 把通用开发脚手架的zip包写到输出流out */
	public void downloadScaffold(Map input, OutputStream out) throws Exception;
}
