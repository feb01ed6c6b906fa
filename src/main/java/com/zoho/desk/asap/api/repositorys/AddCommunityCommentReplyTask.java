/*
 * Runs one community comment reply as an AsapRequest. run lets the base class prepare the request
 * and stops if that left an error. Otherwise it enqueues the reply call with the stored ids, body,
 * query parameters and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Posts a reply to commentId under topicId. requestBody is sent as given, and the created comment
 * reaches addCommentCallback through TopicCommentHandler.
 */
public final class AddCommunityCommentReplyTask extends AsapRequest {

    public final com.google.gson.JsonObject requestBody;
    public final String topicId;
    public final String commentId;
    public final ZDPortalCallback.CommunityAddCommentCallback addCommentCallback;

    public AddCommunityCommentReplyTask(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, com.google.gson.JsonObject requestBody, String topicId, String commentId, ZDPortalCallback.CommunityAddCommentCallback addCommentCallback) {
        super(repository, queryParams, callback);
        this.requestBody = requestBody;
        this.topicId = topicId;
        this.commentId = commentId;
        this.addCommentCallback = addCommentCallback;
    }

    @Override
    public void run() {
        super.run();
        // error is read after super.run(), so a failure there ends the task before any network
        // call is made.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.addCommunityCommentReply(requestBody, topicId, commentId, queryParams, authToken).enqueue(new TopicCommentHandler(this));
    }
}
