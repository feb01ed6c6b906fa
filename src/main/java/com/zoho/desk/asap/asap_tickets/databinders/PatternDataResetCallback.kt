package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import java.util.ArrayList

/**
 * Hands an empty content pattern to [callback] once a list arrives.
 */
class PatternDataResetCallback(
    private val callback: (ZPlatformContentPatternData) -> Unit
) : (ArrayList<*>) -> Unit {

    /**
     * The received list is ignored; the callback always gets a pattern built from two empty
     * strings.
     */
    override fun invoke(list: ArrayList<*>) {
        callback.invoke(ZPlatformContentPatternData("",""))
    }
}
