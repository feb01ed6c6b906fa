/*
 * Describes permission work as values: Check and Request each carry the permission names and one
 * callback that receives the list of results, and both replace the generated data-class equality
 * so the array is compared by its elements.
 */
package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult

sealed class AppPermission {

    data class Check(
        val permissions: Array<String>,
        val permissionsResult: (List<ZPlatformPermissionResult>) -> Unit
    ) : AppPermission() {

        // Permissions are compared by content, not by array reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Check

            // contentEquals is order-sensitive, so arrays [A, B] and [B, A] make different Checks
            // even when the callbacks are equal.
            if (!permissions.contentEquals(other.permissions)) return false
            return permissionsResult == other.permissionsResult
        }

        override fun hashCode(): Int {
            // Mixes the array's content hash with the callback's hash, so Checks that are equal
            // also hash equally.
            var result = permissions.contentHashCode()
            result = 31 * result + permissionsResult.hashCode()
            return result
        }
    }

    data class Request(
        val permissions: Array<String>,
        val permissionsResult: (List<ZPlatformPermissionResult>) -> Unit
    ) : AppPermission() {

        // Permissions are compared by content, not by array reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A Check holding the same array and callback still never equals a Request, since the
            // classes differ here.
            if (javaClass != other?.javaClass) return false

            other as Request

            if (!permissions.contentEquals(other.permissions)) return false
            return permissionsResult == other.permissionsResult
        }

        override fun hashCode(): Int {
            var result = permissions.contentHashCode()
            result = 31 * result + permissionsResult.hashCode()
            return result
        }
    }
}
