/*
 * Looks up a single template version by its TEMPLATE_TAG column through BOVmTemplateVersionEngine.
 */
package com.ai.aif.comframe.workflow.dao.impl;

import com.ai.aif.comframe.workflow.dao.interfaces.IVmTemplateVersionDAO;
import com.ai.comframe.config.bo.BOVmTemplateVersionBean;
import com.ai.comframe.config.bo.BOVmTemplateVersionEngine;

import java.util.HashMap;

public class VmTemplateVersionDAOImpl implements IVmTemplateVersionDAO {

	@Override
	public BOVmTemplateVersionBean getByTemplateTag(String templateTag)
			throws Exception {
		StringBuffer condition = new StringBuffer("TEMPLATE_TAG").append(" = :templateTag");
		HashMap<String, String> params = new HashMap<String, String>();
		// The tag is bound as given, with no blank check, unlike the workflow DAOs.
		params.put("templateTag", templateTag);
		BOVmTemplateVersionBean[] queryList = BOVmTemplateVersionEngine.getBeans(condition.toString(), params);
		// The tag is treated as a unique key: one row is returned, several rows throw an
		// exception, and no rows or a null array give null.
		if (queryList != null && queryList.length == 1) {
			return queryList[0];
		} else if (queryList != null && queryList.length > 1) {
			throw new Exception("[ERROR]More datas than one queryed by PK");
		} else {
			return null;
		}
	}

}
