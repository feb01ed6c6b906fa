package com.zoho.desk.asap.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Receives the home rows from the repository. availableOnlyLocal is true when the rows come from
 * the local store before the sync: an empty local list then waits for the sync instead of showing
 * the empty state. Rows shown become the binder's current list, the previous ones its old list, so
 * HomeDiffUtil can compare them.
 */
internal class ListSuccessCallback(
    private val binder: ASAPHomeWithHeaderBinder,
    private val onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ArrayList<ZPlatformContentPatternData>, Boolean) -> Unit {
    override fun invoke(data: ArrayList<ZPlatformContentPatternData>, availableOnlyLocal: Boolean) {
        if (data.isEmpty()) {
            if (!availableOnlyLocal) {
                binder.currentListData.clear()
                onFail.invoke(ZPlatformUIProtoConstants.ZPUIStateType.noData)
            }
            return
        }
        binder.oldListData = ArrayList(binder.currentListData)
        binder.currentListData = data
        onListSuccess.invoke(data)
    }
}
