/*
 * Adapts the two ZPBackPress callbacks onto a single lambda; the no-argument perform passes null
 * for both the key and the bundle.
 */
package com.zoho.desk.platform.sdk.data

import android.os.Bundle
import com.zoho.desk.platform.binder.core.util.ZPBackPress

class BackPressHandler(val doPerform: (requestKey: String?, backPressData: Bundle?) -> Unit): ZPBackPress {
    override fun perform() {
        doPerform(null,null)
    }

    override fun perform(requestKey: String, data: Bundle) {
        doPerform(requestKey, data)
    }
}
