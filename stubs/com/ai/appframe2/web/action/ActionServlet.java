/* Stand-in for the outside framework's action dispatcher (com.ai.appframe2): creates the action class named by the last path segment and calls the method named by the "action" query parameter with (request, response). */
package com.ai.appframe2.web.action;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ActionServlet extends HttpServlet {

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String uri = request.getRequestURI();
		String className = uri.substring(uri.lastIndexOf('/') + 1);
		String methodName = null;
		if (request.getQueryString() != null) {
			for (String pair : request.getQueryString().split("&")) {
				if (pair.startsWith("action=")) {
					methodName = java.net.URLDecoder.decode(pair.substring(7), "UTF-8");
				}
			}
		}
		Method method;
		Object action;
		try {
			method = Class.forName(className).getMethod(methodName, HttpServletRequest.class, HttpServletResponse.class);
			action = method.getDeclaringClass().newInstance();
		} catch (Exception e) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, className + "?action=" + methodName);
			return;
		}
		try {
			method.invoke(action, request, response);
		} catch (InvocationTargetException e) {
			throw new ServletException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new ServletException(e);
		}
	}
}
