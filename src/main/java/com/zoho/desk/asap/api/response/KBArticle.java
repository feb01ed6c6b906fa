/*
 * Holds one knowledge-base article as plain mutable state. Every field is private and is reached
 * only through its getter and setter, with no checks, parsing or derived values. Ids, times and
 * counts are all strings, the author and category are nested objects, and tags and attachments are
 * two lists. A new instance has every field null until its setter runs.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class KBArticle {

    /**
     * The id is text, so compare two articles with equals rather than ==, because separate String
     * objects with the same text are not == equal.
     */
    private String id;
    private String title;
    private String summary;
    private String answer;
    private String locale;
    private String permalink;
    private String webUrl;
    private String status;
    /**
     * categoryId is kept apart from the category object below. Setting one never updates the
     * other, so they agree only if both setters are called.
     */
    private String categoryId;
    /**
     * rootCategoryId is independent of categoryId and category, and nothing here checks that they
     * belong to the same tree.
     */
    private String rootCategoryId;
    /**
     * Both timestamps stay unparsed text. Ordering them with compareTo is lexical, so it matches
     * time order only when both use one fixed-width format.
     */
    private String createdTime;
    private String modifiedTime;
    private String latestVersion;
    /**
     * The counters below are text, not numbers, so arithmetic needs parsing first. For example,
     * Integer.parseInt("41") + 1 gives 42, and a null or non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    private String likeCount;
    private String dislikeCount;
    private String viewCount;
    private String commentCount;
    private String myVote;
    /**
     * The position is text, so sorting articles on it as strings puts "10" before "9"; numeric
     * order needs parsing.
     */
    private String position;
    private ASAPUser author;
    private KBCategory category;
    /**
     * Both lists are held by reference: the getter returns the same ArrayList the setter received,
     * so changes made through either side show in the article. Both read null until set.
     */
    private ArrayList<String> tags;
    private ArrayList<ASAPAttachment> attachments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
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

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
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

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(String dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getMyVote() {
        return myVote;
    }

    public void setMyVote(String myVote) {
        this.myVote = myVote;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public ASAPUser getAuthor() {
        return author;
    }

    public void setAuthor(ASAPUser author) {
        this.author = author;
    }

    public KBCategory getCategory() {
        return category;
    }

    public void setCategory(KBCategory category) {
        this.category = category;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }
}
