/*
 * Error callback for loading article comments. It stores the exception on the binder and points
 * the empty-state image, dark image, header and description at the no-comments resources.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.R as CommonR

class ArticleCommentsErrorHandler(
    private val binder: ArticleCommentsBinder,
    private val onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        binder.currentException = exception
        binder.noDataErrorImg = CommonR.drawable.zdp_ic_no_comments
        binder.noDataErrorImgDark = CommonR.drawable.zdp_ic_no_comments_night
        binder.noDataErrorHeaderRes = CommonR.string.DeskPortal_errormsg_no_comments_header
        binder.noDataErrorDescRes = (
            binder.deskCommonUtil.getString(
                binder.context,
                CommonR.string.DeskPortal_errormsg_no_comments_desc
            )
        )
        // This runs last, so the binder's data check sees the empty-state fields already set.
        binder.checkDataAndInvokeOnFail(onFailure, exception)
    }
}
