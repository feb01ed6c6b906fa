/*
 * Holds one community member's public profile: identity, label, photo, joining time, follow counts
 * and follow state. Each field is a private value with a plain getter and setter, with no checks
 * or conversion. Counts and the joining time stay strings, so a caller that needs numbers parses
 * them itself, and every reference field is null until set.
 */
package com.zoho.desk.asap.api.response;

public class ASAPCommunityUser {

    private String id;
    private String name;
    /**
     * Same ASAPUserLabel type that ASAPUser carries, so one piece of label-drawing code can read
     * either user type.
     */
    private ASAPUserLabel label;
    private String photoURL;
    private String joiningTime;
    /**
     * Kept as text: "12" needs Integer.parseInt to become 12, and parseInt throws
     * NumberFormatException when the field was never set and is null.
     */
    private String followersCount;
    private String followingCount;
    /**
     * A primitive, so it reads false when nothing set it; "not following" and "unknown" look the
     * same.
     */
    private boolean isFollowing;
    private String type;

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

    public ASAPUserLabel getLabel() {
        return label;
    }

    public void setLabel(ASAPUserLabel label) {
        this.label = label;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getJoiningTime() {
        return joiningTime;
    }

    public void setJoiningTime(String joiningTime) {
        this.joiningTime = joiningTime;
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

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
