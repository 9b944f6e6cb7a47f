/*
 * Provides shared lookups for the web pages. getStaticData reads code-table entries from
 * StaticDataUtil, either one entry matched by type and value or every entry of a type. It flattens
 * each entry into a map of its fields and writes DATAS, TOTAL, RESULT_CODE and RESULT_MSG as JSON
 * through HttpUtils.showMapToJson.
 */
package com.jalnovia.bp.action.common;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.ai.common.bo.BOBsStaticDataBean;
import com.ai.common.ivalues.IBOBsStaticDataValue;
import com.ai.common.util.StaticDataUtil;
import com.jalnovia.bp.components.abilitymgr.service.interfaces.IBPAbilityUnitQuerySV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 公共ACTION
 */
public class commonAction extends BaseAction {

	/**
	 * 获取静态数据
	 *
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getStaticData(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String type = HttpUtil.getParameter(request, "type");
		String value = HttpUtil.getParameter(request, "value");
		Map retMap = new HashMap();
		Object[] os = null;
		// type is required; without it the response has RESULT_CODE "0", TOTAL 0 and no DATAS
		// entry.
		if (StringUtil.isNotEmpty(type)) {
			// A non-blank value narrows the lookup to a single entry, while a null, empty or
			// whitespace-only value returns all entries of the type.
			if (StringUtils.isNotBlank(value)) {
				IBOBsStaticDataValue bsStaticDataValue = StaticDataUtil
						.getStaticData(type, value);
				// An unknown type and value pair leaves os null, which still produces RESULT_CODE
				// "1" with an empty DATAS list and TOTAL 0.
				if (null != bsStaticDataValue) {
					os = new BOBsStaticDataBean[1];
					os[0] = bsStaticDataValue;
				}
			} else {
				os = StaticDataUtil.getStaticData(type);
			}
			List staticData = new ArrayList();
			if (null != os) {
				// Each entry becomes a map of seven code-table fields under upper-case keys.
				for (Object o : os) {
					IBOBsStaticDataValue ds = (IBOBsStaticDataValue) o;
					Map v = new HashMap();
					v.put("CODE_NAME", ds.getCodeName());
					v.put("CODE_TYPE", ds.getCodeType());
					v.put("CODE_VALUE", ds.getCodeValue());
					v.put("CODE_TYPE_ALIAS", ds.getCodeTypeAlias());
					v.put("SORT_ID", ds.getSortId());
					v.put("STATE", ds.getState());
					v.put("EXTERN_CODE_TYPE", ds.getExternCodeType());
					staticData.add(v);
				}
			}
			retMap.put("DATAS", staticData);
			// TOTAL is the length of the array, so a type with three entries gives three maps in
			// DATAS and TOTAL 3.
			retMap.put("TOTAL", os == null ? 0 : os.length);
			retMap.put("RESULT_CODE", "1");
			retMap.put("RESULT_MSG", "执行成功");
		} else {
			retMap.put("TOTAL", 0);
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "入参参数为空");
		}
		HttpUtils.showMapToJson(response, retMap);
	}

	public void getTestJSON(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String tenantCode = request.getParameter("TENANT_CODE");
		String abilityCode = request.getParameter("ABILITY_CODE");
		String extensionCode = request.getParameter("EXTENSION_CODE");
		String paramStr = request.getParameter("PARAM_STR");

		Map input = new HashMap();
		input.put("TENANT_CODE", tenantCode);
		input.put("ABILITY_CODE", abilityCode);
		input.put("EXTENSION_CODE", extensionCode);
		input.put("PARAM_STR", paramStr);

		IBPAbilityUnitQuerySV sv = (IBPAbilityUnitQuerySV)ServiceFactory
				.getService(IBPAbilityUnitQuerySV.class);

	}
}
