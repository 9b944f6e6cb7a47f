package com.jalnovia.opcf.util;

/**
 * <p>Title: 一些常量定义</p>
 */
public class EbopConstants {
	
	/****一些常量参数定义****/
	/**状态无效**/
	public static final String Inactive             = "0";
	/**状态有效**/
	public static final String Active             = "1";
	
}
