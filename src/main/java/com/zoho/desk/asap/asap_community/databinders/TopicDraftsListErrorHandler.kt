/*
 * Chooses how a failed drafts-list fetch is shown, based on whether items are already listed, the
 * page start index and the error code.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class TopicDraftsListErrorHandler(private val binder: TopicDraftsListBinder,
                                           private val callback: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit): (ZDPortalException?)->Unit {
    override fun invoke(e: ZDPortalException?) {
        // Error code 101 with items already shown keeps the list and passes true.
        if(binder.currentListData.isNotEmpty() && e?.errorCode == 101){
            binder.invokeOnFail(callback, e ,true)
        } else if(binder.currentListData.isNotEmpty() && binder.fromIdx != 1 && (e?.errorCode == 106 || e?.errorCode == 104)){
            binder.uiHandler?.enableLoadMore(false)
        }else{
            binder.invokeOnFail(callback, e)
        }
    }
}
