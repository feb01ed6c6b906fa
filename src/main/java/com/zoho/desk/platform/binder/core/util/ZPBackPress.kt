/*
 * Back action, plus an overload carrying a String key and Bundle.
 */
package com.zoho.desk.platform.binder.core.util

import android.os.Bundle

interface ZPBackPress {

    fun perform()

    fun perform(key: String, data: Bundle)
}
