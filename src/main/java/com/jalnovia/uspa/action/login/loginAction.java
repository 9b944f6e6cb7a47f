/*
 * Handles login, login without a password, and password recovery for web requests. Each public
 * action reads its request parameters and copies them into a Map with upper-case or camel-case
 * keys, leaving out empty ones. It then gets a service from ServiceFactory, calls it, and writes
 * the returned Map to the response as JSON. Both login paths also send the client IP from
 * getIpAddr and the HTTP session id. Password recovery takes two requests: forgetPasswordSendMail
 * checks the mail, makes a random verification text and passes it to the home-page service, and
 * checkVerifyCode later sends the code the user typed back to that service.
 */
package com.jalnovia.uspa.action.login;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.service.interfaces.IHomePageSV;
import com.jalnovia.bp.util.VerifyCode;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.components.usermgr.service.interfaces.IBPSecUserQuerySV;
import com.jalnovia.utils.StringUtil;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 登录控制器
 *
 */
public class loginAction extends BaseAction
{
    
    /**
     * Empty userCode, userPass or IP are left out of the map, so the service sees missing keys
     * rather than empty strings. The service's reply is written out unchanged.
     */
    public void login(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String userCode = HttpUtil.getParameter(request, "userCode");
        
        String pass = HttpUtil.getParameter(request, "userPass");
        
        String loginIp = getIpAddr(request);
        
        Map input = new HashMap();
        
        if (StringUtil.isNotEmpty(userCode))
        {
            input.put("USER_CODE", userCode);
        }
        if (StringUtil.isNotEmpty(pass))
        {
            input.put("PASSWORD", pass);
        }
        
        if (StringUtil.isNotEmpty(loginIp))
        {
            input.put("clientIp", loginIp);
        }
        
        // getSession() creates a session when the request has none, so SESSION_ID is always
        // present even when every other key is missing.
        input.put("SESSION_ID", request.getSession().getId());
        
        IBPSecUserQuerySV secUserQuerySV = (IBPSecUserQuerySV) ServiceFactory.getService(IBPSecUserQuerySV.class);
        
        Map retMap = secUserQuerySV.userLogin(input);
        
        HttpUtils.showMapToJson(response, retMap);
    }
    
    // 四A登录使用
    public void loginBy4a(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // Works like login, except that no password is read or sent and the map goes to
        // userLoginBy4a.
        String userCode = HttpUtil.getParameter(request, "userCode");
        
        String loginIp = getIpAddr(request);
        
        Map input = new HashMap();
        
        if (StringUtil.isNotEmpty(userCode))
        {
            input.put("USER_CODE", userCode);
        }
        
        if (StringUtil.isNotEmpty(loginIp))
        {
            input.put("clientIp", loginIp);
        }
        
        input.put("SESSION_ID", request.getSession().getId());
        
        IBPSecUserQuerySV secUserQuerySV = (IBPSecUserQuerySV) ServiceFactory.getService(IBPSecUserQuerySV.class);
        
        Map retMap = secUserQuerySV.userLoginBy4a(input);
        
        HttpUtils.showMapToJson(response, retMap);
    }
    
    public String getIpAddr(HttpServletRequest request)
    {
        String ip = request.getHeader("x-forwarded-for");
        if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip))
        {
            ip = request.getHeader("Proxy-Client-IP");
        }
        if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip))
        {
            ip = request.getHeader("WL-Proxy-Client-IP");
        }
        if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip))
        {
            ip = request.getRemoteAddr();
        }
        return ip;
    }
    
    public void forgetPasswordSendMail(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        Map retMap = null;
        
        String mail = HttpUtil.getParameter(request, "mail");
        
        // 根据用户所输入的邮箱地址查询出相应的用户
        IBPSecUserQuerySV ibpSecUserQuerySV = (IBPSecUserQuerySV) ServiceFactory.getService(IBPSecUserQuerySV.class);
        
        String userId = ibpSecUserQuerySV.queryUserIdByEmail(mail);
        // When no user matches the mail, the request ends here with RESULT_CODE "0", and no
        // verification text is made or sent.
        if (StringUtils.isEmpty(userId))
        {
            retMap = new HashMap();
            retMap.put("RESULT_CODE", "0");
            retMap.put("RESULT_MSG", "输入的邮箱不存在，请确认！");
            HttpUtils.showMapToJson(response, retMap);
            return;
        }

        // 使用 BufferedImage 缓存内存图片
        int width = 200, height = 69;
        // drawRandomText draws onto verifyImg and returns the characters it drew. That text,
        // paired with the mail, is what reaches forgetPasswordSendMail.
        BufferedImage verifyImg = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // 在内存图片上绘制验证码对应的字符，返回随机字符作为验证码文本
        String randomText = VerifyCode.drawRandomText(width, height, verifyImg);

        Map input = new HashMap();

        input.put("mailAddress", mail);

        input.put("randomText", randomText);

        IHomePageSV homePageSV = (IHomePageSV) ServiceFactory.getService(IHomePageSV.class);

        retMap = homePageSV.forgetPasswordSendMail(input);
        // The user id found above is added to the service's reply, so the JSON carries both the
        // mail result and the id.
        retMap.put("USER_ID", userId);
        HttpUtils.showMapToJson(response, retMap);
    }
    
    /**
     * Second recovery step: the mail and the entered code are passed to the service even when null
     * or empty, and the service does the comparison. This action keeps no copy of the earlier
     * text.
     */
    public void checkVerifyCode(HttpServletRequest request, HttpServletResponse response) throws Exception
    {

        String mail = HttpUtil.getParameter(request, "mail");
        String verifyCode = HttpUtil.getParameter(request, "verifyCode");
        
        Map input = new HashMap();
        
        input.put("mailAddress", mail);
        input.put("verifyCode", verifyCode);
        
        IHomePageSV homePageSV = (IHomePageSV) ServiceFactory.getService(IHomePageSV.class);
        
        Map retMap = homePageSV.checkVerifyCode(input);
        
        HttpUtils.showMapToJson(response, retMap);
    }
    
}
