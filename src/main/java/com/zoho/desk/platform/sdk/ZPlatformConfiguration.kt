package com.zoho.desk.platform.sdk

import com.zoho.desk.platform.sdk.ui.theme.ZPlatformThemeType
import java.util.Locale

/**
 * enableCopyClipboard and enableLogs change only through their setters, and both start false.
 * themeType starts as SYSTEM; locale and themeResource start null.
 */
class ZPlatformConfiguration() {

	/**
	 * Gets the status of enabling copy to clipboard feature; set via [setCopyClipboardConfig].
	 */
    var enableCopyClipboard: Boolean = false
        private set

	/**
	 * Used to set locale for the ZPlatform project.
	 */
    var locale: Locale? = null

    /**
     * Used to set theme resource for the ZPlatform project.
     */

    var themeResource: Int? = null

    /**
     * Used to determine if logs are enabled; set via [setLogsConfig].
     */
    var enableLogs: Boolean = false
        private set

    /**
     * Specifies the default theme type for the application.
     */
    var themeType: ZPlatformThemeType = ZPlatformThemeType.SYSTEM

    fun setCopyClipboardConfig(enableCopyClipboard: Boolean) {
        this.enableCopyClipboard = enableCopyClipboard
    }

    fun setLogsConfig(enableLogs: Boolean) {
        this.enableLogs = enableLogs
    }
}
