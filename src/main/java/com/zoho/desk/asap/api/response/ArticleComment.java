/*
 * A comment on an article: id, body, body format, the times it was posted and last changed, and
 * the commenter as an ASAPUser. Accessors pass values through unchanged.
 */
package com.zoho.desk.asap.api.response;

public class ArticleComment {

    private String id;
    private String content;
    /**
     * Says how to read content; the class stores the two separately and never checks one against
     * the other.
     */
    private String contentType;
    private String commentedTime;
    /**
     * Kept as the string it arrives as, with no parsing; it may be null when nothing set it.
     */
    private String modifiedTime;
    private ASAPUser commenter;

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

    public String getCommentedTime() {
        return commentedTime;
    }

    public void setCommentedTime(String commentedTime) {
        this.commentedTime = commentedTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public ASAPUser getCommenter() {
        return commenter;
    }

    public void setCommenter(ASAPUser commenter) {
        this.commenter = commenter;
    }
}
