package com.ai.aif.comframe.console.login;

import com.ai.appframe2.privilege.UserInfoInterface;
import com.ai.appframe2.privilege.UserManager;
import com.ai.frame.loginmgr.AbstractUserManagerImpl;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultUserManagerImpl extends AbstractUserManagerImpl implements
		UserManager {
	private static final Log log = LogFactory
			.getLog(DefaultUserManagerImpl.class);

	public DefaultUserManagerImpl() {

	}

	public UserInfoInterface getBlankUserInfo() {
		return new DefaultUserInfoImpl();
	}

	/**
	 * 取登录进来的用户信息。
	 * 请求参数 USER_IDENTIFY 作为 roleId 存入会话，返回固定的管理员用户。
	 * 
	 * @param pUserCode
	 *            java.lang.String 用户代码
	 * @param pPassWord
	 *            java.lang.String 密码
	 * @param domainId
	 *            long 域id
	 * @param curLoginNum
	 *            int
	 * @param req
	 *            当前请求
	 * @return 登录者对象。
	 */
	@Override
	public UserInfoInterface loginIn(String pUserCode, String pPassWord,long domainId, int curLoginNum,HttpServletRequest req) throws Exception {
		log.info("UserManagerImpl loginIn is start..");
		String identify=req.getParameter("USER_IDENTIFY");
		HttpSession session = req.getSession();
		session.setAttribute("roleId", identify);
		log.info("当前登录者的身份是:"+identify);
		DefaultUserInfoImpl user = new DefaultUserInfoImpl();
		user.setID(1000);
		user.setName("Admin User-" + pUserCode);
		user.setCode(pUserCode);
		user.setOrgId(1);
		user.setOrgName("Comframe Admin");
		user.set("DOMAIN_CODE", "allCenter");
		user.set("STATION_TYPE_CODE", "Admin");
		return user;
	}

	public List getUserMenuNodeList(String pStaffCode, String pFuncType,long domainId) throws Exception {
		return new ArrayList();
	}
}
