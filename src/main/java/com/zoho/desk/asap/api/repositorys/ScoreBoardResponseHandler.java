/*
 * Passes a ScoreBoardTask's outcome to that task's scoreBoardCallback: the ASAPScoreBoards on
 * success, the ZDPortalException on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPScoreBoards;
import com.zoho.desk.asap.api.util.ResponseCallback;

/** Hands the downloaded score board to ScoreBoardTask's callback. */
public final class ScoreBoardResponseHandler extends ResponseCallback<ASAPScoreBoards> {

    public final ScoreBoardTask owner;

    public ScoreBoardResponseHandler(ScoreBoardTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ASAPScoreBoards response) {
        // The response is handed on without a null check, so whatever the call produced reaches
        // the callback as is.
        owner.scoreBoardCallback.onScoreBoardDownloaded(response);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.scoreBoardCallback.onException(e);
    }
}
