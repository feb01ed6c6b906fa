/*
 * Shows a community user's draft topics as a selectable list, and lets the user open one draft or
 * delete several. Taps and long presses reach doPerform, and draftAction toggles each row in or
 * out of selectedDrafts by swapping its patternKey. The size of selectedDrafts decides what the
 * top bar shows and what back navigation does. Deleting goes from the delete icon to an alert
 * dialog, then through onResultData to deleteDrafts. deleteDrafts sends one repository request per
 * draft and tracks them with a dispatcher group. List data is fetched through the community
 * repository, and the cached rows are reused when the request is not a load-more.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.asap_community.R as CommunityR

class TopicDraftsListBinder(var c : Context) : ZDPortalListBinder(c, ZDPCommonConstants.COMMUNITY_ID) {
    /**
     * Repository for the draft listing and topic delete calls, obtained once for this binder's
     * context.
     */
    internal var communityRepository = CommunityAPIRepo.getInstance(c)
    /**
     * Rows in the order the user selected them; while it is non-empty, taps toggle selection
     * instead of opening a draft.
     */
    internal var selectedDrafts : ArrayList<ZPlatformContentPatternData> = arrayListOf()
    private lateinit var deleteIconView : ZPlatformViewData
    var screenTitleView : ZPlatformViewData? = null
    /**
     * Draft count shown in the title; deleteDrafts lowers it by the number of rows removed.
     */
    internal var totalCount : Int = 0
    internal var isLoadMoreAvailable : Boolean = false


    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(
            bundle,
            onSuccess,
            onFail,
            listUIHandler,
            navigationHandler
        )
        // Success is reported before the title is set and the three segments are rendered.
        onSuccess.invoke()
        setScreenTitle(
            deskCommonUtil.getString(
                context,
                CommunityR.string.DeskPortal_Community_Title_draft
            )
        )
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }


    /**
     * Toggles one row using its patternKey as the selection marker: a selected row goes back to
     * "zpPickListHolder" and leaves the list, and any other key, null included, adds the row. The
     * top bar is re-rendered so the title and the delete icon follow the new count.
     */
    private fun draftAction(contentPatternData: ZPlatformContentPatternData){
        if (contentPatternData.patternKey == "zpSelectedPickListHolder"){
            selectedDrafts.remove(contentPatternData)
            contentPatternData.patternKey = "zpPickListHolder"
        } else {
            selectedDrafts.add(contentPatternData)
            contentPatternData.patternKey = "zpSelectedPickListHolder"
        }

        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.updateData(contentPatternData)
    }

    /**
     * With a selection active, back clears it and returns true, and the screen stays open.
     * Otherwise it returns false with a refresh flag only when needRefresh is set, and null if
     * not.
     */
    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        if (selectedDrafts.isNotEmpty()){
            selectedDrafts.forEach { contentPatternData ->
                // The selection marker is only reset while a list handler is attached
                uiHandler?.updateData(contentPatternData.apply {
                    patternKey = "zpPickListHolder"
                })
            }
            selectedDrafts.clear()
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            return Pair(true, Pair(reqKey, Bundle()))
        }
        return if(needRefresh) Pair(false, Pair(reqKey, Bundle().apply {
            this.putBoolean("isNeedRefreshDraftsCount", true)
        })) else null
    }

    /**
     * Only an unchecked value toggles a row; the return leaves the whole method at the first row
     * whose uniqueId matches.
     */
    override fun onCheckedChange(recordId: String, fieldName: String, value: Boolean) {
        super.onCheckedChange(recordId, fieldName, value)
        if (!value){
            currentListData.forEach { contentPatternData->
                if (contentPatternData.uniqueId == recordId){
                    draftAction(contentPatternData)
                    return
                }
            }
        }
    }

    /**
     * With no selection the title is the draft label with totalCount; with two rows selected it
     * reads just "2". The delete icon is shown only while something is selected.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.forEach { data ->
            when(data.key){
                "zpscreentitle" -> {
                    data.setData(
                        if (selectedDrafts.isEmpty()) deskCommonUtil.getString(
                            context,
                            CommunityR.string.DeskPortal_Community_Title_draft,
                            CommunityR.string.DeskPortal_Community_Title_draft,
                            R.string.DeskPortal_Label_draft,
                            totalCount.toString()
                        ) else "${selectedDrafts.size}"
                    )
                    screenTitleView = data
                }
                "zpDelete" -> {
                    data.setImageData(
                        nativeImage = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_delete)
                    )
                    data.setHide(selectedDrafts.isEmpty())
                    // Kept so refreshTopNavigation can hide the icon later; this lateinit must be
                    // set here before deleteDrafts runs.
                    deleteIconView = data
                }
            }
        }
        return items
    }

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        val topicData = data.data as? CommunityTopic
        items.forEach { viewData ->
            when(viewData.key){
                "zpicon" -> {
                    // The draft icon is hidden on a selected row, for example one keyed
                    // "zpSelectedPickListHolder". A null or "zpPickListHolder" key shows it.
                    if (data.patternKey != null && data.patternKey != "zpPickListHolder"){
                        viewData.setHide(true)
                    } else {
                        viewData.setImageData(
                            nativeImage = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_draft)
                        )
                    }

                }
                "zplistitem" -> {
                    viewData.setData(
                        topicData?.subject
                    )
                }
            }
        }
        return items
    }

    override fun getLoadMoreOffset(): Int {
        return 25
    }

    /**
     * The rows are removed from the UI and the count is updated before any server reply arrives.
     * For example, 10 drafts with 3 selected shows 7 at once.
     */
    private fun deleteDrafts() {
        selectedDrafts.takeIf { it.isNotEmpty() }?.let { drafts ->
            val deleteDispatchGroup = ASAPDispatcherGroup()
            uiHandler?.removeData(drafts)
            totalCount = totalCount - selectedDrafts.size
            refreshTopNavigation()
            // The group is entered once per draft before its request goes out, and notify is
            // attached only after the loop has issued every request.
            drafts.forEach { contentPatternData ->
                deleteDispatchGroup.enter()
                communityRepository.deleteTopic(contentPatternData.uniqueId, null, true, DraftRemoveAction(this, contentPatternData, deleteDispatchGroup), TopicDraftDeleteFailHandler(this, deleteDispatchGroup))
            }
            deleteDispatchGroup.notify(TopicDraftsDeleteHandler(this))
        }
    }

    /**
     * Rewrites the title from the already lowered totalCount and hides the delete icon, updating
     * only those two views instead of re-rendering the bar.
     */
    private fun refreshTopNavigation() {
        uiHandler?.updateSegmentItemUI(
            ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
            listOfNotNull(
                screenTitleView?.apply {
                    this.setData(
                        deskCommonUtil.getString(
                            context,
                            CommunityR.string.DeskPortal_Community_Title_draft,
                            CommunityR.string.DeskPortal_Community_Title_draft,
                            R.string.DeskPortal_Label_draft,
                            totalCount.toString()
                        )
                    )
                },
                deleteIconView.apply {
                    this.setHide(true)
                }
            )
        )
    }

    /**
     * Acts only on the delete alert's result, and only when it is "zdp_alert_ok". A null bundle or
     * any other answer leaves the selection untouched.
     */
    override fun onResultData(requestKey: String, bundle: Bundle?) {
        when(requestKey){
            "onDeleteClick" -> {
                bundle?.let {
                    when(it.getString("alertRes")){
                        "zdp_alert_ok" -> {
                            deleteDrafts()
                        }
                    }
                }
            }
        }
    }

    /**
     * Error code 101 shows the no-network text. Any other code, or a null exception, shows msg.
     */
    internal fun handleErrorToast(e: ZDPortalException?, msg: String) {
        uiHandler?.showToast(
            e?.let { exception ->
                if (exception.errorCode == 101) deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_errormsg_no_network_connection_toast
                ) else msg
            } ?: msg)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey){
            "onLongPressedListItem", "selectListItem" -> {
                // A plain tap with nothing selected returns the topic as JSON to the caller and
                // closes the screen. A long press, or a tap while selecting, toggles the row
                // instead.
                if (actionKey == "selectListItem" && selectedDrafts.isEmpty()){
                    val topicData = (data as? ZPlatformContentPatternData)?.data as CommunityTopic
                    val resultBundle = Bundle().apply {
                        this.putString("topicData", gson.toJson(topicData))
                    }
                    triggerAnEvent(
                        ZDPEvents.EventName.COMMUNITY_DRAFT_SELECT,
                        ZDPEvents.EventScreen.TOPIC_EDITOR
                    )
                    navHandler?.setResultAndFinish(reqKey, resultBundle)
                } else {
                    draftAction(data as ZPlatformContentPatternData)
                }
            }
            "onDeleteClick" -> {
                // Opens the alert dialog with this action as the request key, so the answer comes
                // back to onResultData under "onDeleteClick".
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .passOn()
                        .setRequestKey(actionKey)
                        .add()
                        .setNavigationKey("asapAlertDialogScreen")
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
        }
    }

    /**
     * Adds the delete confirmation message, title and button label on top of the base bundle for
     * the alert dialog.
     */
    override fun getBundle(actionKey: String): Bundle {
        return super.getBundle(actionKey).apply {
            putString("alertMsg", deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Label_delete_draft_alert_msg))
            putString("alertTitle", deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Label_delete_draft_alert_title))
            putString("alertPositiveButton", deskCommonUtil.getString(context, R.string.DeskPortal_Options_delete))
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        query: String?,
        isLoadMore: Boolean
    ) {
        when {
            // When the request is not a load-more and rows are already held, the cached list is
            // returned without a network call.
            !isLoadMore && currentListData.isNotEmpty() -> {
                onListSuccess.invoke(currentListData)
            }
            else -> {
                // Empty-state text is set before the fetch so that a list with no drafts shows the
                // "no drafts" header with no description.
                noDataErrorHeaderRes = CommunityR.string.DeskPortal_Options_noDrafts
                noDataErrorDescRes = ""
                // The fetch starts at fromIdx, and the loaded and error handlers receive this
                // binder together with the callbacks.
                communityRepository.getMyDraftTopics(
                    fromIdx,
                    DraftsLoadedHandler(this, onListSuccess),
                    TopicDraftsListErrorHandler(this, onFail)
                )
            }
        }
    }

    override fun retryAction() {
        uiHandler?.refresh()
    }
}
