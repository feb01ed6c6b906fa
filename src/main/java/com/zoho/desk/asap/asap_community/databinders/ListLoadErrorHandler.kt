/*
 * Chooses how a failed user list load is reported, based on whether rows are already shown and on
 * the error code.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ListLoadErrorHandler(
    private val listBinder: CommunityUserListBinder,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (Any?) -> Unit {

    override fun invoke(exception: Any?) {
        exception as ZDPortalException
        // Code 101 with rows shown passes true to invokeOnFail; code 106 or 104 on a later page
        // only turns off load-more; every other case uses invokeOnFail's default.
        if (!listBinder.currentListData.isNullOrEmpty() && exception.errorCode == 101) {
            listBinder.invokeOnFail(onFail, exception, true)
        } else if (!listBinder.currentListData.isNullOrEmpty() && listBinder.fromIdx != 1 && (exception.errorCode == 106 || exception.errorCode == 104)) {
            listBinder.uiHandler?.enableLoadMore(false)
        } else {
            listBinder.invokeOnFail(onFail, exception)
        }
    }
}
