/*
 * Rebinds a floating action button's image from its fixed item, listener and view data whenever
 * invoked.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindImageView

class FabItemBinder(
    private val button: FloatingActionButton,
    private val item: ZPItem,
    private val tag: ComponentListener,
    private val data: ZPViewData,
) : (String?) -> Unit {
    /**
     * The id argument is ignored, so a null or changed id leads to the same bind.
     */
    override fun invoke(id: String?) {
        button.bindImageView(item, tag, data)
    }
}
