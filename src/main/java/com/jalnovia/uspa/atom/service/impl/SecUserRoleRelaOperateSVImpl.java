/*
 * Passes a whole array of user-role relation values straight to the engine's batch save in a
 * single call, adding no checks of its own.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.jalnovia.uspa.atom.bo.BOSecUserRoleRelaEngine;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserRoleRelaOperateSV;

public class SecUserRoleRelaOperateSVImpl implements ISecUserRoleRelaOperateSV {

	public void saveBatchValues(IBOSecUserRoleRelaValue[] values) throws Exception {
		BOSecUserRoleRelaEngine.saveBatch(values);
	}
}
