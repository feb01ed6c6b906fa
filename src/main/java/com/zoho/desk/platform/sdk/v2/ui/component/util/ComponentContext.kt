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
internal open class ComponentContext constructor(
    val appDataProvider: PlatformAppProvider,
    val fragmentManager: FragmentManager?,
    val lifecycleOwner: Lifecycle?
)
