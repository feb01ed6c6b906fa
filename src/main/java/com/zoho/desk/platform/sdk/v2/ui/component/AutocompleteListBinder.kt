/*
 * Attaches a list-view binder to an autocomplete text view when both have the right types.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.autocomplete.AutocompleteView

class AutocompleteListBinder(
    private val view: TextView,
) : (ZPItemBinder?) -> Unit {
    override fun invoke(item: ZPItemBinder?) {
        // Null or non-list items, and plain TextViews, are ignored, leaving listView unchanged.
        if (view is AutocompleteView && item is ZPListView) {
            view.listView = item
        }
    }
}
