package com.zoho.desk.platform.binder.core.data

/**
 * prepareDataItem is given a consumer and hands each prepared ZPDataItem to it.
 */
data class ZPListItemDataSource(
    val position: Int,
    val patternKey: String?,
    val payloads: List<Any>? = null,
    val prepareDataItem: ((ZPDataItem) -> Unit) -> Unit // Takes a consumer of ZPDataItem
)
