/*
 * Routes fragment results and runtime permission results into the screen's view model.
 * registerResultListener records a request key and listens for it, and deliverResult hands each
 * result to the view model. For a child screen it also listens on a suffixed key, which
 * forwardResultToParent registers on ancestor screens. requestMultiplePermissions runs a one-shot
 * permission request and reports each permission's outcome to the request.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.setFragmentResultListener
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.sdk.util.AppPermission
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment
import java.util.UUID

internal fun ZPlatformScreenFragment.forwardResultToParent(requestKey: String) {
    // Recurses upward, giving each ancestor reached a ChildFragmentResultSetter for the key; the
    // climb stops at a screen that is not a child or whose parent is not a
    // ZPlatformScreenFragment.
    if (isChildFragment) {
        (parentFragment as? ZPlatformScreenFragment)?.let {
            it.setFragmentResultListener(requestKey, ChildFragmentResultSetter(it))
            it.forwardResultToParent(requestKey)
        }
    }
}
internal fun ZPlatformScreenFragment.registerResultListener(requestKey: String) {
    viewModel.addRequestKey(requestKey)
    if (isChildFragment) {
        // Child screens also listen on a suffixed key that is registered up the parent chain
        val requestKeySuffix =
            "${requestKey}_Z_PLATFORM_CHILD_FRAGMENT_REQUEST_KEY_SUFFIX"
        (parentFragment as? ZPlatformScreenFragment)?.let {
            it.setFragmentResultListener(requestKeySuffix, ChildFragmentResultSetter(it))
            it.forwardResultToParent(requestKeySuffix)
        }
        setFragmentResultListener(requestKeySuffix, ChildRequestResultForwarder(this))
    }
    setFragmentResultListener(requestKey) { resultRequestKey, data ->
        deliverResult(resultRequestKey, data)
    }
}

internal fun ZPlatformScreenFragment.requestMultiplePermissions(appPermission: AppPermission.Request) {
    // lateinit lets the callback reach its own launcher, and a random UUID keeps repeated requests
    // from colliding in the activity registry. A launcher registered without a lifecycle owner
    // must be removed by hand, which the callback does.
    lateinit var requestMultiplePermissions: ActivityResultLauncher<Array<String>>
    requestMultiplePermissions =
        requireActivity().activityResultRegistry.register(
            "${javaClass.name}_permissions_${UUID.randomUUID()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            requestMultiplePermissions.unregister()
            onPermissionsResult(appPermission, this, result)
        }
    requestMultiplePermissions.launch(appPermission.permissions)
}

private fun onPermissionsResult(
    appPermission: AppPermission.Request,
    fragment: ZPlatformScreenFragment,
    result: Map<String, Boolean>
) {
    // Each map entry becomes one result carrying the grant flag and the activity's rationale
    // answer; requireActivity throws if the fragment is no longer attached.
    val permissionResult = result.map { (permission, isGranted) ->
        ZPlatformPermissionResult(
            permission,
            isGranted,
            ActivityCompat.shouldShowRequestPermissionRationale(
                fragment.requireActivity(),
                permission
            )
        )
    }
    appPermission.permissionsResult(permissionResult)
}

internal fun ZPlatformScreenFragment.deliverResult(
    requestKey: String,
    data: Bundle?
) {
    viewModel.onResultData(requestKey, data)
}
