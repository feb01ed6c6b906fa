/*
 * A full-width, vertical LinearLayout that serves as the base for list item views. It keeps the
 * list data bridge taken from the bound view data and can inflate a state segment, such as an
 * error screen, into itself. It also builds a copied config whose pattern actions go to the bridge
 * as well. bindData has to run first, because the retry callback in renderStateSegment and the
 * config from createComponentListener both read the bridge that bindData stores.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyGroupItemStyle
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenSegmentInflater

abstract class BaseListItemView(
    context: Context,
    protected val item: ZPItem,
    protected val componentListener: ClassicViewConfig
) : LinearLayout(context) {

    /**
     * Set only by bindData, and stays null when the view data carries no list data value.
     */
    protected var listDataBridge: ZPlatformListDataBridge? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    /**
     * Asks the app data provider for the segment of this state; with no segment, nothing is
     * inflated and visibility is left as it was. The retry callback reports back to the bridge
     * with the same state type.
     */
    protected fun renderStateSegment(uiStateType: ZPUIStateType) {
        val segment =
            componentListener.appDataProvider.getSegment(ZPUIStateType.forNumber(uiStateType.number))
        segment?.let {
            ScreenSegmentInflater.inflateErrorScreen(
                this,
                it,
                { errorStateRetry ->
                    listDataBridge?.bindDataError(
                        uiStateType,
                        errorStateRetry
                    )
                },
                createComponentListener(),
                null
            )
            // Made visible only after a segment has been inflated.
            visibility = View.VISIBLE
        }
    }

    /**
     * Subclasses call this first so that the bridge is stored before they use it; the config's
     * list data callback gets the bridge on each bind that supplies one.
     */
    open fun bindData(viewData: ZPlatformViewData?, recordId: String) {
        listDataBridge = viewData?.listDataValue?.listDataBridge
        listDataBridge?.let { componentListener.listDataCallback?.invoke(it) }
        item.applyConditionalItemStyle(componentListener, viewData) { itemStyle ->
            applyGroupItemStyle(item, componentListener, itemStyle, viewData)
        }
    }

    /**
     * Copies the config so that each pattern action reaches the original handler first and then
     * the bridge's doPerform with the action key; the bridge also serves as the utility and input
     * action bridges.
     */
    protected fun createComponentListener(): ClassicViewConfig = with(componentListener) {
        copy(
            onPatternAction = { action, patternData ->
                onPatternAction?.invoke(action, patternData)
                listDataBridge?.doPerform(action.actionKey, patternData)
            },
            utilityBridge = listDataBridge as ZPlatformUtilityBridge,
            inputActionBridge = listDataBridge as ZPlatformInputActionBridge
        )
    }
}
