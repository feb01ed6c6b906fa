package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.Keep;

import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;

import java.util.List;

/**
 * Local store for a ticket's comments (DeskTicketComments); reads give the newest first, an edited
 * comment counting from its modifiedTime.
 */
@Keep
public abstract class TicketCommentsDAO {

    public abstract void insertTicketComment(TicketCommentEntity comment);

    public abstract void insertTicketComments(List<TicketCommentEntity> comments);

    public abstract TicketCommentEntity getTicketComment(String commentId);

    public abstract List<TicketCommentEntity> getTicketComments(String ticketId);

    public abstract void deleteTicketComment(String commentId);

    public abstract void deleteTicketComments(String ticketId);
}
