/*
 * Loads uspa.properties once, when the class is first initialised, and serves values with
 * same-named system properties taking precedence.
 */
package com.jalnovia.uspa.common.utils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * USPA配置：读取uspa.properties，同名系统属性优先
 */
public class USPAConfUtil {

	private static final Properties PROPS = new Properties();

	static {
		try (InputStream in = USPAConfUtil.class.getClassLoader().getResourceAsStream("uspa.properties")) {
			// A UTF-8 reader is used because Properties.load on a raw stream decodes as
			// ISO-8859-1, which would garble non-Latin text.
			PROPS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (Exception e) {
			// A missing or unreadable file fails class initialisation, so any later use of this
			// class errors instead of seeing empty settings.
			throw new RuntimeException("读取uspa.properties失败", e);
		}
	}

	public static String getProperty(String key) {
		// For example -Dkey=a wins over key=b in the file; the result is null if neither defines
		// the key.
		return System.getProperty(key, PROPS.getProperty(key));
	}
}
