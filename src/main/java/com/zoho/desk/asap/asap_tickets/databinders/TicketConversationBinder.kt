/*
 * Drives a ticket's conversation screen: it lists threads, comments and an optional resolution,
 * paging them from the server after first showing any locally cached threads and comments merged
 * by time. Each list item is bound to its views in bindListItem, which also records those views
 * per item id so that checkAndExpandThread can later expand or collapse a thread. Expanding a
 * thread fetches its full content the first time. Taps go through doPerform, which records the
 * tapped item in currentConversationData; the menu, alert and editor results that come back in
 * onResultData then act on that item. initialize must run before any list load, because it sets
 * ticketId, the contacts and the CC and channel settings that the requests and editor bundles use.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.TicketResolution
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.entities.ConversationEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.asap.asap_tickets.repositorys.CommentDeleteCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketConversationDownloadCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.repositorys.ThreadSaveCallback
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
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

/**
 * The list binder for one ticket's conversation: threads use view type 4 and "threadHolder" items,
 * while comments and the resolution use view type 5.
 */
internal class TicketConversationBinder(context: Context) : ZDPortalListBinder(context, ZDPCommonConstants.TICKETS_ID) {
    private var apiRepository: TicketsRepository
    /**
     * Holds "-1" until initialize copies the ticket id from the bundle; every request and DAO
     * query in this class uses it.
     */
    var ticketId: String = "-1"
    var conversationMap: HashMap<String, ConversationEntity>
    var isLoadingMap: HashMap<String, Boolean>
    /**
     * Parsed from the "ticketResolution" bundle entry; whether it is set decides the insert index
     * for new items in onResultData.
     */
    var ticketRes: TicketResolution? = null;
    var isLoadedMap: HashMap<String, Boolean>
    var threadViewDataMap: HashMap<String, ZPlatformContentPatternData>
    /**
     * Set to true by setFirstThread and never reset in this class.
     */
    var firstThreadSet = false
    /**
     * The item most recently passed to doPerform; the menu, delete and edit flows rely on it to
     * know which thread or comment to act on.
     */
    var currentConversationData: ZPlatformContentPatternData? = null
    /**
     * Read only in onListRendered, where a thread held here is expanded once the list has drawn.
     */
    var firstThreadData: ZPlatformContentPatternData? = null
    /**
     * Read here to stop load-more requests; this class itself never sets it to true.
     */
    var isLoadMoreAvailable = false

    private var ticketChannel: String? = null
    private var isCCEnabled = false
    private var fieldAction: String? = ""

    /**
     * The ticket's secondary contacts, replaced as a whole (cleared, then refilled) from
     * initialize and from the "contactsDataToConversation" result, and handed to the reply editor.
     */
    private var secondaryContacts: ArrayList<ASAPContact>

    /**
     * contentViewMap, descViewMap and attachViewMap are keyed by thread or comment id and filled
     * in bindListItem, so checkAndExpandThread can toggle an item's views without rebinding it.
     */
    private var contentViewMap: HashMap<String, ZPlatformViewData?>
    private var descViewMap: HashMap<String, ZPlatformViewData?>
    private var attachViewMap: HashMap<String, ZPlatformViewData>

    /**
     * Replaced by the latest onFail on each getZPlatformListData call, so later failure handling
     * reports to the current caller.
     */
    var onFailState: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit = UiStateIgnoreLambda
    /**
     * Each item's "threadLoader" view, keyed by id, which checkAndExpandThread unhides while a
     * thread's content is being fetched.
     */
    var progressViewMap: HashMap<String, ZPlatformViewData>

    init {
        apiRepository = TicketUtil.getInstance()
            .getAPIRepoInstance(context)
        conversationMap = HashMap()
        isLoadingMap = HashMap()
        isLoadedMap = HashMap()
        threadViewDataMap = HashMap()
        secondaryContacts = ArrayList()
        contentViewMap = HashMap()
        descViewMap = HashMap()
        attachViewMap = HashMap()
        progressViewMap = HashMap()
    }

    /**
     * Returns the list in one of three ways: the cached list when not paging, nothing when paging
     * has no more items, and otherwise a page of 20 from the server, first preceded by the cached
     * threads and comments.
     */
    override fun getZPlatformListData(
        onListSuccess: (java.util.ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        key: String?,
        loadMore: Boolean
    ) {
        onFailState = onFail
        // A plain reload that already has data reuses currentListData without any request. This
        // also means a reload never refreshes a list that is already populated.
        if (!loadMore && currentListData.isNotEmpty()) {
            onListSuccess.invoke(currentListData)
            return
        } else if (loadMore && !isLoadMoreAvailable) {
            return
        }
        // fromIdx is captured once so that the local merge, the request parameters and the
        // download callback all use the same page offset.
        val fromIndex = fromIdx
        val onSuccess = ConversationListUpdater(this, onListSuccess, onFail)
        val onError = ConversationErrorHandler(this, onFail)
        // Only the first page shows cached data, so the screen fills before the network reply
        // arrives.
        if (fromIndex == 1) {
            // Merge the cached threads and comments by time, newest first
            val database: DeskTicketsDatabase = apiRepository.ticketsDatabase
            val ticketThreads = database.ticketThreadDAO().getTicketThreads(ticketId)
            val ticketComments = database.ticketCommentsDAO().getTicketComments(ticketId)
            val conversations = ArrayList<ConversationEntity>()
            // commentIdx survives across threads, so each comment is added exactly once. The merge
            // only interleaves correctly when both DAO lists are already ordered newest first.
            var commentIdx = 0
            for (thread in ticketThreads) {
                val threadTime = DeskCommonUtil.convertTimeToLong(thread.createdTime)
                // Comments newer than this thread come out before it. For example, with threads at
                // 100 and 50 and comments at 120, 80 and 30, the result is c120, t100, c80, t50,
                // followed by c30 from the tail loop.
                for (i in commentIdx until ticketComments.size) {
                    val comment = ticketComments[i]
                    // An edited comment is placed by its modified time, and an unedited one by its
                    // commented time.
                    val commentTime = if (TextUtils.isEmpty(comment.modifiedTime)) comment.commentedTime else comment.modifiedTime
                    // A comment at exactly the thread's time is placed after the thread.
                    if (DeskCommonUtil.convertTimeToLong(commentTime) <= threadTime) {
                        break
                    }
                    conversations.add(comment)
                    commentIdx++
                }
                conversations.add(thread)
            }
            // Any comments older than the oldest thread, or all comments when there are no
            // threads, are appended here.
            for (i in commentIdx until ticketComments.size) {
                conversations.add(ticketComments[i])
            }
            // An empty cache skips the early callback, so only the server reply fills the list.
            if (conversations.isNotEmpty()) {
                onSuccess.invoke(conversations, false, true)
            }
        }
        // The request runs even after the cached data was shown; its callback receives the same
        // success and error handlers as the cache path.
        val params = HashMap<String, String>()
        params["from"] = fromIndex.toString()
        params["limit"] = "20"
        ZDPortalTicketsAPI.getTicketConversation(
            TicketConversationDownloadCallback(apiRepository, ticketId, fromIndex, onSuccess, onError),
            ticketId,
            params,
            true
        )
    }

    /**
     * Handles a tap on a thread in three states. If the content has not loaded and no fetch is
     * running, it shows the loader and fetches the content. If the content is loaded and idle, it
     * toggles between summary and full content. While a fetch is running, the tap is ignored,
     * which prevents duplicate requests.
     */
    private fun checkAndExpandThread(entity: TicketThreadEntity, data: ZPlatformContentPatternData) {
        // A missing entry counts as not loading.
        val isLoading = isLoadingMap[entity.id] ?: false
        // isLoadedMap is only read in this class. isLoadingMap is set here, so a second tap during
        // the fetch falls through both branches.
        if (isLoadedMap[entity.id] != true && !isLoading) {
            isLoadingMap[entity.id] = true
            val loadingView = progressViewMap[entity.id]
            loadingView?.hide = false
            loadingView?.let { uiHandler?.updateData(data, it) }
            fetchThreadContent(data, entity.id)
        } else if (!isLoading) {
            // The toggle is stored on the entity itself, so bindListItem shows the same state when
            // the row is rebound.
            entity.isShowing = !entity.isShowing

            val viewsToUpdate = arrayListOf<ZPlatformViewData>()
            val viewThreadContent = contentViewMap[entity.id]
            // When the thread is showing, the full content view is visible and the summary is
            // hidden; when it is collapsed, the reverse holds.
            val isSummaryViewHidden = entity.isShowing
            viewThreadContent?.hide = !isSummaryViewHidden
            viewThreadContent?.let { viewsToUpdate.add(it) }

            val descView = descViewMap[entity.id]
            descView?.hide = isSummaryViewHidden
            descView?.let { viewsToUpdate.add(it) }

            val atchView = attachViewMap[entity.id]
            // Attachments appear only while the thread is expanded and actually has attachments.
            atchView?.hide = entity.attachments.isNullOrEmpty() || !entity.isShowing || false
            atchView?.let { viewsToUpdate.add(it) }

            // All changed views are pushed in one update for the same item.
            uiHandler?.updateData(data, viewsToUpdate)
        }
    }

    /**
     * Sends the current draft thread. The content is sent directly when already loaded; otherwise
     * the thread details are fetched first through DraftThreadHandler, and errors go to
     * NoOpExceptionHandler.
     */
    private fun checkAndSendDraft() {
        getCurrentThread()?.let {
            // Does nothing when the current item is not a thread.
            if (it.content != null) {
                sendDrat(it)
            } else {
                apiRepository.getThreadDetails(ticketId, it.id, DraftThreadHandler(this), NoOpExceptionHandler)
            }
        }
    }

    /**
     * Deletes the current comment on the server; CommentDeleteCallback receives the repository and
     * the comment id, with DeleteCommentAction and CommentDeleteFailureHandler for each result. It
     * does nothing when the current item is not a comment.
     */
    private fun deleteComment() {
        getCurrentComment()?.let {
            ZDPortalTicketsAPI.deleteTicketComment(
                CommentDeleteCallback(apiRepository, it.id, DeleteCommentAction(this, it), CommentDeleteFailureHandler(this)),
                ticketId,
                it.id,
                null
            )
        }
    }

    /**
     * Loads one thread's details for ticketId. ThreadLoadedCallback and ConversationFailHandler
     * both receive the thread id and the list item, so they can update that row.
     */
    private fun fetchThreadContent(data: ZPlatformContentPatternData, threadId: String) {
        apiRepository.getThreadDetails(
            ticketId,
            threadId,
            ThreadLoadedCallback(this, threadId, data),
            ConversationFailHandler(this, threadId, data)
        )
    }

    /**
     * Returns null when nothing has been tapped or the tapped item is not a comment.
     */
    private fun getCurrentComment(): TicketCommentEntity? {
        (currentConversationData?.data as? TicketCommentEntity)?.let {
            return it
        }
        return null
    }

    /**
     * Returns null when nothing has been tapped or the tapped item is not a thread.
     */
    private fun getCurrentThread(): TicketThreadEntity? {
        (currentConversationData?.data as? TicketThreadEntity)?.let {
            return it
        }
        return null
    }

    /**
     * Wraps the thread HTML in a "webContent" div, followed by a hidden "..." toggle that calls
     * showOrHideBlockContent in the page's script, and an empty hidden "blockquote" div.
     */
    private fun getTicketThreadContent(content: String): String {
        return "<div id=\"webContent\">" + content + "</div>\n" +
                "    <div id=\"showhideoption\"style='color: #4f4ee4;display:none;'class=\"dotoption\" onclick=\"showOrHideBlockContent()\">...</div>\n" +
                "    <div id=\"blockquote\" style='display: none;'></div>"
    }

    /**
     * Publishes a draft by updating the thread with isDraft false, its current content and the ids
     * of its attachments as uploads. ThreadAddedCallback handles success, and
     * ReplyFailureToastCallback handles failure.
     */
    fun sendDrat(threadData: TicketThreadEntity) {
        val map = HashMap<String, Any>()
        map["isDraft"] = false
        map["content"] = threadData.content
        // getAttachmentIdsListToSend converts the attachment objects into the ids the update call
        // expects.
        map["uploads"] = DeskCommonUtil.getInstance().getAttachmentIdsListToSend(threadData.attachments)
        ZDPortalTicketsAPI.updateThread(
            ThreadSaveCallback(apiRepository, threadData.id, ThreadAddedCallback(this), ReplyFailureToastCallback(this)),
            ticketId,
            threadData.id,
            map,
            null
        )
    }

    /**
     * Reports the newest thread to the parent screen under "firstThread", and expands it when it
     * is collapsed and has a list item.
     */
    fun setFirstThread(entity: TicketThreadEntity, data: ZPlatformContentPatternData?) {
        firstThreadSet = true
        val bundle = Bundle()
        bundle.putString("firstThread", gson.toJson(entity))
        // A refresh is requested only for a real list item that is not a draft, so saving a draft
        // does not trigger one.
        bundle.putBoolean("needRefresh", data != null && !entity.isDraft)
        navHandler?.setParentResult("firstThread", bundle)
        // An entity already showing is left alone; checkAndExpandThread would otherwise toggle it
        // closed.
        if (data != null && !entity.isShowing) {
            checkAndExpandThread(entity, data)
        }
    }

    /**
     * Fills in the bottom bar's comment and reply labels and icons by view key; any other keys are
     * returned unchanged.
     */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        for (views in items) {
            when (views.key) {
                "zpcommentlabel" -> {
                    views.setData(
                        deskCommonUtil.getString(context, R.string.DeskPortal_Options_comment)
                    )
                }

                "zpreplylabel" -> {
                    views.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_reply))
                }

                "zpcommenticon" -> {
                    views.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_comment)
                    )
                }

                "zpreplyicon" -> {
                    views.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_reply)
                    )
                }
            }
        }
        return items
    }

    /**
     * Binds one list row for a thread, a comment or the resolution. Each branch first collects
     * values into locals: author, time, icon, direction, attachments, whether the more menu shows,
     * and the view type. A single pass over the views then applies them. Any other data type
     * leaves the defaults, which are an outgoing thread icon, empty time and view type 4.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Binding a real row means the list is no longer in its error state; onResultData checks
        // this flag before inserting.
        isErrorShowing = false
        var replyStatusView : ZPlatformViewData? = null
        var commentView : ZPlatformViewData? = null
        var createdTime = ""
        // This default is used only when no author is found, and it feeds the placeholder text of
        // the user image.
        var createdBy = "  "
        var direction = "out"
        var iconRes = com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_thread_out
        var attachments : List<ASAPAttachment>? = null
        var photoUrl : String? = null
        var showThreadMore = false
        var hasAttachments = false
        var channel = ""
        var dataId = ""
        // 4 marks a thread and 5 a comment or resolution. These are the same codes
        // getAttachmentData puts in ZDPortalAttachmentData.type.
        var itemViewType = 4
        var isCollapsed = false
        bindAttachmentItems(data, items)
        replyStatusView = items.find { it.key == "zpreplystatus"}
        commentView = items.find { it.key == "zpcomment"}
        // The comment body view is unhidden for every row type; thread rows use their own content
        // and summary views.
        if (commentView != null) {
            commentView.hide = false
        }
        val threadData = data.data as? TicketThreadEntity
        if (threadData != null) {
            dataId = threadData.id
            // Remembers the row by thread id so an edit result can find and remove it even when
            // currentConversationData is null.
            threadViewDataMap[dataId] = data
            attachments = threadData.attachments
            createdBy = threadData.responder.name
            photoUrl = threadData.responder.photoURL
            hasAttachments = threadData.hasAttach()
            channel = threadData.channel
            // For an expanded thread, the cached attachment bridge is dropped so the
            // "zpAttachmentCollectionView" case below builds a fresh one from the current
            // attachments.
            if(threadData.isShowing){
                attachmentsBridge.remove(data.uniqueId)
            }
            if ("IN".equals(threadData.direction,true)) {
                direction = "in"
            }
            if (threadData.isDraft) {
                iconRes = com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_thread_draft
            } else if ("IN".equals(threadData.direction,true)) {
                iconRes = com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_thread_in
            }
            // A draft's time is prefixed with the localised "draft at" label; other threads show
            // only the full display date.
            createdTime = if (threadData.isDraft) deskCommonUtil.getLocalisedString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_draft_at) + deskCommonUtil.getFullDisplayDate(context, deskCommonUtil.getDisplayTime(context, threadData.createdTime)) else deskCommonUtil.getFullDisplayDate(context, deskCommonUtil.getDisplayTime(context, threadData.createdTime))

            val summaryView = items.find { it.key == "zpthreadsummary"}
            val contentView = items.find { it.key == "zpthreadcontent"}

            // Registered so checkAndExpandThread can later swap the summary and content views for
            // this thread.
            contentViewMap[dataId] = contentView
            descViewMap[dataId] = summaryView

            summaryView?.setData(threadData.summary)

            // Elvis binds before &&, so the more menu shows only for drafts, and then only if
            // replies are allowed; a missing configuration counts as allowed.
            showThreadMore = threadData.isDraft && TicketUtil.getInstance().configuration?.isReplyAllowed ?: true

            replyStatusView?.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_draft))
            replyStatusView?.hide = !threadData.isDraft
            // The web content is set only once the thread's content has loaded; before that, only
            // the summary can show.
            threadData.content?.let {
                contentView?.setWebViewDataBridge(ZDPortalWebViewBinder(context,getTicketThreadContent(it),true))
            }

            // A collapsed thread shows its summary and sets isCollapsed, which also hides the
            // attachment area below.
            if (!threadData.isShowing) {
                summaryView?.hide = false
                isCollapsed = true
                contentView?.hide = true
            } else {
                attachments = threadData.attachments
                summaryView?.hide = true
                contentView?.hide = false
            }
            itemViewType = 4
        } else {
            val commentData = data.data as? TicketCommentEntity
            if (commentData != null) {
                iconRes = com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_thread_comment
                dataId = commentData.id
                createdBy = commentData.commenterName
                photoUrl = commentData.commenterPhotoURL
                attachments = commentData.attachments
                createdTime = deskCommonUtil.getFullDisplayDate(context,
                    deskCommonUtil.getDisplayTime(context, if (TextUtils.isEmpty(commentData.modifiedTime)) commentData.commentedTime else commentData.modifiedTime))
                // The more menu shows only on the current user's own comments, and only when
                // editing or deleting comments is enabled.
                showThreadMore = commentData.commenterId == ZohoDeskPrefUtil.getInstance(context).currentUserID && (TicketUtil.getInstance().isCommentEditable() || TicketUtil.getInstance().isCommentDeletable())
                commentView?.setWebViewDataBridge(ZDPortalWebViewBinder(context,commentData.content))
                hasAttachments = !commentData.attachments.isNullOrEmpty()
                itemViewType = 5
            } else {
                val ticketResolution = data.data as? TicketResolution
                if (ticketResolution != null) {
                    // The resolution has no id of its own, so its row is keyed by the ticket id.
                    dataId = ticketId
                    val modifiedBy: ASAPUser? = ticketResolution.modifiedBy
                    if (modifiedBy != null) {
                        createdBy = modifiedBy.name
                        photoUrl = modifiedBy.photoURL
                    }
                    val modifiedTime = ticketResolution.modifiedTime
                    // Without a modified time, the resolution row shows an empty time.
                    createdTime = if (modifiedTime != null) deskCommonUtil.getFullDisplayDate(context, deskCommonUtil.getDisplayTime(context, modifiedTime)) else ""
                    replyStatusView?.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_resolution))
                    replyStatusView?.hide = false
                    commentView?.setWebViewDataBridge(ZDPortalWebViewBinder(context,ticketResolution.content))
                    itemViewType = 5
                }
            }
        }

        // Prepares the attachment holder views for the number of attachments; a null list passes a
        // null count.
        ZDPAttachmentUtil.getInstance(context).bindAttachmentHolder(items, attachments?.size)
        for (views in items) {
            when (views.key) {
                "threadLoader" -> {
                    views.hide = true
                    // Loaders start hidden and are stored per id for checkAndExpandThread to
                    // reveal.
                    progressViewMap[dataId] = views
                }

                "zpAttachmentView" -> {
                    // Hidden when there are no attachments, or when the thread is collapsed;
                    // stored per id so expand and collapse can toggle it.
                    views.hide = attachments.isNullOrEmpty() || isCollapsed
                    attachViewMap[dataId] = views
                }

                "zpattachment" -> {
                    views.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_attach)
                    ).hide = !hasAttachments
                }

                "zpmore" -> {
                    views.setImageData(null,deskCommonUtil.getDrawable(context, R.drawable.zdp_action_more_hori))
                }

                "zpcreatorname" -> {
                    views.setData(createdBy)
                }

                "zpUserImage" -> {
                    views.setImageData(placeHolderText = deskCommonUtil.getPlaceHolderText(createdBy),imageUrl = photoUrl)
                }

                "zpcommenticon", "zpthreaddirection" -> {
                    views.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, iconRes)
                    )
                    if (views.key == "zpthreaddirection") {
                        views.setConditionalValue(direction) // "in" or "out"
                    }
                }

                "zpcreatedtime" -> {
                    views.setData(createdTime)
                }

                "zpResolution" -> {
                    views.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_resolution))
                }

                "zpAttachmentCollectionView" -> {
                    // A bridge is created once per row uniqueId and reused on rebinds, unless it
                    // was removed earlier, for example for expanded threads or after edits.
                    if (attachmentsBridge.get(data.uniqueId) == null){
                        attachmentsBridge.put(data.uniqueId,ZDPortalAttachmentsBridge(context,attachments, ticketId, dataId, itemViewType) {

                        })
                    }
                    views.setListDataBridge(attachmentsBridge.get(data.uniqueId))
                    views.hide = false
                }

                "zpmoreholder" -> {
                    // showThreadMore was decided per type above: for drafts on threads, and for
                    // own editable or deletable comments.
                    views.hide = !showThreadMore
                }

                "zpchannelicon" -> {
                    // The channel icon and its separator below are shown unless the configuration
                    // disallows ticket channels; a null configuration counts as allowed.
                    views.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, TicketUtil.getChannelIcon(channel))
                    ).hide = !(TicketUtil.getInstance()
                        .configuration?.isTicketChannelAllowed ?: true)
                }
                "zpcreatedtimeSeparator" -> {
                    views.hide = !(TicketUtil.getInstance()
                        .configuration?.isTicketChannelAllowed ?: true)
                }
                "zpattachmentseparator" -> {
                    views.hide = !hasAttachments
                }
            }
        }
        return items
    }

    /**
     * Records the tapped row first, so the getBundle and onResultData calls that follow can read
     * it through getCurrentThread and getCurrentComment.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // The cast assumes every action carries a content pattern item.
        currentConversationData = data as ZPlatformContentPatternData
        when (actionKey) {
            "setThreadContent" -> {
                getCurrentThread()?.let {
                    checkAndExpandThread(it, data)
                }
            }

            "onThreadMoreClick", "onCommentMoreClick" -> {
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(actionKey).add()
                        .passData(this.getBundle(actionKey)).build()
                )
            }
        }
    }

    /**
     * Builds one entry per attachment, tagging it with the ticket id, the item id and type 4 for
     * threads or 5 for comments. Any other data type, and a null attachment list, give an empty
     * list.
     */
    override fun getAttachmentData(patternData: ZPlatformContentPatternData): ArrayList<ZDPortalAttachmentData> {
        val list = ArrayList<ZDPortalAttachmentData>()
        var attachments : List<ASAPAttachment>? = null
        var type = 4
        var dataId = ""
        (patternData.data as? TicketThreadEntity)?.let {
            attachments = it.attachments
            dataId = it.id
        }
        (patternData.data as? TicketCommentEntity)?.let {
            attachments = it.attachments
            type = 5
            dataId = it.id
        }
        if (attachments != null) {
            for (attach in attachments!!) {
                val data = ZDPortalAttachmentData()
                data.attachment = attach
                data.attachId = ticketId
                data.attachId2 = dataId
                data.type = type
                list.add(data)
            }
        }
        return list
    }

    /**
     * Adds the data each action needs to the base bundle: menu entries as JSON for the more menus,
     * an alert message for delete, and a full reply-editor bundle for edits.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "onThreadMoreClick" -> {
                val arrayListFields = arrayListOf(ZDPActionField("editDraft",
                      R.drawable.zdp_ic_action_edit, deskCommonUtil.getString(context,
                    com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Options_edit_draft)),ZDPActionField("sendDraft",
                    R.drawable.zdp_ic_action_send, deskCommonUtil.getString(context,
                    R.string.DeskPortal_Options_send)))
                bundle.putString("menuData", gson.toJson(arrayListFields))
            }
            "onCommentMoreClick" -> {
                // The comment menu lists only the actions the configuration enables, so it can be
                // empty.
                val arrayListFields = ArrayList<ZDPActionField>()
                if(TicketUtil.getInstance().isCommentEditable())
                    arrayListFields.add(ZDPActionField("commentEdit",
                        R.drawable.zdp_ic_action_edit, deskCommonUtil.getString(context,
                        R.string.DeskPortal_Options_edit)))
                if(TicketUtil.getInstance().isCommentDeletable())
                    arrayListFields.add(ZDPActionField("commentDelete",
                        R.drawable.zdp_ic_action_delete, deskCommonUtil.getString(context,
                        R.string.DeskPortal_Options_delete)))
                bundle.putString("menuData", gson.toJson(arrayListFields))
            }
            "commentEdit", "editDraft" -> {
                // For edits, the base bundle is dropped and replaced with the one TicketBinderUtil
                // builds from the current thread or comment, the CC flag, the secondary contacts
                // and the channel.
                return TicketBinderUtil.getInstance(context)
                    .passDataToTicketReply(
                        actionKey,
                        this.ticketId,
                        this.getCurrentThread(),
                        this.getCurrentComment(),
                        this.isCCEnabled,
                        this.secondaryContacts,
                        this.ticketChannel
                    )
            }
            "commentDelete" -> {
                bundle.putString("alertMsg", deskCommonUtil.getString(context, R.string.DeskPortal_Tickets_Label_delete_ticket_hint))
            }
        }
        return bundle
    }

    /**
     * Reads the screen arguments, subscribes to the result keys handled in onResultData, and asks
     * for the bottom bar and list item segments to render.
     */
    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        if (bundle != null) {
            // The resolution arrives as JSON and is parsed with the base class's gson.
            bundle.getString("ticketResolution", null)?.let {
                ticketRes = gson.fromJson(it, TicketResolution::class.java)
            }
        }
        bundle?.getString("contactsData")?.let {
            secondaryContacts.clear()
            val contactsList: ArrayList<ASAPContact> =
                gson.fromJson(it, object : TypeToken<ArrayList<ASAPContact>>() {}.type)
            this.secondaryContacts.addAll(contactsList)
        }

        // With no bundle, the earlier CC setting is kept.
        isCCEnabled = bundle?.getBoolean("isCCEnabled") ?: isCCEnabled
        ticketChannel = bundle?.getString("ticketChannel")

        // Defaults to "-1" when the bundle has no ticket id.
        ticketId = bundle?.getString("ticketId", "-1")!!
        // Without these subscriptions, the resolution and contact updates would not reach
        // onResultData.
        navHandler?.subscribeForResult("ticketResolution")
        navHandler?.subscribeForResult("contactsDataToConversation")
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)

    }

    /**
     * Asks the platform to cache list items, which the per-id view maps and attachment bridges are
     * keyed to.
     */
    override fun isItemCacheNeeded(): Boolean {
        return true
    }

    /**
     * After the list draws, the views that checkAndExpandThread needs are bound, so the stored
     * first thread can be expanded or collapsed.
     */
    override fun onListRendered() {
        super.onListRendered()
        firstThreadData?.let {
            (it.data as? TicketThreadEntity)?.let { entity ->
                checkAndExpandThread(entity, it)
            }
        }
    }

    /**
     * Handles results from the more menus, the delete alert, the editors and contact updates. Menu
     * choices open the matching screen with getBundle's data; the delete alert deletes on OK;
     * editor results insert a new item or replace an existing one.
     */
    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        when (requestKey) {
            "onThreadMoreClick" -> {
                val selectedMenu = bundle?.getString("selectedMenu")
                // Only "editDraft" and "sendDraft" are acted on; any other choice is ignored.
                if (selectedMenu == "editDraft") {
                    fieldAction = selectedMenu
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke().passOn()
                            .setRequestKey(selectedMenu).add().setNavigationKey("ticketReplyEditorScreen").passData(getBundle(selectedMenu)).build()
                    )
                } else if (selectedMenu == "sendDraft") {
                    checkAndSendDraft()
                }
            }

            "onCommentMoreClick" -> {
                val selectedMenu = bundle?.getString("selectedMenu")
                if (selectedMenu == "commentDelete") {
                    fieldAction = selectedMenu
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke().passOn()
                            .setRequestKey(selectedMenu).add().setNavigationKey("asapAlertDialogScreen").passData(getBundle(selectedMenu)).build()
                    )
                } else if (selectedMenu == "commentEdit") {
                    fieldAction = selectedMenu
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke().passOn()
                            .setRequestKey(selectedMenu).add().setNavigationKey("ticketCommentEditorScreen").passData(getBundle(selectedMenu)).build()
                    )
                }
            }

            "commentDelete" -> {
                val selectedMenu = bundle?.getString("alertRes")
                // Only the OK button deletes; any other alert result leaves the comment in place.
                if(selectedMenu == "zdp_alert_ok"){
                    deleteComment()
                }
            }

            "contactsDataToConversation" -> {
                bundle?.getString("contactsData")?.let {
                    secondaryContacts.clear()
                    val contactsList: ArrayList<ASAPContact> =
                        gson.fromJson(it, object : TypeToken<ArrayList<ASAPContact>>() {}.type)
                    this.secondaryContacts.addAll(contactsList)
                }
            }

            "editDraft", "commentEdit", "ticketResolution" -> {
                // Editor results without "addEditRes" change nothing.
                if(bundle?.getString("addEditRes")!=null) {
                    val convType = bundle.getInt("convType", 1)
                    val replyOrComment = bundle.getInt("eventType", 0)
                    // eventType 1 means the item was edited and replaces an existing row; any
                    // other value adds a new row. convType 0 is a thread, and the default 1 is a
                    // comment.
                    val rep = replyOrComment == 1
                    val threadData = bundle.getString("conversation", "")
                    // New rows go at index 1 when a resolution was passed in, and at index 0
                    // otherwise.
                    val futIdx = if (ticketRes == null) 0 else 1
                    when (convType) {
                        // A thread result is always removed (if edited) and re-inserted at the top
                        // collapsed, so setFirstThread below expands it and reports it to the
                        // parent.
                        0 -> {
                            val threadEntity: TicketThreadEntity =
                                gson.fromJson(threadData, TicketThreadEntity::class.java)
                            threadEntity.type = "thread"
                            threadEntity.isShowing = false
                            if (rep) {
                                attachmentsBridge.remove(threadEntity.id)
                                // The row to replace is the tapped one when known; otherwise it is
                                // looked up by thread id in threadViewDataMap.
                                this.currentConversationData?.let { conversationData ->
                                    currentListData.removeAll {
                                        it.uniqueId == conversationData.uniqueId
                                    }
                                    uiHandler?.removeData(conversationData)
                                } ?: threadViewDataMap[threadEntity.id]?.let { currentThread ->
                                    currentListData.removeAll {
                                        it.uniqueId == currentThread.uniqueId
                                    }
                                    uiHandler?.removeData(currentThread)
                                }
                            }
                            // The error or empty state is cleared before the first real row is
                            // inserted.
                            if(isErrorShowing){
                                uiHandler?.clearData()
                            }
                            val dataToAdd = ZPlatformContentPatternData(threadEntity.id, threadEntity, "threadHolder")
                            currentListData.add(futIdx, dataToAdd)
                            uiHandler?.insertData(dataToAdd, futIdx)
                            uiHandler?.scrollToPosition(futIdx, true)
                            // Only new rows shift the server paging offset; for example, fromIdx
                            // 21 becomes 22, so the next page does not repeat an item. Edits keep
                            // the count the same.
                            if (!rep) {
                                fromIdx++
                            }
                            // isShowing was forced false above, so this always requests expansion
                            // of the new or edited thread.
                            setFirstThread(threadEntity, dataToAdd)
                        }
                        1 -> {
                            val commentEntity: TicketCommentEntity =
                                gson.fromJson(threadData, TicketCommentEntity::class.java)
                            commentEntity.type = "comment"
                            // An edited comment is redrawn in place from a new item with the same
                            // id, with its old attachment bridge dropped so it is rebuilt.
                            if(rep){
                                attachmentsBridge.remove(commentEntity.id)
                                uiHandler?.updateData(
                                    ZPlatformContentPatternData(
                                        commentEntity.id,
                                        commentEntity,
                                        "commentHolder"
                                    )
                                )
                            } else {
                                if(isErrorShowing){
                                    uiHandler?.clearData()
                                }
                                val dataToAdd = ZPlatformContentPatternData(commentEntity.id, commentEntity, "commentHolder")
                                currentListData.add(futIdx, dataToAdd)
                                uiHandler?.insertData(dataToAdd, futIdx)
                                uiHandler?.scrollToPosition(futIdx, true)
                                // A new comment shifts the paging offset by one, in the same way
                                // as a new thread.
                                fromIdx++
                            }
                        }
                    }
                }
            }
        }
    }
}
