/*
 * Drives the community dashboard screen, a two-page pager with the category list and recent
 * topics. Header data arrives only after the community preferences are synced, and the
 * landing-page preference picks which page opens first. The tab bar and the top navigation holder
 * start hidden. Their views are kept as they are bound, and they are revealed when a
 * "communityPasson" result reports false. Other results forwarded through onResultData toggle
 * toolbar progress, pass navigation on to another screen, or relay the requested category id.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class CommunityDashboardBinder(private val c: Context): ZDPortalDetailsBinder(c, ZDPCommonConstants.COMMUNITY_ID) {

    /**
     * Starts false. Only onResultData sets it to true, and nothing resets it, so once the titles
     * are shown they stay shown.
     */
    internal var canShowPagerTitle = false
    internal var communityRepository = CommunityAPIRepo.getInstance(c)

    /**
     * Kept from bindTopNavigation so its visibility can change after binding.
     */
    private var toolbarParent:ZPlatformViewData? = null
    private var selectedCategory: CommunityCategoryEntity? = null
    /**
     * Kept from bindItems for the same reason as toolbarParent.
     */
    private var tabBarView: ZPlatformViewData? = null

    /**
     * Applies the flag again to both saved views and redraws their segments. A view that has not
     * been bound yet is skipped.
     */
    internal fun changeTabBarVisibility(){
        tabBarView?.let {
            it.setHide(!canShowPagerTitle)
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container,it)
        }
        toolbarParent?.let {
            it.setHide(!canShowPagerTitle)
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,it)
        }
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                "community-TabViewPagingLayout" -> {
                    // Opens the recent topics page unless the landing page is all categories
                    it.setData(null, null, if (communityRepository.getLandingPagePreference() != "ALLCATEGORY") 1 else 0)
                }
                "categories" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_sections_subheading))
                }
                "communityTopicListScreen" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_lable_recent))
                }
                "communityTypeTabBar" -> {
                    it.setHide(!canShowPagerTitle)
                    tabBarView = it
                }
            }
        }
        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Only the holder item's visibility is set here; every item, including this one, then goes
        // through the base binding.
        items.find { it.key == "topNavigationHolder" }?.let {
            toolbarParent = it
            it.setHide(!canShowPagerTitle)
        }
        return super.bindTopNavigation(items)
    }

    override fun getZPlatformHeaderData(onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) {
        // The header callbacks are handed over, wrapped with this binder, so the header data is
        // produced only once the preference sync answers.
        communityRepository.syncPreferences(CommunityDashboardPagerCallback(this, onHeaderSuccess), DashboardFailureHandler(this, onFail))
    }

    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData> {

        // The order matters: categories are at index 0 and recent topics at index 1, which matches
        // the index that bindItems gives to community-TabViewPagingLayout.
        val pageList = ArrayList<ZPlatformPageContentPatternData>()

        var pageData = ZPlatformPageContentPatternData("1", "communityCategoryListScreen")
        pageData.pageTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_sections_subheading)
        pageList.add(pageData)

        pageData = ZPlatformPageContentPatternData("2", "communityTopicChildListScreen")
        pageData.pageTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Community_lable_recent)
        pageList.add(pageData)

        return pageList
    }


    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // The base setup runs first. The calls below go through uiHandler and navHandler with safe
        // calls, so they do nothing if either is still null.
        super.initialize(bundle, onSuccess, onFail, detailUIHandler, navigationHandler)
        screenTitle = deskCommonUtil.getString(
            context,
            com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_community_title
        )
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)

        // Results under this key arrive in onResultData and turn the toolbar progress indicator on
        // or off.
        navHandler?.subscribeForResult("isBgRefreshing")
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        when (requestKey) {
            "isBgRefreshing" -> {
                // A bundle without the key reads as false, which hides the progress indicator.
                bundle?.let { showHideToolbarProgress(it.getBoolean("isBgRefreshing")) }
            }
            "communityPasson" -> {
                // When a target screenId is present, the whole bundle is passed to that screen and
                // the dashboard is closed.
                bundle?.let {
                    it.getString("screenId")?.let { key ->
                        navHandler?.startNavigation(
                            ZPlatformNavigationData()
                            .passOn()
                            .setNavigationKey(key)
                            .passData(bundle)
                            .finishCurrentScreen()
                            .build())
                    }
                }
                // Bundle.getBoolean defaults to false, so a bundle without this key also reveals
                // the titles. Only an explicit true leaves them hidden.
                bundle?.getBoolean("communityPasson")?.takeIf { !it }?.let {
                    canShowPagerTitle = true
                    changeTabBarVisibility()
                }
            }
            "reqCommunityCategId" ->{
                bundle?.let {
                    // The bundle is relayed unchanged under the same key.
                    navHandler?.setResult("reqCommunityCategId",bundle)
                }
            }
        }
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // On return to this screen, null category and subcategory ids are published under
        // "reqCommunityCategId".
        val bundle = Bundle()
        bundle.putString("communityCategId", null)
        bundle.putString("communitySubCategoryId", null)
        navHandler?.setResult("reqCommunityCategId", bundle)
    }

    override fun retryAction() {
        super.retryAction()
        // After the base retry, the UI is refreshed so the screen reloads its data.
        uiHandler?.refresh()
    }

    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        screen: ZDPEvents.EventScreen?,
        source: ZDPEvents.EventSource?,
        s: String?
    ) {
        // The screen argument is ignored, so every event from this binder reports CATEGORIES_LIST.
        super.triggerAnEvent(
            eventName,
            ZDPEvents.EventScreen.CATEGORIES_LIST,
            source,
            s
        )
    }
}
