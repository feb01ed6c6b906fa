package com.zoho.desk.platform.sdk.ui.theme

import com.zoho.desk.platform.sdk.provider.ThemeColorResolver

/**
 * Resolves a colour id against the active palette of [resolver]; the dynamic colour id takes
 * [defaultColor]. Null when the id is null or empty, or when no resolver or palette entry exists.
 */
fun resolveColorOrDefault(colorId: String?, resolver: ThemeColorResolver?, defaultColor: Int? = null): Int? =
    colorId?.let { resolver?.findColor(it, defaultColor) }
