/* Stand-in for the outside framework's BaseAction (com.ai.appframe2): the base class of the handler classes that ActionServlet dispatches to. */
package com.ai.appframe2.web.action;

public class BaseAction {

	public BaseAction() {
	}
}
