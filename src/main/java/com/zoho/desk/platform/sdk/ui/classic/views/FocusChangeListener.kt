/*
 * Forwards focus changes of an input field to the config's input bridge, under the component id
 * and item key; a null config or bridge drops the event.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

internal class FocusChangeListener(private val uiContext: ClassicViewConfig?, private val componentId: String, private val item: ZPItem) : (Boolean) -> Unit {

    override fun invoke(hasFocus: Boolean) {
        uiContext?.let {
            it.inputActionBridge?.onFocusChange(componentId, item.key, hasFocus)
        }
    }
}
