package com.jalnovia.bp.components.abilitymgr.service.interfaces;

/**
 * 能力查询
 */
public interface IBPAbilityUnitQuerySV {
}
