/*
 * Decides, for each request from a logged-in non-admin user, whether the target action method may
 * run. It builds an action code from the URI suffix, the action parameter and any @ActionPriv
 * settings, then looks that code up. A registered code is allowed only if it is among the user's
 * "A" grants. An unregistered code falls back to @IgnorePriv on the method, then to @FuncPriv on
 * the class checked against "F" grants. Requests with no session user, and admins flagged "Y",
 * pass straight through. Denials write a JSON map with RESULT_CODE "0" and never call the chain.
 */
package com.jalnovia.bp.config;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.actionMgr.service.interfaces.ISecActionUnitQuerySV;
import com.jalnovia.uspa.components.grantmgr.service.interfaces.IBPGrantQuerySV;
import com.jalnovia.uspa.security.anno.ActionPriv;
import com.jalnovia.uspa.security.anno.FuncPriv;
import com.jalnovia.uspa.security.anno.IgnorePriv;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AuthenticateFilter implements Filter {
    /*声明日志对象*/
    private static transient Log log = LogFactory.getLog(AuthenticateFilter.class);

    public void init(FilterConfig filterConfig) throws ServletException {

    }

    /**
     * 操作权限验证
     */
    @SneakyThrows
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {
        // @SneakyThrows lets the checked exceptions from Class.forName and getMethod leave
        // doFilter without being declared.
        HttpServletResponse response = (HttpServletResponse) servletResponse;
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        Map retMap = new HashMap();

        UserInfoInterface user = WebAppSessionManager.getUser();
        // A request with no session user gets no permission check here and goes down the chain.
        if (null == user) {
            filterChain.doFilter(servletRequest,servletResponse);
            return;
        }

        // 根据用户信息判断用户是否为管理员
        String isAdmin = WebAppSessionManager.getIsAdmin();
        if ("Y".equals(isAdmin)) {
            filterChain.doFilter(servletRequest,servletResponse);
            return;
        }

        // The code starts from the text after the last "." in the URI plus the action parameter.
        // For example, "/app/com.x.FooAction" with action=save gives "FooAction_save".
        String actionCode = request.getRequestURI().substring(request.getRequestURI().lastIndexOf(".")+1)
                + "_" +request.getParameter("action");

        // 反射获取class对象
        String fullActionName = request.getRequestURI().substring(request.getRequestURI().lastIndexOf("/")+1);
        // The last URI segment must be a loadable fully qualified class name. The action parameter
        // must name a public method taking (HttpServletRequest, HttpServletResponse); otherwise
        // reflection throws here.
        Class<?> action = Class.forName(fullActionName);
        Method method = action.getMethod(request.getParameter("action"),HttpServletRequest.class,HttpServletResponse.class);

        // 先判断方法是否需要鉴权
        ActionPriv actionPriv = method.getAnnotation(ActionPriv.class);

        if (null != actionPriv) {
            String[] paramKeys = actionPriv.paramKeys();
            String[] valueMappings = actionPriv.valueMappings();
            String  value = actionPriv.value();

            if(null!=valueMappings && valueMappings.length>0){
                Map<String, String> valueMap = new HashMap<>();
                for (String match : valueMappings) {
                    // Entries are split at the first "=" into "param_value" and a replacement.
                    // With {"type_1=add"} and paramKeys {"type"}, type=1 turns "FooAction_save"
                    // into "FooAction_save_add", while type=2 gives "FooAction_save_2".
                    valueMap.put(match.substring(0, match.indexOf("=")), match.substring(match.indexOf("=") + 1));
                }
                if (null != paramKeys && paramKeys.length > 0) {
                    for (String key : paramKeys) {
                        String tmpValue = servletRequest.getParameter(key);
                        if(valueMap.containsKey(key+"_"+tmpValue)){
                            actionCode += "_" + valueMap.get(key+"_"+tmpValue);
                        }else{
                            actionCode += "_" + tmpValue;
                        }
                    }
                }
            }else if(StringUtils.isNotEmpty(value)){
                // A non-empty value replaces the derived code entirely. For example, value
                // "USER_EDIT" with paramKeys {"id"} and id=7 gives "USER_EDIT_7". A missing
                // parameter appends "_null" by string concatenation.
                actionCode = value;
                if(null!=paramKeys && paramKeys.length>0){
                    for (String key : paramKeys) {
                        String tmpValue = servletRequest.getParameter(key);
                        actionCode += "_" + tmpValue;
                    }
                }
            }else{
                if(null!=paramKeys && paramKeys.length>0){
                    for (String key : paramKeys) {
                        String tmpValue = servletRequest.getParameter(key);
                        actionCode += "_" + tmpValue;
                    }
                }
            }
        }

        // 到数据库查询该操作是否需要鉴权
        ISecActionUnitQuerySV secActionUnitQuerySV = (ISecActionUnitQuerySV) ServiceFactory.getService(ISecActionUnitQuerySV.class);
        // A non-null id means the code is registered, and then only the user's "A" grants decide;
        // the annotations below are not consulted.
        Long actionId = secActionUnitQuerySV.getActionByActionCode(actionCode);
        IBPGrantQuerySV grantQuerySV = (IBPGrantQuerySV) ServiceFactory.getService(IBPGrantQuerySV.class);
        String userId = WebAppSessionManager.getUserId() +"";

        // 操作已登记时，按操作权限判断
        if (null != actionId) {
            Set<String> codes = grantQuerySV.getUserGruntedEntityCode(userId,"A");
            if (codes.contains(actionCode)) {
                filterChain.doFilter(servletRequest,servletResponse);
                return;
            } else {
                retMap.put("RESULT_CODE","0");
                retMap.put("RESULT_MSG","无访问权限！");
                HttpUtils.showMapToJson(response,retMap);
                return;
            }
        }

        // Reached only for unregistered codes, where @IgnorePriv on the method lets the call
        // through without a grant check.
        IgnorePriv ignorePriv = method.getAnnotation(IgnorePriv.class);

        // 如果该方法有忽略，则直接跳过
        if (null != ignorePriv) {
            filterChain.doFilter(servletRequest,servletResponse);
            return;
        }

        // 若没忽略，则判断类是否配置注解。为空时，跳过。
        FuncPriv funcPriv = action.getAnnotation(FuncPriv.class);
        if (null == funcPriv) {
            filterChain.doFilter(servletRequest,servletResponse);
            return;
        }

        // The class-level function code must appear among the user's "F" grants; otherwise the
        // same "0" denial as above is written.
        String funcCode = funcPriv.value();
        Set<String> codes = grantQuerySV.getUserGruntedEntityCode(userId,"F");
        if (codes.contains(funcCode)) {
            filterChain.doFilter(servletRequest,servletResponse);
            return;
        } else {
            retMap.put("RESULT_CODE","0");
            retMap.put("RESULT_MSG","无访问权限！");
            HttpUtils.showMapToJson(response,retMap);
            return;
        }
    }

    public void destroy() {

    }
}
