/*
 * Provides a LinearLayout base for list items that looks up its view data through the component
 * listener at construction and takes its first binder from that data's datasource. Subclasses get
 * two hooks: onBinderSet runs as soon as bindAndInitialize swaps the binder, and onInitialized
 * runs only after the new binder reports SUCCESS to its initialize callback.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData

abstract class BaseListItemView<Binder : ZPItemBinder>(
    val viewGenerationData: ViewGenerationData
) : LinearLayout(viewGenerationData.parent.context) {

    val item = viewGenerationData.item
    val componentListener = viewGenerationData.componentListener
    val zpViewData = componentListener.viewDataProvider.invoke(item) as ZPViewData

    var binder: Binder? = null

    init {
        // The safe cast leaves binder null when the datasource is not a ZPItemBinder. Because of
        // erasure it cannot check the exact Binder subtype.
        @Suppress("UNCHECKED_CAST") binder = zpViewData.datasource as? Binder
    }

    var onAttachStateChangeListener: View.OnAttachStateChangeListener? = null

    private val viewInitializer: (ZPInitializeProgress) -> Unit
        get() = {
            if (it == ZPInitializeProgress.SUCCESS) {
                onInitialized()
            }
        }

    abstract fun onInitialized()

    fun bindAndInitialize(newBinder: Binder?) {
        binder = newBinder
        onBinderSet()
        newBinder?.initialize(viewInitializer)
    }

    abstract fun onBinderSet()
}
