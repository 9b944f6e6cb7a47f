/* Stand-in for the outside framework's ServiceFactory (com.ai.appframe2): one instance of each service, found by the convention x.interfaces.IFoo -> x.impl.FooImpl. */
package com.ai.appframe2.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceFactory {

	private static final Map<Class, Object> SERVICES = new ConcurrentHashMap<Class, Object>();

	/** Not computeIfAbsent: a service whose fields get other services would update the map recursively. */
	public static Object getService(Class type) {
		Object service = SERVICES.get(type);
		if (service == null) {
			String name = type.getName().replace(".interfaces.", ".impl.");
			int dot = name.lastIndexOf('.');
			name = name.substring(0, dot + 1) + name.substring(dot + 2) + "Impl";
			try {
				service = Class.forName(name).newInstance();
			} catch (Exception e) {
				throw new IllegalStateException("No implementation " + name + " for " + type.getName(), e);
			}
			Object first = SERVICES.putIfAbsent(type, service);
			service = first == null ? service : first;
		}
		return service;
	}
}
