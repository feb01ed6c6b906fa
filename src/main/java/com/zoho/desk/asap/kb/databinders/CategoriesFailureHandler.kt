/*
 * Forwards each portal exception, together with the UI-state failure callback, to the categories
 * list binder's invokeOnFail.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException

internal class CategoriesFailureHandler(
    private val binder: CategoriesListBinder,
    private val onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
) : (ZDPortalException) -> Unit {

    override fun invoke(error: ZDPortalException) {
        binder.invokeOnFail(onFailure, error)
    }

}
