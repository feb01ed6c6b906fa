/*
 * Handles a failed follow or unfollow by updating the follow UI and then showing an error toast.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.entities.TopicEntity

internal class TopicFollowErrorHandler(
    private val binder: TopicDetailsBinder,
    private val entity: TopicEntity
) : (ZDPortalException?) -> Unit {
    override fun invoke(e: ZDPortalException?) {
        // updateFollow receives the inverse of entity.isFollowing.
        binder.updateFollow(!entity.isFollowing)
        // The message is built from the exception and the binder's serverErrorHeaderRes; no toast
        // appears when it or uiHandler is null.
        val errorMsg = binder.zdpCommonUtil.checkAndGetErrorMsg(
            e,
            binder.serverErrorHeaderRes
        )
        errorMsg?.let {
            binder.uiHandler?.showToast(it)
        }
    }
}
