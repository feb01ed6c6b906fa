/*
 * Holds the fields returned for an uploaded attachment: id, name, size, href and createdTime. It
 * has fewer fields than ASAPAttachment, with no creator, visibility flag or download and preview
 * URLs.
 */
package com.zoho.desk.asap.api.response;

public class ASAPAttachmentUploadResponse {

    private String id;
    private String name;
    /**
     * size is kept as a String, as in ASAPAttachment, so callers parse it before using it as a
     * number.
     */
    private String size;
    private String href;
    private String createdTime;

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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
