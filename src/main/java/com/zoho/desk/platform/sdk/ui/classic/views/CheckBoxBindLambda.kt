/*
 * Adapts the check box binder to a data callback: on each update it picks the record id and
 * component listener, then passes them with the item's key to CheckBoxBinder.bindCheckBox.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.CompoundButton
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

class CheckBoxBindLambda(
    private val button: CompoundButton,
    private val recordId: String?,
    private val item: ZPItem,
    private val componentListener: ClassicViewConfig?
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(data: ZPlatformViewData?) {
        // Values stored on the view's tag take precedence over the ones given at creation.
        val uiLiveData = button.tag as? ZPlatformUILiveData
        // If the tag holds no live data or its recordId is null, this falls back to the
        // constructor's recordId, which may also be null.
        val currentRecordId = uiLiveData?.recordId ?: recordId
        val currentKey = item.key
        val currentComponentListener = uiLiveData?.componentListener ?: componentListener
        CheckBoxBinder.bindCheckBox(button, data, currentRecordId, currentKey, currentComponentListener, item)
    }
}
