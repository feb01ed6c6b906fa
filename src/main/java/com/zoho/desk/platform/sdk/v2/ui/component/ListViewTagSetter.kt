/*
 * Stores each ComponentListener it receives as the list component's tag, replacing any tag set
 * earlier.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import kotlin.jvm.internal.Lambda

internal class ListViewTagSetter(private val listView: ListComponent) : Lambda<Unit>(1), (ComponentListener) -> Unit {
    override fun invoke(value: ComponentListener) {
        listView.tag = value
    }
}
