/*
 * Adapts bindFab to a (ZPlatformViewData?) -> Unit function object that holds the button, its item
 * and its config. Callers can store it and pass each new view data through it.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

/**
 * Binds view data to the floating action button.
 */
internal class FabBinderLambda(
    private val fab: FloatingActionButton,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ClassicViewConfig
) : Function1<ZPlatformViewData?, Unit> {
    override fun invoke(viewData: ZPlatformViewData?) {
        fab.bindFab(viewData, item, componentListener)
    }
}
