/* Stand-in for the outside static-data value (com.ai.common): one row of BS_STATIC_DATA. */
package com.ai.common.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOBsStaticDataValue extends DataStructInterface {

	String getCodeType();

	String getCodeValue();

	String getCodeName();

	String getCodeTypeAlias();

	int getSortId();

	String getState();

	String getExternCodeType();
}
