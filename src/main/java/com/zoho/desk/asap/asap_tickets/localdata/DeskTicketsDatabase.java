package com.zoho.desk.asap.asap_tickets.localdata;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.asap_tickets.entities.ConversationEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The tickets' local store: ticket lists per filter, threads and comments, departments and the
 * field translations. It lives in memory for the process, as a cache of what the portal last sent;
 * Room builds it as DeskTicketsDatabase_Impl.
 */
public abstract class DeskTicketsDatabase extends RoomDatabase {

    private static DeskTicketsDatabase instance;

    public static synchronized DeskTicketsDatabase getInstance(Context context) {
        if (instance == null) {
            // Repositories and binders read and write from their callbacks on the main thread.
            instance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(), DeskTicketsDatabase.class)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract TicketDAO ticketDAO();

    public abstract TicketThreadDAO ticketThreadDAO();

    public abstract TicketCommentsDAO ticketCommentsDAO();

    public abstract DepartmentsDAO departmentsDAO();

    public abstract ZDPTicketFieldTranslationDAO ticketFieldLabelTranslationDao();

    public abstract ZDPTPicketListFieldTranslationDAO ticketFieldValueTranslationDao();

    /**
     * Stores one page of a ticket's conversation. The first page (from index 1) replaces what was
     * stored for the ticket; later pages are added.
     */
    public void saveConversations(String ticketId, int fromIndex, List<ConversationEntity> conversations) {
        final List<TicketThreadEntity> threads = new ArrayList<>();
        final List<TicketCommentEntity> comments = new ArrayList<>();
        for (ConversationEntity conversation : conversations) {
            conversation.ticketId = ticketId;
            if (conversation instanceof TicketThreadEntity) {
                threads.add((TicketThreadEntity) conversation);
            } else if (conversation instanceof TicketCommentEntity) {
                comments.add((TicketCommentEntity) conversation);
            }
        }
        runInTransaction(() -> {
            if (fromIndex == 1) {
                ticketThreadDAO().deleteTicketThreads(ticketId);
                ticketCommentsDAO().deleteTicketComments(ticketId);
            }
            ticketThreadDAO().insertTicketThreads(threads);
            ticketCommentsDAO().insertTicketComments(comments);
        });
    }

    /** Stores a thread the server sent, keeping the ticket it belongs to and whether it is expanded. */
    public void saveTicketThread(TicketThread ticketThread) {
        final Gson gson = new Gson();
        final TicketThreadEntity thread = gson.fromJson(gson.toJson(ticketThread), TicketThreadEntity.class);
        thread.type = "thread";
        final TicketThreadEntity stored = ticketThreadDAO().getTicketThread(thread.id);
        if (stored != null) {
            thread.ticketId = stored.ticketId;
            thread.isShowing = stored.isShowing;
        }
        ticketThreadDAO().insertTicketThread(thread);
    }

    /** Replaces a stored thread with what the server sent for it (e.g. a draft that was sent). */
    public void updateTicketThread(TicketThread ticketThread) {
        saveTicketThread(ticketThread);
    }
}
