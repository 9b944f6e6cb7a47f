/*
 * Read-only facade over GenericEngine for the domain services an ability uses. It offers a paged
 * read, a matching count, and a raw-SQL read.
 */
package com.jalnovia.opcf.siteset.bo;

import com.ai.appframe2.bo.GenericEngine;

import java.util.Map;

/**
 * 能力所用领域服务的查询
 */
public class BoDomainServiceEngine {

	public static BoDomainServiceBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
		return GenericEngine.getBeans(BoDomainServiceBean.class, BoDomainServiceBean.S_TYPE, cols, condition, parameter, startNum, endNum);
	}

	public static int getBeansCount(String condition, Map parameter) throws Exception {
		return GenericEngine.getBeansCount(BoDomainServiceBean.S_TYPE, condition, parameter);
	}

	/**
	 * The caller's SQL replaces the generated select entirely, and parameter supplies the values
	 * it refers to.
	 */
	public static BoDomainServiceBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
		return GenericEngine.getBeansFromSql(BoDomainServiceBean.class, sql, parameter);
	}

}
