/* Stand-in for the outside static-data bean (com.ai.common): one row of BS_STATIC_DATA. */
package com.ai.common.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.common.ivalues.IBOBsStaticDataValue;

public class BOBsStaticDataBean extends DataContainer implements IBOBsStaticDataValue {

	public static final ObjectType S_TYPE;

	static {
		try {
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance("com.ai.common.bo.BOBsStaticData");
		} catch (AIException e) {
			throw new RuntimeException(e);
		}
	}

	public BOBsStaticDataBean() {
		super(S_TYPE);
	}

	public String getCodeType() {
		return DataType.getAsString(get("CODE_TYPE"));
	}

	public String getCodeValue() {
		return DataType.getAsString(get("CODE_VALUE"));
	}

	public String getCodeName() {
		return DataType.getAsString(get("CODE_NAME"));
	}

	public String getCodeTypeAlias() {
		return DataType.getAsString(get("CODE_TYPE_ALIAS"));
	}

	public int getSortId() {
		return DataType.getAsInt(get("SORT_ID"));
	}

	public String getState() {
		return DataType.getAsString(get("STATE"));
	}

	public String getExternCodeType() {
		return DataType.getAsString(get("EXTERN_CODE_TYPE"));
	}
}
