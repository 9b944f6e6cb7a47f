/* Stand-in for the outside user-session store (com.ai.bmg): kept in memory by session id, each entry expiring after the live time given, in seconds. */
package com.ai.bmg.metadata.redis.repository;

import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserInfoRepository {

	private final Map<String, Object[]> users = new ConcurrentHashMap<String, Object[]>();

	public void setUser(UserInfoInterface userInfo, long liveTime) {
		users.put(userInfo.getSessionId(), new Object[] {userInfo, System.currentTimeMillis() + liveTime * 1000});
	}

	public UserInfoInterface getUser(String sessionId) {
		Object[] entry = sessionId == null ? null : users.get(sessionId);
		if (entry == null) {
			return null;
		}
		if ((Long) entry[1] < System.currentTimeMillis()) {
			users.remove(sessionId);
			return null;
		}
		return (UserInfoInterface) entry[0];
	}

	public void deleteUser(String sessionId) {
		users.remove(sessionId);
	}
}
