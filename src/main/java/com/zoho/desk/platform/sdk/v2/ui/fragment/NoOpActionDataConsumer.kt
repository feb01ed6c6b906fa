package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.data.ZPActionData

internal object NoOpActionDataConsumer : (ZPActionData) -> Unit {

    /**
     * Takes every action and ignores it.
     */
    override fun invoke(actionData: ZPActionData) {
    }
}
