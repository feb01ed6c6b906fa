package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

/**
 * Hands the failure and both callbacks to the binder's handleOnFailure.
 */
class TopicsListFailureHandler(
    private val listBinder: TopicsListBinder,
    private val failureCallback: (ZDPortalException) -> Unit,
    private val fallbackCallback: (ZDPortalException) -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) =
        listBinder.handleOnFailure(exception, failureCallback, fallbackCallback)
}
