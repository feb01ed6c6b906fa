/*
 * Adapts a view model into an action callback: the handler of each ActionBinding passed in is run
 * through the view model's doPerform.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ZPlatformViewModel

internal class ActionPerformer(
    private val viewModel: ZPlatformViewModel
) : (ActionBinding) -> Unit {

    override fun invoke(actionData: ActionBinding) {
        viewModel.doPerform(actionData.handler)
    }
}
