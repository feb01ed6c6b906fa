package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.sdk.data.ActionBinding

internal suspend fun ZPlatformScreenViewModel.sendPerformAction(
    action: ActionBinding,
    navigationData: ZPlatformNavigationData?
) {
    // Only action.action is sent, paired with navigationData, which may be null.
    actionEvents.emit(Pair(action.action, navigationData))
}
