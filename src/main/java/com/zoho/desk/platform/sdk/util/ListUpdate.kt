/*
 * Describes list changes as values: item ranges inserted, changed or removed, one item moved, a
 * position selected with optional smooth scroll, and a load-more finishing.
 */
package com.zoho.desk.platform.sdk.util

sealed class ListUpdate {

    object Empty : ListUpdate()

    data class Insert(
        val positionStart: Int,
        val itemCount: Int
    ) : ListUpdate()

    data class Update(
        val positionStart: Int,
        val itemCount: Int
    ) : ListUpdate()

    data class Delete(
        val positionStart: Int,
        val itemCount: Int
    ) : ListUpdate()

    data class Move(
        val fromPosition: Int,
        val toPosition: Int
    ) : ListUpdate()

    data class Select(
        val position: Int,
        val smoothScroll: Boolean
    ) : ListUpdate()

    data class OnLoadMoreComplete(
        val isLoadMore: Boolean
    ) : ListUpdate()
}
