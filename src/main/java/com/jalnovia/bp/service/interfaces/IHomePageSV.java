package com.jalnovia.bp.service.interfaces;

import java.util.Map;

/**
 * 首页：忘记密码的邮件验证码
 */
public interface IHomePageSV {

	/**
	 * 把验证码randomText发送到邮箱mailAddress
	 */
	public Map forgetPasswordSendMail(Map input) throws Exception;

	/**
	 * 校验邮箱mailAddress收到的验证码verifyCode
	 */
	public Map checkVerifyCode(Map input) throws Exception;
}
