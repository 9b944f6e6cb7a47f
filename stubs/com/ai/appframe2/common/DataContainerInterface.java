/* Stand-in for the outside framework's DataContainerInterface (com.ai.appframe2). */
package com.ai.appframe2.common;

public interface DataContainerInterface extends DataStructInterface {
}
