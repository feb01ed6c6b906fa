/*
 * Hands the result of a TemplateDetailsRequest to its templateDetailsCallback, either as a string
 * map of template details or as the exception given to onError.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

import java.util.HashMap;

public final class TemplateDetailsHandler extends ResponseCallback {

    public final TemplateDetailsRequest owner;

    public TemplateDetailsHandler(TemplateDetailsRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast checks only that the response is a HashMap; generic types are erased, so the
        // key and value types are not verified at this point.
        HashMap<String, String> stringHashMap = (HashMap<String, String>) response;
        owner.templateDetailsCallback.onTemplateDetailsDownloaded(stringHashMap);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.templateDetailsCallback.onException(e);
    }
}
