/*
 * Fetches the statistics of the user named by userId once the base checks pass.
 * UserStatisticsHandler hands the reply to statisticsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UserStatisticsRequest extends AsapRequest {

    public final String userId;
    public final ZDPortalCallback.UserStatisticsCallback statisticsCallback;


    public UserStatisticsRequest(SingletonDeskRepository repository, HashMap<String, String> extraParams, ZDPortalCallback callback, String userId, ZDPortalCallback.UserStatisticsCallback statisticsCallback) {
        super(repository, extraParams, callback);
        this.userId = userId;
        this.statisticsCallback = statisticsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // The base run has already reported any error, so this return only keeps the call from
        // being sent.
        if(error!=null){
            return;
        }
        UserStatisticsHandler handler = new UserStatisticsHandler(this);
        DeskBaseAPIRepository.networkInterface.getUserStatistics(userId, queryParams, authToken).enqueue(handler);
    }
}
