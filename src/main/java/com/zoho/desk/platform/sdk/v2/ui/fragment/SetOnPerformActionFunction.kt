package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.data.ZPActionData
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel

/**
 * Adapts the view model's setOnPerformAction to a function value; each action is forwarded
 * unchanged.
 */
class SetOnPerformActionFunction(private val receiver: ScreenViewModel): Function1<ZPActionData, Unit> {

    override fun invoke(p0: ZPActionData) {
        receiver.setOnPerformAction(p0)
    }
}
