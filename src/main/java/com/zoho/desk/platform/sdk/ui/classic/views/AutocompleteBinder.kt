/*
 * Wraps an AutocompleteTextView as a binding function: each call passes the incoming view data,
 * plus the text and item fixed at construction, to bind.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.autocomplete.AutocompleteTextView

internal class AutocompleteBinder(
    private val autocomplete: AutocompleteTextView,
    private val text: String,
    private val item:ZPlatformUIProto.ZPItem
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(data: ZPlatformViewData?) {
        autocomplete.bind(data,text,item)
    }

}
