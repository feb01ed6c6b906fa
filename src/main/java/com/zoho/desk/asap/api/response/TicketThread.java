/*
 * Holds one message thread on a ticket: channel and direction, summary and full content with its
 * type, times, status and visibility, addressing fields, a type, an attachment count and flags,
 * the author, and the attachments. Each accessor reads or writes its field directly, with no
 * parsing or validation.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class TicketThread {

    private String id;
    private String channel;
    /**
     * Direction, status, visibility and type are free text. Nothing here restricts them to a fixed
     * set of values, so compare them with equals.
     */
    private String direction;
    private String summary;
    private String content;
    private String contentType;
    /**
     * The times stay unparsed text, so sorting threads on them is a string comparison, which gives
     * time order only with one fixed-width format.
     */
    private String createdTime;
    private String modifiedTime;
    private String status;
    private String visibility;
    private String fromEmailAddress;
    /**
     * to and cc each hold one String, so several addresses, if present, sit in that single text
     * and must be split by the caller.
     */
    private String to;
    private String cc;
    private String type;
    /**
     * attachmentCount, hasAttach and the attachments list are set separately and none is derived
     * from another, so they can disagree unless all three are set together. To use the count,
     * parse it: Integer.parseInt("2") gives 2.
     */
    private String attachmentCount;
    /**
     * Both flags are primitive and read false until set. hasAttach() has no is or get prefix, so
     * JavaBeans introspection does not list it as a property getter.
     */
    private boolean hasAttach;
    private boolean isDraft;
    private ASAPUser author;
    /**
     * Returned by reference, and null until set.
     */
    private ArrayList<ASAPAttachment> attachments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getFromEmailAddress() {
        return fromEmailAddress;
    }

    public void setFromEmailAddress(String fromEmailAddress) {
        this.fromEmailAddress = fromEmailAddress;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttachmentCount() {
        return attachmentCount;
    }

    public void setAttachmentCount(String attachmentCount) {
        this.attachmentCount = attachmentCount;
    }

    public boolean hasAttach() {
        return hasAttach;
    }

    public void setHasAttach(boolean hasAttach) {
        this.hasAttach = hasAttach;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public ASAPUser getAuthor() {
        return author;
    }

    public void setAuthor(ASAPUser author) {
        this.author = author;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }
}
