/*
 * List binder that shows one user's scoreboard as rows of point entries. Initialization only runs
 * the base setup and reports success at once. List data is fetched later through
 * getZPlatformListData, which requests the scoreboard for userId and hands the result to
 * ScoreBoardsLoadedHandler together with onListSuccess, with IgnoreErrorHandler as the other
 * callback. Each row is then filled by bindListItem, which maps the row's ASAPScoreBoard onto the
 * header, detail, icon and points pattern keys.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPScoreBoard
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlin.math.roundToInt

class UserPointsListBinder(
    c: Context,
    private val userId: String,
    val onUiRendered: () -> Unit
) : ZDPortalListBinder(c) {

    private val communityRepo = CommunityAPIRepo.getInstance(context)

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        param: String?,
        isPaginate: Boolean
    ) {
        // Neither param nor isPaginate is used, so every call makes the same scoreboard request
        // for userId.
        communityRepo.getScoreBoard(userId, ScoreBoardsLoadedHandler(this, onListSuccess), IgnoreErrorHandler)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Nothing is loaded during initialization, so success is reported right after the base
        // setup.
        onSuccess.invoke()
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The row data may be null; in that case the header and detail receive null.
        val scoreBoard = data.data as ASAPScoreBoard?
        for (pattern in items) {
            when (pattern.key) {
                "zpPointItemHeader" -> {
                    pattern.setData(scoreBoard?.name)
                }
                "zpPointItemDetail" -> {
                    pattern.setData(scoreBoard?.description)
                }
                "zpPointIcon" -> {
                    pattern.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_points))
                }
                "zpPoints" -> {
                    // Points are rounded to the nearest whole number before formatting; for
                    // example, 12.5 becomes 13 and 12.4 becomes 12.
                    pattern.setData(deskCommonUtil.getFormattedCount(scoreBoard?.pointsEarned?.toDouble()!!.roundToInt().toString()))
                }
            }
        }
        return items
    }
}
