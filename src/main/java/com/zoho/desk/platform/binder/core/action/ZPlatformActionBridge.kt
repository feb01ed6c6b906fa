package com.zoho.desk.platform.binder.core.action

import android.os.Bundle

import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

/**
 * Actions of a data bridge's screen: the actions performed on its items, the results other screens
 * send back, and the data it passes on. Every member has a default, so a bridge overrides only
 * what it handles.
 */
interface ZPlatformActionBridge {

    /**
     * Called when the action actionKey is performed; data is the pattern data of the list row that
     * raised it, or null outside a list.
     */
    fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
    }

    /**
     * Called with the result a later screen set under requestKey.
     */
    fun onResultData(requestKey: String, bundle: Bundle?) {
    }

    /**
     * The data to hand on with an action the host app handles; null hands on nothing.
     */
    fun passData(): Bundle? = null
}
