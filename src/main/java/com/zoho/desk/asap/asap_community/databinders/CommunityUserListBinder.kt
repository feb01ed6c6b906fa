/*
 * Base list binder for screens that show community users. Subclasses supply the fetch through
 * triggerDataFetch, while this class binds each row as a participant item and opens a user screen
 * on tap. getZPlatformListData fetches only on refresh or when currentListData is empty. Otherwise
 * it replays the cached list and turns load-more off. Fetch results go through
 * UsersPageLoadCallback and errors through ListLoadErrorHandler, both built around this binder.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class CommunityUserListBinder(c: Context, currentModuleId: String): ZDPortalListBinder(c, currentModuleId) {

    var communityRepository: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)
    var usersList: List<ASAPUser> = emptyList()

    constructor(context: Context): this(context, ZDPCommonConstants.COMMUNITY_ID)

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // A payload that is not an ASAPUser becomes null and is passed to the participant binder
        // as null.
        val user = data.data as? ASAPUser
        zdpCommonUtil.bindParticipantsListItem(user,items)
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {

            "onInfoClick", "onItemClick" -> {
                // The tapped user goes to the next screen as JSON under "userData". A payload that
                // is not an ASAPUser is serialized from null.
                val dataContent = (data as ZPlatformContentPatternData).data as? ASAPUser

                val navHandler = navHandler
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().passData(Bundle().apply {
                        putString("userData", gson.toJson(dataContent))
                    }).build()
                )
            }
        }
    }

    override fun getLoadMoreOffset(): Int
            = 25
    override fun initialize(bundle: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Search is turned off and the empty-state artwork is set before the three segments are
        // rendered. The empty-state description is left blank.
        isSearchAvailale = false
        noDataErrorImg = R.drawable.zdp_ic_no_users_error
        noDataErrorImgDark = R.drawable.zdp_ic_no_users_error_night
        noDataErrorDescRes = ""
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        searchKey: String?,
        isRefresh: Boolean
    ) {
        // Serve the already loaded list unless a refresh is requested
        if (isRefresh || currentListData.isEmpty()) {
            triggerDataFetch(UsersPageLoadCallback(this,onListSuccess),ListLoadErrorHandler(this,onFail))
        } else {
            // The onListLoaded hook runs before the cached list is delivered.
            onListLoaded()
            onListSuccess.invoke(currentListData)
            uiHandler?.enableLoadMore(false)
        }
    }

    /**
     * Implementations pass a user list and a Boolean to onResult, or an exception to onFail.
     */
    abstract fun triggerDataFetch(onResult: (List<ASAPUser>?, Boolean) -> Unit, onFail: (ZDPortalException?) -> Unit)

    override fun retryAction() {
        uiHandler?.refresh()
    }

    /**
     * Empty by default; it is called only when a cached list is served instead of fetched.
     */
    open fun onListLoaded(){

    }

}
