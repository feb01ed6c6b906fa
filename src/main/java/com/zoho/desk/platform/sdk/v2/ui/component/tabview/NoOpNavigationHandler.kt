/*
 * A navigation callback that ignores its argument, for actions that need no navigation.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.tabview

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

internal val NoOpNavigationHandler: (ZPlatformNavigationData) -> Unit = { _ -> }
