/*
 * Callable that, on each call, overwrites the fragment's current action with one fixed action.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProto

internal class ActionSetter(
    private val fragment: ScreenFragment,
    private val action: ZPlatformUIProto.ZPAction
) : () -> Unit {
    override fun invoke() {
        fragment.currentAction = action
    }
}
