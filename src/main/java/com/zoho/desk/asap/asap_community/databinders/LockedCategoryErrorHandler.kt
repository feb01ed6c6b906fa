/*
 * Handles a failed request on the add/edit topic binder by setting the binder's empty-state
 * description, label and light and dark images for a locked category. It then passes the exception
 * to the common fail handling along with the supplied onFail callback.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class LockedCategoryErrorHandler(
    private val binder: AddEditTopicBinder,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    override fun invoke(it: ZDPortalException) {
        binder.noDataErrorDesc =
            binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Label_locked_category_error_description)
        binder.noDataErrorRes = R.string.DeskPortal_Label_locked_category_error_label
        binder.noDataErrorImg = R.drawable.zdp_ic_locked_category_error
        binder.noDataErrorImgDark = R.drawable.zdp_ic_locked_category_error_night
        // The empty-state fields are assigned before this call, so they are already set when the
        // failure is reported.
        ZDPCommonUtil.getInstance(binder.context).invokeOnFail(onFail, it, false)
    }
}
