/*
 * Runs an AsapRequest through the repository's authenticated path in the background, using the
 * desk key from prefUtil and the refreshCache and forceReload flags. On error it sets the
 * request's error field and then runs the request.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;

public final class AuthenticatedRequestTask extends com.zoho.desk.asap.api.util.ContextAsyncTask {

    public final DeskBaseAPIRepository repository;
    public final AsapRequest request;
    public final boolean refreshCache;
    public final boolean forceReload;

    @Override
    public void onError(ZDPortalException error) {
        // Hand the failure to the request so that it reports it itself
        request.error = error;
        // error is set first because each run() override in these tasks checks it after
        // super.run() and returns without a network call while it is set.
        request.run();
    }

    public AuthenticatedRequestTask(DeskBaseAPIRepository repository, Context context, AsapRequest request, boolean refreshCache, boolean forceReload) {
        super(context);
        this.repository = repository;
        this.request = request;
        this.refreshCache = refreshCache;
        this.forceReload = forceReload;
    }

    @Override
    public void doInBackground() {
        repository.runAuthenticated(request, repository.prefUtil.getDeskKey(), refreshCache, forceReload);
    }


}
