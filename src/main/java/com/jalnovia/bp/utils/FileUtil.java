/*
 * Deletes one local file, returning false without deleting when the path is missing or names a
 * directory, or when the delete fails.
 */
package com.jalnovia.bp.utils;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtil {

	/** 删除本地文件 */
	public static boolean deleteFile(String path) {
		File file = new File(path);
		return file.isFile() && file.delete();
	}
}
