/*
 * Action callback that does nothing with any ActionBinding it is given.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.data.ActionBinding

internal object NoOpActionDataConsumer : (ActionBinding) -> Unit {

    override fun invoke(actionData: ActionBinding) {
    }
}
