/*
 * Uploads small jar files through the file-manage action and checks them in the SDK catalog tree,
 * the upload-path list, downloads and deletion, and checks that other names and parent-folder
 * paths are refused. Each test makes a fresh folder name with System.nanoTime, so folders left by
 * earlier runs do not match. The node helper finds a catalog entry by its fileName.
 */
package com.jalnovia.bp.action.fileManage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.util.zip.ZipInputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/** Needs the FTP server of the settings running: .ci/run starts it, see README. Each test works in an SDK folder of its own. */
public class FileManageActionTest {

	private static final String FILES = "com.jalnovia.bp.action.fileManage.FileManageAction";

	/**
	 * Every upload sends these same bytes and every download must give them back unchanged; only
	 * the file name differs between accepted and refused uploads.
	 */
	private static final byte[] JAR = { 'P', 'K', 3, 4, 13, 0, 13 };

	private static WebTestSupport admin;

	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		admin = new WebTestSupport().loginAdmin();
	}

	@Test
	public void uploadedJarsAreCatalogedListedAsUploadPathsAndDownloadedBack() throws Exception {
		String dir = "t13" + System.nanoTime();
		upload(dir + "/beta", "a.jar");
		upload(dir, "b.jar");
		// Each catalog node has fileName, path and, for folders, children; each node call descends
		// one level.
		JSONArray children = node(admin.call(FILES, "getSDKCatalog").getJSONArray("DATAS"), dir).getJSONArray("children");
		assertEquals("b.jar", node(children, "b.jar").getString("fileName"));
		JSONObject jar = node(node(children, "beta").getJSONArray("children"), "a.jar");
		// A file's path is the folder it sits in, relative to the SDK root, and sdksDownload takes
		// that path back.
		assertEquals(dir + "/beta", jar.getString("path"));
		assertTrue(admin.call(FILES, "getUploadPath").getJSONArray("DATAS").contains(dir + "/beta"));
		assertArrayEquals(JAR, admin.download(FILES, "sdksDownload", "fileName", "a.jar", "path", jar.getString("path")));
	}

	@Test
	public void chineseFileAndFolderNamesKeepTheirNames() throws Exception {
		String dir = "t18" + System.nanoTime() + "/中文";
		// The folder is URL-encoded because it goes into the query string of the upload URL, while
		// the catalog gives the decoded names back.
		upload(URLEncoder.encode(dir, "UTF-8"), "工具1.jar");
		upload(URLEncoder.encode(dir, "UTF-8"), "插件1.jar");
		JSONArray children = node(node(admin.call(FILES, "getSDKCatalog").getJSONArray("DATAS"), dir.split("/")[0]).getJSONArray("children"), "中文")
				.getJSONArray("children");
		assertEquals(2, children.size());
		assertArrayEquals(JAR, admin.download(FILES, "sdksDownload", "fileName", "插件1.jar", "path", node(children, "插件1.jar").getString("path")));
	}

	@Test
	public void deleteFileRemovesAFileAndAFolderWithItsContent() throws Exception {
		String dir = "t13" + System.nanoTime();
		upload(dir + "/beta", "a.jar");
		upload(dir, "b.jar");
		assertEquals("1", admin.call(FILES, "deleteFile", "path", dir, "fileName", "b.jar", "isDir", "0").getString("RESULT_CODE"));
		assertEquals(1, node(admin.call(FILES, "getSDKCatalog").getJSONArray("DATAS"), dir).getJSONArray("children").size());
		// A folder is deleted with isDir 1, its parent as path and its own name as fileName; beta
		// and its jar go with it.
		assertEquals("1", admin.call(FILES, "deleteFile", "path", "", "fileName", dir, "isDir", "1").getString("RESULT_CODE"));
		assertNull(node(admin.call(FILES, "getSDKCatalog").getJSONArray("DATAS"), dir));
	}

	@Test
	public void nonJarUploadsAndParentPathsAreRefused() throws Exception {
		String dir = "t13" + System.nanoTime();
		assertEquals("0", admin.upload(FILES, "preJarUpload&packagePath=" + dir, "a.txt", JAR).getString("RESULT_CODE"));
		// A packagePath ending in /.. is refused even for a .jar name.
		assertEquals("0", admin.upload(FILES, "preJarUpload&packagePath=" + dir + "/..", "a.jar", JAR).getString("RESULT_CODE"));
		upload(dir, "a.jar");
		// A path holding .. is refused even where it leads back to the same folder, and the error
		// comes back as JSON in RESULT_MSG instead of file bytes.
		JSONObject refused = admin.call(FILES, "sdksDownload", "fileName", "a.jar", "path", dir + "/../" + dir);
		assertEquals("java.lang.IllegalArgumentException: Invalid file path.", refused.getString("RESULT_MSG"));
	}

	@Test
	public void scaffoldDownloadGivesAZip() throws Exception {
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(admin.download(FILES, "scaffoldDownload", "fileName", "scaffold.zip")));
		assertEquals("scaffold/README.md", zip.getNextEntry().getName());
	}

	private void upload(String packagePath, String name) throws Exception {
		assertEquals("1", admin.upload(FILES, "preJarUpload&packagePath=" + packagePath, name, JAR).getString("RESULT_CODE"));
	}

	/**
	 * Scans the given level only; the first match wins and null means no entry of that name.
	 */
	private static JSONObject node(JSONArray nodes, String fileName) {
		for (int i = 0; i < nodes.size(); i++) {
			if (fileName.equals(nodes.getJSONObject(i).getString("fileName"))) {
				return nodes.getJSONObject(i);
			}
		}
		return null;
	}
}
