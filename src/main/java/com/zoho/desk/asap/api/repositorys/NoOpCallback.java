/*
 * A context-bound async task whose start and failure hooks both do nothing, so any failure
 * reported to it is dropped.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ContextAsyncTask;

public final class NoOpCallback extends ContextAsyncTask {
    public NoOpCallback(Context context) {
        super(context);
    }

    @Override // com.zoho.desk.asap.api.util.ContextAsyncTask
    public void onStart() {
    }

    @Override // com.zoho.desk.asap.api.util.ContextAsyncTask
    public void onFailure(ZDPortalException zdPortalException) {
    }
}
