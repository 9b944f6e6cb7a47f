/* Stand-in for the outside framework's AIException (com.ai.appframe2): the checked exception of its data layer. */
package com.ai.appframe2.common;

public class AIException extends Exception {

	public AIException(String message) {
		super(message);
	}
}
