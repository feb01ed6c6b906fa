/*
 * Holds one community category as a Room row and builds it from the portal's category object. from
 * copies each field, parses the portal's text counts into ints through toInt and reduces the
 * nested child list to its size. CommunityCategoryDaoImpl binds the getters to the
 * DeskCommunityCategory columns and fills a fresh instance through the setters when it reads a row
 * back.
 */
package com.zoho.desk.asap.asap_community.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.zoho.desk.asap.api.response.CommunityCategory;

import java.util.ArrayList;

/**
 * A community category as stored in the DeskCommunityCategory table. Gson maps it from the portal's
 * category JSON (its id arrives as "id" and is stored as categoryId); the counts are numbers here.
 */
@Entity(tableName = "DeskCommunityCategory")
public class CommunityCategoryEntity {

    /**
     * Primary key of a NOT NULL column, so it must never hold null; from stores the empty string
     * when the portal gives no id.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "categoryId")
    @SerializedName("id")
    private String id = "";

    private String name;
    private String description;
    private String permalink;
    private String photoUrl;
    private String parentCategoryId;
    /**
     * Kept as text, but the DAO's list queries sort by casting it to an integer, so "9" sorts
     * before "10".
     */
    private String order;
    /**
     * The four counts arrive from the portal as strings and pass through toInt, so a missing or
     * unparsable count is stored as 0.
     */
    private int topicCount;
    private int postCount;
    private int commentCount;
    private int followersCount;
    /** How many sub-categories (the category's "child" list) it has. */
    private int subForumCount;
    /**
     * Both flags are written to the table as 1 or 0 and read back as true only for a non-zero
     * value.
     */
    private boolean isFollowing;
    private boolean isLocked;
    /** What the user may do in the category ("RESPOND" …); null when the portal lists none. */
    private ArrayList<String> permissions;
    /**
     * Like permissions, stored by the DAO as JSON array text; a null list stays null through a
     * store and a read.
     */
    private ArrayList<String> topicTypes;

    /** The entity of a category from the portal; its sub-categories are counted, not copied. */
    public static CommunityCategoryEntity from(CommunityCategory category) {
        CommunityCategoryEntity entity = new CommunityCategoryEntity();
        entity.id = category.getId() == null ? "" : category.getId();
        entity.name = category.getName();
        entity.description = category.getDescription();
        entity.permalink = category.getPermalink();
        entity.photoUrl = category.getPhotoUrl();
        entity.parentCategoryId = category.getParentCategoryId();
        entity.order = category.getOrder();
        entity.topicCount = toInt(category.getTopicCount());
        entity.postCount = toInt(category.getPostCount());
        entity.commentCount = toInt(category.getCommentCount());
        entity.followersCount = toInt(category.getFollowersCount());
        // A category whose child list holds three entries gets 3 here; a null child list gives 0,
        // not an error.
        entity.subForumCount = category.getChild() == null ? 0 : category.getChild().size();
        entity.isFollowing = category.isFollowing();
        entity.isLocked = category.isLocked();
        entity.permissions = category.getPermissions();
        entity.topicTypes = category.getTopicTypes();
        return entity;
    }

    /**
     * Turns a count string into an int without throwing.
     */
    private static int toInt(String count) {
        try {
            // Trimming lets " 12 " parse as 12 and "-3" parses as -3; null gives 0 before any
            // parsing.
            return count == null ? 0 : Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            // Reached for text such as "1.5" or "abc", and for digits beyond the int range, which
            // Integer.parseInt rejects; each gives 0.
            return 0;
        }
    }

    @NonNull
    public String getId() { return id; }
    public void setId(@NonNull String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getPermalink() { return permalink; }
    public void setPermalink(String permalink) { this.permalink = permalink; }
    public String getPhotoUrl() { return photoUrl; }
    public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }
    public String getParentCategoryId() { return parentCategoryId; }
    public void setParentCategoryId(String parentCategoryId) { this.parentCategoryId = parentCategoryId; }
    public String getOrder() { return order; }
    public void setOrder(String order) { this.order = order; }
    public int getTopicCount() { return topicCount; }
    public void setTopicCount(int topicCount) { this.topicCount = topicCount; }
    public int getPostCount() { return postCount; }
    public void setPostCount(int postCount) { this.postCount = postCount; }
    public int getCommentCount() { return commentCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public int getFollowersCount() { return followersCount; }
    public void setFollowersCount(int followersCount) { this.followersCount = followersCount; }
    public int getSubForumCount() { return subForumCount; }
    public void setSubForumCount(int subForumCount) { this.subForumCount = subForumCount; }
    public boolean isFollowing() { return isFollowing; }
    /**
     * The setter drops the "is" prefix that the getter keeps.
     */
    public void setFollowing(boolean following) { isFollowing = following; }
    public boolean isLocked() { return isLocked; }
    public void setLocked(boolean locked) { isLocked = locked; }
    public ArrayList<String> getPermissions() { return permissions; }
    public void setPermissions(ArrayList<String> permissions) { this.permissions = permissions; }
    public ArrayList<String> getTopicTypes() { return topicTypes; }
    public void setTopicTypes(ArrayList<String> topicTypes) { this.topicTypes = topicTypes; }
}
