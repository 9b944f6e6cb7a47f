/*
 * Empty service interface that declares no operations of its own.
 */
package com.ai.aif.comframe.workflow.service.interfaces;

public interface IVmScheduleSV {

}
