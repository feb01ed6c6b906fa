package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/** A failed article fetch shows as the screen's error state. */
internal class ArticleFetchFailureCallback(
    private val binder: ArticleDetailsBinder,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
) : (ZDPortalException) -> Unit {

    override fun invoke(error: ZDPortalException) {
        binder.invokeOnFail(onFail, error)
    }

}
