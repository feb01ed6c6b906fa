/*
 * A full community topic: subject and body, type and status, category and forum ids, links, times,
 * counts, state flags, creator and latest commenter, linked ticket, tags and attachments. Each
 * field has its own getter and setter with no checks. Counts and times are strings that callers
 * parse, flags are primitives that read false when never set, and objects and lists are null until
 * set. Getters return the stored objects and lists themselves, so changes to them change this
 * topic.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class CommunityTopic {

    private String id;
    private String subject;
    private String content;
    private String contentType;
    private String type;
    private String status;
    /**
     * The category and forum ids are separate strings; nothing here keeps them pointing at related
     * records.
     */
    private String categoryId;
    private String forumId;
    private String permalink;
    /**
     * Stored alongside permalink as a separate string; the class derives neither from the other.
     */
    private String webUrl;
    private String createdTime;
    private String latestCommentTime;
    /**
     * A plain string, not the ASAPUserLabel type used for user labels, so it carries no colours or
     * shape.
     */
    private String label;
    /**
     * Counts are text: likeCount "7" needs Integer.parseInt to become 7, and a null count makes
     * parseInt throw.
     */
    private String likeCount;
    private String commentCount;
    private String viewCount;
    private String followersCount;
    /**
     * Every flag from here down is a primitive boolean, so an unset flag reads false, the same as
     * an explicit false.
     */
    private boolean isDraft;
    private boolean notifyMe;
    private boolean isFollowing;
    private boolean isLocked;
    private boolean isSticky;
    private boolean isVoted;
    /**
     * Set independently of attachments; nothing keeps the flag and the list in step, so a true
     * flag can come with a null list.
     */
    private boolean hasAttachments;
    private ASAPUser creator;
    /**
     * Null when nothing set it, so readers check before calling getName or other methods on it.
     */
    private ASAPUser latestCommenter;
    /**
     * Holds the linked ticket's id, number and status; null when none was set.
     */
    private CommunityTopicTicketMeta ticket;
    /**
     * A list of CommunityTopicTag objects, each holding just a name; null until set.
     */
    private ArrayList<CommunityTopicTag> tag;
    private ArrayList<ASAPAttachment> attachments;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getForumId() {
        return forumId;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getLatestCommentTime() {
        return latestCommentTime;
    }

    public void setLatestCommentTime(String latestCommentTime) {
        this.latestCommentTime = latestCommentTime;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public void setDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public boolean isNotifyMe() {
        return notifyMe;
    }

    public void setNotifyMe(boolean notifyMe) {
        this.notifyMe = notifyMe;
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

    public boolean isSticky() {
        return isSticky;
    }

    public void setSticky(boolean isSticky) {
        this.isSticky = isSticky;
    }

    public boolean isVoted() {
        return isVoted;
    }

    public void setVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    /**
     * Named hasAttachments rather than isHasAttachments, so tools that look for the is prefix on
     * boolean getters will not find it.
     */
    public boolean hasAttachments() {
        return hasAttachments;
    }

    public void setHasAttachments(boolean hasAttachments) {
        this.hasAttachments = hasAttachments;
    }

    public ASAPUser getCreator() {
        return creator;
    }

    public void setCreator(ASAPUser creator) {
        this.creator = creator;
    }

    public ASAPUser getLatestCommenter() {
        return latestCommenter;
    }

    public void setLatestCommenter(ASAPUser latestCommenter) {
        this.latestCommenter = latestCommenter;
    }

    public CommunityTopicTicketMeta getTicket() {
        return ticket;
    }

    public void setTicket(CommunityTopicTicketMeta ticket) {
        this.ticket = ticket;
    }

    public ArrayList<CommunityTopicTag> getTag() {
        return tag;
    }

    public void setTag(ArrayList<CommunityTopicTag> tag) {
        this.tag = tag;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }
}
