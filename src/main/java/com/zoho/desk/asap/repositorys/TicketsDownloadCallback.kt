package com.zoho.desk.asap.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class TicketsDownloadCallback(
    private val group: ASAPDispatcherGroup,
    private val repo: ASAPHomeRepository
) : ZDPortalCallback.TicketsCallback {
    /**
     * Both this method and onException call group.leave() exactly once, so the group's pending
     * count stays balanced whether the download succeeds or fails.
     */
    override fun onTicketsListDownloaded(tickets: TicketsList?) {
        // A null or empty data list is passed to toJson as null and comes back as an empty list;
        // otherwise the tickets are converted to entities through a JSON round trip.
        val listTickets =  repo.gson.fromJson<List<TicketEntity>>(repo.gson.toJson(tickets?.data?.takeIf { it.size > 0 }), object : TypeToken<List<TicketEntity>>() {}.type) ?: emptyList()
        repo.ticketItems.clear()
        // The header's flag is true only when exactly four tickets came back, which is one more
        // than the three shown.
        repo.ticketItems.add(
            ZPlatformContentPatternData(
                "tickets",
                Pair("tickets", listTickets.size == 4),
                "zpSectionHeaderPattern"
            )
        )
        // Only the first three tickets are shown; the last visible one gets the shadow pattern
        repo.ticketItems.addAll(listTickets.take(3).mapIndexed { index, item ->
            ZPlatformContentPatternData(
                item.id,
                item,
                if (index == 2 || index == listTickets.size - 1) "zpTicketWithShadowPattern" else "zpTicketPattern"
            )
        })
        group.leave()
    }

    override fun onException(zdPortalException: ZDPortalException?) {
        group.leave()
    }
}
