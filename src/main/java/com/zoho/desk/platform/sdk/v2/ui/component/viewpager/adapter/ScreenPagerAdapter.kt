package com.zoho.desk.platform.sdk.v2.ui.component.viewpager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.zoho.desk.platform.binder.core.ZPPageView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformCoreFragment
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData
import java.util.ArrayList
import java.util.UUID

/**
 * Pager adapter whose pages are screen fragments chosen from navigationList, one per page reported
 * by pageView.
 */
class ScreenPagerAdapter(
    identifier: String,
    private val generationData: ViewGenerationData,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pageView: ZPPageView,
    private val navigationList: List<ZPlatformUIProto.ZPNavigation>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The item ids of the pages, created on first access.
     *
     * Each id is the hash of a random UUID's string form, widened to a Long.
     */
    val itemIds: ArrayList<Long> by lazy {
        // The list is built with the page count seen on first access and grows in getItemId when
        // more pages are reported. A UUID string hash is an Int, so the ids fall in the Int range.
        arrayListOf<Long>().apply {
            repeat(pageView.numberOfPages()) {
                add(
                    UUID.randomUUID()
                        .toString()
                        .hashCode()
                        .toLong()
                )
            }
        }
    }

    /**
     * FragmentStateAdapter drops fragments and saved state whose id fails this check, so returning
     * true means none is ever dropped as stale.
     */
    override fun containsItem(itemId: Long): Boolean = true

    /**
     * Creates a new screen fragment for the specified position, prefix, and ID.
     * This function also handles a callback for each created screen.
     *
     * @param position The position of the page in the ViewPager.
     * @param prefix The key that, joined with the position, is passed to the page creation listener.
     * @param id The unique identifier for the screen to be created.
     * @param navigationArgs Optional arguments to pass to the new fragment.
     * @return The newly created [ZPlatformCoreFragment].
     * @throws Exception if the screen with the specified [id] does not exist in the json.
     */
    private fun createScreenFragment(
        position: Int,
        prefix: String,
        id: String,
        navigationArgs: Bundle?,
    ): ZPlatformCoreFragment {
        // The listener fires before the screen is created, so it also fires when creation then
        // throws. Prefix "tab" at position 2 gives "tab2".
        generationData.componentListener.stringCallback?.invoke(prefix + position)

        return generationData.componentListener.appDataProvider.navigationHelper.getFragmentForScreen(
            id,
            navigationArgs,
        ) ?: throw Exception("Oops! Looks like $id this screen id does not exist in json.")
    }

    /**
     * Creates a new fragment for the given position within the ViewPager.
     * If the page data has a page key, the navigation item with that key is used and an exception
     * is thrown when there is none. Otherwise the first navigation item is used, and an exception
     * is thrown when the navigation list is empty.
     *
     * @param position The position of the fragment in the ViewPager.
     * @return A new [Fragment] instance for the specified page.
     * @throws Exception If the navigation data cannot be found.
     */
    override fun createFragment(position: Int): Fragment {
        val pageData = pageView.providePageData(position)
        val navigationKey = pageData?.pageKey

        if (navigationKey != null) {
            // The return inside let exits createFragment, so the throw below runs only when no
            // item has this key or its destinationId is null.
            navigationList.firstOrNull { it.navigationKey == navigationKey }?.destinationId?.let {
                return createScreenFragment(position, navigationKey, it, pageData?.arguments)
            }
            throw Exception("Oops! Looks like $navigationKey this navigation key does not exist in json.")
        }

        // Pages without a page key all use the first navigation item.
        val defaultNavigation = navigationList.firstOrNull()
            ?: throw Exception("Navigation should not be empty")

        return createScreenFragment(
            position,
            defaultNavigation.navigationKey,
            defaultNavigation.destinationId,
            pageData?.arguments,
        )
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     * The item count is provided by the associated [ZPPageView].
     *
     * @return The total number of items in the adapter.
     */
    override fun getItemCount(): Int = pageView.numberOfPages()

    /**
     * Returns the id of the item at the specified position.
     *
     * @param position The position of the item whose id is required.
     * @return The id for the item at the specified position.
     */
    override fun getItemId(position: Int): Long {
        while (itemIds.size <= position) {
            itemIds.add(
                UUID.randomUUID()
                    .toString()
                    .hashCode()
                    .toLong()
            )
        }
        return itemIds[position]
    }

    /**
     * The holder is set to be non-recyclable if caching is enabled for the page view.
     *
     * @param holder The ViewHolder to be bound.
     * @param position The position of the item within the adapter's data set.
     * @param payloads A list of payloads for partial updates.
     */
    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // This must be set before super binds the fragment. With caching on, RecyclerView keeps
        // the holder instead of reusing it for another position.
        holder.setIsRecyclable(pageView.isItemCacheNeeded.not())
        super.onBindViewHolder(holder, position, payloads)
    }
}
