package com.zoho.desk.asap.asap_tickets.entities;

import com.zoho.desk.asap.api.response.ASAPUser;

/** A ticket comment as stored in the DeskTicketComments table; Gson names are TicketComment's. */
public class TicketCommentEntity extends ConversationEntity {

    public String commentedTime;
    public boolean isPublic;
    public String commenterId;
    public ASAPUser commenter;

    public String getCommenterName() {
        return commenter == null ? null : commenter.getName();
    }

    public String getCommenterPhotoURL() {
        return commenter == null ? null : commenter.getPhotoURL();
    }
}
