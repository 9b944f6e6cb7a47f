package com.jalnovia.bp.service.impl;

import com.jalnovia.bp.service.interfaces.ITenantSV;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public class TenantSVImpl implements ITenantSV {

	public Map getTenantInfos(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map operateTenantInfos(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getTenantCharList(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getAllTenantInfos() throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map findTenantListOfUser(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map queryForTenant(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map saveTenantCharSpec(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getTenantCharSpecWithValue(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map delTenantCharSpecById(Long tenantCharSpecId) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map delTenantCharSpecValueById(Long tenantCharSpecId, Long tenantCharSpecValueId) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map modTenantCharSpec(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map modTenantCharSpecValue(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getAllEnvSpecInfo() throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getEnvSpecList(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map operateEnvSpec(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getTenantEnvList(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map operateTenantEnv(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map operateAppSign(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map findAppSignList(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map addObjectToCollect(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map cancelCollect(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map findCollectionsList(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map applyForTenant(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map applyForScenario(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map applyForTenantSubscribeScenario(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map approveForBizObject(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}




	// tenant abilities, business identifiers, custom packages and downloads

	public Map getTenantAbility(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getTenantUnusedAbilityList(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map saveTenantAbilityBiz(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map deleteTenantAbility(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map releareTenantRelAbiInfo(long tenantAbilityId) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getTenantAbilityExtensionList(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getTenantAbilityBizList(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map operateBizIdentifier(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map updateBizIdentifier(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getAutoBizCodeMax(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getTenantAbilityBmnTable(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map tenantAbilityBindBmnTableNew(Map input) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map uploadTenantCustomJar(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getTenantCustPackageList(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map getTenantCustPackageLog(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map deleteTenantCustPackage(Map param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public void downloadTenantScaffold(Map param, HttpServletResponse response) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Map sdkDownload(long abilityId) throws Exception {
		throw new UnsupportedOperationException();
	}
}
