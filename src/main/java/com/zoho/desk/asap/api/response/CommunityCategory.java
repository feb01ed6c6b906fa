/*
 * A community category with its counts, follow and lock state, child categories, allowed topic
 * types and permissions. Because child holds more CommunityCategory objects, one instance can be
 * the root of a whole category tree. Counts and order are strings that callers parse. Every list
 * is null until set, and each getter returns the stored list without a copy.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class CommunityCategory {

    private String id;
    private String name;
    private String description;
    private String permalink;
    private String photoUrl;
    /**
     * A string id of another category; nothing here checks that it matches a category found in any
     * child list.
     */
    private String parentCategoryId;
    private String topicCount;
    private String postCount;
    private String commentCount;
    private String followersCount;
    /**
     * Text, so sorting by it compares characters: "10" comes before "2" unless both are parsed as
     * numbers first.
     */
    private String order;
    /**
     * Both flags are primitives, so they read false when never set.
     */
    private boolean isFollowing;
    private boolean isLocked;
    /**
     * Same type as this class, so categories nest: a walk over the tree recurses into each child
     * list and needs a null check at every level, since child is null when never set.
     */
    private ArrayList<CommunityCategory> child;
    private ArrayList<String> topicTypes;
    /**
     * Has a getter but no setter in this class, so it changes only through whatever fills the
     * private field directly; it stays null otherwise.
     */
    private ArrayList<String> permissions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(String topicCount) {
        this.topicCount = topicCount;
    }

    public String getPostCount() {
        return postCount;
    }

    public void setPostCount(String postCount) {
        this.postCount = postCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public ArrayList<CommunityCategory> getChild() {
        return child;
    }

    public void setChild(ArrayList<CommunityCategory> child) {
        this.child = child;
    }

    public ArrayList<String> getTopicTypes() {
        return topicTypes;
    }

    public void setTopicTypes(ArrayList<String> topicTypes) {
        this.topicTypes = topicTypes;
    }

    public ArrayList<String> getPermissions() {
        return permissions;
    }
}
