package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Failure handler for lookup searches: delivers an empty result list.
 */
internal class LookupEmptyResultHandler(
    private val lookupBinder: AddEditTicketLookupBottomSheetBinder,
    private val onSuccess: (Any?) -> Unit,
    private val onComplete: (Any?) -> Unit
) : (ZDPortalException) -> Unit {

    /**
     * The exception itself is dropped; onSuccess and onComplete are still handed to invokeSuccess,
     * with true as its first argument.
     */
    override fun invoke(it: ZDPortalException) {
        // A failed lookup is shown as an empty list.
        lookupBinder.invokeSuccess(true, ArrayList<ZPlatformContentPatternData>(), onSuccess, onComplete)
    }
}
