/*
 * Data holder for one attachment record, with a nested ASAPUser as its creator. Every other value
 * is a String, including size and the public flag, so callers have to parse them before treating
 * them as numbers or booleans.
 */
package com.zoho.desk.asap.api.response;

public class ASAPAttachment {

    private String id;
    private String name;
    /**
     * size is text, not a number, so sums or comparisons need parsing first.
     */
    private String size;
    private String href;
    private String createdTime;
    /**
     * isPublic is a String rather than a boolean, so callers compare text instead of testing a
     * flag.
     */
    private String isPublic;
    private String downloadUrl;
    private String previewurl;
    /**
     * creator is the only nested object. It stays null when no creator was set.
     */
    private ASAPUser creator;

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

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPreviewurl() {
        return previewurl;
    }

    public void setPreviewurl(String previewurl) {
        this.previewurl = previewurl;
    }

    public ASAPUser getCreator() {
        return creator;
    }

    public void setCreator(ASAPUser creator) {
        this.creator = creator;
    }
}
