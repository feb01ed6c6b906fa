/*
 * Core binder type joining ZPBaseBinder and ZPActionBridge.
 */
package com.zoho.desk.platform.binder.core.util

import com.zoho.desk.platform.binder.core.action.ZPActionBridge

interface ZPCoreBinder: ZPBaseBinder, ZPActionBridge {

    /**
     * The default calls the initializer once with SUCCESS before returning.
     */
    fun initialize(initializer: (ZPInitializeProgress) -> Unit) {
        initializer(ZPInitializeProgress.SUCCESS)
    }

}
