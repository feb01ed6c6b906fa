/*
 * A suspending callback that posts resultBundle under resultKey through the binder's navigation
 * handler, and returns null when no handler is set.
 */
package com.zoho.desk.asap.common.databinders

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

class NavResultSuspendAction(
    val binder: GlobalSearchBinder2,
    val resultKey: String,
    val resultBundle: Bundle
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return binder.navHandler?.setResult(resultKey, resultBundle)
    }
}
