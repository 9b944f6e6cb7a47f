/*
 * Declares one call returning active CSF service summaries as maps.
 */
package com.ai.aif.comframe.csf.service.interfaces;

import java.util.List;
import java.util.Map;

public interface IBmgSV {
	
	public List<Map> getCsfSrvServiceInfo() throws Exception;
	
}
