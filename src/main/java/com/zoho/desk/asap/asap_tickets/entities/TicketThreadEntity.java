/*
 * Adds a reply thread's own fields to ConversationEntity; Gson fills each by its field name,
 * except responder, which reads the JSON key "author".
 */
package com.zoho.desk.asap.asap_tickets.entities;

import com.google.gson.annotations.SerializedName;
import com.zoho.desk.asap.api.response.ASAPUser;

/** A ticket thread (reply) as stored in the DeskTicketThreads table; Gson names are TicketThread's. */
public class TicketThreadEntity extends ConversationEntity {

    public String channel;
    public String direction;
    public String summary;
    public String status;
    public String visibility;
    public String fromEmailAddress;
    public String to;
    public String cc;
    public String attachmentCount;
    public boolean hasAttach;
    public boolean isDraft;
    @SerializedName("author")
    public ASAPUser responder;

    /**
     * True if the flag is set or at least one attachment is present.
     */
    public boolean hasAttach() {
        return hasAttach || (attachments != null && !attachments.isEmpty());
    }
}
