/*
 * Callback that writes its fixed string into the text of a view data item's value.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.data.ZPViewData

class TextValueSetter(
    private val text: String
) : (ZPViewData) -> Unit {
    override fun invoke(dataItem: ZPViewData) {
        dataItem.value.text = text
    }
}
