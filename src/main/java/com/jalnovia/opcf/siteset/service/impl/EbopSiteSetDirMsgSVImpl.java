/*
 * Serves paged directory rows with site set details by passing the filter map and row range
 * unchanged to IEbopSiteSetDirMsgDAO, and gives their total through a separate count method.
 */
package com.jalnovia.opcf.siteset.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.opcf.siteset.dao.interfaces.IEbopSiteSetDirMsgDAO;
import com.jalnovia.opcf.siteset.ivalues.IBoSiteSetDirMsgValue;
import com.jalnovia.opcf.siteset.service.interfaces.IEbopSiteSetDirMsgSV;

import java.util.Map;

public class EbopSiteSetDirMsgSVImpl implements IEbopSiteSetDirMsgSV {

    /**
     * Looked up from ServiceFactory once per service instance, when the field is initialised.
     */
    IEbopSiteSetDirMsgDAO msgDAO = (IEbopSiteSetDirMsgDAO) ServiceFactory.getService(IEbopSiteSetDirMsgDAO.class);

    @Override
    public IBoSiteSetDirMsgValue[] getEbopSetDirectorList(Map<String, String> requestData, int startNum, int endNum)
            throws Exception {

        // startNum and endNum reach the DAO as given, so any check on the range is left to the
        // DAO.
        return msgDAO.getEbopSetDirectorList(requestData, startNum, endNum);
    }

    @Override
    public int getEbopSetDirectorListCount(Map<String, String> requestData) throws Exception {
        return msgDAO.getEbopSetDirectorListCount(requestData);
    }
}
