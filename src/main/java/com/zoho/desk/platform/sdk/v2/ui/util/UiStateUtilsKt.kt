/*
 * Renders loading, empty, error and custom UI states into a fragment's state wrapper view. Each
 * renderUiState overload packages its fragment's view model callbacks, data lists and component
 * listener into ZPUIStateGenerationData. applyUiStateGeneration then either hides the wrapper or
 * looks up the segment for the state type, lets the view model prepare data, and refreshes or
 * rebuilds the wrapper's views. A non-null pattern overrides the view model's render choice.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.View
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

internal fun PlatformFragment.renderUiState(uiState: ZPUIState, pattern: String?) {
    // Uses the view model's pending lists and the fragment's uiBuilder, and does nothing extra
    // once a state is shown.
    applyUiStateGeneration(
        ZPUIStateGenerationData(
            uiState = uiState,
            uiStateWrapper = uiStateWrapper,
            prepareUIStateData = viewModel::prepareUIStateData,
            render = { uiInstance ->
                pattern?.let { ZPRender.Render(it) }
                    ?: viewModel.render(uiInstance)
            },
            uiStateViewDataList = viewModel.pendingDataItems,
            uiStateForLoadViewDataList = viewModel.pendingListItems,
            componentListener = uiBuilder,
            onUIStateCreated = { _ -> }
        )
    )
}

internal fun ZPlatformScreenFragment.renderUiState(
    uiState: ZPUIState,
    pattern: String?
) {
    applyUiStateGeneration(
        ZPUIStateGenerationData(
            uiState = uiState,
            uiStateWrapper = uiStateWrapper,
            prepareUIStateData = viewModel::prepareUIStateData,
            render = { uiInstance ->
                pattern?.let { ZPRender.Render(it) } ?: viewModel.render(uiInstance)
            },
            uiStateViewDataList = viewModel.screenDataItems,
            uiStateForLoadViewDataList = viewModel.listDataItems,
            componentListener = componentUtil,
            onUIStateCreated = { type ->
                if (type != ZPUIStateType.LOAD) {
                    // Collapses the app bar without animation for every shown state except LOAD.
                    appBarLayout?.setExpanded(false, false)
                }
            }
        )
    )
}

internal fun applyUiStateGeneration(uiStateGenerationData: ZPUIStateGenerationData) {
    // Hide only changes visibility; the wrapper's views and tag are kept, so showing the same
    // pattern and type again reuses them.
    when (val uiState = uiStateGenerationData.uiState) {

        ZPUIState.Hide -> {
            uiStateGenerationData.uiStateWrapper?.visibility = View.GONE
        }

        is ZPUIState.Show -> {
            // The binder's state type is mapped to its proto constant to fetch the segment. If
            // none exists, or the wrapper is null, nothing is rendered and the wrapper's
            // visibility is left unchanged.
            val uiStateSegment = uiStateGenerationData.componentListener.appDataProvider.getSegment(
                when (uiState.type) {
                    ZPUIStateType.NO_DATA -> ZPlatformUIProtoConstants.ZPUIStateType.noData
                    ZPUIStateType.DATA_ERROR -> ZPlatformUIProtoConstants.ZPUIStateType.dataError
                    ZPUIStateType.NETWORK_ERROR -> ZPlatformUIProtoConstants.ZPUIStateType.networkError
                    ZPUIStateType.LOAD -> ZPlatformUIProtoConstants.ZPUIStateType.load
                    ZPUIStateType.CUSTOM -> ZPlatformUIProtoConstants.ZPUIStateType.custom
                }
            )
            if (uiStateSegment != null) {
                uiStateGenerationData.uiStateWrapper?.let { uiStateWrapper ->
                    val renderUIType = uiStateGenerationData.render(ZPRenderUIType.UIState(uiState.type))
                    // patternKey is null unless render returns ZPRender.Render, in which case the
                    // tag built below contains the text null.
                    val patternKey = (renderUIType as? ZPRender.Render)?.patternKey
                    uiStateGenerationData.prepareUIStateData(uiState.type) { prepareData ->
                        val uiStateViewDataList = if (uiState.type==ZPUIStateType.LOAD)
                            uiStateGenerationData.uiStateForLoadViewDataList else null
                        val viewDataList = uiStateViewDataList ?: uiStateGenerationData.uiStateViewDataList
                        "${patternKey}_${uiState.type}_Z_PLATFORM_PATTERN_KEY_SUFFIX".let {

                            // The tag caches which pattern and state type the wrapper holds. On a
                            // match, fresh data is fed into the existing views; otherwise the
                            // segment is rebuilt. The state type is part of the tag, so
                            // unpatterned renders of different state types do not share one tag.
                            if (uiStateWrapper.tag == it) {
                                viewDataList.forEach {
                                    prepareData(it)
                                }
                            } else {
                                uiStateWrapper.tag = it
                                // The collector hands the data list and prepareData to
                                // renderSegment for building the new views.
                                val viewDataCollector = ViewDataCollector(viewDataList, prepareData)
                                uiStateWrapper.renderSegment(
                                    uiStateSegment,
                                    viewDataCollector,
                                    uiStateGenerationData.componentListener,
                                    patternKey
                                )
                            }
                            uiStateWrapper.visibility = View.VISIBLE
                            // Visibility and onUIStateCreated happen only inside the
                            // prepareUIStateData callback, so the state appears only once that
                            // callback is invoked.
                            uiStateGenerationData.onUIStateCreated(uiState.type)
                        }
                    }
                }
            }
        }
    }
}
