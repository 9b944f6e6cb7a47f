package com.jalnovia.bp.components.filemgr.service.interfaces;

/**
 * 文件管理
 */
public interface IBPFileSV {
}
