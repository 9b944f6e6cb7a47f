package com.jalnovia.bp.components.filemgr.service.interfaces;

import java.util.Map;

/**
 * FTP上的SDK文件区
 */
public interface IBPFileSV {

	/** 编码ftpCode对应目录下的目录树：每项有目录path、文件名fileName、是否目录isDir（1是0否），目录的children */
	public Map getSDKCatalog(String ftpCode) throws Exception;

	/** 编码ftpCode对应目录下可上传的各级目录path */
	public Map getUploadPath(String ftpCode) throws Exception;

	/** 删除目录path下的文件或目录fileName（isDir为1时是目录，连同其下所有内容） */
	public Map deleteFile(Map input) throws Exception;
}
