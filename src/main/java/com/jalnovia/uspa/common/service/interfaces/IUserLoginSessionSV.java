/*
 * Stores login users by session and serves them back; setUser has no session argument, so callers
 * set the session ID on the user first, as login does.
 */
package com.jalnovia.uspa.common.service.interfaces;

/**
 * 登录会话：按会话ID保存、读取、删除登录用户
 */
public interface IUserLoginSessionSV {

	public void setUser(UserInfoInterface userInfo);

	public UserInfoInterface getUser(String sessionId);

	public void deleteUser(String sessionId);
}
