package com.zoho.desk.platform.sdk.provider

import com.zoho.desk.platform.sdk.navigation.ZPlatformOnActionListener

/**
 * Interface to edit the app appearance and get action on the platform custom action event.
 */
interface ZPlatformDataProvider: ZPUIDataProvider, ZPBinderProvider {

    /**
     * ZPlatform listener implementation, this can be overridden to listen to the custom action performed on platform
     */
    fun prepareActionListener(): ZPlatformOnActionListener {
        // This empty listener keeps every default, so all actions report false unless the method
        // is overridden.
        return object : ZPlatformOnActionListener {

        }
    }
}
