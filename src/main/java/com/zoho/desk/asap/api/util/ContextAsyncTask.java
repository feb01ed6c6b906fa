/*
 * Adapts the Retrofit callback for the ASAPConfiguration call into two hooks. A usable body is
 * stored through ZohoDeskPrefUtil before onStart runs, so code in doInBackground already sees the
 * stored set-up. HTTP errors and transport failures both end in onFailure(ZDPortalException).
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPConfiguration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the portal set-up sync: stores the set-up, then runs onStart (by default
 * doInBackground); a failure goes to onFailure (by default onError).
 */
public abstract class ContextAsyncTask implements Callback<ASAPConfiguration> {

    public final Context context;

    public ContextAsyncTask(Context context) {
        this.context = context;
    }

    public void onStart() {
        doInBackground();
    }

    public void doInBackground() {
    }

    public void onFailure(ZDPortalException exception) {
        onError(exception);
    }

    public void onError(ZDPortalException exception) {
    }

    @Override
    public void onResponse(Call<ASAPConfiguration> call, Response<ASAPConfiguration> response) {
        // A 2xx status with a null body counts as a failure and is reported with the HTTP code and
        // message, so nothing is saved.
        if (response.isSuccessful() && response.body() != null) {
            ZohoDeskPrefUtil.getInstance(context).saveASAPConfiguration(response.body());
            onStart();
        } else {
            onFailure(new ZDPortalException(response.code(), response.message()));
        }
    }

    @Override
    public void onFailure(Call<ASAPConfiguration> call, Throwable t) {
        // A transport error has no HTTP status, so the code 106 is used with the throwable's
        // message, which may be null.
        onFailure(new ZDPortalException(106, t.getMessage()));
    }
}
