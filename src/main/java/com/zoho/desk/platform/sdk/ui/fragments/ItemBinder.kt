/*
 * Builds the view for a ZPItem on behalf of a ScreenFragment, and returns null instead when the
 * fragment is no longer added to its activity.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.view.View
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory

internal class ItemBinder(
    private val fragment: ScreenFragment
) : Function2<ZPlatformUIProto.ZPItem, @ParameterName(name = "itemView") ClassicViewConfig?, View?> {

    override fun invoke(item: ZPlatformUIProto.ZPItem, parentConfig: ClassicViewConfig?): View? {
        return item.takeIf {
            fragment.isAdded
        }?.let {
            // Uses the fragment's context, its view model's navigation handler (null when there is
            // no view model) and its component listener; parentConfig is not used.
            with(ItemViewFactory) { it.createContentView(
                fragment.requireContext(),
                fragment.viewModel?.navigationHandler,
                fragment.zPlatformComponentListener
            ) }
        }
    }
}
