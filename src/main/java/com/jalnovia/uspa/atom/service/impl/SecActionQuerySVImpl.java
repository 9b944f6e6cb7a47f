/*
 * Answers operation-permission queries by turning a Criteria into a paged BOSecActionEngine read.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecActionEngine;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecActionQuerySV;

public class SecActionQuerySVImpl implements ISecActionQuerySV {

	public IBOSecActionValue[] getSecActionByCriteria(Criteria criteria, int startNum, int endNum) throws Exception {
		// Splits the Criteria into its condition text (toString) and its parameter map. It asks
		// for all columns by passing null and forwards the row window unchanged.
		return BOSecActionEngine.getBeans(null, criteria.toString(), criteria.getParameters(), startNum, endNum, false);
	}
}
