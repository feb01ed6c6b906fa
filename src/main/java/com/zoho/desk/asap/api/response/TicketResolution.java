/*
 * Holds a ticket's resolution text together with when and by whom it was last changed; fields are
 * read and written directly.
 */
package com.zoho.desk.asap.api.response;

public class TicketResolution {

    private String content;
    /**
     * The time is unparsed text stored separately from modifiedBy, so setting one leaves the other
     * unchanged.
     */
    private String modifiedTime;
    private ASAPUser modifiedBy;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public ASAPUser getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(ASAPUser modifiedBy) {
        this.modifiedBy = modifiedBy;
    }
}
