/*
 * Error callback for the articles list. It lets the binder handle the error and reports an
 * unavailable category when the locale has changed. It then chooses how to show the failure from
 * the rows already present.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPEvents

internal class ArticlesListErrorHandler(
    private val binder: ArticlesListBinder,
    private val onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
) : (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) {
        binder.handleListError(onFailure, exception)
        val isLocaleChanged = binder.isLocaleChanged
        if (isLocaleChanged) binder.triggerAnEvent(
            ZDPEvents.EventName.KB_CATEGORY_NOT_AVAILABLE, ZDPEvents.EventScreen.ARTICLES_LIST, null, null
        )
        // With rows shown and error 101, the failure is reported with the extra true flag. With
        // rows shown past the first page, for example fromIdx 51, only load-more is switched off.
        if(binder.currentListData.isNotEmpty() && exception != null && exception.errorCode == 101) {
            binder.invokeOnFail(onFailure, exception, true)
        }
        else if(binder.currentListData.isNotEmpty() && binder.fromIdx != 1) binder.uiHandler?.enableLoadMore(false)
        else {
            // Any other case empties the list before the failure is shown.
            binder.currentListData.clear()
            binder.invokeOnFail(onFailure, exception)
        }
    }
}
