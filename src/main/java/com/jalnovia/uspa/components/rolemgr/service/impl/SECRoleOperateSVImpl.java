/*
 * Maintains roles and user-role relations through atom-level services looked up from
 * ServiceFactory on each call. operateSecRoleInfo adds, modifies or deletes a single role chosen
 * by OPER_TYPE. userRoleBindUnbind attaches and detaches roles for one user from comma-separated
 * id lists. The first method reports rejected input as a map with RESULT_CODE "0", while the
 * second throws Exception. A role cannot be deleted while any relation row matches its ROLE_ID.
 */
package com.jalnovia.uspa.components.rolemgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.bo.BOSecRoleBean;
import com.jalnovia.uspa.atom.bo.BOSecUserRoleRelaBean;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecRoleOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecRoleQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserRoleRelaOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserRoleRelaQuerySV;
import com.jalnovia.uspa.components.rolemgr.service.interfaces.ISECRoleOperateSV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class SECRoleOperateSVImpl implements ISECRoleOperateSV {

	/**
	 * Dispatches on OPER_TYPE. ADD and MOD fall through to the single save at the end; MOD of a
	 * role that does not exist returns RESULT_CODE "0". DEL saves and returns on its own. Any other
	 * value, including a missing one, returns RESULT_CODE "0" without touching data.
	 */
	public Map operateSecRoleInfo(Map input) throws Exception{
		Map retMap = new HashMap();
		String operType = ObjectUtils.getStringByObj(input.get("OPER_TYPE"));
        String roleName = ObjectUtils.getStringByObj(input.get("ROLE_NAME"));
		String roleCode = ObjectUtils.getStringByObj(input.get("ROLE_CODE"));
		String roleType = ObjectUtils.getStringByObj(input.get("ROLE_TYPE"));
		String roleId = ObjectUtils.getStringByObj(input.get("ROLE_ID"));
		ISecRoleQuerySV secRoleQuerySv =(ISecRoleQuerySV) ServiceFactory.getService(ISecRoleQuerySV.class);
		ISecRoleOperateSV  secRoleOperateSv =(ISecRoleOperateSV) ServiceFactory.getService(ISecRoleOperateSV.class);
		ISecUserRoleRelaQuerySV secUserRoleRelaQuerySV =(ISecUserRoleRelaQuerySV) ServiceFactory.getService(ISecUserRoleRelaQuerySV.class);
		List<IBOSecUserRoleRelaValue> secUserRoleRelaValueLists = new ArrayList<IBOSecUserRoleRelaValue>();
		IBOSecRoleValue secRoleValue = new BOSecRoleBean();
		if("ADD".equals(operType)){
			Criteria secRoleCri = new Criteria();
			secRoleCri.addEqual("ROLE_CODE", roleCode);
			// The duplicate check filters on ROLE_CODE alone, so any existing row with that code
			// blocks the add, whatever its state.
			IBOSecRoleValue[] secRoleValues = secRoleQuerySv.getSecRoleByCriteria(secRoleCri, -1, -1);
			if(! ArrayUtils.isEmpty(secRoleValues) ){
				retMap.put("RESULT_CODE", "0");
				retMap.put("RESULT_MSG", "角色"+roleCode+"已存在，不予新增!");
				return retMap;
			}
			// New roles take an id from the query service, start in state "U", and get create and
			// update times from two separate system-date calls.
			long newRoleId = secRoleQuerySv.getNewId();
			secRoleValue.setRoleId(newRoleId);
			secRoleValue.setRoleCode(roleCode);
			secRoleValue.setRoleName(roleName);
			secRoleValue.setRoleType(roleType);
			secRoleValue.setState("U");
			secRoleValue.setCreateTime(DateUtils.getDefaultSysDate());
			secRoleValue.setUpdateTime(DateUtils.getDefaultSysDate());
		}else if ("MOD".equals(operType)){
			Criteria secRoleCri = new Criteria();
			secRoleCri.addEqual("ROLE_ID", roleId);
			IBOSecRoleValue[] secRoleValues = secRoleQuerySv.getSecRoleByCriteria(secRoleCri, -1, -1);
			if(! ArrayUtils.isEmpty(secRoleValues) ){

				secRoleValue.setStsToOld();			
				// The first matching row is edited in place; a blank ROLE_CODE, ROLE_NAME or
				// ROLE_TYPE keeps the stored value, so callers can send only the fields they
				// change.
				secRoleValue = secRoleValues[0];
				if(! StringUtils.isBlank(roleCode)){
				secRoleValue.setRoleCode(roleCode);
				}
				if(! StringUtils.isBlank(roleName)){
				secRoleValue.setRoleName(roleName);
				}
				if(! StringUtils.isBlank(roleType)){
				secRoleValue.setRoleType(roleType);
				}
				// The update time is refreshed on every successful MOD, even when no field was
				// supplied.
				secRoleValue.setUpdateTime(DateUtils.getDefaultSysDate());
			}else {
				retMap.put("RESULT_CODE", "0");
				retMap.put("RESULT_MSG", "未找到对应数据");
				return retMap;
			}

		}else if ("DEL".equals(operType)){
			Criteria secRoleCri = new Criteria();
			secRoleCri.addEqual("ROLE_ID", roleId);
			IBOSecRoleValue[] secRoleValues = secRoleQuerySv.getSecRoleByCriteria(secRoleCri, -1, -1);
			if(! ArrayUtils.isEmpty(secRoleValues) ){
				//如果已经和用户关联过则提示无法删除
				IBOSecUserRoleRelaValue[] secUserRoleRelaValues = secUserRoleRelaQuerySV.getSecUserRoleRelaByCriteria(secRoleCri, -1,-1);
				if(!ArrayUtils.isEmpty(secUserRoleRelaValues)){
					retMap.put("RESULT_CODE", "0");
					retMap.put("RESULT_MSG", "该角色被用户关联，不能删除！");
					return retMap;
				}
				// The row is first marked deleted on the bean and then passed to deleteValue.
				secRoleValues[0].delete();
				secRoleOperateSv.deleteValue(secRoleValues[0]);
				retMap.put("RESULT_CODE", "1");
				retMap.put("RESULT_MSG", "执行完成");
				return retMap;
			}else {
				retMap.put("RESULT_CODE", "0");
				retMap.put("RESULT_MSG", "未找到对应数据");
				return retMap;
			}
		}
		else {
			// An unknown OPER_TYPE gets the same message as a missing one.
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "操作类型不能为空，请检查 {OPER_TYPE} 字段！");
			return retMap;
		}
		// ADD reaches this save with the new bean and MOD with the loaded row; DEL and every
		// rejected case have already returned.
		secRoleOperateSv.saveValue(secRoleValue);
		retMap.put("DATAS", PartTool.getMapsByContainers(secUserRoleRelaValueLists.toArray(new DataContainerInterface[0])));
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "SUCCESS");
		return retMap;


	}

	@Override
	public Map userRoleBindUnbind(Map input) throws Exception {
		String userId = ObjectUtils.getStringByObj(input.get("USER_ID"));
		String bindRoles = ObjectUtils.getStringByObj(input.get("BIND_ROLES_ID"));
		String unBindRoles = ObjectUtils.getStringByObj(input.get("UNBIND_ROLES_ID"));
		// USER_ID must also be numeric, because Long.parseLong later reads it when a new relation
		// is built.
		if (StringUtils.isEmpty(userId)) {
			throw new Exception("用户角色绑定解绑，用户ID不能为空！");
		}
		if (StringUtils.isEmpty(bindRoles) && StringUtils.isEmpty(unBindRoles)) {
			throw new Exception("用户角色绑定解绑，请选择绑定或者要解绑的角色！");
		}
		ISecUserRoleRelaOperateSV secUserRoleRelaOperateSV = (ISecUserRoleRelaOperateSV) ServiceFactory.getService(ISecUserRoleRelaOperateSV.class);
		ISecRoleQuerySV secRoleQuerySV = (ISecRoleQuerySV) ServiceFactory.getService(ISecRoleQuerySV.class);
		ISecUserRoleRelaQuerySV secUserRoleRelaQuerySV = (ISecUserRoleRelaQuerySV) ServiceFactory.getService(ISecUserRoleRelaQuerySV.class);
		// 执行绑定操作
		if (StringUtils.isNotEmpty(bindRoles)) {
			// Only the whole string is trimmed, so "3,5" gives ids "3" and "5", but "3, 5" keeps "
			// 5" with its leading space.
			String[] bindRolesAry = bindRoles.trim().split(",");
			Criteria sql = new Criteria();
			sql.addIn("ROLE_ID", new ArrayList<String>(Arrays.asList(bindRolesAry)));
			IBOSecRoleValue[] existRoles = secRoleQuerySV.getSecRoleByCriteria(sql, -1, -1);
			// This throws only when none of the ids match a role; for "3,99" with only role 3
			// present, role 3 is bound and 99 is ignored.
			if (existRoles == null || existRoles.length < 1) {
				throw new Exception("待绑定的角色id在角色表中不存在");
			}
			List<IBOSecUserRoleRelaValue> userRoles = new ArrayList<IBOSecUserRoleRelaValue>();
			for (int i = 0; i < existRoles.length; i++) {
				// A role the user already holds gets no second relation.
				Criteria held = new Criteria();
				held.addEqual("USER_ID", userId);
				held.addEqual("ROLE_ID", existRoles[i].getRoleId());
				if (!ArrayUtils.isEmpty(secUserRoleRelaQuerySV.getSecUserRoleRelaByCriteria(held, -1, -1))) {
					continue;
				}
				IBOSecUserRoleRelaValue userRole = new BOSecUserRoleRelaBean();
				userRole.setCreateTime(DateUtils.getDefaultSysDate());
				userRole.setRelaId(secUserRoleRelaQuerySV.getNewId());
				userRole.setUserId(Long.parseLong(userId));
				userRole.setRoleId(existRoles[i].getRoleId());
				userRole.setState("U");
				userRoles.add(userRole);
			}
			// All new relations are saved in one batch; if the user already held every listed
			// role, the array is empty.
			secUserRoleRelaOperateSV.saveBatchValues(userRoles.toArray(new IBOSecUserRoleRelaValue[0]));
		}
		// 执行解绑定操作
		if (StringUtils.isNotEmpty(unBindRoles)) {
			String[] unbindRolesAry = unBindRoles.trim().split(",");
			Criteria sql = new Criteria();
			// Unbinding only looks at this user's relations whose ROLE_ID is in the list, and
			// throws if none match.
			sql.addEqual("USER_ID", userId);
			sql.addIn("ROLE_ID", new ArrayList<String>(Arrays.asList(unbindRolesAry)));
			IBOSecUserRoleRelaValue[] existRelas = secUserRoleRelaQuerySV.getSecUserRoleRelaByCriteria(sql, -1, -1);
			if (existRelas == null || existRelas.length < 1) {
				throw new Exception("待解绑的角色id在角色表中不存在");
			}
			for (IBOSecUserRoleRelaValue rela : existRelas) {
				// Each relation is marked deleted, and the batch save below is what applies those
				// deletes.
				rela.delete();
			}
			secUserRoleRelaOperateSV.saveBatchValues(existRelas);
		}
		// Binding always runs before unbinding, and an exception from either step returns nothing,
		// so the caller gets no partial-result map.
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "SUCCESS");
		return retMap;
	}
}
