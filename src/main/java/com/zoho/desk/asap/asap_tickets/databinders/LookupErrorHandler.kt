package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import java.util.ArrayList

/**
 * Error handler for lookup list fetch failures.
 */
class LookupErrorHandler(
    private val binder: AddEditTicketLookupBottomSheetBinder,
    private val successCallback: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val failureCallback: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException?) -> Unit {

    /**
     * The exception is never read, so every failure, null or not, ends in the same empty-list
     * call.
     */
    override fun invoke(exception: ZDPortalException?) {
        // A failed fetch is still reported as a success, with an empty list.
        binder.invokeSuccess(
            true,
            arrayListOf(),
            successCallback,
            failureCallback
        )
    }
}
