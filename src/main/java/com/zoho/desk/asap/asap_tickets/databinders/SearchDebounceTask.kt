package com.zoho.desk.asap.asap_tickets.databinders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Debounced contact search: after a short delay, searches when the trimmed search string
 * has at least two characters, otherwise stops searching and clears the search list.
 */
internal class SearchDebounceTask(
    private val searchBinder: ContactSearchBinder
) {
    suspend fun run() {
        // The search string is read after the 500 ms wait, so the latest typed text is used.
        delay(SEARCH_DEBOUNCE_MS)

        val searchText = searchBinder.searchString?.trim()
        // Example: "  a " trims to "a", length 1, so searching stops and the list is cleared.
        if (searchText.isNullOrBlank() || (searchText.length < 2)) {
            searchBinder.isSearching = false

            // Clearing runs on the main dispatcher in a separate scope; run() does not wait for
            // it.
            CoroutineScope(Dispatchers.Main).launch {
                ClearSearchListCoroutine(searchBinder).execute()
            }
        } else {
            searchBinder.uiHandler?.search(searchBinder.searchString?.trim())
        }
    }

    private companion object {
        const val SEARCH_DEBOUNCE_MS = 500L
    }
}
