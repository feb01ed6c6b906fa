/*
 * Renders the search segment through the view model's Search data source and then focuses the
 * search field. The result is null when no EditText is found in the layout; otherwise it is the
 * value returned by showKeyboard.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.ui.classic.screens.findEditText
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

internal class SearchSegmentHandler(private val fragment: ZPlatformScreenFragment, private val segmentType: ZPScreenSegmentType) : (ZPSegment, ViewGroup) -> Unit? {
    override fun invoke(segment: ZPSegment, layout: ViewGroup): Unit? {
        val render = fragment.viewModel.render(ZPRenderUIType.Screen(segmentType))
        val patternKey = if (render is ZPRender.Render) render.patternKey else null
        // The segment is handed to the view model first, so the EditText lookup below only finds a
        // field if the layout already holds one when this call returns.
        fragment.viewModel.prepareScreenData(
            ZPScreenDataSource.Search(
                { prepareData ->
                    layout.renderSegment(
                        segment,
                        prepareData,
                        fragment.componentUtil,
                        patternKey
                    )
                }
            )
        )
        // Focus the search field and bring up the keyboard
        return findEditText(layout)?.let {
            it.requestFocus()
            // Puts the cursor at the end of any existing text.
            it.setSelection(it.length())
            it.showKeyboard()
        }
    }
}
