/*
 * A style callback that accepts any item style and does nothing.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.proto.ZPlatformUIProto

internal object ItemStyleNoOp : (ZPlatformUIProto.ZPItemStyle) -> Unit {
    override fun invoke(style: ZPlatformUIProto.ZPItemStyle) = Unit
}
