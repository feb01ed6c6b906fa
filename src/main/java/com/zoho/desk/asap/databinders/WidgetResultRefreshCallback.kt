package com.zoho.desk.asap.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Takes the home rows rebuilt after the recent tickets were fetched again, and has the list
 * render them (the refresh reads the binder's current list).
 */
internal class WidgetResultRefreshCallback(
    private val binder: ASAPHomeWithHeaderBinder
) : (ArrayList<ZPlatformContentPatternData>) -> Unit {
    override fun invoke(data: ArrayList<ZPlatformContentPatternData>) {
        binder.oldListData = ArrayList(binder.currentListData)
        binder.currentListData = data
        binder.uiHandler?.refresh()
    }
}
