/*
 * Builds a menu forest from a flat list in two passes: index every node by ID, then attach each
 * node to its parent.
 */
package com.jalnovia.uspa.utils;

import com.jalnovia.uspa.atom.pojo.FunctionMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表转树
 */
public class TreeUtils {

	/**
	 * 父节点为rootId或不在列表中的节点为顶级节点，其余挂到父节点的children下，保持列表顺序
	 */
	public static List<FunctionMenu> listToTree(List<FunctionMenu> list, String rootId) {
		// Indexing first lets a child come before its parent in the list; with duplicate IDs the
		// later menu wins the slot.
		Map<String, FunctionMenu> byId = new HashMap<String, FunctionMenu>();
		for (FunctionMenu menu : list) {
			byId.put(menu.getFuncId(), menu);
		}
		List<FunctionMenu> tree = new ArrayList<FunctionMenu>();
		for (FunctionMenu menu : list) {
			FunctionMenu parent = byId.get(menu.getParentId());
			if (rootId.equals(menu.getParentId()) || parent == null) {
				tree.add(menu);
			} else {
				parent.getChildren().add(menu);
			}
		}
		return tree;
	}
}
