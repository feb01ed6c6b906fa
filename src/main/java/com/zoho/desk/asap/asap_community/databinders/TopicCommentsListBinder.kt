/*
 * Runs the replies screen of a community topic. It reads the topic, lock state and permission from
 * the launch bundle, loads pages of comments through CommunityAPIRepo, and fills each row's views
 * from a CommunityTopicCommentEntity. A row action goes through doPerform, which records the
 * selected comment and opens a menu, editor or alert screen; that screen's result returns to
 * onResultData under the same request key. Each result inserts, updates or deletes rows and keeps
 * totalCommentsList, currentListData, patternDataMap and the topic's comment count in step with
 * the uiHandler calls. When needRefresh is set, back navigation returns the new count and the
 * first comment's time.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.utils.CommunityConfigManager
import com.zoho.desk.asap.asap_community.utils.ZDPCommunityConfiguration
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicCommentsListBinder(c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.COMMUNITY_ID) {


    /**
     * Stays "-1" until initialize reads "communityTopicIdFrmDetails". It is then sent with every
     * fetch, delete, attachment and editor bundle.
     */
    private var topicId = "-1"
    private val communityRepository: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)
    /**
     * Comments in display order. checkAndInsertNewComment keeps each reply directly after its
     * parent and any earlier replies to it, and the index math there depends on that order.
     */
    var totalCommentsList = arrayListOf<CommunityTopicCommentEntity>()
    /**
     * Comment id to row, filled in bindListItem. checkAndRemoveComments can therefore only find
     * rows that have been bound at least once.
     */
    private val patternDataMap = hashMapOf<String, ZPlatformContentPatternData>()
    var commentsMap = hashMapOf<String, CommunityTopicCommentEntity>()
    private var topicData: CommunityTopicEntity? = null
    private var commentCount: String? = "0"
    /**
     * While false, getZPlatformListData ignores load-more requests.
     */
    var isLoadMoreAvailable = false
    private var hasPermToRespond = true
    private var isLocked = false
    private val communityConfiguration: ZDPCommunityConfiguration? =
        CommunityConfigManager.getInstance().getCommunityConfiguration()
    /**
     * Holds "commentDelete" while the delete alert is open and is cleared once the user confirms.
     */
    private var actionType = ""
    /**
     * Both selection fields are set in doPerform and read later by getBundle and deleteComment. An
     * action must therefore come through doPerform before its menu or editor bundle is built.
     */
    private var selectedComment: CommunityTopicCommentEntity? = null
    private var selectedCommentData: ZPlatformContentPatternData? = null
    private var topicCreatorName: String? = null
    /**
     * Computed once in initialize. It gates the top-bar reply button and the more-menu on
     * top-level comments.
     */
    private var isAddReplyAllowed = true

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        bundle?.let {
            // getBoolean defaults to false. A bundle without "communityPermission" therefore sets
            // hasPermToRespond to false, while a null bundle leaves it true.
            isLocked = it.getBoolean("isLocked")
            it.getString("communityTopicIdFrmDetails", "-1")?.let { id -> topicId = id }
            val topicDetails = it.getString("topicData")
            topicDetails?.let { details -> topicData = gson.fromJson(details, CommunityTopicEntity::class.java) }
            hasPermToRespond = it.getBoolean("communityPermission")
            // The same "topicData" JSON is parsed a second time to take the comment count and the
            // creator's name. The name is passed as "replyToName" when a new top-level reply is
            // added.
            it.getString("topicData")?.let { topic ->
                val topicEntity = gson.fromJson(topic, CommunityTopicEntity::class.java)
                commentCount = topicEntity.commentCount
                topicCreatorName = topicEntity.creator?.name
            }
        }

        // Set so that back navigation carries the bundle built in getBundleForBackPress.
        needToPassDataOnBackPress = true
        setScreenTitle(deskCommonUtil.getString(context, R.string.DeskPortal_Title_replies))

        // Example: a signed-in user on an unlocked topic, with no community configuration and
        // hasPermToRespond true, gets true. A signed-out user or a locked topic always gets false,
        // whatever the configuration says.
        isAddReplyAllowed = if (!prefUtil.isUserSignedIn() || isLocked) false else {
            (communityConfiguration == null || communityConfiguration.isReplyAllowed) && hasPermToRespond
        }

        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
    }

    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

    override fun isItemCacheNeeded(): Boolean {
        return true
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // A row whose data is not a comment entity still has its attachment holder bound with a
        // null count, but none of its keyed views are filled.
        val contentData = data.data as? CommunityTopicCommentEntity
        ZDPAttachmentUtil.getInstance(context)
            .bindAttachmentHolder(items, contentData?.attachments?.size)
        bindAttachmentItems(data, items)
        contentData?.let {
            // Remembers which row shows this comment id so that checkAndRemoveComments can remove
            // it later.
            patternDataMap[it.id] = data
            items.forEach { item ->
                when (item.key) {
                    "zpCommenterName" -> {
                        item.setData(it.creator?.name)
                    }

                    "zpUserImage" -> {
                        item.setImageData(
                            deskCommonUtil.getPlaceHolderText(it.creator?.name),
                            imageUrl = it.creator?.photoURL
                        )
                    }

                    "moreIconHolder" -> {
                        // The menu is hidden for signed-out users, locked topics and comments
                        // awaiting approval. For example, a published top-level comment shows it
                        // when replies are allowed, and another user's reply never shows it.
                        if (prefUtil.isUserSignedIn() && !isLocked && it.status != "AWAITINGAPPROVAL") {
                            if (it.commentId == null && isAddReplyAllowed) {
                                item.setHide(false)
                            } else if (it.creator.id == prefUtil.currentUserID && (communityConfiguration == null || communityConfiguration.isReplyEditAllowed || communityConfiguration.isReplyDeleteAllowed)) {
                                item.setHide(false)
                            } else {
                                item.setHide(true)
                            }
                        } else {
                            item.setHide(true)
                        }
                    }

                    "zpBestSolutionLabel" -> {
                        // Only the comment whose id equals the topic's bestCommentId shows this
                        // label. A topic without a best comment matches no id, unless the
                        // comment's id is also null.
                        item.setHide(topicData?.bestCommentId != it.id)
                        item.setData(
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_Label_best_solution
                            )
                        )
                    }

                    "zpCommentLabelsHolder" -> {
                        // Shown only when a label (moderation or best solution) applies
                        item.setHide(it.status != "AWAITINGAPPROVAL" && topicData?.bestCommentId != it.id)
                    }

                    "zpStatusLabel" -> {
                        // Visible only for comments whose status is exactly "AWAITINGAPPROVAL";
                        // the text is set either way.
                        item.setHide(it.status != "AWAITINGAPPROVAL")
                        item.setData(
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_Label_awaiting_moderation
                            )
                        )
                    }

                    "zpMoreIcon" -> {
                        val data =
                            deskCommonUtil.getDrawable(
                                context,
                                com.zoho.desk.asap.common.R.drawable.zdp_action_more_hori
                            )
                        item.setImageData(nativeImage = data)
                    }

                    "zpUserLabelHolder" -> {
                        val label = it.creator?.label
                        if (label != null) {
                            // The label's background colour comes from its bgColor string, and the
                            // shape decides the conditional style. Any shape other than
                            // "rectangle", compared without case, falls back to "Rounded".
                            item.setDataColor(Color.parseColor(label.preferences.bgColor))
                            item.setConditionalValue(
                                when (label.preferences.shape?.lowercase()) {
                                    "rectangle" -> "Rectangle"
                                    else -> "Rounded"
                                }
                            )
                        } else {
                            item.setHide(true)
                        }

                    }

                    "zpUserLabel" -> {
                        val label = it.creator?.label
                        if (label != null) {
                            item.setData(label.name).setDataColor(Color.parseColor(label.preferences.textColor))
                        } else {
                            item.setHide(true)
                        }

                    }

                    "zpCommentCreatedTime" -> {
                        // The modified time is preferred, so an edited comment shows when it was
                        // last changed rather than when it was created.
                        val utc = it.modifiedTime ?: it.createdTime
                        item.setData(
                            deskCommonUtil.getFullDisplayDate(
                                context,
                                deskCommonUtil.getDisplayTime(context, utc)
                            )
                        )
                    }

                    "zpCommentContent" -> {
                        // A fresh web view binder is attached on each bind. It renders the
                        // comment's HTML content and receives a TopicCommentBadgeUpdater built
                        // with this row item and binder.
                        item.setWebViewDataBridge(
                            ZDPortalWebViewBinder(
                                context,
                                it.content,
                                onContentLoadedCallback = TopicCommentBadgeUpdater(item, this)
                            )
                        )
                    }

                    "zpAttachmentCollectionView" -> {
                        // One attachments bridge is kept for each row uniqueId and reused on
                        // rebind. The "commentEdit" result drops the bridge stored under the
                        // comment id so that the next bind builds it again.
                        if (attachmentsBridge[data.uniqueId] == null) {
                            attachmentsBridge.put(
                                data.uniqueId, ZDPortalAttachmentsBridge(
                                    context,
                                    it.attachments,
                                    topicId,
                                    it.id!!,
                                    3,
                                    EmptyAction
                                )
                            )
                        }
                        // The sibling "zpAttachmentView" is hidden only for an empty attachment
                        // list. A null list leaves it shown.
                        items.find { viewData -> viewData.key == "zpAttachmentView" }?.apply {
                            setHide(it.attachments?.isEmpty() ?: false)
                        }
                        item.setListDataBridge(attachmentsBridge[data.uniqueId])
                    }
                }
            }
        }
        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        // The top-bar reply button follows isAddReplyAllowed, so it is hidden for signed-out
        // users, locked topics or when replying is not permitted.
        items.find { it.key == "zpaddtopic" }?.apply {
            setHide(!isAddReplyAllowed)
            setImageData(
                nativeImage = deskCommonUtil.getDrawable(
                    context,
                    R.drawable.zdp_ic_action_topic_reply
                )
            )
        }
        return items
    }

    /**
     * Adds a newly posted comment locally instead of refetching. Top-level comments go first in
     * the list, and a reply goes after its parent's block of replies. The topic's comment count is
     * raised by one in either case.
     */
    private fun checkAndInsertNewComment(
        data: ZPlatformContentPatternData,
        entity: CommunityTopicCommentEntity,
    ) {
        val tempList = arrayListOf<CommunityTopicCommentEntity>()
        topicData?.let {
            // Example: "4" becomes "5". A null count stays null.
            it.commentCount = it.commentCount?.run { toInt() + 1 }?.toString()
        }
        entity.run {
            // An empty commentId marks a top-level comment. It goes to position 0 in both
            // totalCommentsList and currentListData.
            if (TextUtils.isEmpty(commentId)) {
                tempList.add(this)
                tempList.addAll(totalCommentsList)
                totalCommentsList.clear()
                totalCommentsList.addAll(tempList)
                currentListData.add(0, data)
                // fromIdx is the index passed to getTopicComments. When the error state is
                // showing, the whole list is refreshed and fromIdx restarts at 1. Otherwise the
                // row is inserted at 0 and fromIdx moves up by one, so it counts the local
                // addition.
                if (isErrorShowing) {
                    fromIdx = 1
                    uiHandler?.refresh()
                } else {
                    fromIdx = fromIdx + 1
                    uiHandler?.insertData(data,0)

                }
            } else {
                // Find the parent comment and the last of its replies that directly follow it
                var index = 0
                // The loop does not break, so a later match for the same parent id would override
                // index.
                for (ii in 0 until totalCommentsList.size) {
                    if (commentId == totalCommentsList[ii].id) {
                        index = ii
                        var i = ii + 1
                        while (i < totalCommentsList.size && commentId == totalCommentsList[i].commentId) {
                            index = i
                            i++
                        }
                    }
                }

                // Example: the list [A, a1, a2, B], where a1 and a2 reply to A, and a new reply to
                // A. The index comes out as 2, so the new reply lands at 3, giving [A, a1, a2,
                // new, B]. If no parent is found, index stays 0 and the reply lands at position 1.
                for (i in 0 until minOf(index + 1, totalCommentsList.size)) {
                    tempList.add(totalCommentsList[i])
                }
                tempList.add(this)
                for (i in index + 1 until totalCommentsList.size) {
                    tempList.add(totalCommentsList[i])
                }

                totalCommentsList.clear()
                totalCommentsList.addAll(tempList)
                // The UI and currentListData receive the row at the same index as
                // totalCommentsList, index + 1. Unlike a top-level insert, fromIdx is left
                // unchanged.
                uiHandler?.insertData(data,index + 1)
                currentListData.add(index + 1, data)
            }
        }
    }

    /**
     * Editor screens return the saved comment as JSON under "conversation". A null bundle gives
     * null. A missing key gives "", which Gson parses to null, so callers skip the update.
     */
    private fun getCommentData(bundle: Bundle?): CommunityTopicCommentEntity? {
        return bundle?.getString("conversation", "")?.let {
            gson.fromJson(it, CommunityTopicCommentEntity::class.java)
        }
    }

    /**
     * Describes each attachment with the same values the row's attachments bridge uses: the topic
     * id, the comment id and type 3.
     */
    override fun getAttachmentData(patternData: ZPlatformContentPatternData): ArrayList<ZDPortalAttachmentData> {
        val attachments = arrayListOf<ZDPortalAttachmentData>()
        val data = patternData.data as CommunityTopicCommentEntity
        data.attachments?.forEach { atchmnt ->
            val attachmentData = ZDPortalAttachmentData()
            attachmentData.attachment = atchmnt
            attachmentData.attachId = topicId
            attachmentData.attachId2 = data.id
            attachmentData.type = 3
            attachments.add(attachmentData)
        }
        return attachments
    }

    /**
     * Every request key handled here matches a key set in doPerform or in an earlier navigation
     * from this method. An unknown key or a null bundle does nothing beyond the superclass
     * handling.
     */
    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        if (bundle == null) {
            return
        }
        when (requestKey) {
            "onCommentMoreClick" -> {
                // The more-menu returns the chosen action key, and the follow-up screen is opened
                // with that same key as its request key. Its result therefore comes back to the
                // matching branch below, and getBundle still reads the comment chosen in
                // doPerform.
                when (bundle.getString("selectedMenu")) {
                    "commentDelete" -> {
                        navHandler?.startNavigation(
                            ZPlatformNavigationData
                                .invoke()
                                .passOn()
                                .setRequestKey("commentDelete")
                                .add()
                                .setNavigationKey("asapAlertDialogScreen")
                                .passData(getBundle("commentDelete"))
                                .build()
                        )
                    }

                    "topicReplyComment" -> {
                        navHandler?.startNavigation(
                            ZPlatformNavigationData
                                .invoke()
                                .passOn()
                                .setRequestKey("topicReplyComment")
                                .add()
                                .setNavigationKey("communityTopicCommentEditorScreen")
                                .passData(getBundle("topicReplyComment"))
                                .build()
                        )
                    }

                    "commentEdit" -> {
                        navHandler?.startNavigation(
                            ZPlatformNavigationData
                                .invoke()
                                .passOn()
                                .setRequestKey("commentEdit")
                                .add()
                                .setNavigationKey("communityTopicCommentEditorScreen")
                                .passData(getBundle("commentEdit"))
                                .build()
                        )
                    }
                }
            }

            "commentDelete" -> {
                // Only the alert's "zdp_alert_ok" response deletes. Any other response leaves the
                // comment and actionType as they were.
                if (bundle.getString("alertRes") == "zdp_alert_ok") {
                    actionType = ""
                    deleteComment()
                }
            }

            "commentEdit" -> {
                // needRefresh makes getBundleForBackPress report the count and time to the
                // previous screen.
                needRefresh = true
                getCommentData(bundle)?.let {
                    attachmentsBridge.remove(it.id)
                    uiHandler?.run {
                        updateData(
                            ZPlatformContentPatternData(
                                it.id,
                                it,
                                if (!it.commentId.isNullOrEmpty()) "zpChildCommentPattern" else "zpCommentPattern"
                            )
                        )
                    }
                }
            }

            "onAddCommentClick" -> {
                // A new top-level reply to the topic always uses the top-level pattern. A reply to
                // a comment, below, uses the child pattern. Both go through
                // checkAndInsertNewComment.
                needRefresh = true
                getCommentData(bundle)?.let {
                    val contentPatternData = ZPlatformContentPatternData(
                        it.id,
                        it,
                        "zpCommentPattern")
                    checkAndInsertNewComment(contentPatternData,it)
                }
            }

            "topicReplyComment" -> {
                needRefresh = true
                getCommentData(bundle)?.let {
                    val contentPatternData = ZPlatformContentPatternData(
                        it.id,
                        it,
                        "zpChildCommentPattern")
                    checkAndInsertNewComment(contentPatternData,it)
                }
            }
        }
    }

    /**
     * Adds the arguments each target screen needs on top of the superclass bundle. In the editor
     * bundles, convType is 0 for a top-level comment and 1 for a reply, and eventType is 0 for add
     * and 1 for edit.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "onAddCommentClick" -> {
                bundle.putString("reqKey", actionKey)
                bundle.putInt("convType", 0)
                bundle.putInt("eventType", 0)
                bundle.putString("communityTopicId", topicId)
                bundle.putString("replyToName", topicCreatorName)
                bundle.putString("categoryId", topicData?.categoryId)
            }

            "commentEdit" -> {
                bundle.putString("reqKey", actionKey)
                selectedComment?.let {
                    bundle.putString("conversation", gson.toJson(it))
                }
                // The editor learns whether it is editing a reply from the selected comment's
                // commentId. A null or blank value counts as top-level.
                bundle.putInt("convType", if (selectedComment?.commentId.isNullOrBlank()) 0 else 1)
                bundle.putInt("eventType", 1)
                bundle.putString("communityTopicId", topicId)
                bundle.putString("categoryId", topicData?.categoryId)
            }

            "onCommentMoreClick" -> {
                val actions = arrayListOf<ZDPActionField>()
                selectedComment?.let {
                    // Edit and delete are offered only on the current user's own comments, each
                    // subject to the configuration flag.
                    if (it.creator.id == prefUtil.getCurrentUserID()) {
                        if (communityConfiguration == null || communityConfiguration.isReplyEditAllowed)
                            actions.add(
                                ZDPActionField(
                                    "commentEdit",
                                    com.zoho.desk.asap.common.R.drawable.zdp_ic_action_edit,
                                    deskCommonUtil.getString(
                                        context,
                                        com.zoho.desk.asap.common.R.string.DeskPortal_Options_edit
                                    )
                                )
                            )
                        // The topic's best-solution comment is never offered for deletion.
                        if ((communityConfiguration == null || communityConfiguration.isReplyDeleteAllowed) && topicData?.bestCommentId != it.id) {
                            actions.add(
                                ZDPActionField(
                                    "commentDelete",
                                    com.zoho.desk.asap.common.R.drawable.zdp_ic_action_delete,
                                    deskCommonUtil.getString(
                                        context,
                                        com.zoho.desk.asap.common.R.string.DeskPortal_Options_delete
                                    )
                                )
                            )
                        }
                    }
                    // Only top-level comments can be replied to, so replies get no "comment"
                    // option. Unlike isAddReplyAllowed, this check does not look at sign-in or
                    // lock state.
                    if (TextUtils.isEmpty(it.commentId) && hasPermToRespond && (communityConfiguration == null || communityConfiguration.isReplyAllowed))
                        actions.add(
                            ZDPActionField(
                                "topicReplyComment",
                                com.zoho.desk.asap.common.R.drawable.zdp_ic_action_comment,
                                deskCommonUtil.getString(
                                    context,
                                    com.zoho.desk.asap.common.R.string.DeskPortal_Options_comment
                                )
                            )
                        )
                }

                // The menu items are serialised as JSON. An empty array is sent when nothing is
                // selected or no action applies.
                bundle.putString("menuData", gson.toJson(actions))
            }

            "topicReplyComment" -> {
                bundle.putString("reqKey", actionKey)
                selectedComment?.let {
                    bundle.putString("commentId", it.id)
                    bundle.putString("replyToName", it.creator?.name)
                }
                bundle.putInt("convType", 1)
                bundle.putInt("eventType", 0)
                bundle.putString("communityTopicId", topicId)
                bundle.putString("categoryId", topicData?.categoryId)
            }

            "commentDelete" -> {
                actionType = actionKey
                // A reply, with a non-blank commentId, and a top-level comment get different
                // confirmation texts.
                val text = selectedComment?.commentId.let { id ->
                    deskCommonUtil.getString(context,
                        if (!id.isNullOrBlank()) com.zoho.desk.asap.common.R.string.DeskPortal_Tickets_Label_delete_ticket_hint
                        else R.string.DeskPortal_Options_replyDelete
                    )
                }
                bundle.putString(
                    "alertMsg",
                    text
                )

                bundle.putString(
                    "alertPositiveButton",
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Options_delete
                    )
                )
            }
        }
        return bundle
    }

    override fun getBundleForBackPress(): Bundle {
        val backBundle = Bundle()

        // Without a change the back bundle is empty. After an insert, edit or delete it carries
        // the topic's current comment count as a string.
        if(needRefresh){
            backBundle.putString("commentCount", topicData?.commentCount)
            // The first entry's creation time is sent only when the list is not empty and that
            // time is not null. After a top-level insert, this is the newest comment.
            if (totalCommentsList.size > 0 && totalCommentsList[0].createdTime != null) {
                backBundle.putString(
                    "commentTime",
                    totalCommentsList[0].createdTime
                )
            }
        }

        return backBundle
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // The selection changes only when the action comes from a content row. Any other pattern
        // data, such as a top-bar click, keeps the previous selection.
        if (data is ZPlatformContentPatternData) {
            selectedCommentData = data
            selectedComment = data.data as? CommunityTopicCommentEntity
        }
        when (actionKey) {
            "onCommentMoreClick", "onAddCommentClick"-> {
                navHandler?.startNavigation(
                    ZPlatformNavigationData
                        .invoke()
                        .setRequestKey(actionKey)
                        .add()
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
        }
    }

    override fun getLoadMoreOffset(): Int {
        return 25
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        searchText: String?,
        loadmore: Boolean
    ) {
        // A plain reload with rows already in memory returns the cached list without a network
        // call. Local inserts and deletions are therefore kept when the screen redraws.
        if (!loadmore && currentListData.isNotEmpty()) {
            onListSuccess(currentListData)
            return
        }
        if (loadmore && !isLoadMoreAvailable) {
            return
        }
        // The request starts at fromIdx. The load and failure handlers receive this binder along
        // with the callbacks, so they can update its state once the response arrives.
        communityRepository.getTopicComments(
            fromIdx,
            topicId,
            TopicCommentsLoadHandler(this, onListSuccess, onFail),
            TopicCommentsFailHandler(this, onFail)
        )
    }

    /**
     * Removes a deleted comment and, if it is a top-level one, every reply whose commentId points
     * to it. The rows are removed from the UI, from currentListData and from totalCommentsList.
     */
    fun checkAndRemoveComments(id: String) {

        val itemsToBeRemoved = arrayListOf<ZPlatformContentPatternData>()
        val keysToBeRemoved = arrayListOf<String>()

        patternDataMap.keys.forEach { it ->
            val value = patternDataMap[it]
            val entity = patternDataMap[it]?.data as? CommunityTopicCommentEntity
            if (it == id) {
                value?.let { data -> itemsToBeRemoved.add(data) }
                entity?.let { ett -> totalCommentsList.remove(ett) }
                keysToBeRemoved.add(it)
            }
            // Example: deleting A, which has the bound replies a1 and a2, collects three rows. A
            // comment count of "7" then becomes "4".
            if (entity != null && entity.commentId != null && entity.commentId == id) {
                value?.let { data -> itemsToBeRemoved.add(data) }
                totalCommentsList.remove(entity)
                keysToBeRemoved.add(it)
            }
        }
        keysToBeRemoved.forEach {
            patternDataMap.remove(it)
        }
        fromIdx = fromIdx - 1
        // currentListData and the UI lose the same collected rows. Replies that were never bound
        // are not in patternDataMap, so they are not removed here.
        currentListData.removeAll(itemsToBeRemoved)
        topicData?.let {
            it.commentCount = it.commentCount?.run { toInt() - itemsToBeRemoved.size }?.toString()
        }
        uiHandler?.removeData(itemsToBeRemoved)
        // Once the last comment is gone, a full refresh lets the list redraw in its empty state.
        if (totalCommentsList.isEmpty()) {
            uiHandler?.refresh()
        }
    }

    /**
     * Picks the two ids sent to deleteTopicComment from the selected comment. The result is
     * handled by TopicCommentDeleteAction, which receives the same pair, and by
     * CommentDeleteErrorHandler.
     */
    private fun deleteComment() {
        var commentId: String? = selectedComment?.commentId
        var parentId: String? = selectedComment?.id
        // A top-level comment is deleted by its own id without a parent
        if(TextUtils.isEmpty(commentId)) {
            commentId = parentId
            parentId = null
        }
        communityRepository.deleteTopicComment(
            topicId, commentId, parentId,
            TopicCommentDeleteAction(this, parentId, commentId),
            CommentDeleteErrorHandler(this)
        )
    }
}
