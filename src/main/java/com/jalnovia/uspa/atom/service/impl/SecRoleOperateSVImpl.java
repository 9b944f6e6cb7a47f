/*
 * Role write service: both of its methods pass the value to BOSecRoleEngine.save.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.jalnovia.uspa.atom.bo.BOSecRoleEngine;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecRoleOperateSV;

public class SecRoleOperateSVImpl implements ISecRoleOperateSV {

	public void saveValue(IBOSecRoleValue value) throws Exception {
		BOSecRoleEngine.save(value);
	}

	/**
	 * Makes the same save call as saveValue, so what is written depends on the state the caller
	 * has set on the value.
	 */
	public void deleteValue(IBOSecRoleValue value) throws Exception {
		BOSecRoleEngine.save(value);
	}
}
