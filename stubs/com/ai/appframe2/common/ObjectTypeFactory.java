/* Stand-in for the outside framework's ObjectType factory (com.ai.appframe2): reads the BO map resource bo-map.properties, one line "BO name = TABLE:KEY1,KEY2" a BO. */
package com.ai.appframe2.common;

import java.io.InputStream;
import java.util.Properties;

public class ObjectTypeFactory {

	private final Properties map = new Properties();

	ObjectTypeFactory() {
		try (InputStream in = ObjectTypeFactory.class.getClassLoader().getResourceAsStream("bo-map.properties")) {
			if (in != null) {
				map.load(in);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public ObjectType getInstance(String boName) throws AIException {
		String entry = map.getProperty(boName);
		if (entry == null) {
			throw new AIException("BO not in bo-map.properties: " + boName);
		}
		String[] parts = entry.trim().split(":");
		String[] keys = parts.length > 1 && parts[1].trim().length() > 0 ? parts[1].trim().split("\\s*,\\s*") : new String[0];
		return new ObjectType(boName, parts[0].trim(), keys);
	}
}
