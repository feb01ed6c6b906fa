/*
 * Delivers a contact lookup result to the contactCallback of its ContactByEmailTask, as an
 * ASAPContact on success or the exception on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPContact;

public final class ContactResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final ContactByEmailTask holder;

    public ContactResponseHandler(ContactByEmailTask holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // Any other response type throws ClassCastException here, so the callback isn't called.
        ASAPContact contact = (ASAPContact) object;
        holder.contactCallback.onContactDownloaded(contact);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.contactCallback.onException(error);
    }

}
