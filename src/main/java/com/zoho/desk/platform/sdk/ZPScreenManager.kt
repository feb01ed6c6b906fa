package com.zoho.desk.platform.sdk

import android.content.Context
import android.os.Bundle

/**
 * ZPScreenManager
 *
 * The `ZPScreenManager` interface defines the API for managing screens. It provides
 * methods for launching full-screen segments (Pages/modules).
 */
interface ZPScreenManager : ZPHeadlessManager {

    /**
     * Launches a full-screen segment (Page/Module) using the provided context.
     *
     * This method is used to launch a full-screen segment (Page/Module) specified by the unique identifier [screenRId].
     *
     * ```kotlin
     * zpScreenManager.launchScreen(context, "customScreenId")
     * ```
     *
     * @param context The context in which to launch the full-screen segment.
     * @param screenRId The unique identifier of the screen to be launched.
     * @param bundleData The data to be passed to the full-screen segment.
     */
    fun launchScreen(
        context: Context,
        screenRId: String? = null,
        bundleData: Bundle? = null
    )
}
