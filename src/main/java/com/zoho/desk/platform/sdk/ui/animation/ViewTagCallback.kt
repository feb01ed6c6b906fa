package com.zoho.desk.platform.sdk.ui.animation

import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData

/**
 * The `ViewTagCallback` class passes view data to the callback held by a view's tag.
 * @property view The view whose tag is being used.
 *
 */
internal class ViewTagCallback(private val view: View) :
    (ZPlatformViewData) -> Unit {
    /**
     * The data is dropped when the tag isn't a ZPlatformUILiveData or its postValue is null. The
     * tag is read at each call, not at construction.
     */
    override fun invoke(res: ZPlatformViewData) {
        (view.tag as? ZPlatformUILiveData)?.postValue?.invoke(res)
    }
}
