package com.zoho.desk.platform.sdk.ui.classic.screens

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseRecyclerAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.RecyclerDataAdapter
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformBottomSheetFragment
import com.zoho.desk.platform.sdk.ui.util.positiveOrNull

/**
 * Restore AppBarLayout expanded state using saved state (Default expanded state is true)
 */
fun AppBarLayout.restoreCollapseState(savedState: Bundle?) {
    savedState?.let {
        // A bundle without the key restores expanded; animation is off so the bar jumps straight
        // to its state.
        setExpanded(it.getBoolean("Z_PLATFORM_COLLAPSE_STATE", true), false)
    }
}

/**
 * Save AppBarLayout Expanded state
 */
fun AppBarLayout.saveCollapseState(outstate: Bundle?) {
    // bottom minus height equals top, so this is true only at top 0. Height 300, top -200 gives
    // bottom 100 and 200 ≠ 0, saved as collapsed.
    outstate?.putBoolean("Z_PLATFORM_COLLAPSE_STATE", (height - bottom) == 0)
}

/**
 * Restore loadMore flag using saved state
 */
fun <H, T, F> BaseRecyclerAdapter<H, T, F>.restoreLoadMore(
    savedState: Bundle?
) {
    savedState?.let {
        // Without the key, the adapter keeps its current loadMore instead of being reset to false.
        if (it.containsKey("Z_PLATFORM_LIST_LOAD_MORE")) {
            hasMore = it.getBoolean("Z_PLATFORM_LIST_LOAD_MORE", false)
        }
    }
}

/**
 * Restores the saved bottom sheet state, if positive, and returns it
 */
fun ZPlatformBottomSheetFragment.restoreBottomSheetState(): Int? =
    viewState?.getInt("Z_PLATFORM_BOTTOM_SHEET_STATE", -1)?.takeIf { it > 0 }
        ?.let { onBottomSheetStateChanged(it); it }

/**
 * Create LayoutManager and restore existing layoutManager state
 */
fun RecyclerDataAdapter.AdapterData.createLayoutManager(
    context: Context,
    savedState: Bundle?
): RecyclerView.LayoutManager {
    // Get saved LayoutManager state
    val layoutKey = savedState?.getParcelable<Parcelable>("RECYCLER_VIEW_STATE")
    // Get Appropriate LayoutManager
    val listLayoutManager = when (listStyle?.layoutType) {
        // Without a positive column count the grid uses one column; toInt truncates, so 2.7 gives
        // 2.
        ZPlatformUIProto.ZPListStyle.ZPListLayoutType.grid -> {
            // Get ColumnCount
            val spanCount = listStyle.gridColumnCount.positiveOrNull() ?: 1.0f
            // Create Grid Layout
            GridLayoutManager(context, spanCount.toInt())
        }
        else -> LinearLayoutManager(context)
    }
    // Restore LayoutManager state
    listLayoutManager.onRestoreInstanceState(layoutKey)
    return listLayoutManager
}
