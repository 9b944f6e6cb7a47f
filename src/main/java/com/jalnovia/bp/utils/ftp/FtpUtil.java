/*
 * Wraps Apache Commons Net FTPClient for file work under a configured remote directory; every
 * method opens a fresh connection through connect, enters cwd, does one operation and disconnects.
 * The constructor fixes home and the starting cwd from ftp.path.<code>, and only
 * changeWorkingDirectory moves cwd afterwards, so later calls act in the directory it chose.
 */
package com.jalnovia.bp.utils.ftp;

import com.jalnovia.uspa.common.utils.USPAConfUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

/**
 * FTP工具类：服务器取配置ftp.host、ftp.port、ftp.user、ftp.password，每个编码的远程目录取配置ftp.path.编码。
 * 每次操作各开一个连接，在当前目录cwd下进行。
 */
public class FtpUtil {

	/** 登录目录 */
	public String home;

	/** 当前目录（服务器上的完整路径） */
	public String cwd;

	public FtpUtil(String code) throws IOException {
		FTPClient ftp = connect();
		try {
			// A trailing slash is stripped so appended paths don't double it: "/data/" becomes
			// "/data" and "/" becomes "".
			home = ftp.printWorkingDirectory().replaceAll("/$", "");
			// ftp.path.<code> is appended as it stands, so "/jar" under home "/data" gives cwd
			// "/data/jar".
			cwd = home + USPAConfUtil.getProperty("ftp.path." + code);
			// The result is ignored, so an existing directory is not an error.
			ftp.makeDirectory(cwd);
		} finally {
			ftp.disconnect();
		}
	}

	private FTPClient connect() throws IOException {
		FTPClient ftp = new FTPClient();
		ftp.setControlEncoding("UTF-8");
		ftp.connect(USPAConfUtil.getProperty("ftp.host"), Integer.parseInt(USPAConfUtil.getProperty("ftp.port")));
		// A failed login disconnects before throwing, carrying the server's reply text.
		if (!ftp.login(USPAConfUtil.getProperty("ftp.user"), USPAConfUtil.getProperty("ftp.password"))) {
			ftp.disconnect();
			throw new IOException("FTP登录失败：" + ftp.getReplyString());
		}
		ftp.enterLocalPassiveMode();
		// Binary type keeps files byte for byte on each new connection.
		ftp.setFileType(FTP.BINARY_FILE_TYPE);
		// While the constructor runs, cwd is still null and work happens in the login directory;
		// later connections enter cwd without checking the result.
		if (cwd != null) {
			ftp.changeWorkingDirectory(cwd);
		}
		return ftp;
	}

	/** 切换目录：以/开头的为登录目录下的路径，否则为当前目录下的路径；目录不存在时不变 */
	public boolean changeWorkingDirectory(String dir) throws IOException {
		FTPClient ftp = connect();
		try {
			// A leading slash anchors at home, so "/lib" becomes home + "/lib"; other paths
			// resolve from cwd, which connect has already entered.
			boolean changed = ftp.changeWorkingDirectory(dir.startsWith("/") ? home + dir : dir);
			if (changed) {
				// The server's absolute path is read back so later relative calls resolve from it.
				cwd = ftp.printWorkingDirectory();
			}
			return changed;
		} finally {
			ftp.disconnect();
		}
	}

	/** 本地临时目录 */
	public String getLocalPath() {
		return System.getProperty("java.io.tmpdir");
	}

	/** 上传到当前目录 */
	public void upload(String fileName, InputStream in) throws IOException {
		FTPClient ftp = connect();
		try {
			if (!ftp.storeFile(fileName, in)) {
				throw new IOException("FTP上传失败：" + ftp.getReplyString());
			}
		} finally {
			// The stream is closed here whether the upload succeeds or not.
			in.close();
			ftp.disconnect();
		}
	}

	/** 下载当前目录的文件到本地临时目录；文件不存在时本地也不留文件 */
	public boolean download(String fileName, String localName) throws IOException {
		File local = new File(getLocalPath(), localName);
		boolean done;
		FTPClient ftp = connect();
		// The local file is created before the transfer starts, so a failed retrieve leaves an
		// empty or partial file that is deleted below.
		try (OutputStream out = new FileOutputStream(local)) {
			done = ftp.retrieveFile(fileName, out);
		} finally {
			ftp.disconnect();
		}
		if (!done) {
			local.delete();
		}
		return done;
	}

	public boolean rename(String from, String to) throws IOException {
		FTPClient ftp = connect();
		try {
			return ftp.rename(from, to);
		} finally {
			ftp.disconnect();
		}
	}

	/** 把当前目录的文件移到其下的历史目录his */
	public boolean moveFileToRemoteHisDir(String fileName) throws IOException {
		FTPClient ftp = connect();
		try {
			// The result is ignored so an existing his is reused; the file keeps its name inside
			// it.
			ftp.makeDirectory("his");
			return ftp.rename(fileName, "his/" + fileName);
		} finally {
			ftp.disconnect();
		}
	}

	/** 当前目录下的文件名 */
	public String[] list() throws IOException {
		FTPClient ftp = connect();
		try {
			String[] names = ftp.listNames();
			// A null listing becomes an empty array.
			return names == null ? new String[0] : names;
		} finally {
			ftp.disconnect();
		}
	}

	/** 下载当前目录的文件到输出流 */
	public boolean download(String fileName, OutputStream out) throws IOException {
		FTPClient ftp = connect();
		try {
			return ftp.retrieveFile(fileName, out);
		} finally {
			ftp.disconnect();
		}
	}

	/** 下载当前目录下子目录path（空为当前目录）中的文件到输出流 */
	public boolean downloads(String fileName, String path, OutputStream out) throws IOException {
		// Path "v1" and name "a.jar" fetch "v1/a.jar" under cwd.
		return download(path == null || path.isEmpty() ? fileName : path + "/" + fileName, out);
	}

	/** 当前目录下的目录dir存在时返回dir，否则返回null */
	public String dirExist(String dir) throws IOException {
		FTPClient ftp = connect();
		try {
			// The change happens on a throwaway connection, so cwd is left as it was.
			return ftp.changeWorkingDirectory(dir) ? dir : null;
		} finally {
			ftp.disconnect();
		}
	}

	/** 在当前目录下逐级建目录dir */
	public boolean mkdir(String dir) throws IOException {
		FTPClient ftp = connect();
		try {
			boolean made = false;
			String path = "";
			// "a/b/c" makes "a", "a/b" and "a/b/c" in turn; only the last makeDirectory sets the
			// result, so it is false when that level already exists.
			for (String part : dir.split("/")) {
				path += part;
				made = ftp.makeDirectory(path);
				path += "/";
			}
			return made;
		} finally {
			ftp.disconnect();
		}
	}

	/** 列出当前目录下子目录path（空为当前目录）中的文件和目录 */
	public FTPFile[] listFiles(String path) throws IOException {
		FTPClient ftp = connect();
		try {
			return ftp.listFiles(path);
		} finally {
			ftp.disconnect();
		}
	}

	/** 删除当前目录下的文件，或空目录 */
	public boolean delete(String path, boolean isDir) throws IOException {
		FTPClient ftp = connect();
		try {
			return isDir ? ftp.removeDirectory(path) : ftp.deleteFile(path);
		} finally {
			ftp.disconnect();
		}
	}
}
