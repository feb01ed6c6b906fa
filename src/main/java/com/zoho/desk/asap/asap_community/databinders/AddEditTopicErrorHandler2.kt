/*
 * Ends a failed add or edit topic request: clears the binder's loading flag, redraws the top
 * navigation bar, then hides the loader; the exception is not read.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class AddEditTopicErrorHandler2(
    private val addEditBinder: AddEditTopicBinder
) : (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) {
        addEditBinder.apply {
            isdataloading = false
            // The loading flag is cleared first, so it is already false when the navigation bar is
            // redrawn.
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            hideLoader()
        }
    }
}
