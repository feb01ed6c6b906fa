/*
 * Fetches badges for userId. After the base run step, a request with no error calls getUserBadges
 * with queryParams and authToken. BadgesResponseHandler receives this request to reach
 * badgesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class BadgesRequest extends AsapRequest{

    public final ZDPortalCallback.BadgesCallback badgesCallback;

    public final String userId;

    public BadgesRequest(SingletonDeskRepository singletonDeskRepository,
                  HashMap<String, String> queryParams,
                  ZDPortalCallback callback,
                  String userId,
                  ZDPortalCallback.BadgesCallback badgesCallback){
        super(singletonDeskRepository, queryParams, callback);
        this.userId = userId;
        this.badgesCallback = badgesCallback;

    }

    @Override
    public final void run() {
        super.run();
        if(error != null){
            // The error message is logged before returning, and badgesCallback is not told from
            // here.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }
        DeskBaseAPIRepository.networkInterface.getUserBadges(userId, queryParams, authToken).enqueue(new BadgesResponseHandler(this));

    }
}
