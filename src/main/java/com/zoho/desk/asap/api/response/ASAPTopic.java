/*
 * A short topic summary: id, subject, type, creation time, and comment and like counts, all stored
 * as strings with plain getters and setters. CommunityTopic holds these same values alongside many
 * more, such as content, creator and attachments.
 */
package com.zoho.desk.asap.api.response;

public class ASAPTopic {

    private String id;
    private String subject;
    private String type;
    private String createdTime;
    /**
     * Counts are text, so "0" and null differ: null means never set, and Integer.parseInt throws
     * on it, while "0" parses to 0.
     */
    private String commentCount;
    private String likeCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }
}
