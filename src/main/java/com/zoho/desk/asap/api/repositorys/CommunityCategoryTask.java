/*
 * Requests a community category by permalink. run lets AsapRequest.run do its work first and stops
 * if that sets error; otherwise it sends only the query parameters and the inherited authToken to
 * getCommunityCategoryWithPermalink, with a handler wrapping this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityCategoryTask extends AsapRequest {

    public final ZDPortalCallback.CommunityCategoryCallback communityCategoryCallback;

    public CommunityCategoryTask(SharedDeskRepository sharedDeskRepository, HashMap<String, Object> queryParams,
                          ZDPortalCallback callback,
                          ZDPortalCallback.CommunityCategoryCallback communityCategoryCallback) {

        super(sharedDeskRepository, queryParams, callback);
        this.communityCategoryCallback = communityCategoryCallback;
    }

    @Override
    public final void run() {
        super.run();
        // When the base run has set error, nothing is sent.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getCommunityCategoryWithPermalink(queryParams, authToken).enqueue(new CommunityCategoryResponseHandler(this));
    }
}
