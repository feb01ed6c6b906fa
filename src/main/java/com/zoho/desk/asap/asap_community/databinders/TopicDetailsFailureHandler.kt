package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

/**
 * Passes the failure and the given callback to the binder's invokeOnFail.
 */
class TopicDetailsFailureHandler(
    private val detailsBinder: TopicDetailsBinder,
    private val onFailure: (ZDPortalException) -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) =
        detailsBinder.invokeOnFail(onFailure, exception)
}
