/* Stand-in for the outside framework's AbstractCache (com.ai.appframe2): data loaded by getData() on first use and kept until refresh(). */
package com.ai.appframe2.complex.cache.impl;

import java.util.HashMap;

public abstract class AbstractCache {

	private HashMap data;

	public abstract HashMap getData() throws Exception;

	public synchronized Object get(Object key) throws Exception {
		if (data == null) {
			data = getData();
		}
		return data.get(key);
	}

	public synchronized void refresh() {
		data = null;
	}
}
