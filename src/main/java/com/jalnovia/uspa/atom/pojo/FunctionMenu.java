/*
 * Menu tree node: every field is a String, and children holds nested nodes.
 */
package com.jalnovia.uspa.atom.pojo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 菜单树节点
 */
@Data
public class FunctionMenu {

	private String funcId;
	private String funcCode;
	private String funcName;
	private String parentId;
	private String funcUrl;
	private String funcSeq;
	private String funcImg;
	private String isLeaf;
	private String state;
	private String urlType;
	private List<FunctionMenu> children = new ArrayList<FunctionMenu>();
}
