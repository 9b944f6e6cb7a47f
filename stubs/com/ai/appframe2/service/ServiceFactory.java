/* Stand-in for the outside framework's ServiceFactory (com.ai.appframe2): one instance of each service, found by the convention x.interfaces.IFoo -> x.impl.FooImpl. */
package com.ai.appframe2.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceFactory {

	private static final Map<Class, Object> SERVICES = new ConcurrentHashMap<Class, Object>();

	public static Object getService(Class type) {
		return SERVICES.computeIfAbsent(type, t -> {
			String name = t.getName().replace(".interfaces.", ".impl.");
			int dot = name.lastIndexOf('.');
			name = name.substring(0, dot + 1) + name.substring(dot + 2) + "Impl";
			try {
				return Class.forName(name).newInstance();
			} catch (Exception e) {
				throw new IllegalStateException("No implementation " + name + " for " + t.getName(), e);
			}
		});
	}
}
