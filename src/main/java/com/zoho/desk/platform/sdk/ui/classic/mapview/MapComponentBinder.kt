/*
 * Gets a map container from the config's view factory and draws it once with the current view data
 * for the item's key. It draws again through initMap whenever data bound to that key's field tag
 * arrives. It adds nothing when config, the factory or a MapContainerView result is missing.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.bindFieldTag

fun ZPItem.addComponent(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    config: ClassicViewConfig?
) {
    val mapContainerView = config?.viewFactory?.invoke(this, null) as? MapContainerView ?: return



    val data = uiData(key)

    mapContainerView.bindFieldTag(key, config, recordId) { viewData ->
        mapContainerView.initMap(viewData, recordId)
    }


    mapContainerView.initMap(data, recordId)

    parent.addView(mapContainerView)

}
