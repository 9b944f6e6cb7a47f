/*
 * Reads ability and tenant ids from request parameters, passes them in a map to a usage-log query
 * service obtained from the service factory, and writes the returned analysis map to the response
 * as JSON.
 */
package com.jalnovia.bp.action.operationStatistics;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.components.usagelogmgr.service.interfaces.IBPUsageLogUnitQuerySV;
import com.jalnovia.bp.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UsageLogAction extends BaseAction{

	
	public void getUsageInfoAnalyzeByAbilityIdAndTenantId(HttpServletRequest req,HttpServletResponse res) throws Exception
	{
		IBPUsageLogUnitQuerySV bpLog= (IBPUsageLogUnitQuerySV)ServiceFactory.getService(IBPUsageLogUnitQuerySV.class);
		String abilityId=req.getParameter("ABILITY_ID");
		String tenantId=req.getParameter("TENANT_ID");
		// An absent request parameter yields null, which HashMap stores as the key's value rather
		// than omitting the key.
		Map m=new HashMap();
		m.put("ABILITY_ID", abilityId);
		m.put("TENANT_ID", tenantId);
		Map log=bpLog.getUsageLogAnalyzeByAbilityIdAndTenantId(m);
		HttpUtils.showMapToJson(res, log);
	}
	
}
