package com.zoho.desk.platform.sdk.v2.ui.component.util

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider

/**
 * Holds the dependencies shared by platform UI components.
 *
 * @property appDataProvider Provider of the app data.
 * @property fragmentManager Optional fragment manager.
 * @property lifecycleOwner Optional lifecycle object.
 */
open class ComponentContext constructor(
    val appDataProvider: PlatformAppProvider,
    val fragmentManager: FragmentManager?,
    val lifecycleOwner: Lifecycle?
) {
    // Callers reach the same provider and its colour resolver under these names too.
    val platformAppProvider: PlatformAppProvider get() = appDataProvider
    val appProvider: PlatformAppProvider get() = appDataProvider
    val componentContext: ComponentContext get() = this
    val themeColorResolver get() = appDataProvider.uiManager
}
