package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.Keep;

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.List;

/** Local store for a ticket's threads (DeskTicketThreads); reads give the newest thread first. */
@Keep
public abstract class TicketThreadDAO {

    public abstract void insertTicketThread(TicketThreadEntity thread);

    public abstract void insertTicketThreads(List<TicketThreadEntity> threads);

    public abstract TicketThreadEntity getTicketThread(String threadId);

    public abstract List<TicketThreadEntity> getTicketThreads(String ticketId);

    public abstract void deleteTicketThreads(String ticketId);
}
