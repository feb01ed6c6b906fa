/*
 * Base for the portal requests in this package. The repository fills portalId, and sometimes
 * error, before calling run. run builds the query map and performs the shared checks. Subclasses
 * override run to call super.run first and send their own call only while error stays null.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ZohoDeskUtil;

import java.util.HashMap;

public abstract class AsapRequest implements Runnable{

    /**
     * Built fresh for each request; the caller's extraParams are merged into it on every run.
     */
    public final HashMap queryParams;
    public String authToken;
    public String portalId;
    /**
     * Once non-null, the request must not reach the network; subclasses test it right after
     * super.run.
     */
    public ZDPortalException error;
    public final DeskBaseAPIRepository repository;
    public final HashMap extraParams;
    public final ZDPortalCallback callback;

    public AsapRequest(DeskBaseAPIRepository repository, HashMap params, ZDPortalCallback callback){
        this.repository = repository;
        this.queryParams = new HashMap<String,String>();
        this.extraParams = params;
        this.callback = callback;
    }



    @Override
    public void run() {
        // This is added before the merge, so a "portalId" key in extraParams wins: extras
        // {portalId=7} leave 7 in the map.
        queryParams.put("portalId",this.portalId);
        repository.checkAndAddParams(queryParams,extraParams);
        if(error != null){
            callback.onException(error);
        }
        // Being offline replaces any earlier error with code 101.
        if (!ZohoDeskUtil.isConnectedToNetwork(repository.context)) {
            error = new ZDPortalException(101, "No Network connection");
            if(callback!=null){
                callback.onException(error);
            }
        }
    }
}
