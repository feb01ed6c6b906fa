/*
 * Shows the people taking part in one community topic, either as a short preview of five avatars
 * or as a full list fetched 25 at a time. The preview forwards clicks through onArticleClicked and
 * then opens a new screen, passing it the topic id. Both modes load data through triggerDataFetch,
 * which reads the shared fromIdx. refresh resets that index and the held rows before asking the UI
 * to reload.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList

class CommunityParticipantsBinder(
    var c: Context,
    var topicId: String,
    var isFullList : Boolean = false,
    var onArticleClicked: () -> Unit = {},
    var onParticipantsLoaded: () -> Unit = {},
) : CommunityUserListBinder(c, ZDPCommonConstants.COMMUNITY_ID) {

    // Used for the full-list screen: isFullList is forced to true, so rows bind through the base
    // class and each fetch asks for 25 users.
    constructor(c: Context,
                topicId: String) : this(c = c, topicId = topicId,
                isFullList = true, onArticleClicked = {})

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The full list keeps the base row binding; the preview only fills the avatar, using
        // placeholder text from the user's name and the image from photoURL.
        if (isFullList) return super.bindListItem(data, items)

        // A row whose data is null or is not an ASAPUser, or that has no zpUserImage item, is
        // returned unchanged.
        data.data?.let {
            if (it is ASAPUser) {
                val imageData =
                    items.find { it.key == "zpUserImage" }
                imageData?.setImageData(
                    deskCommonUtil.getPlaceHolderText(
                        it.name
                    ), imageUrl = it.photoURL
                )
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // Base handling runs first for every action; only zpFollowersClicked gets extra work here.
        super.doPerform(actionKey, data)
        when (actionKey) {
            "zpFollowersClicked" -> {
                onArticleClicked.invoke()
                triggerAnEvent(
                    ZDPEvents.EventName.COMMUNITY_PARTICIPANTS_CLICK,
                    ZDPEvents.EventScreen.TOPIC_DETAIL
                )
                // Opens the next screen with the topic id and a localized title; because
                // navHandler is null-checked, nothing opens while it is unset.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.Builder().add()
                        .passData(Bundle().apply {
                            putString("topicId", topicId)
                            putString(
                                "screenTitle", deskCommonUtil.getString(context,
                                R.string.DeskPortal_Community_Title_participants)
                            )
                        })
                        .build()
                )

            }
        }
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported right after base setup, with no data request made first; only the
        // list item segment is rendered.
        onSuccess.invoke()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    override fun onListLoaded() {
        super.onListLoaded()
        // Lets the owner react each time the list finishes loading, after the base class has done
        // its own handling.
        onParticipantsLoaded.invoke()
    }

    fun refresh() {
        // Setting the index back to 1 and clearing the held rows before the UI refresh makes the
        // next fetch start from the beginning.
        fromIdx = 1
        currentListData.clear()
        uiHandler?.refresh()
    }

    override fun triggerDataFetch(
        onSuccess: (List<ASAPUser>?, Boolean) -> Unit,
        onFailure: (ZDPortalException?) -> Unit
    ) {
        // Page size depends on the mode: a preview asks for 5 participants and the full list for
        // 25, both starting at the current fromIdx.
        communityRepository.getTopicParticipants(
            topicId,
            fromIdx,
            if (isFullList) 25 else 5,
            onSuccess,
            onFailure
        )
    }
}
