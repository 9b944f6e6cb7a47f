package com.jalnovia.bp.service.interfaces;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 租户：租户、属性规格、环境、appKey签名、收藏、申请与审批，以及租户能力、业务标识、自定义包与下载
 */
public interface ITenantSV {

	/** 租户列表：管理员看全部，其他用户只看自己的租户 */
	public Map getTenantInfos(Map input) throws Exception;

	/** 新增、修改、删除租户（OPER_TYPE）及其属性值 */
	public Map operateTenantInfos(Map input) throws Exception;

	/** 租户的属性值 */
	public Map getTenantCharList(Map input) throws Exception;

	/** 全部租户 */
	public Map getAllTenantInfos() throws Exception;

	/** 当前用户的租户 */
	public Map findTenantListOfUser(Map param) throws Exception;

	/** 可申请的租户 */
	public Map queryForTenant(Map param) throws Exception;

	/** 新增、修改租户属性规格及其值规格 */
	public Map saveTenantCharSpec(Map input) throws Exception;

	/** 租户属性规格及其值规格，分页 */
	public Map getTenantCharSpecWithValue(Map input) throws Exception;

	/** 删除租户属性规格 */
	public Map delTenantCharSpecById(Long tenantCharSpecId) throws Exception;

	/** 删除租户属性值规格 */
	public Map delTenantCharSpecValueById(Long tenantCharSpecId, Long tenantCharSpecValueId) throws Exception;

	/** 修改租户属性规格 */
	public Map modTenantCharSpec(Map input) throws Exception;

	/** 修改租户属性值规格 */
	public Map modTenantCharSpecValue(Map input) throws Exception;

	/** 全部环境规格（树） */
	public Map getAllEnvSpecInfo() throws Exception;

	/** 环境规格列表，分页 */
	public Map getEnvSpecList(Map param) throws Exception;

	/** 新增、修改、删除环境规格 */
	public Map operateEnvSpec(Map param) throws Exception;

	/** 租户与环境的关系，分页 */
	public Map getTenantEnvList(Map param) throws Exception;

	/** 新增、修改、删除租户与环境的关系 */
	public Map operateTenantEnv(Map param) throws Exception;

	/** 新增、修改、删除appKey签名 */
	public Map operateAppSign(Map param) throws Exception;

	/** appKey签名列表，分页 */
	public Map findAppSignList(Map param) throws Exception;

	/** 收藏 */
	public Map addObjectToCollect(Map param) throws Exception;

	/** 取消收藏 */
	public Map cancelCollect(Map param) throws Exception;

	/** 收藏列表，分页 */
	public Map findCollectionsList(Map param) throws Exception;

	/** 申请租户 */
	public Map applyForTenant(Map param) throws Exception;

	/** 申请场景 */
	public Map applyForScenario(Map param) throws Exception;

	/** 申请租户订阅场景 */
	public Map applyForTenantSubscribeScenario(Map param) throws Exception;

	/** 审批申请；通过的租户申请返回USER_ID等，供绑定用户与租户 */
	public Map approveForBizObject(Map param) throws Exception;

	/** 租户订购的能力，分页 */
	public Map getTenantAbility(Map input) throws Exception;

	/** 租户未订购的能力，分页 */
	public Map getTenantUnusedAbilityList(Map input) throws Exception;

	/** 保存租户能力及业务标识 */
	public Map saveTenantAbilityBiz(Map param) throws Exception;

	/** 取消订购租户能力 */
	public Map deleteTenantAbility(Map input) throws Exception;

	/** 解除租户与能力的关联 */
	public Map releareTenantRelAbiInfo(long tenantAbilityId) throws Exception;

	/** 租户能力的扩展点配置 */
	public Map getTenantAbilityExtensionList(Map input) throws Exception;

	/** 租户能力的业务标识，分页 */
	public Map getTenantAbilityBizList(Map input) throws Exception;

	/** operType为ADD时新增、为DEL时删除业务标识 */
	public Map operateBizIdentifier(Map param) throws Exception;

	/** 修改业务标识 */
	public Map updateBizIdentifier(Map input) throws Exception;

	/** 租户能力下自动生成的业务编码最大值 */
	public Map getAutoBizCodeMax(Map param) throws Exception;

	/** 租户能力绑定的业务表 */
	public Map getTenantAbilityBmnTable(Map param) throws Exception;

	/** 保存租户能力绑定的业务表 */
	public Map tenantAbilityBindBmnTableNew(Map input) throws Exception;

	/** 把tmp中上传的JAR包放到位并记录自定义包 */
	public Map uploadTenantCustomJar(Map param) throws Exception;

	/** 租户自定义包列表，分页 */
	public Map getTenantCustPackageList(Map param) throws Exception;

	/** 租户自定义包升级日志，分页 */
	public Map getTenantCustPackageLog(Map param) throws Exception;

	/** 删除租户自定义包 */
	public Map deleteTenantCustPackage(Map param) throws Exception;

	/** 下载业务标识的脚手架 */
	public void downloadTenantScaffold(Map param, HttpServletResponse response) throws Exception;

	/** 能力的领域服务对应的SDK包名 */
	public Map sdkDownload(long abilityId) throws Exception;
}
