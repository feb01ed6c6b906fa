/*
 * Stores a ComponentListener as the layout's tag, so it can later be read back from the view.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

class LayoutTagSetter(
    private val layout: ConstraintLayout
) : (ComponentListener) -> Unit {
    override fun invoke(data: ComponentListener) {
        layout.tag = data
    }
}
