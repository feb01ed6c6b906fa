/*
 * Function object that builds a child fragment for a screen name and optional arguments through
 * NavigationHelper.getFragmentForScreen, returning null when that helper does.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import com.zoho.desk.platform.sdk.navigation.NavigationHelper

internal class ChildFragmentBuilderRef(
    private val receiver: NavigationHelper,
) : (String, Bundle?) -> ZPlatformCoreFragment? {
    override fun invoke(screenName: String, bundle: Bundle?): ZPlatformCoreFragment? {
        return receiver.getFragmentForScreen(
            screenName,
            bundle,
        )
    }
}
