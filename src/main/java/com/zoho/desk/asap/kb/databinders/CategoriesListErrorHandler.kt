/*
 * Error callback for the categories list. When the locale has changed, it first reports an
 * unavailable category for the sections list screen. It then hands the error and UI-state callback
 * to the binder's list error handling.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPEvents

internal class CategoriesListErrorHandler(
    private val binder: CategoriesListBinder,
    private val onError: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        val isLocaleChanged = binder.isLocaleChanged
        if (isLocaleChanged) binder.triggerAnEvent(
            ZDPEvents.EventName.KB_CATEGORY_NOT_AVAILABLE, ZDPEvents.EventScreen.SECTIONS_LIST, null, null
        )
        binder.handleListError(onError, exception)
    }
}
