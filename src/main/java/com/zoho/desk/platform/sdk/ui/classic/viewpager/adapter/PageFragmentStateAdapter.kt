package com.zoho.desk.platform.sdk.ui.classic.viewpager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.fragments.ScreenFragment
import com.zoho.desk.platform.sdk.util.logDebug

/**
 * Pager adapter that builds one fragment per page pattern, resolving each page
 * to its navigation destination and creating it through the listener's
 * fragment factory.
 */
class PageFragmentStateAdapter(
    val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val navigationList: Collection<ZPlatformUIProto.ZPNavigation>,
    pages: List<ZPlatformPageContentPatternData>,
    private val uiData: (String) -> ZPlatformViewData?,
    private val preventRecycling: Boolean,
    private val pageKeyCallback: ((String) -> Unit)?,
    private val componentListener: ClassicViewConfig
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle
) {

    /**
     * Built once, in page order, from the pages that resolve. Fragment positions therefore shift
     * down past any skipped page and can differ from page indices.
     */
    val fragments: ArrayList<Fragment> = arrayListOf()

    init {
        pages.forEachIndexed { index, pattern ->
            val pagePosition = uiData(pattern.uniqueId)
            val restoredValueRaw = pagePosition?.dataValue?.rawData

            // Prefer the resolved UI-data rawData when it is a Bundle, otherwise
            // fall back to the page-pattern bundle; the page receives a copy.
            val argsBundle: Bundle? = when (restoredValueRaw) {
                is Bundle -> Bundle().apply { putAll(restoredValueRaw) }
                else -> Bundle().apply { pattern.data?.let { putAll(it) } }
            }

            // Only the first navigation with a matching key is used; later duplicates are ignored.
            val navigation = navigationList.firstOrNull { nav ->
                nav.navigationKey == pattern.pageKey
            }

            val destinationId = navigation?.destinationId
            if (destinationId == null) {
                logDebug(
                    componentListener.appDataProvider.appId,
                    "Oops! Looks like ${pattern.pageKey} does not exist in json."
                )
                // A page without a destination adds no fragment, but the index still advances, so
                // later nested keys keep their original page index.
                return@forEachIndexed
            }

            // Nested key is the page key plus its index in pages, e.g. "details" at index 2 gives
            // "details2".
            val nestedKey = pattern.pageKey + index
            // Invoked before the factory runs, so the key is reported even when no fragment is
            // created for it.
            pageKeyCallback?.invoke(nestedKey)
            // With no Bundle rawData and no pattern data, argsBundle is an empty bundle that still
            // carries the request key.
            argsBundle?.putString(
                "Z_PLATFORM_CHILD_FRAGMENT_REQUEST_KEY",
                pattern.pageKey + index
            )

            // A missing fragmentFactory yields null here, and the page is skipped like an unknown
            // destination.
            val page = componentListener
                .fragmentFactory
                ?.invoke(destinationId, argsBundle ?: Bundle())

            if (page != null) {
                fragments.add(page)
            } else {
                // No fragment could be created for this destination; it is skipped.
                logDebug(
                    componentListener.appDataProvider.appId,
                    "Oops! Looks like ${pattern.pageKey} does not exist in json."
                )
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the pre-built instance rather than a new one; position must be below
        // fragments.size.
        val fragment = fragments[position]

        // Screen fragments get a copy of their arguments with the restore-state flag cleared.
        (fragment as? ScreenFragment)?.let { screenFragment ->
            val newArgs = Bundle().apply {
                putAll(screenFragment.arguments)
                putBoolean("Z_PLATFORM_RESTORE_STATE", false)
            }
            screenFragment.arguments = newArgs
        }

        return fragment
    }

    override fun getItemCount(): Int = fragments.size

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // When preventRecycling is true, the holder is marked non-recyclable before the base
        // adapter binds it.
        holder.setIsRecyclable(!preventRecycling)
        super.onBindViewHolder(holder, position, payloads)
    }
}
