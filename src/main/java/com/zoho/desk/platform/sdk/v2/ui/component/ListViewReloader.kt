/*
 * Calls observeStyle on the list component whenever an observed String changes, ignoring the
 * value.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponent
import kotlin.jvm.internal.Lambda

internal class ListViewReloader(private val listView: ListComponent) : Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(value: String?) {
        listView.observeStyle()
    }
}
