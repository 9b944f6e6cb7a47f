/*
 * Runs on every request to bind the HTTP session id in WebAppSessionManager and to require a
 * session user. OPTIONS requests receive an empty JSON map and stop here. Login URIs pass through
 * after an optional verify-code check, as do action=verificationCode and URLs ending in
 * "ScreenAction". Every other request needs a session user, or it gets RESULT_CODE "-1".
 */
package com.jalnovia.bp.config;

import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SessionFilter implements Filter {

    /*声明日志对象*/
    private static transient Log log = LogFactory.getLog(SessionFilter.class);

    public void init(FilterConfig filterConfig) throws ServletException {
    }

    /**
     * 会话监管
     *
     * @param servletRequest  ServletRequest
     * @param servletResponse ServletResponse
     * @param filterChain     FilterChain
     * @throws IOException      异常
     * @throws ServletException 异常
     */
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {
        HttpServletResponse response = (HttpServletResponse) servletResponse;
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        Map retMap = new HashMap();
        // The chain is not called for OPTIONS; only the empty map is written.
        if (request.getMethod().equals("OPTIONS")) {
            HttpUtils.showMapToJson(response, retMap);
        } else {
            String pSessionId = request.getSession().getId();
            // Every non-OPTIONS request registers its session id before any branch, login requests
            // included.
            WebAppSessionManager.setSession(pSessionId);
            if (request.getRequestURI().indexOf("loginAction") > -1 || request.getRequestURI().indexOf("UnifyFromVOBAction") > -1) {
                String methodName = request.getParameter("action");
                String randomText = (String)request.getSession().getAttribute("verifyCode");
                String verifyCode = request.getParameter("verifyCode");
                // The code is compared only for action=login, and only when the session holds one;
                // with none stored, the comparison is skipped. Case is ignored, so "ab3X" matches
                // "AB3x".
                if ("login".equals(methodName)) {
                    if (StringUtils.isNotEmpty(randomText)) {
                        if(!randomText.equalsIgnoreCase(verifyCode)){
                            retMap.put("RESULT_CODE","0");
                            retMap.put("RESULT_MSG","验证码错误，请重新输入！");
                            HttpUtils.showMapToJson(response, retMap);
                            return;
                        }
                    }
                }
                filterChain.doFilter(servletRequest, servletResponse);
                return;
            }
            log.error("SessionFilter拦截器action："+request.getParameter("action"));
            String methodName = request.getParameter("action");
            if ("verificationCode".equals(methodName)) {
                filterChain.doFilter(servletRequest, servletResponse);
                return;
            }
            // getRequestURL excludes the query string, so the match is on the path ending in
            // "ScreenAction".
            if (request.getRequestURL()!=null && request.getRequestURL().toString().endsWith("ScreenAction")) {
                filterChain.doFilter(servletRequest, servletResponse);
                return;
            }
            try {
                UserInfoInterface user = WebAppSessionManager.getUser();
                if (null == user) {
                    // "-1" marks a missing session user, as distinct from the "0" used for errors
                    // below.
                    retMap.put("RESULT_CODE","-1");
                    retMap.put("RESULT_MSG","Session 会话已过期，请重新登录");
                    HttpUtils.showMapToJson(response, retMap);
                    return;
                }
                WebAppSessionManager.setUser(user);
                // The chain runs inside the try, so an exception raised further down the chain is
                // also reported as RESULT_CODE "0" with its message.
                filterChain.doFilter(servletRequest, servletResponse);
            } catch (Exception e) {
                /*如果获取session中的user对象失败，返回异常信息*/
                retMap.put("RESULT_CODE","0");
                retMap.put("RESULT_MSG",e.getMessage());
                HttpUtils.showMapToJson(response, retMap);
                return;
            }
        }
    }

    public void destroy() {
    }

}
