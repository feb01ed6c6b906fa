package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/** Supplies the screen type of the fragment's screen. */
class ScreenTypeProvider(private val fragment: ScreenFragment) : () -> ZPlatformUIProtoConstants.ZPScreenType {
    /**
     * Reads zpScreen on every call rather than caching the type.
     */
    override fun invoke(): ZPlatformUIProtoConstants.ZPScreenType = fragment.zpScreen.screenType
}
