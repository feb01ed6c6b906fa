/*
 * Mutable holder of optional native-action values (package, text, name, file type, URI, language),
 * plus a view flag and a callback that defaults to doing nothing.
 */
package com.zoho.desk.platform.binder.core.data

import android.net.Uri

data class ZPlatformIntentData(
    var nativeActionPackageName : String? =null,
    var nativeActionText : String? =null,
    var nativeActionName : String? =null,
    var nativeActionFileType : String? =null,
    var nativeActionFileURI : Uri? =null,
    var isActionView : Boolean = false,
    var onPackageNonFoundCallback: () -> Unit = {},
    var nativeActionLanguage : String? =null
)
