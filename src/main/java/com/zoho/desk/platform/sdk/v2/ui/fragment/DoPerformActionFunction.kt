package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.data.ZPActionData

/**
 * Adapts the fragment's doPerform to a function value; each action is forwarded unchanged.
 */
class DoPerformActionFunction(private val receiver: ZPlatformScreenFragment): Function1<ZPActionData, Unit> {

    override fun invoke(p0: ZPActionData) {
        receiver.doPerform(p0)
    }
}
