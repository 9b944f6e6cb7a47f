/*
 * Implements the ability query interface, which declares no methods.
 */
package com.jalnovia.bp.components.abilitymgr.service.impl;

import com.jalnovia.bp.components.abilitymgr.service.interfaces.IBPAbilityUnitQuerySV;

public class BPAbilityUnitQuerySVImpl implements IBPAbilityUnitQuerySV {
}
