/*
 * Acts as the success callback for a layouts request: it wraps each layout in pattern data keyed
 * by its id, replaces the binder's total list with them, and then branches on how many there are.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle
import com.zoho.desk.asap.api.response.Layout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Handles the loaded layouts. A single layout is selected directly and the property editor
 * is opened in place of this screen; otherwise the list data is updated and passed on.
 */
internal class LayoutsLoadedHandler(
    private val layoutsBinder: LayoutsListBinder,
    private val onLoaded: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (ArrayList<Layout>) -> Unit {

    override fun invoke(layoutsList: ArrayList<Layout>) {
        val tempList = ArrayList<ZPlatformContentPatternData>()
        for (layout: Layout in layoutsList) {
            tempList.add(ZPlatformContentPatternData(layout.id, layout))
        }

        with(layoutsBinder) {
            totalList.clear()
            totalList.addAll(tempList)
            when {
                // Exactly one layout skips the list screen. For a list of size 1, it sets the
                // pass-on result, selects that layout and navigates to the property editor,
                // finishing this screen.
                tempList.size == 1 -> {
                    navHandler?.setResult("layoutPassOnRes", Bundle().apply {
                        putBoolean("layoutPassOnRes", true)
                    })

                    // Index 0 is safe here because this branch runs only when the size is 1.
                    selectedLayout = layoutsList[0]

                    // The item-click bundle is marked with isLayoutFinished before it is passed on
                    // to the editor.
                    val bundle = getBundle("onListItemClick")
                    bundle.putBoolean("isLayoutFinished", true)

                    navHandler?.startNavigation(
                        ZPlatformNavigationData()
                            .passOn()
                            .passData(bundle)
                            .add()
                            .finishCurrentScreen()
                            .setNavigationKey("ticketPropertyEditorScreen")
                            .build()
                    )
                }
                else -> {
                    // Zero layouts also land in this branch. Only the first such load sets
                    // searchAllowed and re-renders the top bar: 6 layouts enable search, while 5
                    // do not.
                    if (!isDataLoaded) {
                        searchAllowed = tempList.size > 5
                        isDataLoaded = true
                        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                    }

                    // The previous current entries are appended to the old list rather than
                    // replacing it; after that, the current list holds only the new layouts.
                    oldListData.addAll(currentListData)
                    currentListData.clear()
                    currentListData.addAll(tempList)
                    onLoaded.invoke(tempList)
                }
            }
        }
    }
}
