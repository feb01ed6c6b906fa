/*
 * Fetches game achievements for a user. After AsapRequest.run, a set error is logged through the
 * SDK logger and run returns; otherwise userId, the query parameters and the inherited authToken
 * go to getUserGameAchievements, with a GameAchievementHandler built around this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class UserAchievementsTask extends AsapRequest {

    public final String userId;
    public final ZDPortalCallback.GameAchievementCallback achievementsCallback;

    public UserAchievementsTask(SingletonDeskRepository singletonDeskRepository, HashMap<String, String> queryParams, ZDPortalCallback callback,
                         String userId, ZDPortalCallback.GameAchievementCallback achievementsCallback) {
        super(singletonDeskRepository, queryParams, callback);
        this.userId = userId;
        this.achievementsCallback = achievementsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            // Unlike the tasks that return silently, this one logs the error's message before
            // giving up; no request follows.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }
        DeskBaseAPIRepository.networkInterface.getUserGameAchievements(userId, queryParams, authToken).enqueue(new GameAchievementHandler(this));
    }
}
