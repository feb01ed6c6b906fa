/*
 * Passes the outcome of a LayoutsRequest to its layoutsCallback. On success the response is cast
 * to Layouts; failures arrive as the exception given to onError.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Layouts;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class LayoutsHandler extends ResponseCallback {
    public final LayoutsRequest owner;
    public LayoutsHandler(LayoutsRequest owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        Layouts layouts = (Layouts) response;
        owner.layoutsCallback.onLayoutsDownloaded(layouts);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.layoutsCallback.onException(e);
    }
}
