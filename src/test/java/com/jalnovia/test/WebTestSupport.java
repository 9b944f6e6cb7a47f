package com.jalnovia.test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ai.appframe2.common.ServiceManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The program as it is joined: the real web.xml in an embedded Jetty, one per test run, over a fresh in-memory
 * database built from the shipped schema. Each instance is one browser, keeping its own session cookie.
 */
public class WebTestSupport {

	private static String base;

	private String cookie;

	public static synchronized void start() throws Exception {
		if (base == null) {
			System.setProperty("db.url", "jdbc:h2:mem:test" + System.nanoTime() + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
			Server server = new Server(0);
			WebAppContext context = new WebAppContext("src/main/webapp", "/");
			context.setParentLoaderPriority(true);
			server.setHandler(context);
			server.start();
			base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		}
	}

	/** Calls a handler: POST of the form parameters given as name, value pairs. */
	public JSONObject call(String actionClass, String action, String... params) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(base + "/business/" + actionClass + "?action=" + action).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		if (cookie != null) {
			conn.setRequestProperty("Cookie", cookie);
		}
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < params.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		String setCookie = conn.getHeaderField("Set-Cookie");
		if (setCookie != null) {
			cookie = setCookie.split(";")[0];
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
		}
		return JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
	}

	/** Logs this browser in with the seed administrator. */
	public WebTestSupport loginAdmin() throws Exception {
		call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "admin", "userPass", "admin123");
		return this;
	}

	/** Runs SQL directly on the test database, for rows that no handler writes. */
	public static void sql(String sql) throws Exception {
		try (Connection conn = ServiceManager.getSession().getConnection(); Statement st = conn.createStatement()) {
			st.execute(sql);
		}
	}
}
