/*
 * Adds a page key, an optional Bundle and an optional title to the base pattern data; patternKey
 * is left at its null default.
 */
package com.zoho.desk.platform.binder.core.data

import android.os.Bundle

class ZPlatformPageContentPatternData(
    uniqueId: String,
    var pageKey: String,
    var data: Bundle? = null,
    var pageTitle: String? = null,
) : ZPlatformPatternData(uniqueId)
