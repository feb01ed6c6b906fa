/*
 * Groups optional permission-result and back-press callbacks, each defaulting to a no-op or null
 * so implementers override only what they use.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle

import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult

interface ZPlatformInitialiseDataBridge {
    fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) { }
    fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) { }
    fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? = null
}
