/*
 * Web action for maintaining exception codes with descriptions: it queries, adds, modifies and
 * deletes them through IExceptionSV, and imports them from Excel files kept on FTP. The upload
 * handler stores each uploaded file through an FtpUtil built for EXCEPTION_PATH. The import
 * handler later downloads a named file from there into memory, reads its first sheet with Apache
 * POI, and sends the first two cells of every data row as exceCode and description to the service
 * in a single list. Client-supplied file names pass through baseName before any FTP call. Results
 * are written back as JSON.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.service.interfaces.IExceptionSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.ftp.FtpUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.NumberToTextConverter;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExceptionAction extends BaseAction {

    private static final Logger log = LoggerFactory.getLogger(ExceptionAction.class);

    private IExceptionSV exceptionSV = (IExceptionSV) ServiceFactory.getService(IExceptionSV.class);

    /**
     * The code filter may be null. page and pageSize become X_START/X_END row bounds, and unboxing
     * fails with NullPointerException if PageUtil leaves either key out.
     */
    public void queryException(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map param = new HashMap();
        String code = request.getParameter("code");
        int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
        int startNum = pageMap.get("X_START");
        int endNum = pageMap.get("X_END");
        param.put("startNum", startNum);
        param.put("endNum", endNum);
        param.put("code", code);
        Map result = this.exceptionSV.queryException(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * Sends only exceCode and description, with no Id, whereas modifyException also sends the Id
     * of the record to change.
     */
    public void operateException(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map param = new HashMap();
        param.put("exceCode", request.getParameter("exceCode"));
        param.put("description", request.getParameter("description"));
        Map result = this.exceptionSV.operateException(param);
        HttpUtils.showMapToJson(response, result);
    }

    public void modifyException(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map param = new HashMap();
        param.put("Id", request.getParameter("Id"));
        param.put("exceCode", request.getParameter("exceCode"));
        param.put("description", request.getParameter("description"));
        Map result = this.exceptionSV.modifyException(param);
        HttpUtils.showMapToJson(response, result);
    }

    public void deleteException(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map param = new HashMap();
        param.put("Id", request.getParameter("Id"));
        Map result = this.exceptionSV.deleteException(param);
        HttpUtils.showMapToJson(response, result);
    }

    /* FTP */

    /**
     * 通过文件名下载Excel到浏览器
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void downloadExcel(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // baseName keeps only the last path segment. A missing fileName stays null, and
        // URLEncoder.encode then throws NullPointerException before any FTP access.
        String fileName = baseName(request.getParameter("fileName"));
        FtpUtil resFtpUtil = new FtpUtil("EXCEPTION_PATH");
        response.setCharacterEncoding("utf-8");
        response.setContentType("application/x-download");
        // URLEncoder encodes spaces as '+', which the filename* form would not decode back to a
        // space, so they are turned into %20. For example, "err list.xls" becomes
        // "err%20list.xls".
        response.addHeader("Content-Disposition", "attachment;filename*=UTF-8''" + URLEncoder.encode(fileName, "utf-8").replace("+", "%20"));
        // The headers are set first because they must precede the body that the FTP download
        // streams into the response.
        resFtpUtil.download(fileName, response.getOutputStream());
    }

    /**
     * 上传
     *
     * @param request
     * @param response
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public void uploadExceptionExcel(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Non-multipart requests are rejected before any parsing or FTP connection.
        if (!ServletFileUpload.isMultipartContent(request)) {
            throw new IllegalArgumentException(
                    "Request is not multipart, please 'multipart/form-data' enctype for your form.");
        }

        ServletFileUpload uploadHandler = new ServletFileUpload(new DiskFileItemFactory());
        response.setContentType("application/json");
        JSONArray jsonArray = new JSONArray();
        try {
            List<FileItem> items = uploadHandler.parseRequest(request);
            FtpUtil resFtpUtil = null;
            // The FtpUtil is created only when there are items, and the loop below runs only in
            // that case, so resFtpUtil is never null inside it.
            if (items.size() > 0) {
                resFtpUtil = new FtpUtil("EXCEPTION_PATH");
            }
            for (FileItem item : items) {
                // Ordinary form fields are skipped. Each file is stored under the base name of its
                // client-supplied name, which may include a path.
                if (!item.isFormField()) {
                    resFtpUtil.upload(baseName(item.getName()), item.getInputStream());
                }
            }
            Map map = new HashMap();
            map.put("RESULT_CODE", "1");
            map.put("RESULT_MSG", "文件上传成功！");
            // The result map is round-tripped through fastjson to produce the JSON text written to
            // the response.
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
            HttpUtils.showInfo(response, jsonObject == null ? "" : jsonObject.toJSONString());
        } catch (FileUploadException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void importExceptionExcel(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map retMap = new HashMap();
        List list = new ArrayList();
        // Must precede the first getParameter call to take effect, so that a fileName in the form
        // body is decoded as UTF-8.
        request.setCharacterEncoding("UTF-8");
        String fileName = baseName(request.getParameter("fileName"));
        // Blank covers null, empty, and "." or "..", which baseName turns into "". Any of these is
        // answered with RESULT_CODE "0" without touching FTP.
        if (StringUtils.isBlank(fileName)) {
            retMap.put("RESULT_CODE", "0");
            retMap.put("RESULT_MSG", "文件名不能为空！");
            HttpUtils.showMapToJson(response, retMap);
            return;
        }
        FtpUtil resFtpUtil = new FtpUtil("EXCEPTION_PATH");
        resFtpUtil.changeWorkingDirectory("EXCEPTION_PATH");
        // The whole file is buffered in memory before POI reads it.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resFtpUtil.download(fileName, byteArrayOutputStream);
        try {
            InputStream inputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            // For example, "codes.v2.xlsx" yields "xlsx". The match is case-sensitive, so
            // "CODES.XLS" falls to the type-error reply. A name with no dot is compared whole.
            String[] split = fileName.split("\\.");
            // the extension is the part after the last dot
            String extension = split[split.length - 1];
            Workbook wb = null;
            if ("xls".equals(extension)) {
                wb = new HSSFWorkbook(inputStream);
            } else if ("xlsx".equals(extension)) {
                wb = new XSSFWorkbook(inputStream);
            } else {
                retMap.put("RESULT_CODE", "0");
                retMap.put("RESULT_MSG", "文件类型错误！请确认！");
                HttpUtils.showMapToJson(response, retMap);
                return;
            }
            Sheet sheet = wb.getSheetAt(0); //模板在Excel的第一个sheet中
            //  取得有效的行数
            int firstRowIndex = sheet.getFirstRowNum() + 1;  // 第二行开始，不取第一行
            // getLastRowNum is the index of the last row, not a count, hence the inclusive bound
            // in the loop.
            int lastRowIndex = sheet.getLastRowNum();
            for (int i = firstRowIndex; i <= lastRowIndex; i++) {
                Row row = sheet.getRow(i);
                // Rows absent from the sheet are skipped rather than producing an empty entry.
                if (null == row) {
                    continue;
                }
                Map map = new HashMap();
                // This loop only prints each present cell to standard output. The map is filled
                // afterwards from fixed columns.
                for (Cell cell : row) {
                    if (null == cell) {
                        continue;
                    }
                    System.out.println(cell.toString());
                }
                // Columns A and B hold the code and description. A missing cell yields "" through
                // getCellValue.
                map.put("exceCode", getCellValue(row.getCell(0)));
                map.put("description", getCellValue(row.getCell(1)));
                list.add(map);
            }
            Map param = new HashMap();
            param.put("excelList", list);
            // All rows go to the service in one call, and its reply replaces retMap as the
            // response.
            retMap = exceptionSV.importExceptionExcel(param);
            HttpUtils.showMapToJson(response, retMap);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reduces a client-supplied name to the part after its last '/' or '\'. For example,
     * "C:\dir\a.xls" gives "a.xls", "../x.xls" gives "x.xls", ".." gives "", and null stays null.
     */
    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = idx >= 0 ? name.substring(idx + 1) : name;
        return ("..".equals(base) || ".".equals(base)) ? "" : base;
    }

    /**
     * Converts any cell to text. Date-formatted numbers become yyyy-MM-dd, and a null cell yields
     * "". A new SimpleDateFormat is built per call.
     */
    private String getCellValue(Cell cell) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String cellValue = "";
        if (null == cell) {
            return cellValue;
        }
        CellType cellType = cell.getCellTypeEnum();
        switch (cellType) {
            case NUMERIC: // 数字
                //如果为时间格式的内容
                if (DateUtil.isCellDateFormatted(cell)) {
                    cellValue = sdf.format(cell.getDateCellValue());
                    break;
                } else {
                    // The number is read before the cell's type is changed inside the workbook so
                    // that it is read back as text; text in exponent form takes the number instead.
                    double number = cell.getNumericCellValue();
                    // This changes the cell's type inside the in-memory workbook, not just how it
                    // is read. For example, 1.0E10 comes back as "10000000000" through the branch
                    // below, and longValue drops fractions, so 1.5E-5 becomes "0".
                    cell.setCellType(CellType.STRING);
                    cellValue = String.valueOf(cell.getStringCellValue());
                    if (cellValue.contains("E")) {
                        cellValue = String.valueOf(new Double(number).longValue());
                    }
                    break;
                }
            case STRING: // 字符串
                cellValue = String.valueOf(cell.getStringCellValue());
                break;
            case BOOLEAN: // Boolean
                cellValue = String.valueOf(cell.getBooleanCellValue());
                break;
            case FORMULA: // 公式
                // A numeric cached result is rendered as Excel would display it, so 3.0 becomes
                // "3". Any other cached result is read as a string.
                cellValue = CellType.NUMERIC == cell.getCachedFormulaResultTypeEnum() ? NumberToTextConverter.toText(cell.getNumericCellValue())
                        : String.valueOf(cell.getStringCellValue());
                break;
            case BLANK: // 空值
                // For a blank cell POI returns an empty string here.
                cellValue = cell.getStringCellValue();
                break;
            case ERROR: // 故障
                // Error cells yield a fixed placeholder text instead of the error code.
                cellValue = "非法字符";
                break;
            default:
                // Cell types not listed above also yield a fixed placeholder text.
                cellValue = "未知类型";
                break;
        }
        return cellValue;
    }
}
