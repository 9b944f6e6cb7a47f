/*
 * Reads user-role relations through the relation engine: a criteria query turned into its
 * condition and bind parameters, and new relation IDs.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecUserRoleRelaEngine;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserRoleRelaQuerySV;

public class SecUserRoleRelaQuerySVImpl implements ISecUserRoleRelaQuerySV {

	public IBOSecUserRoleRelaValue[] getSecUserRoleRelaByCriteria(Criteria criteria, int startNum, int endNum) throws Exception {
		// The condition text and parameters both come from the same criteria, so its placeholders
		// match the map; startNum and endNum pass through unchanged.
		return BOSecUserRoleRelaEngine.getBeans(null, criteria.toString(), criteria.getParameters(), startNum, endNum, false);
	}

	public long getNewId() throws Exception {
		return BOSecUserRoleRelaEngine.getNewId().longValue();
	}
}
