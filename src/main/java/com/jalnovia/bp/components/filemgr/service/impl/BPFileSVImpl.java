package com.jalnovia.bp.components.filemgr.service.impl;

import com.jalnovia.bp.components.filemgr.service.interfaces.IBPFileSV;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.opcf.util.EbopCommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.net.ftp.FTPFile;

public class BPFileSVImpl implements IBPFileSV {

	/** SDK文件区编码 */
	private static final String SDK_CODE = "SDK_DOWNLOAD";

	public Map getSDKCatalog(String ftpCode) throws Exception {
		return EbopCommonUtil.returnDefaultsMsg(catalog(new FtpUtil(ftpCode), "", new ArrayList<String>()));
	}

	public Map getUploadPath(String ftpCode) throws Exception {
		List<String> folders = new ArrayList<String>();
		catalog(new FtpUtil(ftpCode), "", folders);
		return EbopCommonUtil.returnDefaultsMsg(folders);
	}

	public Map deleteFile(Map input) throws Exception {
		String path = PartTool.getString(input, "path", "");
		String fileName = PartTool.getString(input, "fileName", "");
		Map retMap = new HashMap();
		if (fileName.isEmpty()) {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "文件名不能为空！");
			return retMap;
		}
		boolean deleted = delete(new FtpUtil(SDK_CODE), path.isEmpty() ? fileName : path + "/" + fileName, "1".equals(input.get("isDir")));
		retMap.put("RESULT_CODE", deleted ? "1" : "0");
		retMap.put("RESULT_MSG", deleted ? "删除成功" : "文件不存在或删除失败");
		return retMap;
	}

	/** 目录path下的目录树，各级目录的路径加入folders */
	private List<Map> catalog(FtpUtil ftp, String path, List<String> folders) throws Exception {
		List<Map> nodes = new ArrayList<Map>();
		FTPFile[] files = ftp.listFiles(path);
		Arrays.sort(files, new Comparator<FTPFile>() {
			public int compare(FTPFile a, FTPFile b) {
				return a.getName().compareTo(b.getName());
			}
		});
		for (FTPFile file : files) {
			if (".".equals(file.getName()) || "..".equals(file.getName())) {
				continue;
			}
			Map node = new HashMap();
			node.put("path", path);
			node.put("fileName", file.getName());
			node.put("isDir", file.isDirectory() ? "1" : "0");
			node.put("size", file.getSize());
			if (file.isDirectory()) {
				String sub = path.isEmpty() ? file.getName() : path + "/" + file.getName();
				folders.add(sub);
				node.put("children", catalog(ftp, sub, folders));
			}
			nodes.add(node);
		}
		return nodes;
	}

	/** 删除文件，或删除目录及其下所有内容 */
	private boolean delete(FtpUtil ftp, String target, boolean isDir) throws Exception {
		if (isDir) {
			for (FTPFile file : ftp.listFiles(target)) {
				if (!".".equals(file.getName()) && !"..".equals(file.getName())) {
					delete(ftp, target + "/" + file.getName(), file.isDirectory());
				}
			}
		}
		return ftp.delete(target, isDir);
	}
}
