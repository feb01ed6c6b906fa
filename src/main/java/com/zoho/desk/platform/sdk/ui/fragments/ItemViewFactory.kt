/*
 * Builds the content view for one UI item through the classic ItemViewFactory, using the
 * fragment's context and navigation handler.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.view.View
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

class ItemViewFactory(
    private val fragment: ScreenFragment,
) : (ZPlatformUIProto.ZPItem, ClassicViewConfig?) -> View? {
    override fun invoke(
        item: ZPlatformUIProto.ZPItem,
        cmpInfo: ClassicViewConfig?,
    ): View? {
        // requireContext would throw on a detached fragment, so null is returned first; a supplied
        // view config otherwise takes precedence over the fragment's component listener.
        if (!fragment.isAdded) return null
        return with(com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory) { item.createContentView(
            fragment.requireContext(),
            fragment.viewModel?.navigationHandler,
            cmpInfo ?: fragment.zPlatformComponentListener,
        ) }
    }
}
