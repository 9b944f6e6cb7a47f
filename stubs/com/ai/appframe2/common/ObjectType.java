/* Stand-in for the outside framework's ObjectType (com.ai.appframe2): a BO name with its table or view and key columns, as the BO map resource gives them. */
package com.ai.appframe2.common;

public class ObjectType {

	private final String name;
	private final String tableName;
	private final String[] keys;

	public ObjectType(String name, String tableName, String[] keys) {
		this.name = name;
		this.tableName = tableName;
		this.keys = keys;
	}

	public String getName() {
		return name;
	}

	public String getTableName() {
		return tableName;
	}

	public String[] getKeys() {
		return keys;
	}

	/** Each table with new ids has one sequence, named after it. */
	public String getSequenceName() {
		return tableName + "_SEQ";
	}
}
