/* Stand-in for the outside framework's DataStructInterface (com.ai.appframe2): a row of named property values. */
package com.ai.appframe2.common;

import java.util.Map;

public interface DataStructInterface {

	Object get(String name);

	void set(String name, Object value);

	String getAsString(String name);

	Object getOldObj(String name);

	void initProperty(String name, Object value);

	/** The current values by property name, in the order they were set. */
	Map getProperties();

	ObjectType getObjectType();

	boolean isNew();

	boolean isDeleted();

	void delete();

	void setStsToNew();

	void setStsToOld();
}
