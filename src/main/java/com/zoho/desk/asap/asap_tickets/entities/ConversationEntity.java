package com.zoho.desk.asap.asap_tickets.entities;

import com.zoho.desk.asap.api.response.ASAPAttachment;

import java.util.ArrayList;

/**
 * One entry of a ticket's conversation: a thread (type "thread") or a comment (type "comment").
 * Gson fills it from the server's JSON by field name; the rows live in DeskTicketsDatabase.
 */
public class ConversationEntity {

    public String id;
    public String ticketId;
    public String type;
    public String content;
    public String contentType;
    public String createdTime;
    public String modifiedTime;
    public ArrayList<ASAPAttachment> attachments;
    /** Whether the full content is shown (true) or only the summary (false); kept on the device. */
    public boolean isShowing;
}
