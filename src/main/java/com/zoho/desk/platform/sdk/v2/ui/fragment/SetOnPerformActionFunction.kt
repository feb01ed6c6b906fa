/*
 * Adapts a ScreenViewModel into a one-argument function, so callers can hand each ActionBinding to
 * the view model's performAction.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel

internal class SetOnPerformActionFunction(private val receiver: ScreenViewModel): Function1<ActionBinding, Unit> {

    override fun invoke(actionBinding: ActionBinding) {
        receiver.performAction(actionBinding)
    }
}
