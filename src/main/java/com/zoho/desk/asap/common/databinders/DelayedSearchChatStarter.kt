/*
 * After waiting delayMillis, runs NavResultSuspendAction on the main dispatcher with the tab id at
 * the owner's page index and a bundle holding its search text.
 */
package com.zoho.desk.asap.common.databinders

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun startChatAfterDelay(owner: GlobalSearchBinder2, delayMillis: Long) {
    delay(delayMillis)
    // Page index is read after the delay, so the page current at that moment is used.
    val pageIndex = owner.pageIndex
    if (owner.tabIds.isNotEmpty() && pageIndex != null) {
        val data = Bundle().apply {
            putString("searchString", owner.searchText)
        }
        withContext(Dispatchers.Main, NavResultSuspendAction(owner, owner.tabIds[pageIndex], data))
    }
}
