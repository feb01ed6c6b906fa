/*
 * Handles a failed category-list fetch by telling the parent screen the community check failed and
 * setting the error text resources. It then hands the error to the binder's failure routine.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class CategoriesListErrorHandler(
    private val binder: CategoriesListBinder,
    private val callback: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    override fun invoke(e: ZDPortalException) {
        // The parent is told false under the "communityPasson" key; nothing is sent when
        // navHandler is null.
        binder.navHandler?.setParentResult("communityPasson", Bundle().apply {
            putBoolean("communityPasson", false)
        })
        // These resources are set before invokeOnFail so the failure UI can read them.
        binder.noDataErrorHeaderRes = com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_no_categories
        binder.noDataErrorDescRes = ""
        binder.serverErrorHeaderRes = R.string.DeskPortal_Errormsg_category_fetch_failed
        binder.serverErrorDescRes = binder.deskCommonUtil.getString(binder.context, com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_try_again)
        // With data already shown and error code 101, the list is kept and true is passed; in
        // every other case the list is cleared first.
        if(binder.listHasData && 101 == e.errorCode) {
            binder.invokeOnFail(callback, e, true)
        } else {
            binder.currentListData.clear()
            binder.invokeOnFail(callback, e)
        }
    }
}
