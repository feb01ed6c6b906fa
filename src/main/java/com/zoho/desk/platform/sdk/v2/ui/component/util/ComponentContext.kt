package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformCoreFragment

/**
 * Holds the dependencies shared by platform UI components.
 *
 * @property appDataProvider Provider of the app data.
 * @property fragmentManager Optional fragment manager.
 * @property lifecycleOwner Optional lifecycle object.
 */
open class ComponentContext constructor(
    open val appDataProvider: PlatformAppProvider,
    open val fragmentManager: FragmentManager?,
    open val lifecycleOwner: Lifecycle?
) {
    /** Builds the fragment of a screen id with its arguments (set by the classic renderer's config). */
    open var fragmentFactory: ((String, Bundle?) -> ZPlatformCoreFragment?)? = null

    // Callers reach the same provider and its colour resolver under these names too.
    val platformAppProvider: PlatformAppProvider get() = appDataProvider
    val appProvider: PlatformAppProvider get() = appDataProvider
    val componentContext: ComponentContext get() = this
    val themeColorResolver get() = appDataProvider.uiManager
}
