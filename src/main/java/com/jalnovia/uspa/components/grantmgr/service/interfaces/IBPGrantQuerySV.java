/*
 * Declares grant queries that take and return untyped maps for role, menu and function lists, plus
 * a lookup returning a set of entity codes for one user and entity type.
 */
package com.jalnovia.uspa.components.grantmgr.service.interfaces;

import java.util.Map;
import java.util.Set;

public interface IBPGrantQuerySV {

    public Map getRoleList(Map input) throws Exception;

    public Map getMenuList(Map input) throws Exception;

    public Map getFunctionList(Map input) throws Exception;
    
    public Set<String> getUserGruntedEntityCode(String userId, String entityType) throws Exception;

}
