/*
 * Failure callback for loading topic comments. It casts the argument to ZDPortalException, which
 * throws for null or other types, then hands onFail and the exception to checkDataAndInvokeOnFail.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class TopicCommentsFailHandler(private val binder: TopicCommentsListBinder,
                               private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) : (Any?) -> Unit {

    override fun invoke(exception: Any?) {
        exception as ZDPortalException
        binder.checkDataAndInvokeOnFail(onFail, exception)
    }

}
