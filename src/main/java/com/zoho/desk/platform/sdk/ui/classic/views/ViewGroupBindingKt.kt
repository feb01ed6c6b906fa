/*
 * Binds a ViewGroup by letting the item pick its conditional style for the given data, then
 * applying the picked style through a ViewGroupStyleListener. The extension form only delegates to
 * the plain function. It needs its JvmName because both functions would otherwise compile to the
 * same static JVM signature.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyGroupItemStyle
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentContext

internal class ViewGroupStyleListener(
    private val viewGroup: ViewGroup,
    private val item: ZPlatformUIProto.ZPItem,
    private val context: ClassicViewConfig?,
    private val data: ZPlatformViewData?
) : (ZPlatformUIProto.ZPItemStyle) -> Unit {
    override fun invoke(newStyle: ZPlatformUIProto.ZPItemStyle) {
        // The config is cast to ComponentContext? for applyGroupItemStyle, so a null config stays
        // null.
        viewGroup.applyGroupItemStyle(item, context as ComponentContext?,newStyle,data)
    }
}


/**
 * Nothing is applied here directly; the listener runs once applyConditionalItemStyle has chosen a
 * style.
 */
internal fun bindViewGroup(
    viewGroup: ViewGroup,
    data: ZPlatformViewData?,
    item: ZPlatformUIProto.ZPItem,
    context: ClassicViewConfig?
) {

    item.applyConditionalItemStyle(
        context,
        data,
        ViewGroupStyleListener(viewGroup, item, context, data)
    )
}

// Callers also bind a group in extension form.
@JvmName("bindViewGroupExt")
internal fun ViewGroup.bindViewGroup(data: ZPlatformViewData?, item: ZPlatformUIProto.ZPItem, context: ClassicViewConfig?) = bindViewGroup(this, data, item, context)
