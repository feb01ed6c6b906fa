/*
 * Builds a screen's root view from its proto description by inflating a base ConstraintLayout and
 * filling the slot between its top and bottom navigation wrappers. When any segment is a
 * collapsing or floating header, that slot is a CoordinatorLayout. It holds an app bar with a
 * collapsing header area, a scrolling column with a floating-header wrapper above the content or
 * list wrapper, and an error overlay. Otherwise the slot is a plain FrameLayout, which gets a list
 * wrapper for list and grid screens. The wrappers are left empty but carry fixed ids, so later
 * code can find and fill them. If a drawer destination is set, the finished view is put inside a
 * DrawerLayout with a side navigation panel, and that drawer is returned instead.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAlignment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.ui.util.anyMatch
import com.zoho.desk.platform.sdk.view.R

internal object ScreenLayoutBuilder {

    @JvmStatic
    fun Fragment.createScreenView(inflater: LayoutInflater, container: ViewGroup?, uiComponent: ZPlatformUIProto.ZPScreen, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_z_platform, container, false) as ConstraintLayout
        // The id is the hash of the screen's rUid, so the same screen gets the same root id on
        // every build, and Android keys saved view state by id.
        view.id = uiComponent.rUid.hashCode()

        val constraintSet = ConstraintSet()

        // True if any segment is a collapsing or floating header; this one flag picks between the
        // coordinator branch and the plain branch below.
        var headerFound = uiComponent.segmentsList.anyMatch { it.segmentType == ZPSegmentType.collapsingHeader || it.segmentType == ZPSegmentType.floatingHeader }

        val topNavigation = uiComponent.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.topNavigationBar }

        if (topNavigation != null || headerFound) {
            if (headerFound) {
                // The inflated error wrapper is removed because the header branch adds its own
                // view with the same id inside the coordinator. Keeping both would leave two views
                // with one id, and findViewById would return only the first.
                val errorWrapper = view.findViewById<FrameLayout>(R.id.z_platform_error_wrapper)
                view.removeView(errorWrapper)
            }
        }

        // Collapsing or floating headers need a coordinator-based container with an app bar
        if (headerFound) {
            val layoutWrapper = CoordinatorLayout(view.context)
            layoutWrapper.id = R.id.z_platform_container_wrapper
            // A height of 0 inside a ConstraintLayout means match constraints, so the height comes
            // from the two connections made below.
            layoutWrapper.layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, 0)
            // Index 0 makes this the first child, so it is drawn beneath the navigation wrappers.
            view.addView(layoutWrapper, 0)

            val wrapperLayoutSet = ConstraintSet()
            // The clone must come after addView so the new child is included. applyTo then writes
            // all children's constraints back.
            wrapperLayoutSet.clone(view)

            // The top edge is pinned under the top navigation wrapper and the bottom edge above
            // the bottom one, so the wrapper fills the space between them.
            wrapperLayoutSet.connect(R.id.z_platform_container_wrapper, ConstraintSet.TOP, R.id.z_platform_top_navigation_wrapper, ConstraintSet.BOTTOM)
            wrapperLayoutSet.connect(R.id.z_platform_container_wrapper, ConstraintSet.BOTTOM, R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.TOP)
            wrapperLayoutSet.applyTo(view)

            val appBarLayout = AppBarLayout(view.context)
            appBarLayout.id = R.id.z_platform_appbar_layout
            appBarLayout.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // A state with an empty state set matches every view state, so this zero-length
            // animator keeps the app bar's elevation at 0 at all times and no lift shadow appears.
            val stateListAnimator = StateListAnimator()
            stateListAnimator.addState(
                IntArray(0),
                ObjectAnimator.ofFloat(
                    appBarLayout,
                    "elevation",
                    0f
                ).setDuration(0)
            )
            appBarLayout.elevation = 0f
            appBarLayout.stateListAnimator = stateListAnimator
            layoutWrapper.addView(appBarLayout)

            val collapsingToolbarLayout = CollapsingToolbarLayout(view.context)
            collapsingToolbarLayout.id = R.id.z_platform_collapsing_toolbar
            val layoutParams = AppBarLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )
            // With scroll, the header scrolls away together with the content. Exit-until-collapsed
            // stops it at its collapsed height, and snap settles it fully open or fully collapsed
            // when scrolling stops.
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP)
            collapsingToolbarLayout.layoutParams = layoutParams
            // With no scrim fade and a trigger height of 0, the scrim never animates in as the
            // header collapses.
            collapsingToolbarLayout.setScrimAnimationDuration(0L)
            collapsingToolbarLayout.scrimVisibleHeightTrigger = 0
            collapsingToolbarLayout.setBackgroundColor(Color.TRANSPARENT)
            ViewCompat.setElevation(collapsingToolbarLayout,0f)
            // The title is disabled so the collapsing layout draws no text of its own over the
            // header content.
            collapsingToolbarLayout.isTitleEnabled = false;
            appBarLayout.addView(collapsingToolbarLayout)

            // The header content placed here later collapses and expands with the app bar.
            val headerWrapper = FrameLayout(view.context)
            headerWrapper.id = R.id.z_platform_header_wrapper
            headerWrapper.layoutParams = CollapsingToolbarLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )
            collapsingToolbarLayout.addView(headerWrapper)

            val container = LinearLayout(view.context)
            val containerLayoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // ScrollingViewBehavior lays this column out under the app bar and passes its nested
            // scrolls to the bar, which is what collapses and expands the header.
            containerLayoutParams.setBehavior(AppBarLayout.ScrollingViewBehavior());
            container.layoutParams = containerLayoutParams
            container.orientation = LinearLayout.VERTICAL
            layoutWrapper.addView(container)

            val errorContainer = FrameLayout(view.context)
            errorContainer.id = R.id.z_platform_error_wrapper
            // The overlay is a full-size child of the coordinator, so when it is shown it covers
            // both the app bar and the content column.
            errorContainer.layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = Gravity.BOTTOM
            }
            // The overlay starts hidden and takes no space until it is made visible.
            errorContainer.visibility = View.GONE
            // It draws the root's window background, so a shown state hides the content beneath,
            // and is focusable and clickable, so taps on it are not passed to that content.
            errorContainer.background = view.background?.constantState?.newDrawable()
            errorContainer.isFocusable = true
            errorContainer.isClickable = true

            layoutWrapper.addView(errorContainer)

            // The floating wrapper sits in the scrolling column above the content but outside the
            // collapsing area, so it stays on screen after the header has collapsed.
            val floatingHeaderWrapper = FrameLayout(view.context)
            floatingHeaderWrapper.id = R.id.z_platform_floating_wrapper
            floatingHeaderWrapper.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            container.addView(floatingHeaderWrapper)

            val contentWrapper = FrameLayout(view.context)
            // List screens get the list wrapper id here; every other type, grid included, gets the
            // content wrapper id.
            contentWrapper.id = if (uiComponent.screenType == ZPScreenType.list) {
                R.id.z_platform_list_wrapper
            } else {
                R.id.z_platform_content_wrapper
            }
            contentWrapper.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            container.addView(contentWrapper)

            savedInstanceState?.let {
                // The saved collapse flag defaults to true, meaning expanded. For example, a saved
                // false reopens the screen with the header already collapsed, without animating.
                it.getBundle("Z_PLATFORM_VIEW_STATE")?.let { bundle ->
                    val state = bundle.getBoolean("Z_PLATFORM_COLLAPSE_STATE", true)
                    appBarLayout.setExpanded(state, false)
                }
            }

        } else {
            val layoutWrapper: FrameLayout = FrameLayout(view.context)
            FrameLayoutHelper.setIdAndLayoutParams(layoutWrapper, R.id.z_platform_container_wrapper, ViewGroup.LayoutParams.MATCH_PARENT, 0)

            // Index 1 needs the inflated layout to have at least one child already, or addView
            // throws.
            view.addView(layoutWrapper, 1)

            // Uses the same anchoring as the header branch: between the top and bottom navigation
            // wrappers, with constraints cloned after the child is added.
            constraintSet.clone(view)

            constraintSet.connect(R.id.z_platform_container_wrapper, ConstraintSet.TOP, R.id.z_platform_top_navigation_wrapper, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.z_platform_container_wrapper, ConstraintSet.BOTTOM, R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.TOP)
            constraintSet.applyTo(view)

            // Only list and grid screens get a list wrapper here; any other screen type leaves
            // this container empty at this point.
            if (uiComponent.screenType == ZPScreenType.list || uiComponent.screenType == ZPScreenType.grid) {
                val listWrapper: FrameLayout = FrameLayout(view.context)
                listWrapper.id = R.id.z_platform_list_wrapper
                listWrapper.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

                layoutWrapper.addView(listWrapper)
            }
        }

        // Wrap the screen in a drawer when a drawer destination is configured
        if (uiComponent.configuration.drawer.destinationId.isNotEmpty()){
            val drawerLayout = DrawerLayout(view.context).also { binding->
                binding.id = R.id.z_platform_drawer_layout
                binding.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                binding.isClickable = true
                binding.isFocusable = true
            }
            val sideNav = com.google.android.material.navigation.NavigationView(view.context).also { binding->
                binding.layoutParams = DrawerLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, if(uiComponent.configuration.gravity == ZPAlignment.right) Gravity.END else Gravity.START)
            }
            // DrawerLayout treats a child with no gravity as its main content, so the built screen
            // must be added as a plain child and the panel after it.
            drawerLayout.addView(view)

            drawerLayout.addView(sideNav)

            // The panel itself stays empty; this id-tagged wrapper is where the navigation content
            // is placed later.
            val navView = FrameLayout(view.context).also { binding->
                binding.id = R.id.z_platform_navigation_view_wrapper
                binding.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }
            sideNav.addView(navView)
            // The caller receives the drawer as the screen root, with the built view nested inside
            // it.
            return drawerLayout
        }

        return view
    }

}
