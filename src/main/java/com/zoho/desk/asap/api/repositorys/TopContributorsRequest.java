/*
 * Fetches top contributors: run() calls the inherited run(), returns on error, and otherwise
 * queues getTopContributors with queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TopContributorsRequest extends AsapRequest {
  
    public final ZDPortalCallback.UsersCallback usersCallback;

    public TopContributorsRequest(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.UsersCallback usersCallback) {
        super(repository, queryParams, callback);
        this.usersCallback = usersCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // UsersResultHandler receives this request, whose public usersCallback it can read.
        DeskBaseAPIRepository.networkInterface.getTopContributors(queryParams, authToken).enqueue(new UsersResultHandler(this));
    }
}
