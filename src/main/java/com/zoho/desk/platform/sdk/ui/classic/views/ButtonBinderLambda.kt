/*
 * Wraps a button, its item and its config as a (ZPlatformViewData?) -> Unit function object, so a
 * caller can store it and rebind later; each call passes the new view data to bindTextView.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.Button
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

/**
 * Binds view data to the button.
 */
internal class ButtonBinderLambda(
    private val button: Button,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ClassicViewConfig
) : Function1<ZPlatformViewData?, Unit> {
    override fun invoke(viewData: ZPlatformViewData?) {
        button.bindTextView(viewData, item, componentListener)
    }
}
