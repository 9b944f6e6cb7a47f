/*
 * Copies a fixed set of classpath resources into a zip on the caller's stream, naming each entry
 * by its resource path.
 */
package com.jalnovia.bp.components.tenantmgr.service.impl;

import com.jalnovia.bp.components.tenantmgr.service.interfaces.IBPTenantUnitOperateSV;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BPTenantUnitOperateSVImpl implements IBPTenantUnitOperateSV {

	/** 脚手架的文件：类路径scaffold/下的资源，zip包中的路径相同 */
	private static final String[] SCAFFOLD_FILES = { "scaffold/README.md", "scaffold/pom.xml", "scaffold/lib/README.md",
			"scaffold/src/main/java/com/example/ability/AbilityHandler.java" };

	public void downloadScaffold(Map input, OutputStream out) throws Exception {
		ZipOutputStream zip = new ZipOutputStream(out);
		byte[] buffer = new byte[8192];
		for (String file : SCAFFOLD_FILES) {
			zip.putNextEntry(new ZipEntry(file));
			try (InputStream in = getClass().getClassLoader().getResourceAsStream(file)) {
				// The buffer is reused, and only the n bytes just read are written; the loop ends
				// at end of stream.
				for (int n; (n = in.read(buffer)) > 0;) {
					zip.write(buffer, 0, n);
				}
			}
			zip.closeEntry();
		}
		// Uses finish rather than close, so out stays open for the caller.
		zip.finish();
	}
}
