/*
 * Builds a function-menu tree under a parent node and returns it in a result map. The map-only
 * overload reads PARENT_ID, fetches rows through the atom-level getAllSubSecFunctions service,
 * copies each row into a FunctionMenu and nests the flat list with TreeUtils.listToTree. Its map
 * carries DATAS (the tree), TOTAL (the flat row count), RESULT_CODE "1" and RESULT_MSG. The
 * UserInfo overload runs that same query first, then reads DATAS back and adds function codes from
 * the tree to the user, so it relies on the key the other overload writes.
 */
package com.jalnovia.uspa.components.menumgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.pojo.FunctionMenu;
import com.jalnovia.uspa.atom.service.interfaces.ISecFunctionQuerySV;
import com.jalnovia.uspa.common.service.impl.UserInfo;
import com.jalnovia.uspa.components.menumgr.service.interfaces.ISECFunctionQuerySV;
import com.jalnovia.uspa.utils.TreeUtils;
import com.jalnovia.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.ArrayUtils;
import org.springframework.util.CollectionUtils;

@SuppressWarnings("unchecked")
public class SECFunctionQuerySVImpl implements ISECFunctionQuerySV {

	/**
	 * Only the top-level nodes and their direct children are added to the user; nodes two or more
	 * levels deep are not visited.
	 */
	public Map getAllSubSecFunctions(UserInfo userInfo,Map input) throws Exception {
		
		Map retMap=getAllSubSecFunctions(input);
		// With a null user, the query result is returned without touching any user state.
		if(userInfo == null || MapUtils.isEmpty(retMap)){
			return retMap;
		}
		 
		List<FunctionMenu> treeList = (List<FunctionMenu>)retMap.get("DATAS");
		
		if(CollectionUtils.isEmpty(treeList)){
			return retMap;
		}
		
		//当前是直接讲查询出来的值放入userInfo
		//子菜单放入菜单
		for(FunctionMenu menu : treeList){
			List<FunctionMenu> children = menu.getChildren();
			if(!CollectionUtils.isEmpty(children)){
				for(FunctionMenu functionMenu : children){
					userInfo.addFuncCode(functionMenu.getFuncCode());
				}
			}
			//顶级菜单放入菜单关联
			userInfo.addFuncCode(menu.getFuncCode());
		}

		return retMap;
	}
	
	public Map getAllSubSecFunctions(Map input) throws Exception {
		DataContainerInterface[] result = null;
		Map resultMap = new HashMap();
		long parentId = 0;
		
		// A missing or empty PARENT_ID becomes -1, and that same value, as the string "-1", is the
		// root handed to listToTree.
		if (StringUtil.isEmpty(PartTool.getString(input, "PARENT_ID", ""))) {
			parentId = -1;
		} else {
			// The integer read here is widened to long; for example, PARENT_ID "12" gives parentId
			// 12 and tree root "12".
			parentId = ObjectUtils.getIntegerByObj(input.get("PARENT_ID"));
		}

		ISecFunctionQuerySV secFunctionQuery = (ISecFunctionQuerySV) ServiceFactory
				.getService(ISecFunctionQuerySV.class);

		result = secFunctionQuery
				.getAllSubSecFunctions(parentId, input);

		// TOTAL counts every flat row before nesting, so it can exceed the number of top-level
		// entries in DATAS.
		int total = result.length;

		List<FunctionMenu> menuList = new ArrayList<FunctionMenu>();
		if (!ArrayUtils.isEmpty(result)) {
			for (DataContainerInterface row : result) {
				FunctionMenu funcMenu = new FunctionMenu();
				copyFuncMenu(row, funcMenu);
				menuList.add(funcMenu);
			}
		}
		
		// 将其实根节点下的子节点全都查询出来转换成树结构
		List<FunctionMenu> treeList = TreeUtils.listToTree(menuList, parentId
				+ "");

		// RESULT_CODE is "1" even when no rows came back; DATAS is then an empty tree and TOTAL is
		// 0.
		resultMap.put("DATAS", treeList);
		resultMap.put("TOTAL", total);
		resultMap.put("RESULT_CODE", "1");
		resultMap.put("RESULT_MSG", "执行完成");
		return resultMap;
	}

	/**
	 * 复制DataContainer属性到FunctionMenu对象里(直接赋值)
	 * 
	 * @param row
	 * @param funcMenu
	 * @throws Exception
	 */
	private void copyFuncMenu(DataContainerInterface row,
			FunctionMenu funcMenu) throws Exception {
		// Every column is read as a string, so ids such as PARENT_ID reach TreeUtils as text, as
		// the root id built from parentId does.
		funcMenu.setFuncId(row.getAsString("FUNC_ID"));
		funcMenu.setFuncCode(row.getAsString("FUNC_CODE"));
		funcMenu.setFuncName(row.getAsString("FUNC_NAME"));
		funcMenu.setParentId(row.getAsString("PARENT_ID"));
		funcMenu.setFuncUrl(row.getAsString("FUNC_URL"));
		funcMenu.setFuncSeq(row.getAsString("FUNC_SEQ"));
		funcMenu.setFuncImg(row.getAsString("FUNC_IMG"));
		funcMenu.setIsLeaf(row.getAsString("IS_LEAF"));
		funcMenu.setState(row.getAsString("STATE"));
		funcMenu.setUrlType(row.getAsString("URL_TYPE"));
	}
}
