package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import kotlin.jvm.internal.Ref

internal class ReplySuccessCallback(
    private val binder: TicketReplyBinder,
    private val resultHolder: Ref.ObjectRef<*>,
    private val onSuccess: (Any?) -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(it: ZDPortalException) {
        // The exception is ignored; resultHolder.element must already hold a non-null ArrayList
        // here, or the cast throws.
        binder.triggerSuccess(resultHolder.element as ArrayList<*>, onSuccess)
    }
}
