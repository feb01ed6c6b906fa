/*
 * Singleton UI state listener that ignores every state type it receives.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.binder.core.util.ZPUIStateType

internal object NoOpUIStateListener : (ZPUIStateType) -> Unit {
    override fun invoke(type: ZPUIStateType) = Unit
}
