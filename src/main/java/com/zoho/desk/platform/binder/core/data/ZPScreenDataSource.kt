/*
 * Each variant names a screen region and wraps one function that fills it with data items; the
 * function is given a ZPDataItem consumer to call.
 */
package com.zoho.desk.platform.binder.core.data

/**
 * Subclasses forward their lambda here, so prepareDataItem reads the same on every variant;
 * data-class equality compares the lambda by reference.
 */
sealed class ZPScreenDataSource(val prepareDataItem: ((ZPDataItem) -> Unit) -> Unit){
    data class TopNavigation(private val mPrepareDataItem: ((ZPDataItem) -> Unit) -> Unit):ZPScreenDataSource(mPrepareDataItem)
    data class BottomNavigation(private val mPrepareDataItem: ((ZPDataItem) -> Unit) -> Unit):ZPScreenDataSource(mPrepareDataItem)
    data class Search(private val mPrepareDataItem: ((ZPDataItem) -> Unit) -> Unit):ZPScreenDataSource(mPrepareDataItem)
    data class CollapsingHeader(private val mPrepareDataItem: ((ZPDataItem) -> Unit) -> Unit):ZPScreenDataSource(mPrepareDataItem)
    data class FloatingHeader(private val mPrepareDataItem: ((ZPDataItem) -> Unit) -> Unit):ZPScreenDataSource(mPrepareDataItem)
    data class Container(private val mPrepareDataItem: ((ZPDataItem) -> Unit) -> Unit):ZPScreenDataSource(mPrepareDataItem)
}
