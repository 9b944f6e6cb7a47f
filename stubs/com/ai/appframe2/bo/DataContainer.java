/* Stand-in for the outside framework's DataContainer (com.ai.appframe2): property values, their initial values, and the state new / loaded / deleted that decides how a save writes the row. */
package com.ai.appframe2.bo;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataContainer implements DataContainerInterface {

	private static final int NEW = 0, LOADED = 1, DELETED = 2;

	private ObjectType objectType;
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> initialValues = new LinkedHashMap<String, Object>();
	private int state = NEW;

	public DataContainer() {
	}

	public DataContainer(ObjectType objectType) {
		this.objectType = objectType;
	}

	public Object get(String name) {
		return values.get(name);
	}

	public void set(String name, Object value) {
		values.put(name, value);
	}

	public String getAsString(String name) {
		return DataType.getAsString(values.get(name));
	}

	public Object getOldObj(String name) {
		return initialValues.get(name);
	}

	public void initProperty(String name, Object value) {
		values.put(name, value);
		initialValues.put(name, value);
	}

	public Map getProperties() {
		return new LinkedHashMap<String, Object>(values);
	}

	public ObjectType getObjectType() {
		return objectType;
	}

	public boolean isNew() {
		return state == NEW;
	}

	public boolean isDeleted() {
		return state == DELETED;
	}

	public void delete() {
		state = DELETED;
	}

	public void setStsToNew() {
		state = NEW;
	}

	/** Marks the bean as loaded: what it holds now becomes its initial values. */
	public void setStsToOld() {
		state = LOADED;
		initialValues.clear();
		initialValues.putAll(values);
	}
}
