/*
 * Lists a user's badges as rows with an icon and a name. initialize reports success at once.
 * getZPlatformListData asks the community repository for the user's badges, passing 1, a
 * BadgesListUpdater built from onListSuccess and this binder, and SilentErrorHandler for failures.
 * bindListItem then fills each row from the ASAPBadge in its pattern data.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPBadge
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class BadgesListBinder(c: Context, private val userId: String, val onUiRendered: UserBadgesShowAction) : ZDPortalListBinder(c) {

    /**
     * Obtained once, when the binder is built.
     */
    private val communityRepo = CommunityAPIRepo.getInstance(context)

    override fun initialize(
        path: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(path, onSuccess, onFail, listUIHandler, navigationHandler)
        onSuccess.invoke()
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        searc: String?,
        ib: Boolean
    ) {
        communityRepo.getUserBadges(userId, 1,
            BadgesListUpdater(onListSuccess, this), SilentErrorHandler)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        list: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Nullable cast: a null payload gives a row with the default badge drawable and no name,
        // while a non-badge payload throws.
        val badge = data.data as ASAPBadge?
        list.forEach {
            when(it.key) {
                "zpBadgeItemIcon" -> { // No I18N
                    val iconUrl = badge?.iconUrl
                    // The bundled badge drawable is passed alongside iconUrl, so a row has a
                    // drawable even when iconUrl is null.
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_badge), iconUrl)
                }
                "zpBadgeItemLabel" -> it.setData(badge?.name) // No I18N
            }
        }

        return list
    }
}
