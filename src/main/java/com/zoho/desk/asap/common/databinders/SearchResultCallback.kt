/*
 * Handles one page of global search results for a GlobalSearchBinder and drops any response whose
 * search string no longer matches the binder's current one. It turns the "data" array into pattern
 * data keyed by each item's "id", appends them to the binder's currentListData and moves the
 * paging offset forward. It then turns load-more on or off.
 */
package com.zoho.desk.asap.common.databinders

import com.google.gson.JsonObject
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class SearchResultCallback(
    val searchBinder: GlobalSearchBinder,
    val noDataCallback: (ZPUIStateType) -> Unit,
    val searchString: String,
    val resultsCallback: (contentData: ArrayList<ZPlatformContentPatternData>) -> Unit
) : ZDPortalCallback.GlobalSearchCallback {
    override fun onSearchCompleted(response: JsonObject?) {
        // Ignore results of a search the user has already replaced
        if (searchString == searchBinder.searchString) {
            // If the response or "data" is null, result is null: the noData branch and the offset
            // step are skipped, an empty list is delivered and load-more is turned off.
            val result = response?.get("data")?.asJsonArray
            if (result?.size() == 0) {
                noDataCallback(ZPUIStateType.noData)
                return
            }
            // A full page of 50 means more results may follow
            if (result?.size() == 50) {
                // For example, after a first page of 50, fromIndex goes from 0 to 50, while a page
                // of 49 leaves it unchanged and turns load-more off.
                searchBinder.fromIndex += 50
                searchBinder.isLoadingMore = true
            } else {
                searchBinder.isLoadingMore = false
            }
            val resultList = ArrayList<ZPlatformContentPatternData>()
            result?.forEach { data ->
                val resultItem = data as JsonObject?
                if (resultItem != null) {
                    // Each item's "id" string becomes its key, and the whole object becomes its
                    // data.
                    resultList += ZPlatformContentPatternData(resultItem.get("id")?.asString!!, resultItem)
                }
            }
            searchBinder.currentListData.addAll(resultList)
            resultsCallback(resultList)
            searchBinder.uiHandler?.enableLoadMore(searchBinder.isLoadingMore)
        }
    }

    override fun onException(e: ZDPortalException?) {
        if (searchString == searchBinder.searchString) {
            // Failures from outdated searches are ignored as well.
            searchBinder.invokeOnFail(noDataCallback, e)
        }
    }
}
