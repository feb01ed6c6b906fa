package com.zoho.desk.asap.utils

import com.zoho.desk.asap.ZDPHomeConfiguration

/** Holds the host app's home configuration, which the home screen and its repository read. */
class ZDPortalHomeUtil {

    /** Null when the host app set none: then nothing on the home screen is restricted. */
    private var currentConfig: ZDPHomeConfiguration? = null

    fun getCurrentConfig(): ZDPHomeConfiguration? = currentConfig

    fun setCurrentConfig(config: ZDPHomeConfiguration?) {
        currentConfig = config
    }
}
