/*
 * Collects a user's activity totals: topics, comments, likes, followers and followings. Each is a
 * string with a plain getter and setter; nothing here checks that a value is numeric or adds them
 * up.
 */
package com.zoho.desk.asap.api.response;

public class ASAPUserStatistics {

    /**
     * To total activity, parse each field first: topicCount "3" and commentCount "5" give 8 only
     * after Integer.parseInt, since adding the strings gives "35".
     */
    private String topicCount;
    private String commentCount;
    private String likeCount;
    private String followersCount;
    private String followingCount;

    public String getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(String topicCount) {
        this.topicCount = topicCount;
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

    public String getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }

    public String getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(String followingCount) {
        this.followingCount = followingCount;
    }
}
