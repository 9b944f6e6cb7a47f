package com.ai.aif.comframe.console.service.interfaces;

import com.ai.aif.comframe.console.bo.BOCsfRegisterByCodeInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamBean;

import java.util.List;
import java.util.Map;

public interface IBmgSV {
	
	public void saveCsfRegisterByCodeInfo(BOCsfRegisterByCodeInfoBean infoBean) throws Exception;
	
	public void saveBatchCsfSrvServiceParamBean(BOCsfSrvServiceParamBean[] paramBeanArr) throws Exception;

	public void saveCsfSrvServiceInfoBean(BOCsfSrvServiceInfoBean srvInfoBean) throws Exception;
	
	public BOCsfSrvServiceInfoBean[] getServiceInfosByServiceCodes(List<String> serviceCodes) throws Exception;

	public BOCsfSrvServiceInfoBean[] getServiceInfoByCode(String serviceCode) throws Exception;

	public BOCsfSrvServiceParamBean[] getServiceParamByCode(String serviceCode) throws Exception;

	public BOCsfRegisterByCodeInfoBean[] getRegisterByCode(String serviceCode) throws Exception;
	
	/**
	 * 保存虚拟服务接口
	 * @param serviceCode
	 * @param qualiName
	 * @param tenantCode
	 * @param userName
	 * @return
	 * @throws Exception
	 */
	public Map saveVoidDomainService(String serviceCode,String qualiName,String tenantCode,String userName) throws Exception;
	
	/**
	 * 保存服务接口
	 * @param serviceCode
	 * @param transaction
	 * @param shareApp
	 * @param impl
	 * @param paramString
	 * @param userName
	 * @param tenantCode
	 * @return
	 * @throws Exception
	 */
	public Map saveDomainService(String serviceCode,String transaction,String shareApp,String impl,String paramString,String userName,String tenantCode) throws Exception;
	
	/**
	 * 删除虚拟服务
	 * @param groupValue
	 * @return
	 */
	public Map delVoidDomainService(String groupValue) throws Exception;
	
	public List<Map> getCsfSrvServiceInfo() throws Exception;
	
}
