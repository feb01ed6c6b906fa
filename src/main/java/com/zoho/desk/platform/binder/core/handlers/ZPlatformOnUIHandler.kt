package com.zoho.desk.platform.binder.core.handlers

import android.os.Bundle

import androidx.lifecycle.LiveData

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import kotlinx.coroutines.CoroutineScope

/**
 * Host-side UI operations shared by the list, detail and map handlers. Unlike ZPScreenHandler,
 * requestPermissions and checkPermissions here take no callback and return nothing, so outcomes
 * are not delivered through these calls. renderUIState shows by default; pass isShow as false to
 * hide. setDrawerLockMode is a no-op unless overridden.
 */
interface ZPlatformOnUIHandler {

    /**
     * Notify to host to a show toast message
     *
     * @param message message.
     *
     */
    fun showToast(message: String)

    /**
     * Notify to host to update segmentItem
     *
     * @param data ZPlatformViewData.
     *
     */
     fun updateSegmentItemUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, data: ZPlatformViewData)

    /**
     * Notify to host to update segmentItem list
     *
     * @param data :Array of ZPlatformViewData.
     *
     */
    fun updateSegmentItemUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, data: List<ZPlatformViewData>)

    /**
     * Notify host to render UI state of segmenItem
     *
     * @param segmentType :segmentType Eg. list,header,item etc.
     *
     */
    fun renderSegmentUI(segmentType : ZPlatformUIProtoConstants.ZPSegmentType)

    /**
     * Notify host to request UI state for segmenItem
     *
     * @param type :ZPUIStateType Eg. loading, error etc.
     *
     */
    fun renderUIState(type :ZPlatformUIProtoConstants.ZPUIStateType, isShow : Boolean = true, errorText : String? = null)

    /**
     * Ask the host to grant the list of given permissions
     *
     * @param permissions :Array of permissions.
     *
     */
    fun requestPermissions(permissions : Array<String>)

    /**
     * Ask the host to check the list of given permissions are granted or not
     *
     * @param permissions :Array of permissions.
     *
     */
    fun checkPermissions(permissions : Array<String>)

    /**
     * Ask the host to focus the target view by itemId
     *
     * @param id : Id which is set in the itemData(ZpViewData)
     *
     */
    fun requestFocusItemUI(id: String)


    /**
     * To get the savedIntanceState
     *
     * @return Bundle
     *
     */
    fun getSavedInstanceState(): Bundle?

    /**
     * The host performs the observe call; observer is invoked with each value the LiveData
     * delivers.
     */
    fun <T> observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit)

    /**
     * To get the viewModelScope
     *
     * @return CoroutineScope
     *
     */
    fun getViewModelScope() : CoroutineScope?

    /**
     * Ask the host to change the drawer lock mode
     *
     * @param lockMode lock mode
     *
     */
    fun setDrawerLockMode(lockMode: Int) {}
}
