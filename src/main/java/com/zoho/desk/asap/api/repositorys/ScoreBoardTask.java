/*
 * Fetches the score board of one game. run calls the inherited run, and when no error was left it
 * enqueues getScoreBoard for gameId with the query parameters and auth token. It gives this task
 * to ScoreBoardResponseHandler so results reach scoreBoardCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class ScoreBoardTask extends AsapRequest {

    public final String gameId;
    public final ZDPortalCallback.ScoreBoardCallback scoreBoardCallback;

    public ScoreBoardTask(SingletonDeskRepository singletonDeskRepository, HashMap<String, String> queryParamsMap,
                          ZDPortalCallback zdPortalCallback, String gameId,
                          ZDPortalCallback.ScoreBoardCallback scoreBoardCallback) {
        super(singletonDeskRepository, queryParamsMap, zdPortalCallback);
        this.gameId = gameId;
        this.scoreBoardCallback = scoreBoardCallback;
    }

    @Override
    public void run() {
        super.run();
        // A base error is logged through the SDK logger and run stops, with no request sent and no
        // callback.
        if (this.error != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }
        DeskBaseAPIRepository.networkInterface.getScoreBoard(gameId, queryParams, authToken).enqueue(new ScoreBoardResponseHandler(this));
    }
}
