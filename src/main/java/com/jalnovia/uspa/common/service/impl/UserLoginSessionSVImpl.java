/*
 * Passes session storage, lookup and removal by session id to one UserInfoRepository shared by all
 * instances. Every stored user gets the same lifetime, which is read from configuration once when
 * the class loads.
 */
package com.jalnovia.uspa.common.service.impl;

import com.ai.bmg.metadata.redis.repository.UserInfoRepository;
import com.jalnovia.uspa.common.service.interfaces.IUserLoginSessionSV;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;
import com.jalnovia.uspa.common.utils.USPAConfUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *<p>Title: USPA</p> 
 * 
 * @see {@link UserInfoInterface}、  {@link IUserLoginSessionSV}
 */
public class UserLoginSessionSVImpl implements IUserLoginSessionSV
{

	private static transient Log log = LogFactory.getLog(UserLoginSessionSVImpl.class);
	private static long liveTime; 
	private static UserInfoRepository userInfoRepository = null;
	
	static{
		// If this property is missing or not numeric, Long.parseLong throws, class initialization
		// fails, and no session call on this class can run.
		String sLiveTime = USPAConfUtil.getProperty("uspa.session.timeout");
		liveTime= Long.parseLong(sLiveTime);
		userInfoRepository = new UserInfoRepository();
	}
	@Override
	public void setUser( UserInfoInterface userInfo)
	{
		// Every user is stored with the same liveTime value, whatever is in userInfo.
		userInfoRepository.setUser( userInfo, liveTime);
		
	}

	@Override
	public UserInfoInterface getUser(String sessionId)
	{
		return  userInfoRepository.getUser( sessionId);

	}

	@Override
	public void deleteUser(String sessionId)
	{
		userInfoRepository.deleteUser( sessionId);
		
	}

}
