/*
 * Stores the given listener as the button's view tag, replacing any earlier tag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.Button
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class ButtonTagBinder(
    private val button: Button,
) : (ComponentListener) -> Unit {
    override fun invoke(tag: ComponentListener) {
        button.tag = tag
    }
}
