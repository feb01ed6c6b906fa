/*
 * Registers a result contract with the caller on construction and passes each result to whatever
 * callback is set when it arrives, so callers can swap it later.
 */
package com.zoho.desk.platform.sdk

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

internal class ActivityResultHolder<Input, Result>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>,
    var callback: ActivityResultCallback<Result>?
) {
    /**
     * Results arriving while callback is null are dropped.
     */
    val launcher: ActivityResultLauncher<Input> =
        caller.registerForActivityResult(contract) { callback?.onActivityResult(it) }
}
