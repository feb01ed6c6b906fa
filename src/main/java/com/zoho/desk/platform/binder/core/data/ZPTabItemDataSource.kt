/*
 * Pairs a tab position and pattern key with its item-supplying function.
 */
package com.zoho.desk.platform.binder.core.data

data class ZPTabItemDataSource(val position:Int,val patternKey: String?,val prepareDataItem: ((ZPDataItem) -> Unit) -> Unit)
