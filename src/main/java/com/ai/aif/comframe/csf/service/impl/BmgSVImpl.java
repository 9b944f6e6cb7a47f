/*
 * Builds JSON trees that describe the input and output parameters of CSF services, and lists the
 * active services. getAllCsfSrvServiceParam loads parameter rows for a list of service codes in
 * batches of 50, groups them by service code, and passes each group to
 * getCsfSrvServiceParamFormat. That method puts two recursive getChildrenParam walks under fixed
 * "inparam" and "return" root nodes. getChildrenParam links rows by comparing a row's parent key
 * text with a parent's numeric id, and reads a blank or "-1" parent key as the top level.
 * getCsfSrvServiceInfo turns each service row with STATUS 'U' into a map of six fields.
 */
package com.ai.aif.comframe.csf.service.impl;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoEngine;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamEngine;
import com.ai.aif.comframe.console.dao.interfaces.IBmgDAO;
import com.ai.aif.comframe.csf.service.interfaces.IBmgSV;
import com.ai.appframe2.service.ServiceFactory;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class BmgSVImpl implements IBmgSV {
	
	IBmgDAO dao = (IBmgDAO)ServiceFactory.getService(IBmgDAO.class);
	
	 /**
     * 
     * <p>
     * Discription:[获取子参数集，递归获取]
     * </p>
     * 
     * @param paramId
     * @param inout
     * @param paramBeans
     * @return
     */
    private JSONArray getChildrenParam(long paramId,String inout,List<BOCsfSrvServiceParamBean> paramBeans) {
        JSONArray retJsonArr = new JSONArray();
        
        for (BOCsfSrvServiceParamBean paramBean : paramBeans) {
            // On the OUT side, a top-level row keyed "return" is the return value's own node. When
            // the top level (paramId <= 0) reaches it, the walk restarts from its children and
            // returns only those, dropping any siblings already collected. Its children therefore
            // sit directly under the caller's "return" root.
            if ("OUT".equalsIgnoreCase(inout) && "return".equals(paramBean.getParamKey()) && (StringUtils.isBlank(paramBean.getParentParamKey()) || "-1".equals(paramBean.getParentParamKey())) && paramId <= 0) {
                return getChildrenParam(paramBean.getParamId(), inout, paramBeans);
            }
            String parentParamKey = paramBean.getParentParamKey();
            // A blank or "-1" parent becomes "0", so it matches the starting paramId of 0.
            if (StringUtils.isBlank(paramBean.getParentParamKey()) || "-1".equals(paramBean.getParentParamKey())) {
                parentParamKey = "0";
            }
            // Example: paramId 12 becomes "12", so a row with ParentParamKey "12" and the same
            // direction is a child. This direction check is case-sensitive, unlike the "OUT" test
            // above.
            if(Long.valueOf(paramId).toString().equals(parentParamKey) && inout.equals(paramBean.getParamInout())){
                    JSONObject param=new JSONObject();
                    param.put("paramType", paramBean.getParamType());
                    param.put("paramKey", paramBean.getParamKey());
                    param.put("paramName", paramBean.getParamName());
                JSONArray children = getChildrenParam(paramBean.getParamId(), inout, paramBeans);
                // Leaf rows still get an empty children array, so every node carries the key.
                if(children.size()==0){
                    param.put("children", new JSONArray());
                }else{
                    param.put("children", children);
                }
                retJsonArr.add(param);
            }
        }
        return retJsonArr;
    }
	
	 /**
     * 
     * <p>
     * Discription:[根据参数获取参数数据集]
     * </p>
     * 
     * @param paramBeans
     * @return
     * @throws Exception
     */
    public JSONArray getCsfSrvServiceParamFormat(List<BOCsfSrvServiceParamBean> paramBeans) throws Exception {
        JSONArray paramsArr= new JSONArray();  
        // A null or empty list gives an empty array; otherwise the result has exactly two entries,
        // "inparam" then "return".
        if(CollectionUtils.isNotEmpty(paramBeans)){
            JSONObject inParam=new JSONObject();
            inParam.put("paramType", "");
            inParam.put("paramKey",  "inparam");
            inParam.put("paramName", "");
            // Starting at 0 picks the top-level rows.
            JSONArray inputChildren = getChildrenParam(0,"IN",paramBeans);
            if(inputChildren.size()==0){
                inParam.put("children", new JSONArray());
            }else{
                inParam.put("children", inputChildren);
            }
            paramsArr.add(inParam);
            
            JSONObject outParam=new JSONObject();
            outParam.put("paramType", "");
            outParam.put("paramKey",  "return");
            outParam.put("paramName", "");
            JSONArray retrunChildren = getChildrenParam(0,"OUT",paramBeans);
            if(retrunChildren.size()==0){
                outParam.put("children", new JSONArray());
            }else{
                outParam.put("children", retrunChildren);
            }
            paramsArr.add(outParam);
        }
        return paramsArr;
    } 
    
    
    /**
     * <p>
     * Discription:[根据服务集合批量获取参数集]
     * </p>
     *
     * @return
     * @throws Exception
     */
    public Map getAllCsfSrvServiceParam(List<String> serviceCodeList) throws Exception
    {    
        
        Map<String,JSONArray> _paramMap=new HashMap<String,JSONArray>();
        
        int size = serviceCodeList.size();
        int index =0;
        // The batch count is size divided by 50, rounded up: 120 codes give 3 batches of 50, 50
        // and 20. An empty list gives 0 batches and an empty map.
        if(size%50 == 0)
        {
            index=size/50;
        }else
        {
           index=size/50+1;
        }
        
        
        List<BOCsfSrvServiceParamBean> allBeans=new ArrayList<BOCsfSrvServiceParamBean>();
        BOCsfSrvServiceParamBean[] beanArrs=null;
        
        for (int i=0;i<index;i++)
        {
            // The last batch ends at size, so subList never runs past the list.
            List<String> serviceCodes = serviceCodeList.subList(i*50,(i+1)*50>size?size:(i+1)*50);
            
            // 创建参数对象
            Map params = new HashMap();
            // " 1 = 1 " lets the "and" clause follow directly. Each code in a batch is bound by
            // its own name, giving "SERVICE_CODE in ( :code0 , :code1 ... )". A fresh params map
            // per batch keeps names from clashing.
            StringBuilder condition = new StringBuilder(" 1 = 1 ");
            condition.append(" and SERVICE_CODE in ( ");
            for (int j=0;j<serviceCodes.size();j++)
            {
                // 服务代码以绑定参数传入
                if (j == 0)
                {
                    condition.append(" :code" + j + " ");
                } else
                {
                    condition.append(", :code" + j + " ");
                }
                params.put("code" + j, serviceCodes.get(j));
            }

            condition.append(" ) ");

            beanArrs=BOCsfSrvServiceParamEngine.getBeans(condition.toString(), params);
            // Rows from all batches are gathered before any grouping.
            allBeans.addAll(Arrays.asList(beanArrs));
        }

        if(CollectionUtils.isNotEmpty(allBeans)){
            
            Map<String,List<BOCsfSrvServiceParamBean>> paramsMap = new HashMap<String,List<BOCsfSrvServiceParamBean>>();
            //先提取codeSet
            Set<String> codeSet=new HashSet<String>();
            // The set gives one entry per distinct service code found among the loaded rows.
            for(BOCsfSrvServiceParamBean bean:allBeans)
            {
                codeSet.add(bean.getServiceCode());
            }

            //按服务代码，将所有的参数分割成各组
            for(String serviceCode : codeSet)
            {
                List<BOCsfSrvServiceParamBean> paramBean=new ArrayList<BOCsfSrvServiceParamBean>();
                
                // Each code scans all loaded rows, so rows keep their load order within a group.
                for(BOCsfSrvServiceParamBean bean:allBeans)
                {
                    if(serviceCode.equals(bean.getServiceCode()))
                    {
                        paramBean.add(bean);
                    }
                }
                paramsMap.put(serviceCode, paramBean);
            }

            //按服务获取参数并对各参数进行处理
            for(String codeKey:paramsMap.keySet())
            {
                List<BOCsfSrvServiceParamBean> paramBeans = paramsMap.get(codeKey);
                
                // Codes that had no parameter rows never become keys in the result.
                JSONArray paramsArr = getCsfSrvServiceParamFormat(paramBeans);

                _paramMap.put(codeKey, paramsArr);
            }

        }
        
        return _paramMap;
    }

	@Override
	public List<Map> getCsfSrvServiceInfo() throws Exception {
		
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String,String> params = new HashMap<String, String>();
		// Only services with STATUS 'U' are read.
		condition.append(" and ").append("STATUS").append(" = :status");
		params.put("status", "U");
		
		BOCsfSrvServiceInfoBean[] beans = BOCsfSrvServiceInfoEngine.getBeans(condition.toString(), params);
		
		List<Map> retlist = new ArrayList<Map>();
		// A null or empty result yields an empty list.
		if(ArrayUtils.isNotEmpty(beans)){
			for(BOCsfSrvServiceInfoBean bean : beans){
				Map map = new HashMap();
				map.put("serviceCode", bean.getServiceCode());
				map.put("centerCode", bean.getCenterCode());
				map.put("serviceName", bean.getServiceName());
				map.put("srvInterface", bean.getSrvInterface());
				map.put("srvReturn", bean.getSrvReturn());
				map.put("srvMethod", bean.getSrvMethod());
				retlist.add(map);
			}
		}
		
		return retlist;
	}
	
}
