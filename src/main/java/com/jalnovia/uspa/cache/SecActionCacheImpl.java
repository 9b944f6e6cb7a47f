/*
 * Builds the lookup for a cache base class: it asks the action query service for every action
 * whose STATE equals "U" and maps each action code to its action id.
 */
package com.jalnovia.uspa.cache;

import com.ai.appframe2.complex.cache.impl.AbstractCache;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecActionQuerySV;

import java.util.HashMap;

import org.apache.commons.lang.ArrayUtils;

/*
 * 操作权限缓存：actionCode -> actionId
 */
public class SecActionCacheImpl extends AbstractCache{

	@Override
	public HashMap getData() throws Exception {
		
		HashMap dataMap = new HashMap();
		ISecActionQuerySV secActionQuerySV = (ISecActionQuerySV)ServiceFactory.getService(ISecActionQuerySV.class);
		
		Criteria sql = new Criteria();
		// Only rows with STATE equal to "U" reach the map; rows in any other state are absent from
		// the cache.
		sql.addEqual("STATE", "U");
		IBOSecActionValue[] secActions = secActionQuerySV
				.getSecActionByCriteria(sql, -1, -1);
		// An empty or null result still yields an empty, non-null map.
		if (ArrayUtils.isEmpty(secActions)) {
			return dataMap;
		}
		
		// If two actions share a code, the later one in the array overwrites the earlier id.
		for (IBOSecActionValue secAction : secActions) {
			dataMap.put(secAction.getActionCode(), secAction.getActionId());
		}
		
		return dataMap;
	}

}
