/*
 * Updates a community topic comment with the JSON in body, where topicId and commentId address the
 * comment. After the base run step, a request with no error sends body, both ids, queryParams and
 * authToken through editCommunityComment. TopicCommentUpdateResponseHandler gets this request to
 * reach updateCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityEditCommentRequest extends AsapRequest{

    public final com.google.gson.JsonObject body;

    public final String commentId;

    public final String topicId;

    public final ZDPortalCallback.CommunityUpdateCommentCallback updateCallback;

    public CommunityEditCommentRequest(SharedDeskRepository repository,
                                HashMap<String, String> queryParams,
                                ZDPortalCallback callback,
                                com.google.gson.JsonObject body,
                                String commentId,
                                String topicId,
                                ZDPortalCallback.CommunityUpdateCommentCallback updateCallback){
        super(repository, queryParams, callback);
        this.body = body;
        this.commentId = commentId;
        this.topicId = topicId;
        this.updateCallback = updateCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(error != null){
            return;
        }
        // The argument order here puts topicId before commentId, the reverse of the constructor's
        // order, so keep the two apart when changing either call.
        DeskBaseAPIRepository.networkInterface.editCommunityComment(body, topicId, commentId, queryParams, authToken).enqueue(new TopicCommentUpdateResponseHandler(this));
    }
}
