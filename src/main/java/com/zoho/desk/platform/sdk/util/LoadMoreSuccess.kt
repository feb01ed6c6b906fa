/*
 * Successful load result holding a list of content pattern data and the load-more flag.
 */
package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

data class LoadMoreSuccess(
    val data: ArrayList<ZPlatformContentPatternData>,
    val isLoadMore: Boolean
) : DataResult() {
    override fun toString(): String = "Success(data=$data, isLoadMore=$isLoadMore)"
}
