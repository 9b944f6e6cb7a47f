/* Stand-in for the outside framework's ServiceManager (com.ai.appframe2): the BO type factory, JDBC sessions from the settings in appframe.properties (a system property of the same name wins), and the data store. */
package com.ai.appframe2.common;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

public class ServiceManager {

	private static final Properties SETTINGS = new Properties();
	private static ObjectTypeFactory objectTypeFactory;
	private static final java.util.Set<String> INITIALISED = new java.util.HashSet<String>();

	static {
		try (InputStream in = ServiceManager.class.getClassLoader().getResourceAsStream("appframe.properties")) {
			if (in != null) {
				SETTINGS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String getSetting(String key) {
		return System.getProperty(key, SETTINGS.getProperty(key));
	}

	public static synchronized ObjectTypeFactory getObjectTypeFactory() {
		if (objectTypeFactory == null) {
			objectTypeFactory = new ObjectTypeFactory();
		}
		return objectTypeFactory;
	}

	public static Session getSession() {
		return new Session();
	}

	public static DataStore getDataStore() {
		return new DataStore();
	}

	/** Hands out connections to the configured database; the first one to a database runs the schema script named by db.init. */
	public static class Session {

		public Connection getConnection() throws Exception {
			String url = getSetting("db.url");
			Class.forName(getSetting("db.driver"));
			Connection conn = DriverManager.getConnection(url, getSetting("db.user"), getSetting("db.password"));
			synchronized (ServiceManager.class) {
				String script = getSetting("db.init");
				if (INITIALISED.add(url) && script != null && script.length() > 0) {
					try (Reader reader = new InputStreamReader(ServiceManager.class.getClassLoader().getResourceAsStream(script), StandardCharsets.UTF_8)) {
						org.h2.tools.RunScript.execute(conn, reader);
					}
				}
			}
			return conn;
		}
	}
}
