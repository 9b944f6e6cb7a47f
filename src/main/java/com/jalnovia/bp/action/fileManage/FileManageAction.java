/*
 * Serves web requests for SDK files held on an FTP store and for the development scaffold. It
 * lists and locates SDK files through IBPFileSV, and streams downloads into the response body
 * through FtpUtil or IBPTenantUnitOperateSV. It also accepts a single .jar upload and deletes
 * entries. Each handler writes its own result to the response, either as a JSON map or as file
 * bytes. The download, upload and delete handlers first pass client-supplied paths and names
 * through hasParentSegment, and reject any value that has a ".." segment.
 */
package com.jalnovia.bp.action.fileManage;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.components.filemgr.service.interfaces.IBPFileSV;
import com.jalnovia.bp.components.tenantmgr.service.interfaces.IBPTenantUnitOperateSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ftp.FtpUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.StringUtils;

public class FileManageAction extends BaseAction {

    /**
     * 查询SDK版本列表
     *
     * @param request  请求信息
     * @param response 响应信息
     * @throws Exception
     */
    public void getSDKCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The "SDK_DOWNLOAD" key is also passed to getUploadPath and to every FtpUtil built here,
        // so listing, locating, uploading and downloading all use the same configured key.
        IBPFileSV fileSV = (IBPFileSV) ServiceFactory.getService(IBPFileSV.class);
        Map sdkCatalog = fileSV.getSDKCatalog("SDK_DOWNLOAD");
        HttpUtils.showMapToJson(response, sdkCatalog);
    }

    /**
     * 获取文件上传路径
     *
     * @param request  请求信息
     * @param response 响应信息
     * @throws Exception
     */
    public void getUploadPath(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPFileSV fileSV = (IBPFileSV) ServiceFactory.getService(IBPFileSV.class);
        Map sdkPath = fileSV.getUploadPath("SDK_DOWNLOAD");
        HttpUtils.showMapToJson(response, sdkPath);
    }


    /**
     * 下载sdk文件
     *
     * @param request  请求信息
     * @param response 响应信息
     * @throws Exception
     */
    public void sdksDownload(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String fileName = request.getParameter("fileName");
        String path = request.getParameter("path");
        // Both parameters are checked before any FtpUtil is built, so a request such as
        // path=a/../b fails with IllegalArgumentException before any header is set.
        if (hasParentSegment(fileName) || hasParentSegment(path)) {
            throw new IllegalArgumentException("Invalid file path.");
        }
        FtpUtil resFtpUtil = new FtpUtil("SDK_DOWNLOAD");
        // Headers are set before getOutputStream is handed over. The name is URL-encoded so
        // non-ASCII names survive in Content-Disposition; for example, a space becomes "+".
        response.setCharacterEncoding("utf-8");
        response.setContentType("application/x-download");
        response.addHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "utf-8"));
        resFtpUtil.downloads(fileName, path, response.getOutputStream());
    }

    /**
     * 下载开发脚手架
     *
     * @param request  请求信息
     * @param response 响应信息
     * @throws Exception
     */
    public void scaffoldDownload(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String fileName = request.getParameter("fileName");
        // This empty map is the only input downloadScaffold receives. The fileName parameter only
        // sets the download name in the header and does not choose the content sent.
        Map map = new HashMap();
        response.setCharacterEncoding("utf-8");
        response.setContentType("application/x-download");
        response.addHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "utf-8"));
        IBPTenantUnitOperateSV sv = (IBPTenantUnitOperateSV) ServiceFactory.getService(IBPTenantUnitOperateSV.class);
        sv.downloadScaffold(map,response.getOutputStream());
    }

    /**
     * 上传jar包至ftp服务器
     *
     * @param request  请求信息
     * @param response 响应信息
     * @throws Exception
     */
    public void preJarUpload(HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        Map map = new HashMap();
        // A request that is not multipart/form-data is rejected before any parsing or response
        // header is touched.
        if (!ServletFileUpload.isMultipartContent(request)) {
            throw new IllegalArgumentException("Request is not multipart, please 'multipart/form-data' enctype for your form.");
        }
        ServletFileUpload uploadHandler = new ServletFileUpload(new DiskFileItemFactory());
        response.setContentType("application/json");
        try {
            // packagePath comes from getParameter, separately from the multipart items parsed on
            // the next line.
            String packagePath = request.getParameter("packagePath");
            List<FileItem> items = uploadHandler.parseRequest(request);
            // Only the first parsed item is used, and its client-side name is both the name
            // checked and the name stored on FTP.
            FileItem item = items.get(0);
            String itemName = item.getName();
            if (hasParentSegment(packagePath) || hasParentSegment(itemName)) {
                throw new IllegalArgumentException("Invalid file path.");
            }

            //获取文件后缀名 判断文件是否可以上传
            String suffix = itemName.substring(itemName.lastIndexOf(".") + 1);
            if(!"jar".equals(suffix)){
                // A rejection answers with RESULT_CODE "0" and success with "1". The map goes
                // through a fastjson round trip before being written as text.
                map.put("RESULT_CODE","0");
                map.put("RESULT_MSG","文件类型不合法，请上传.jar文件！");
                map.put("FILE_NAME",itemName);
                JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
                HttpUtils.showInfo(response,jsonObject == null ? "" : jsonObject.toJSONString());
                return;
            }

            FtpUtil resFtpUtil = null;
            if(items.size()>0){
                resFtpUtil = new FtpUtil("SDK_DOWNLOAD");
            }

            // 判断目录是否存在
            String dir = resFtpUtil.dirExist(packagePath);
            if (StringUtils.isNotEmpty(dir)) {
                resFtpUtil.changeWorkingDirectory(dir);
            } else {
                resFtpUtil.mkdir(packagePath);
                resFtpUtil.changeWorkingDirectory(resFtpUtil.cwd.substring(resFtpUtil.home.length()) + "/" + packagePath);
            }

            // 上传文件
            if (!item.isFormField())
                resFtpUtil.upload(itemName, item.getInputStream());

            // This success map is written whether or not the first item was a file part.
            map.put("RESULT_CODE","1");
            map.put("RESULT_MSG","文件上传成功！");
            map.put("FILE_NAME",itemName);
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
            HttpUtils.showInfo(response,jsonObject == null ? "" : jsonObject.toJSONString());
        } catch (FileUploadException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            // This also catches the IllegalArgumentException thrown inside the try for ".." paths,
            // so that rejection leaves wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * 删除sdk文件
     *
     * @param request  请求信息
     * @param response 响应信息
     */
    public void deleteFile(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Both path parameters are vetted before the service is looked up. isDir is forwarded
        // as-is for the service to interpret.
        if (hasParentSegment(request.getParameter("path")) || hasParentSegment(request.getParameter("fileName"))) {
            throw new IllegalArgumentException("Invalid file path.");
        }
        IBPFileSV fileSV = (IBPFileSV) ServiceFactory.getService(IBPFileSV.class);
        Map input = new HashMap();
        input.put("path",request.getParameter("path"));
        input.put("fileName",request.getParameter("fileName"));
        input.put("isDir",request.getParameter("isDir"));
        Map result = fileSV.deleteFile(input);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * Splits on both "/" and "\" and trims each part, so "a/ ../b" and "a\..\b" return true while
     * "a..b" and "..." do not. Null returns false, so an absent parameter passes this check.
     */
    private static boolean hasParentSegment(String value) {
        if (value == null) {
            return false;
        }
        for (String part : value.split("[/\\\\]")) {
            if ("..".equals(part.trim())) {
                return true;
            }
        }
        return false;
    }
}
