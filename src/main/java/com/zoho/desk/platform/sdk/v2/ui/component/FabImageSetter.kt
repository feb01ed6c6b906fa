/*
 * Turns a FloatingActionButton into a callback that shows the drawable of an image value; a null
 * image value clears the button's icon.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.binder.core.data.ZPDataItem

class FabImageSetter(
    private val button: FloatingActionButton
) : (ZPDataItem.ZPImageValue?) -> Unit {
    override fun invoke(image: ZPDataItem.ZPImageValue?) {
        button.setImageDrawable(image?.drawable)
    }
}
