/*
 * Passes each entry of the list, in order, to the owner's mapAdapter, and does nothing while
 * mapAdapter is null.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ListAddHandler(private val owner: MapContainerView) : (List<ZPlatformContentPatternData>) -> Unit {
    override fun invoke(input: List<ZPlatformContentPatternData>) {
        val owner = owner
        for (data in input) {
            owner.mapAdapter?.addPatternData(data)
        }
    }
}
