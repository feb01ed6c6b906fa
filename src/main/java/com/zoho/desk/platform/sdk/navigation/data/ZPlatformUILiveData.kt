package com.zoho.desk.platform.sdk.navigation.data

import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

data class ZPlatformUILiveData(
    var data: Any?,
    val key: String,
    var recordId:String? = null,
    var componentListener: ClassicViewConfig? = null,
    var postValue: ((ZPlatformViewData) -> Unit)?  = null,
    // The view now showing this field, set when a collapsing header moves it and leaves a placeholder
    var viewProvider: (() -> View)? = null
) {
    /**
     * Equality is by key alone, and data, recordId and the callbacks are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other is ZPlatformUILiveData && key == other.key
    }

    // Hash code from the key, as equals compares keys only
    override fun hashCode(): Int {
        return key.hashCode()
    }
}
