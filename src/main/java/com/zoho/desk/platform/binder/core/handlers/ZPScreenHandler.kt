package com.zoho.desk.platform.binder.core.handlers

import android.os.Bundle

import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIState

import kotlinx.coroutines.CoroutineScope

/**
 * Screen-level calls the host implements. Permission outcomes arrive only through
 * permissionsResult, not as a return value, so work that depends on them belongs inside that
 * callback. arguments and savedInstanceState are null when the host has none. setResult and
 * subscribeForResult both take a
 * key, so sender and subscriber use the same string.
 */
interface ZPScreenHandler : ZPBaseHandler {

    /**
     * Notify to host to a show toast message
     *
     * @param message message.
     *
     */
    fun showToast(message: String)

    /**
     * Notify the host to request screen segment refresh
     *
     * @param segment Screen Segment.
     *
     */
    fun refresh(segment : ZPScreenSegmentType)

    /**
     * Notify the host to request UI state
     *
     * @param state UI State.
     *
     */
    fun setUIState(state: ZPUIState)

    /**
     * Get arguments bundle of activity / fragment
     *
     * @return returns arguments bundle
     */
    val arguments: Bundle?

    /**
     * Get view model scope of activity / fragment
     *
     * @return returns view model scope
     */
    val viewModelScope: CoroutineScope

    /**
     * Get saved instance state bundle of activity / fragment
     *
     * @return returns saved instance state bundle
     */
    val savedInstanceState: Bundle?

    /**
     * Ask the host to check the list of given permissions are granted or not
     *
     * @param permissions Array of permissions.
     * @param permissionsResult Receives the list of permissionResult
     */
    fun checkPermissions(permissions: Array<String>, permissionsResult: (List<ZPlatformPermissionResult>) -> Unit)

    /**
     * Ask the host to grant the list of given permissions
     *
     * @param permissions Array of permissions.
     * @param permissionsResult Receives the list of permissionResult
     */
    fun requestPermissions(permissions: Array<String>, permissionsResult: (List<ZPlatformPermissionResult>) -> Unit)

    /**
     * Ask the host to pass on the navigation results data to previous screen
     * @param key Key of result
     * @param data Bundle
     */
    fun setResult(key: String, data: Bundle)

    /**
     * Ask the host to subscribe the results of from the next screen
     */
    fun subscribeForResult(key: String)

    fun passOn()
}
