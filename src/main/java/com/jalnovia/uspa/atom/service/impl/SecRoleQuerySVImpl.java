/*
 * Role read service: Criteria-based paged queries and new role ids, both through BOSecRoleEngine.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecRoleEngine;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecRoleQuerySV;

public class SecRoleQuerySVImpl implements ISecRoleQuerySV {

	public IBOSecRoleValue[] getSecRoleByCriteria(Criteria criteria, int startNum, int endNum) throws Exception {
		// Uses the Criteria's text as the condition and its parameters as the map, with null for
		// all columns.
		return BOSecRoleEngine.getBeans(null, criteria.toString(), criteria.getParameters(), startNum, endNum, false);
	}

	public long getNewId() throws Exception {
		// longValue unboxes the engine's Long, so a null id would raise NullPointerException here.
		return BOSecRoleEngine.getNewId().longValue();
	}
}
