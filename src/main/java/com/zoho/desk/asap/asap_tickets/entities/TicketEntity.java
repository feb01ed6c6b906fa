package com.zoho.desk.asap.asap_tickets.entities;

import com.zoho.desk.asap.api.response.ASAPAccount;
import com.zoho.desk.asap.api.response.ASAPUser;

/**
 * A ticket as stored in the DeskTickets table. Gson fills it from the server's Ticket by field
 * name; filterStatus and filterType record the list filter the row was downloaded for.
 */
public class TicketEntity {

    /** The table's own row id (`_id`), in download order. */
    public transient long rowId;
    public String id;
    public String ticketNumber;
    public String subject;
    public String status;
    public String statusType;
    public String priority;
    public String channel;
    public String email;
    public String departmentId;
    public String layoutId;
    public String productId;
    public String accountId;
    public String contactId;
    public String dueDate;
    public String createdTime;
    public String modifiedTime;
    public String threadCount;
    public String commentCount;
    public ASAPUser assignee;
    public ASAPUser contact;
    public ASAPAccount account;
    public String filterStatus;
    public String filterType;
    /** Whether the status is one of the layout's closed statuses (set by TicketUtil.getProcessedTicket). */
    public boolean isClose;

    public String getCreatorName() {
        return contact == null ? null : contact.getName();
    }

    public String getAssigneePhotoURL() {
        return assignee == null ? null : assignee.getPhotoURL();
    }
}
