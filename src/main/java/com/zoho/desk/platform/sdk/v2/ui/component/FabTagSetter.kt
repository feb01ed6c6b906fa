/*
 * Stores the given listener as the floating action button's view tag, overwriting any tag set
 * before.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class FabTagSetter(
    private val button: FloatingActionButton,
) : (ComponentListener) -> Unit {
    override fun invoke(tag: ComponentListener) {
        button.tag = tag
    }
}
