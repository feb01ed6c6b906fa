/*
 * Initializes the list component once an item binder arrives that is a ZPListView.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponent
import kotlin.jvm.internal.Lambda

internal class ListViewBinderListener(private val listView: ListComponent) : Lambda<Unit>(1), (ZPItemBinder?) -> Unit {
    /**
     * Null values and binders of any other type are ignored without error.
     */
    override fun invoke(value: ZPItemBinder?) {
        value?.let {
            if (it is ZPListView) {
                listView.bindAndInitialize(it)
            }
        }
    }
}
