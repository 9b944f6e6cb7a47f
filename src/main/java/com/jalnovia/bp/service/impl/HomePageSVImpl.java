/*
 * Emails a password-reset verification code and later checks a code the user enters against it.
 * The code comes from the caller as randomText. forgetPasswordSendMail sends it over SMTP and
 * records it in SENT_CODES, keyed by mail address. checkVerifyCode reads and clears that entry, so
 * the two must be called in that order within the same process.
 */
package com.jalnovia.bp.service.impl;

import com.jalnovia.bp.service.interfaces.IHomePageSV;
import com.jalnovia.uspa.common.utils.USPAConfUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class HomePageSVImpl implements IHomePageSV {

	/** 各邮箱最近一次收到的验证码 */
	private static final Map<String, String> SENT_CODES = new ConcurrentHashMap<String, String>();

	public Map forgetPasswordSendMail(Map input) throws Exception {
		String mailAddress = (String) input.get("mailAddress");
		String randomText = (String) input.get("randomText");
		Properties props = new Properties();
		props.put("mail.smtp.host", USPAConfUtil.getProperty("mail.smtp.host"));
		props.put("mail.smtp.port", USPAConfUtil.getProperty("mail.smtp.port"));
		MimeMessage message = new MimeMessage(Session.getInstance(props));
		message.setFrom(new InternetAddress(USPAConfUtil.getProperty("mail.from")));
		message.setRecipient(Message.RecipientType.TO, new InternetAddress(mailAddress));
		message.setSubject("找回密码验证码", "UTF-8");
		message.setText("您的验证码是：" + randomText, "UTF-8");
		Transport.send(message);
		// Stored only after Transport.send returns; if sending throws, the address keeps its
		// previous code.
		SENT_CODES.put(mailAddress, randomText);
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "验证码已发送至邮箱");
		return retMap;
	}

	public Map checkVerifyCode(Map input) throws Exception {
		String sentCode = SENT_CODES.get(String.valueOf(input.get("mailAddress")));
		String verifyCode = (String) input.get("verifyCode");
		Map retMap = new HashMap();
		// Compared ignoring case, so a sent "aB3d" accepts "AB3D". When no code is stored for the
		// address, the check always fails.
		if (sentCode != null && sentCode.equalsIgnoreCase(verifyCode)) {
			// Removed on a match, so each code passes the check only once.
			SENT_CODES.remove(input.get("mailAddress"));
			retMap.put("RESULT_CODE", "1");
			retMap.put("RESULT_MSG", "验证码正确");
		} else {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "验证码错误，请重新输入！");
		}
		return retMap;
	}
}
