/*
 * Checks the tickets module's local store from DeskTicketsDatabase, opened on Robolectric's
 * application, by writing through its DAOs and reading the rows back. One test covers ticket lists
 * synced per filter and department, and the partial update of one ticket. The other covers
 * conversation pages, which hold threads and comments, saved per ticket.
 */
package com.zoho.desk.asap.asap_tickets

import com.zoho.desk.asap.asap_tickets.entities.ConversationEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeskTicketsDatabaseTest {

    /**
     * Both tests write and read through this one database object, so each assertion depends on the
     * calls made earlier in the same test.
     */
    private val db = DeskTicketsDatabase.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Sets only id and department, in the Open / 1101 filter, because those are the columns the
     * sync and list queries below compare.
     */
    private fun ticket(id: String, dept: String) = TicketEntity().apply {
        this.id = id; departmentId = dept; filterStatus = "Open"; filterType = "1101"
    }

    @Test
    fun ticketListIsStoredPerFilterAndReplacedOnSync() {
        val dao = db.ticketDAO()
        dao.ticketsSync(listOf(ticket("1", "7"), ticket("2", "8")), "Open", "1101", "101", "201")
        assertEquals(listOf("1", "2"), dao.checkConditionAndGetTickets("Open", "1101", "101", "201").map { it.id })
        // The third key picks rows by department: "8" yields only ticket 2, while "101" returned
        // both tickets, whose departments are 7 and 8.
        assertEquals(listOf("2"), dao.checkConditionAndGetTickets("Open", "1101", "8", "201").map { it.id })
        // A second sync for the same filter leaves only ticket 3, so rows of that filter are
        // replaced, not merged.
        dao.ticketsSync(listOf(ticket("3", "7")), "Open", "1101", "101", "201")
        assertEquals(listOf("3"), dao.getTickets("Open", "1101").map { it.id })
        // The partial entity sets status and accountId, yet filterStatus stays "Open". The update
        // therefore leaves the filter columns as stored.
        dao.updateTicket(TicketEntity().apply { id = "3"; status = "Closed"; accountId = "5" })
        assertEquals(listOf("Closed", "Open", "5"), dao.getTicket(3).let { listOf(it.status, it.filterStatus, it.accountId) })
    }

    @Test
    fun conversationPageIsStoredNewestFirstAndFirstPageReplaces() {
        val thread = TicketThreadEntity().apply { id = "t1"; type = "thread"; createdTime = "2024-05-02T10:00:00.000Z" }
        val later = TicketThreadEntity().apply { id = "t2"; type = "thread"; createdTime = "2024-05-03T10:00:00.000Z" }
        val comment = TicketCommentEntity().apply { id = "c1"; type = "comment"; commentedTime = "2024-05-02T11:00:00.000Z" }
        // None of the entities carries a ticket id; saveConversations stamps "99" on each, as the
        // comment lookup shows.
        db.saveConversations("99", 1, listOf<ConversationEntity>(thread, later, comment))
        // Threads come back with the later createdTime first: t2, then t1.
        assertEquals(listOf("t2", "t1"), db.ticketThreadDAO().getTicketThreads("99").map { it.id })
        assertEquals("99", db.ticketCommentsDAO().getTicketComment("c1").ticketId)
        // Saving page 1 again replaces the ticket's conversations: t1 and comment c1 are gone, and
        // only t2 remains.
        db.saveConversations("99", 1, listOf<ConversationEntity>(later))
        assertEquals(listOf("t2"), db.ticketThreadDAO().getTicketThreads("99").map { it.id })
        assertEquals(0, db.ticketCommentsDAO().getTicketComments("99").size)
    }
}
