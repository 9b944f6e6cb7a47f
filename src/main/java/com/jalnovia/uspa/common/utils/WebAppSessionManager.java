/*
 * Keeps the current request's session ID in a thread-local and looks up the login user through the
 * login-session service on every call. setSession must run on the thread before any getter,
 * otherwise getUser and the helpers return null. setUser writes through the service and does not
 * change the thread's session ID.
 */
package com.jalnovia.uspa.common.utils;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.common.service.interfaces.IUserLoginSessionSV;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;

/**
 * 当前请求的会话：SessionFilter记下会话ID，登录用户按会话ID从登录会话中取得
 */
public class WebAppSessionManager {

	/**
	 * One value per thread; it stays until setSession is called again on that thread.
	 */
	private static final ThreadLocal<String> SESSION_ID = new ThreadLocal<String>();

	private static IUserLoginSessionSV getLoginSessionSV() {
		// The service is looked up on each call; no instance is kept here.
		return (IUserLoginSessionSV) ServiceFactory.getService(IUserLoginSessionSV.class);
	}

	public static void setSession(String sessionId) {
		SESSION_ID.set(sessionId);
	}

	/** 当前会话的登录用户，未登录或已过期时为null */
	public static UserInfoInterface getUser() {
		// Without a session ID for this thread the service is not called at all.
		return SESSION_ID.get() == null ? null : getLoginSessionSV().getUser(SESSION_ID.get());
	}

	/** 保存登录用户，并重新计算会话有效期 */
	public static void setUser(UserInfoInterface user) {
		getLoginSessionSV().setUser(user);
	}

	public static Long getUserId() {
		UserInfoInterface user = getUser();
		// Null when there is no user; otherwise the long user ID is boxed.
		return user == null ? null : user.getUserId();
	}

	public static String getIsAdmin() {
		UserInfoInterface user = getUser();
		return user == null ? null : user.getIsAdmin();
	}

	public static String getTenantId() {
		UserInfoInterface user = getUser();
		return user == null ? null : user.getTenantId();
	}
}
