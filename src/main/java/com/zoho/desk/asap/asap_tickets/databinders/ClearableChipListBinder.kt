/*
 * Chip-list binder that puts a clear icon on each chip and lets callers replace or remove tags.
 * replaceTags overwrites the inherited tags list in place and refreshes the UI. A clearCcChip
 * action removes the tapped chip from the UI and drops its value from tags when the chip's
 * uniqueId is all digits. It then reports the current list to valueChangeHandler together with
 * fieldId.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.text.TextUtils
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPChipListBaseBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import java.util.ArrayList

class ClearableChipListBinder internal constructor(
    context: Context,
    private val fieldId: String,
    initialTags: ArrayList<String>?,
    private val valueChangeHandler: ((String, List<String>) -> Unit)?
) : ZDPChipListBaseBinder(context, initialTags) {

    /**
     * A null argument leaves tags unchanged but still refreshes the UI.
     */
    fun replaceTags(tags: List<String>?) {
        tags?.let {
            // Make sure there is a mutable list to replace the contents of
            if (this.tags == null) {
                this.tags = ArrayList()
            }
            (this.tags as? ArrayList<String>)?.clear()
            (this.tags as? ArrayList<String>)?.addAll(it)
        }
        uiHandler?.refresh()
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        super.bindListItem(data, items)
        (items.find { (it as ZPlatformViewData).key == "ccChipClearIcon" } as ZPlatformViewData?)?.let {
            it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_close))
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if(actionKey == "clearCcChip"){
            val chipData = data as? ZPlatformContentPatternData
            chipData?.let {
                uiHandler?.removeData(it)
                // A chip whose id is not all digits is removed from the UI but not from tags, yet
                // the handler below is still called with the list.
                if(TextUtils.isDigitsOnly(it.uniqueId)){
                    (tags as? ArrayList<String>)?.let { tgs -> tgs.remove(it.data as? String) }
                }
                (tags as? ArrayList<String>)?.let { valueChangeHandler?.invoke(fieldId, it) }
            }
        }
    }
}
