/*
 * Forwards a templates list for a TemplatesRequest to its templatesCallback: a success goes via
 * onTemplatesListDownloaded, and a failure via onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

import java.util.ArrayList;

public final class TemplatesListHandler extends ResponseCallback {
    public final TemplatesRequest owner;

    public TemplatesListHandler(TemplatesRequest owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // The response is cast to a raw ArrayList, so element types are not checked here; a
        // response that is not a list throws ClassCastException.
        this.owner.templatesCallback.onTemplatesListDownloaded((ArrayList) response);
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.templatesCallback.onException(zdPortalException);
    }
}
