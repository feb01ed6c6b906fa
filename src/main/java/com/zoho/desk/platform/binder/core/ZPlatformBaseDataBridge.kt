/*
 * Optional hooks for data binding and lifecycle events. The bind methods receive a list of view
 * data and may return a replacement list, while the lifecycle methods default to doing nothing.
 */
package com.zoho.desk.platform.binder.core

import android.content.res.Configuration
import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

interface ZPlatformBaseDataBridge: ZPBaseBinder {

    /**
     * Each bind hook returns null by default rather than the list it was given.
     */
    fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return null
    }

    fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return null
    }

    fun bindDataError(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return null
    }

    fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return null
    }

    fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return null
    }

    fun onSaveInstanceState(outState: Bundle){

    }

    /**
     * Has the same signature as ZPScreen.resumeFromBackStack. A class implementing both interfaces
     * must override it, since each supplies a default.
     */
    fun resumeFromBackStack(){

    }

    fun onConfigurationChanged(newConfig: Configuration){

    }

    fun onResume(){

    }

    fun onPause(){

    }

}
