/*
 * Edits a reply under a community comment: run() calls the inherited run(), returns on error, and
 * otherwise sends the JSON body for the target named by communityId, topicId and commentId, along
 * with queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class EditCommunityCommentReplyRequest extends AsapRequest {
   
    public final com.google.gson.JsonObject body;
    /**
     * Together with topicId and commentId this names the target; all three go to
     * editCommunityCommentReply in that order, after the body.
     */
    public final String communityId;
    public final String topicId;
    public final String commentId;
    public final ZDPortalCallback.CommunityUpdateCommentCallback updateCommentCallback;

    public EditCommunityCommentReplyRequest(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, com.google.gson.JsonObject body, String communityId, String topicId, String commentId, ZDPortalCallback.CommunityUpdateCommentCallback updateCommentCallback) {
        super(repository, queryParams, callback);
        this.body = body;
        this.communityId = communityId;
        this.topicId = topicId;
        this.commentId = commentId;
        this.updateCommentCallback = updateCommentCallback;
    }
    
    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // TopicCommentUpdatedCallbackHandler receives this request.
        DeskBaseAPIRepository.networkInterface.editCommunityCommentReply(body, communityId, topicId, commentId ,queryParams, authToken).enqueue(new TopicCommentUpdatedCallbackHandler(this));
    }
}
