/*
 * Checks password login, loginBy4a and the forgotten-password mail of the login handler, using
 * getStaticData as a probe: it answers -1 to a browser without a session and 1 once that browser
 * has logged in. Mail goes to a local aiosmtpd process on a free port, which writes each message
 * into a maildir that the tests read back.
 */
package com.jalnovia.uspa.action.login;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.test.WebTestSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LoginActionTest {

	private static final String LOGIN = "com.jalnovia.uspa.action.login.loginAction";
	private static final String STATIC_DATA = "com.jalnovia.bp.action.common.commonAction";

	private static Process smtp;
	private static File maildir;

	/** The SMTP server of runs and CI (Debian's python3-aiosmtpd), keeping what it receives in a maildir. */
	@BeforeClass
	public static void start() throws Exception {
		WebTestSupport.start();
		int port;
		// Opening a socket on port 0 takes a free port, and the socket is closed again so that the
		// SMTP process can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		maildir = Files.createTempDirectory("maildir").toFile();
		System.setProperty("mail.smtp.port", String.valueOf(port));
		smtp = new ProcessBuilder("/usr/bin/python3", "-m", "aiosmtpd", "-n", "-l", "localhost:" + port,
				"-c", "aiosmtpd.handlers.Mailbox", new File(maildir, "box").getPath()).inheritIO().start();
		// Waits up to about ten seconds, probing every 100 ms, for the SMTP process to accept
		// connections; if it never does, setup goes on and the mail test fails.
		for (int i = 0; i < 100; i++) {
			try (java.net.Socket probe = new java.net.Socket("localhost", port)) {
				break;
			} catch (java.io.IOException notYet) {
				Thread.sleep(100);
			}
		}
		// Gives the mail test a known user id, 20, and a known address.
		WebTestSupport.sql("INSERT INTO SEC_USER (USER_ID, USER_CODE, PASSWORD, EMAIL) VALUES (20, 'mailUser', 'pw', 'mail.user@localhost')");
	}

	@AfterClass
	public static void stop() {
		smtp.destroy();
	}

	/** The text of the one mail in the maildir. */
	private static String mailedText() throws Exception {
		File[] mails = new File(maildir, "box/new").listFiles();
		// Exactly one file must be there, so the unknown address in the mail test must send none.
		assertEquals(1, mails.length);
		try (InputStream in = new FileInputStream(mails[0])) {
			// The content is cast to String, which holds for a single-part text message.
			return (String) new MimeMessage(null, in).getContent();
		}
	}

	@Test
	public void loginOpensASession() throws Exception {
		WebTestSupport browser = new WebTestSupport();
		// Before login this browser has no session, so the probe answers -1.
		assertEquals("-1", browser.call(STATIC_DATA, "getStaticData", "type", "CHANNEL_TYPE").getString("RESULT_CODE"));
		JSONObject result = browser.call(LOGIN, "login", "userCode", "admin", "userPass", "admin123");
		assertEquals("1", result.getString("RESULT_CODE"));
		assertEquals("Y", result.getString("IS_ADMIN"));
		assertEquals("1", browser.call(STATIC_DATA, "getStaticData", "type", "CHANNEL_TYPE").getString("RESULT_CODE"));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		WebTestSupport browser = new WebTestSupport();
		JSONObject result = browser.call(LOGIN, "login", "userCode", "admin", "userPass", "wrong");
		assertEquals("0", result.getString("RESULT_CODE"));
		assertEquals("用户名或密码错误！", result.getString("RESULT_MSG"));
		assertEquals("-1", browser.call(STATIC_DATA, "getStaticData", "type", "CHANNEL_TYPE").getString("RESULT_CODE"));
		assertEquals("0", browser.call(LOGIN, "login", "userCode", "nobody", "userPass", "admin123").getString("RESULT_CODE"));
	}

	@Test
	public void loginBy4aLogsAKnownUserIn() throws Exception {
		WebTestSupport browser = new WebTestSupport();
		// Only the user code is sent, with no password, and an unknown code is refused.
		assertEquals("1", browser.call(LOGIN, "loginBy4a", "userCode", "admin").getString("RESULT_CODE"));
		assertEquals("1", browser.call(STATIC_DATA, "getStaticData", "type", "CHANNEL_TYPE").getString("RESULT_CODE"));
		assertEquals("0", new WebTestSupport().call(LOGIN, "loginBy4a", "userCode", "nobody").getString("RESULT_CODE"));
	}

	@Test
	public void aMailedCodeIsChecked() throws Exception {
		WebTestSupport browser = new WebTestSupport();
		assertEquals("0", browser.call(LOGIN, "forgetPasswordSendMail", "mail", "nobody@localhost").getString("RESULT_CODE"));
		JSONObject sent = browser.call(LOGIN, "forgetPasswordSendMail", "mail", "mail.user@localhost");
		assertEquals("1", sent.getString("RESULT_CODE"));
		assertEquals("20", sent.getString("USER_ID"));
		// The greedy lead-in makes the pattern take the word after the last full-width colon in
		// the mail text; without a match the whole text stays and the length check fails.
		String code = mailedText().replaceAll("(?s).*：\\s*(\\w+).*", "$1");
		assertEquals(4, code.length());
		assertEquals("0", browser.call(LOGIN, "checkVerifyCode", "mail", "mail.user@localhost", "verifyCode", "XXXX").getString("RESULT_CODE"));
		assertEquals("1", browser.call(LOGIN, "checkVerifyCode", "mail", "mail.user@localhost", "verifyCode", code).getString("RESULT_CODE"));
	}
}
