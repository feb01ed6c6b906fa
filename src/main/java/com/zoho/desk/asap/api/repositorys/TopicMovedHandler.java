/*
 * Reports the result of a MoveTopicRequest on its moveTopicCallback. Success calls onTopicMoved
 * without looking at the response, and errors go to onException as received.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class TopicMovedHandler extends ResponseCallback {
    public final MoveTopicRequest owner;
    public TopicMovedHandler(MoveTopicRequest owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        owner.moveTopicCallback.onTopicMoved();
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.moveTopicCallback.onException(e);
    }
}
