/*
 * Adapts a ZPlatformScreenFragment into a one-argument function that forwards each ActionBinding
 * to the fragment's performAction.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.data.ActionBinding

internal class DoPerformActionFunction(private val receiver: ZPlatformScreenFragment): Function1<ActionBinding, Unit> {

    override fun invoke(actionBinding: ActionBinding) {
        receiver.performAction(actionBinding)
    }
}
