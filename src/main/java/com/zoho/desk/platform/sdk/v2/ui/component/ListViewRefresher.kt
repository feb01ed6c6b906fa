/*
 * Calls observeStyle on the list component whenever an observed Int changes; the value itself is
 * unused.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponent
import kotlin.jvm.internal.Lambda

internal class ListViewRefresher(private val listView: ListComponent) : Lambda<Unit>(1), (Int?) -> Unit {
    override fun invoke(value: Int?) {
        listView.observeStyle()
    }
}
