/*
 * Compares the binder's oldListData and currentListData entries by position. Each entry is cast to
 * ZPlatformContentPatternData. Items count as the same when their uniqueId matches. Content counts
 * as the same only when both uniqueId and patternKey match, so a change of pattern alone is
 * reported as changed content.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class PickListDiffCallback(private val binder: ZDPBottomSheetPickListBinder) : ZPlatformDiffUtil {
    override fun isContentSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return (binder.oldListData[oldItemPosition] as ZPlatformContentPatternData).uniqueId == (binder.currentListData[newItemPosition] as ZPlatformContentPatternData).uniqueId && (binder.oldListData[oldItemPosition] as ZPlatformContentPatternData).patternKey == (binder.currentListData[newItemPosition] as ZPlatformContentPatternData).patternKey
    }

    override fun isItemSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Returns false for an empty old list before indexing, so nothing is read out of range
        // there.
        if(binder.oldListData.isEmpty()) return false
        return (binder.oldListData[oldItemPosition] as ZPlatformContentPatternData).uniqueId == (binder.currentListData[newItemPosition] as ZPlatformContentPatternData).uniqueId
    }
}
