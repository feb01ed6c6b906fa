/*
 * Forwards text changes of an input field to the config's input bridge, under the component id and
 * item key; a null config or bridge drops them.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

internal class TextChangeListener(private val uiContext: ClassicViewConfig?, private val componentId: String, private val item: ZPItem) : (String?) -> Unit {

    override fun invoke(text: String?) {
        uiContext?.let {
            it.inputActionBridge?.onTextChange(componentId, item.key, text)
        }
    }
}
