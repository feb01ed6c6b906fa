/*
 * No-argument callback that calls leave on its dispatcher group each time it runs.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class DispatcherLeaveAction(private val group: ASAPDispatcherGroup) : () -> Unit {
    override fun invoke() {
        group.leave()
    }
}
