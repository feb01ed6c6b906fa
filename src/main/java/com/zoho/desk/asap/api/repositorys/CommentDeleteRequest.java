/*
 * Deletes either a community topic comment or one reply to it. topicId and commentId pick the
 * comment, and replyId decides which endpoint is used. Both outcomes go to the same
 * CommentDeletedResponseHandler holding this request, so deleteCallback is reached either way.
 */
package com.zoho.desk.asap.api.repositorys;

import android.text.TextUtils;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommentDeleteRequest extends AsapRequest{

    public final ZDPortalCallback.CommentDeleteCallback deleteCallback;

    public final String replyId;

    public final String topicId, commentId;

    public CommentDeleteRequest(SharedDeskRepository repository,
                         HashMap<String, String> queryParams,
                         ZDPortalCallback callback,
                         ZDPortalCallback.CommentDeleteCallback deleteCallback,
                         String replyId,
                         String topicId,
                         String commentId){
        super(repository, queryParams, callback);
        this.deleteCallback = deleteCallback;
        this.replyId = replyId;
        this.topicId = topicId;
        this.commentId = commentId;
    }

    @Override
    public final void run() {
        super.run();
        if(error != null){
            return;
        }
        // TextUtils.isEmpty treats null and an empty string alike. For example, replyId null gives
        // deleteTopicComment(topicId, commentId, ...), while replyId "r1" gives
        // deleteTopicCommentReply(topicId, commentId, "r1", ...).
        CommentDeletedResponseHandler responseHandler = new CommentDeletedResponseHandler(this);
        // Without a reply id the comment itself is deleted, otherwise only the reply
        ((TextUtils.isEmpty(replyId)) ? DeskBaseAPIRepository.networkInterface.deleteTopicComment(topicId, commentId, queryParams, authToken) : DeskBaseAPIRepository.networkInterface.deleteTopicCommentReply(topicId, commentId, replyId, queryParams, authToken))
                .enqueue(responseHandler);

    }
}
