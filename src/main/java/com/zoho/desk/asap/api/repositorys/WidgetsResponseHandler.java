/*
 * Delivers a widgets-list result to the owning WidgetsListRequest: a success reaches
 * widgetsCallback as a raw List, and a failure reaches that callback's onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

import java.util.List;

public final class WidgetsResponseHandler extends ResponseCallback {

    public final WidgetsListRequest owner;

    public WidgetsResponseHandler(WidgetsListRequest task){
        owner = task;
    }


    @Override
    public final void onSuccess(Object response) {
        // The raw List leaves element types unchecked, and a payload that is not a List throws
        // ClassCastException.
        List obj = (List) response;
        owner.widgetsCallback.onWidgetsListDownloaded(obj);
    }


    @Override
    public final void onFailure(ZDPortalException t) {
        owner.widgetsCallback.onException(t);
    }
}
