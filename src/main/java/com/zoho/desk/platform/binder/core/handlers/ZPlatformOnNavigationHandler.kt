package com.zoho.desk.platform.binder.core.handlers

import android.os.Bundle

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

/**
 * Navigation requests a data bridge sends to its host screen. Results travel by request key: a
 * screen subscribes for a key, and the screen it opened sets a result under that key.
 */
interface ZPlatformOnNavigationHandler {

    /**
     * Navigates with a default navigation data (no key, nothing passed).
     */
    fun startNavigation()

    fun startNavigation(builder: ZPlatformNavigationData)

    fun onBackPressed()

    /**
     * Recreates the current screen, e.g. after the language changed.
     */
    fun restartFragment()

    fun subscribeForResult(requestKey: String)

    /**
     * Sets the result for requestKey and goes back.
     */
    fun setResult(requestKey: String, data: Bundle)

    /**
     * Sets the result for requestKey on the parent screen.
     */
    fun setParentResult(requestKey: String, data: Bundle)

    /**
     * Sets the result for requestKey and closes the current screen.
     */
    fun setResultAndFinish(requestKey: String, data: Bundle)
}
