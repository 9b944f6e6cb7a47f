/*
 * Contract for persisting many user-role relation values in one batch call.
 */
package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;

/**
 * 用户角色关系保存：新增、修改或删除，按各自状态
 */
public interface ISecUserRoleRelaOperateSV {

	public void saveBatchValues(IBOSecUserRoleRelaValue[] values) throws Exception;
}
