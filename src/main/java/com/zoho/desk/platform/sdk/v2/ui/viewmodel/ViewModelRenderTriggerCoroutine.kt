/*
 * Pushes a bare refresh signal onto the view model's refresh channel.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

internal suspend fun ZPlatformViewModel.sendRenderTrigger() {
    refreshChannel.emit(Unit)
}
