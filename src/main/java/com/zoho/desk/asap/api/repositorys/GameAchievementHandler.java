/*
 * Turns the response of a UserAchievementsTask request into a call on its achievementsCallback. A
 * successful response is cast to ASAPGameAchievement and goes to onGameAchievementDownloaded, and
 * an error goes to onException unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class GameAchievementHandler extends ResponseCallback {
    public final UserAchievementsTask owner;
    public GameAchievementHandler(UserAchievementsTask owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        com.zoho.desk.asap.api.response.ASAPGameAchievement gameAchievement = (com.zoho.desk.asap.api.response.ASAPGameAchievement) response;
        owner.achievementsCallback.onGameAchievementDownloaded(gameAchievement);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.achievementsCallback.onException(e);
    }
}
