package com.zoho.desk.asap.asap_tickets.entities;

/** A ticket attachment; Gson names are ASAPAttachment's, with the ticket it belongs to. */
public class TicketAttachmentEntity {

    public String id;
    public String ticketId;
    public String name;
    public String size;
    public String href;
    public String createdTime;
    public String isPublic;
    public String downloadUrl;
    public String previewurl;
}
