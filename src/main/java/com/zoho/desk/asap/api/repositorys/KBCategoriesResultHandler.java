/*
 * Sends the outcome of a knowledge-base categories request to the owning KBCategoriesRequest's
 * kbCategoriesCallback: exceptions go to onException unchanged, and a success, cast to
 * KBCategoriesList, goes to onKBCategoriesDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class KBCategoriesResultHandler extends ResponseCallback {

    public final KBCategoriesRequest owner;

    public KBCategoriesResultHandler(KBCategoriesRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.kbCategoriesCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Any response type other than KBCategoriesList makes this cast throw.
        KBCategoriesList kbCategoriesList = (KBCategoriesList) response;
        owner.kbCategoriesCallback.onKBCategoriesDownloaded(kbCategoriesList);
    }
}
