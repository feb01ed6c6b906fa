/*
 * One comment on a community topic: body, format, status, times, parent comment, reply and like
 * counts, best-answer flag, creator and attachments. Accessors pass values through unchanged,
 * counts stay strings, and the flag reads false unless set.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class CommunityTopicComment {

    private String id;
    private String content;
    private String contentType;
    private String status;
    private String createdTime;
    private String modifiedTime;
    /**
     * The id of the comment this one replies to; nothing here checks that it refers to a real
     * comment.
     */
    private String parentCommentId;
    /**
     * Stored as given; nothing here compares it with the comments that carry this id as their
     * parent.
     */
    private String replyCount;
    private String likeCount;
    /**
     * A primitive, so a comment never marked reads false.
     */
    private boolean isBestAnswer;
    private ASAPUser creator;
    /**
     * Null until set, and getAttachments returns the stored list itself rather than a copy.
     */
    private ArrayList<ASAPAttachment> attachments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isBestAnswer() {
        return isBestAnswer;
    }

    public void setBestAnswer(boolean isBestAnswer) {
        this.isBestAnswer = isBestAnswer;
    }

    public ASAPUser getCreator() {
        return creator;
    }

    public void setCreator(ASAPUser creator) {
        this.creator = creator;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }
}
