/*
 * Suspending helper that publishes a screen action with its navigation data on the view model's
 * action stream, so callers must already be in a coroutine.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.sdk.data.ActionBinding

internal suspend fun ScreenViewModel.sendPerformAction(
    action: ActionBinding,
    navigationData: ZPlatformNavigationData
) {
    // Only action.action is sent, paired with navigationData.
    _action.emit(Pair(action.action, navigationData))
}
