/*
 * Contract for a whole screen binder. It combines core binding, rendering, system-action and
 * screen-action bridges, and only prepareScreenData must be implemented. The default rendering
 * walks the screen segments top to bottom, and back presses complete immediately. Members
 * inherited from several parents are overridden with qualified super calls that pick which
 * parent's default runs.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPScreenActionBridge
import com.zoho.desk.platform.binder.core.action.ZPScreenActionNotifier
import com.zoho.desk.platform.binder.core.action.ZPSystemActionBridge
import com.zoho.desk.platform.binder.core.action.ZPSystemActionNotifier
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.handlers.ZPScreenHandler
import com.zoho.desk.platform.binder.core.util.ZPBackPress
import com.zoho.desk.platform.binder.core.util.ZPCoreBinder
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPRendering
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIStateType

interface ZPScreen: ZPCoreBinder, ZPRendering, ZPSystemActionBridge, ZPScreenActionBridge {

    fun prepareScreenData(dataSource: ZPScreenDataSource)

    /**
     * prepareDataItem takes a receiver function, and the implementation calls it with a consumer
     * of ZPDataItem.
     */
    fun prepareUIStateData(type: ZPUIStateType, prepareDataItem: (( ZPDataItem) -> Unit) -> Unit) {
        // Hands over a no-op receiver by default
        prepareDataItem { _ -> }
    }

    fun onScreenHandler(screenHandler: ZPScreenHandler){

    }

    /**
     * The default completes the back press at once; an override that never calls perform()
     * swallows it.
     */
    fun onBackPressed(backPress: ZPBackPress){
        backPress.perform()
    }

    /**
     * Calls render once per segment in fixed order: top navigation, collapsing header, floating
     * header, container, then bottom navigation. An override can skip or reorder segments.
     */
    fun doRender(render: (ZPScreenSegmentType) -> Unit) {
        render(ZPScreenSegmentType.TOP_NAVIGATION)
        render(ZPScreenSegmentType.COLLAPSING_HEADER)
        render(ZPScreenSegmentType.FLOATING_HEADER)
        render(ZPScreenSegmentType.CONTAINER)
        render(ZPScreenSegmentType.BOTTOM_NAVIGATION)
    }

    /**
     * Empty by default.
     */
    fun resumeFromBackStack() {}

    /**
     * Each qualified super call names the parent whose default this interface forwards to.
     */
    override fun doPerform(actionHandler: ZPActionHandler) {
        super<ZPCoreBinder>.doPerform(actionHandler)
    }

    override fun initialize(initializer: (ZPInitializeProgress) -> Unit) {
        super<ZPCoreBinder>.initialize(initializer)
    }

    override fun render(type: ZPRenderUIType): ZPRender{
        return super<ZPRendering>.render(type)
    }

    override fun onSystemAction(actionNotifier: ZPSystemActionNotifier) {
        super<ZPSystemActionBridge>.onSystemAction(actionNotifier)
    }

    override fun onScreenAction(actionNotifier: ZPScreenActionNotifier) {
        super<ZPScreenActionBridge>.onScreenAction(actionNotifier)
    }

    /**
     * Empty by default; it receives a request key and a bundle that may be null.
     */
    fun onResultData(requestKey: String, bundle: Bundle?) {
    }
}
