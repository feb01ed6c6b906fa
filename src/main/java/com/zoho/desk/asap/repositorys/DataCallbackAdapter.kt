/*
 * Adapts a one-argument list callback to the two-argument form that loadWidgets takes, ignoring
 * the availableOnlyLocal flag.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class DataCallbackAdapter(val callback: (ArrayList<ZPlatformContentPatternData>) -> Unit) : (ArrayList<ZPlatformContentPatternData>, Boolean) -> Unit {
    override fun invoke(_data: ArrayList<ZPlatformContentPatternData>, availableOnlyLocal: Boolean) {
        callback.invoke(_data)
    }
}
