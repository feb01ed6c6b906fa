package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Receives each list fetch result and swaps it into the view's adapter, if one is set.
 */
class AutocompleteListUpdater(
    val view: AutocompleteTextView
) : (ArrayList<ZPlatformContentPatternData>) -> Unit {

    override fun invoke(items: ArrayList<ZPlatformContentPatternData>) {
        view.adapter?.let { adapter ->
            val diffUtil = adapter.diffUtil
            // Unchanged only when a diff util is present, the sizes match and every row is the same item with the same content
            val changed = !(diffUtil != null && adapter.items.size == items.size &&
                (0 until adapter.items.size).all { diffUtil.isItemSame(it, it) && diffUtil.isContentSame(it, it) })

            // The change check above must run before the rows are cleared, since it reads the old
            // row count.
            adapter.items.clear()
            adapter.items.addAll(items)
            // Rows are always replaced, but the adapter is notified only when the result differs.
            if (changed) adapter.notifyDataSetChanged()
        }
    }
}
