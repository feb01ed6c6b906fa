package com.zoho.desk.platform.sdk.ui.theme

/**
 * Theme the platform screens use: follow the system's night mode, or force light or dark.
 */
enum class ZPlatformThemeType {
    SYSTEM, LIGHT, DARK
}
