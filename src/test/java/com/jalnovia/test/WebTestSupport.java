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

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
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
			// annotated servlets (the BMG stand-in) are found in the compiled classes, as jetty:run finds them
			Configuration.ClassList.setServerDefault(server).addBefore(JettyWebXmlConfiguration.class.getName(), AnnotationConfiguration.class.getName());
			WebAppContext context = new WebAppContext("src/main/webapp", "/");
			context.setExtraClasspath("target/classes");
			context.setParentLoaderPriority(true);
			server.setHandler(context);
			server.start();
			base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
			System.setProperty("bmg.url", base + "/bmg");
		}
	}

	/** Calls a handler: POST of the form parameters given as name, value pairs. */
	public JSONObject call(String actionClass, String action, String... params) throws Exception {
		return JSON.parseObject(new String(download(actionClass, action, params), StandardCharsets.UTF_8));
	}

	/** Calls a handler as call does, answering the bytes of its answer (a streamed file). */
	public byte[] download(String actionClass, String action, String... params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < params.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		return send(actionClass, action, "application/x-www-form-urlencoded;charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Calls a handler with one file in a multipart body, as a browser's upload form sends it. */
	public JSONObject upload(String actionClass, String action, String fileName, byte[] content) throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(("--B\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(content);
		body.write("\r\n--B--\r\n".getBytes(StandardCharsets.UTF_8));
		return JSON.parseObject(new String(send(actionClass, action, "multipart/form-data; boundary=B", body.toByteArray()), StandardCharsets.UTF_8));
	}

	private byte[] send(String actionClass, String action, String contentType, byte[] body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(base + "/business/" + actionClass + "?action=" + action).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		if (cookie != null) {
			conn.setRequestProperty("Cookie", cookie);
		}
		conn.setRequestProperty("Content-Type", contentType);
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body);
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
		return bytes.toByteArray();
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
