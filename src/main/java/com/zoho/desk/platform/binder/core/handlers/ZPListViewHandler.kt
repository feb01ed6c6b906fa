/*
 * Declares list change calls; position is the first affected index and itemCount defaults to one.
 */
package com.zoho.desk.platform.binder.core.handlers

interface ZPListViewHandler : ZPBaseHandler {

    fun select(position: Int, isSelected: Boolean = true)

    fun delete(position: Int, itemCount: Int = 1)

    fun insert(position: Int, itemCount: Int = 1)

    fun update(position: Int, itemCount: Int = 1)

    fun move(fromPosition: Int, toPosition: Int)
}
