/*
 * Callback that rebinds a scroll component from its stored item, component listener and view data
 * when a string value changes.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.ScrollStateView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindScrollComponent

class ScrollViewItemBinder(
    private val view: ScrollStateView,
    private val item: ZPlatformUIProto.ZPItem,
    private val itemState: ComponentListener,
    private val dataItem: ZPViewData
) : (String?) -> Unit {
    /**
     * The string, including null, is ignored; every call reruns bindScrollComponent, so the bound
     * value acts only as a change trigger.
     */
    override fun invoke(value: String?) {
        view.bindScrollComponent(item, itemState, dataItem)
    }
}
