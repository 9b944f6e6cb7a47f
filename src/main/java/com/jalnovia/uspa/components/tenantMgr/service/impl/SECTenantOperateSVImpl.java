package com.jalnovia.uspa.components.tenantMgr.service.impl;

import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantOperateSV;

import java.util.Map;

public class SECTenantOperateSVImpl implements ISECTenantOperateSV {

	public Map userTenantBindUnbind(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}
}
