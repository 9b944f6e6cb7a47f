/*
 * Contract for fetching one template version by its template tag.
 */
package com.ai.aif.comframe.workflow.dao.interfaces;

import com.ai.comframe.config.bo.BOVmTemplateVersionBean;

public interface IVmTemplateVersionDAO {

	BOVmTemplateVersionBean getByTemplateTag(String templateTag) throws Exception;

}
