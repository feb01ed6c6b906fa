/*
 * Runs the reply and comment editor for one ticket. initialize reads the ticket id and the
 * conversation from the arguments, and conversationType picks thread mode (0) or comment mode.
 * getZPlatformEditListData builds the rows: an optional CC chip row, then the text area. When a
 * thread's content is missing, it fetches the thread first. sendAction pushes changed CC contacts
 * through updateTicket before the content continues on to be sent. triggerSendAPI then adds or
 * updates a thread or comment. The state shared across these calls is the ids, threadResponse,
 * typedContent and the contact list that chipListBinder edits in place.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketCommentCallback
import com.zoho.desk.asap.asap_tickets.repositorys.ThreadInsertCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketUpdateCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.databinders.ZDPortalReplyBaseBinder
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File

class TicketReplyBinder(private var hostContext: Context) :
    ZDPortalReplyBaseBinder(hostContext) {
    /**
     * Reads and writes hostContext. Changing it affects date formatting in getThreadContentToLoad,
     * but the repository and chip binder built in init keep the first context.
     */
    var c: Context
        get() = hostContext
        set(value) {
            hostContext = value
        }

    private lateinit var apiRepository: TicketsRepository
    /**
     * Passed to the update, thread-details and attachment calls, so it must be set in initialize
     * before any of them runs.
     */
    var mTicketId: String? = null
    /**
     * Taken from the parsed thread's id. getZPlatformEditListData treats the value "firstThread"
     * as needing no detail fetch.
     */
    var mThreadId: String? = null
    /**
     * Set only when an existing comment is edited (eventType 1). When it is non-null,
     * triggerSendAPI updates that comment instead of adding a new one.
     */
    private var mCommentId: String? = null
    /**
     * Parsed from the "conversation" argument in thread mode only. When it is null, the editor
     * opens with no prefilled content.
     */
    private var threadResponse: TicketThreadEntity? = null
    /**
     * When this is "Forums", attachments are turned off and quoted thread content is suppressed,
     * except for type 1.
     */
    private var ticketChannel: String? = null
    /**
     * When true, triggerSendAPI updates the thread mThreadId instead of adding a new one.
     */
    var isDraft: Boolean = false
    /**
     * One of three conditions that must all hold for the CC chip row to appear in
     * getZPlatformEditListData.
     */
    private var isCCEnabled: Boolean = false

    /**
     * The same list object is handed to chipListBinder. initialize refills it in place (clear,
     * then addAll), so the binder sees the restored contacts without being rebuilt.
     */
    private val currentContacts = arrayListOf<ASAPContact>()
    private val currentContactIds = arrayListOf<String>()

    private lateinit var chipListBinder: CcChipListBinder

    /**
     * Runs once per instance, so both lateinit fields are set before any override can use them.
     */
    init {
        apiRepository = TicketUtil.getInstance().getAPIRepoInstance(hostContext)
        chipListBinder = CcChipListBinder(hostContext, currentContacts, true, EmailValidationErrorLambda(this))
    }

    /**
     * Adds "contactsData" only when the CC list was edited and the send was not a draft save, so
     * draft saves never publish contact changes.
     */
    override fun getResultBundle(convData: Any): Bundle {
        return super.getResultBundle(convData).also {
            if (chipListBinder.contactsChanged && !isSaveAsDraft) {
                it.putString("contactsData", gson.toJson(chipListBinder.contacts))
            }
        }
    }

    /**
     * The base implementation runs first. If it flags an error, nothing is sent.
     */
    override fun sendAction() {
        super.sendAction()
        if (isErrorEnabled) return
        showLoader()
        // When CC contacts changed, the ticket's secondaryContacts are updated with their ids
        // first. The callbacks wrap this binder, so sending continues after that call returns.
        // Otherwise it goes straight to tag-removal checking.
        if (chipListBinder.contactsChanged && !isSaveAsDraft) {
            val addData = hashMapOf<String, Any>()
            addData["secondaryContacts"] = chipListBinder.contacts.map { it.id }
            ZDPortalTicketsAPI.updateTicket(
                TicketUpdateCallback(ReplyErrorHandler(this), TicketReplyTagRemovalCallback(this)),
                mTicketId,
                addData,
                null
            )
        } else
            checkForContentTagRemoval()
    }

    /**
     * Builds the payload from typedContent, then deletes the attachments queued in toDelete. The
     * ids of uploaded attachments go under a key that depends on the mode.
     */
    override fun triggerSendAPI() {
        val errorHandler = ReplyFailureHandler(this)
        val conversationData =
            deskCommonUtil.formDataObjectForTicket(
                typedContent,
                isSaveAsDraft,
                attachmentResponse,
                conversationType
            )

        //Run Delete from server Operation
        for (i in toDelete)
            deleteAttachments(i)

        val attachments = arrayListOf<String?>()
        for (att in uploadedAttachment.values)
            attachments.add(att.responseId)

        // Thread mode sends the ids as "uploads", while comment mode sends them as
        // "attachmentIds".
        if (conversationType == 0) {
            conversationData["uploads"] = attachments
            // A thread id is passed only for drafts. A null id makes the code below add a new
            // thread.
            val threadId = if (isDraft) mThreadId else null
            val threadCallback = ThreadInsertCallback(
                apiRepository,
                threadId,
                mTicketId ?: "-1",
                ReplySuccessHandler(this), errorHandler
            )
            // An existing draft thread is updated, otherwise a new thread is added
            threadId?.let {
                ZDPortalTicketsAPI.updateThread(threadCallback, mTicketId, it, conversationData, null)
            } ?: ZDPortalTicketsAPI.addThread(threadCallback, mTicketId, conversationData, null)
        } else {
            conversationData["attachmentIds"] = attachments
            val commentCallback = TicketCommentCallback(
                apiRepository, mTicketId ?: "-1",
                TicketReplySuccessHandler(this), errorHandler
            )
            // An existing comment is updated, otherwise a new comment is added
            mCommentId?.let {
                ZDPortalTicketsAPI.updateComment(commentCallback, mTicketId, it, conversationData, null, true)
            } ?: ZDPortalTicketsAPI.addComment(commentCallback, mTicketId, conversationData, null, true)
        }
    }

    /**
     * Returns typedContent if it exists, so text the user already typed is never overwritten.
     * Blank content, or a Forums ticket with a type other than 1, gives "". Type 1 returns the raw
     * content. Any other type wraps the content in a blockquote.
     */
    fun getThreadContentToLoad(threadResponse: TicketThreadEntity, type: Int): String {
        val content = typedContent
        if (content != null) return content
        else {
            val threadContent = threadResponse.content
            if (threadContent != null) {
                // Trimming with it <= ' ' strips spaces and control characters, so content made
                // only of whitespace counts as empty.
                if (threadContent.trim { it <= ' ' }.isEmpty() || (ticketChannel == "Forums" && type != 1)) {
                    return ""
                }
                var content = threadResponse.content!!
                if (type != 1) {
                    var intro = "<br /><br /><blockquote style=\"border-left: 1px dotted rgb(229, 229, 229); margin-left: 5px; padding-left: 5px\">"
                    val mail = threadResponse.fromEmailAddress
                    // For type 0 with a known sender, a header is added. For example, content
                    // "<p>Hi</p>" becomes the blockquote, then "---- On <date> <email> wrote
                    // ----", then "<p>Hi</p>", then </blockquote>.
                    if ((type == 0) && (threadResponse.fromEmailAddress != null)) {
                        val email = mail.toString()
                        // createdTime is first turned into a display time, and that value is then
                        // formatted as a full date.
                        val sentTime = deskCommonUtil.getDisplayTime(
                            c,
                            threadResponse.createdTime
                        )
                        val sentDate = deskCommonUtil.getFullDisplayDate(c, sentTime)
                        intro =
                            "<br /><br /><blockquote style=\"border-left: 1px dotted rgb(229, 229, 229); margin-left: 5px; padding-left: 5px\"><br />----&nbsp On &nbsp${sentDate}&nbsp$email&nbsp wrote &nbsp----<br /><br />"
                    }
                    content = intro + threadResponse.content + "</blockquote>"
                }
                return content
            } else {
                return ""
            }
        }
    }

    /**
     * Appends the text area row after any CC row, so the order is CC chip first, then text. It
     * captures typedContent at this moment, so typedContent must already be set.
     */
    fun triggerSuccess(
        bindData: ArrayList<ZPlatformContentPatternData>,
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit
    ) {
        bindData.add(
            ZPlatformContentPatternData(descId, typedContent, "Textarea")
        )
        onSuccess(bindData)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        super.bindListItem(data, items)
        // Binds the CC row's parts: a visible info icon with a tooltip, an edit field backed by
        // chipListBinder, and a label.
        items.forEach {
            when (it.key) {
                "zpinfoIcon" -> {
                    it.hide = false
                    it.setData(
                        null,
                        deskCommonUtil.getString(context, R.string.DeskPortal_Tickets_Toast_cc_tooltip)
                    )
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            com.zoho.desk.asap.common.R.drawable.zdp_ic_field_info
                        )
                    )
                }

                "zpeditfield" -> {
                    it.setListDataBridge(chipListBinder)
                }

                "zplabel" -> {
                    it.setData(
                        deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_ccs)
                    )
                }
            }
        }
        return items
    }

    override fun deleteFromServer(
        callback: ZDPortalCallback.AttachmentDeleteCallback,
        path: String?,
        lastParams: HashMap<String, String>?
    ) {
        // The base logic runs before the attachment is deleted through the tickets API.
        super.deleteFromServer(callback, path, lastParams)
        ZDPortalTicketsAPI.deleteAttachment(callback, path, lastParams)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if (actionKey == "onMoreClick") {
            // Opens the more menu, passing the bundle from getBundle, which carries the menu
            // entries.
            navHandler?.startNavigation(
                ZPlatformNavigationData.invoke().setRequestKey(
                    actionKey
                ).passData(getBundle(actionKey)).build()
            )
        }
    }


    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        if (actionKey == "onMoreClick") {
            // The single entry's key "saveAsDraft" must match the value checked in onResultData.
            val menu = arrayListOf(
                ZDPActionField(
                    "saveAsDraft",
                    com.zoho.desk.asap.common.R.drawable.zdp_ic_draft,
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Options_save_as_draft
                    )
                )
            )
            bundle.putString("menuData", gson.toJson(menu))
        }
        return bundle
    }

    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        val bindData = arrayListOf<ZPlatformContentPatternData>()
        // The CC row needs three things at once: the pref enabled, thread mode, and isCCEnabled.
        if (prefUtil.isCCTicketsEnabled && conversationType == 0 && isCCEnabled) {
            bindData.add(
                ZPlatformContentPatternData(ccId, null, "ChipForEmail")
            )
        }
        if (threadResponse != null) {
            // A known thread whose content was not loaded (and is not "firstThread") is fetched
            // first. Both callbacks get bindData and onSuccess so they can finish the list
            // themselves.
            if (mThreadId != "firstThread" && threadResponse!!.content == null) {
                apiRepository.getThreadDetails(
                    mTicketId ?: "-1",
                    mThreadId ?: "-1",
                    ThreadAttachmentsCallback(
                        this,
                        bindData,
                        onSuccess
                    ),
                    ReplySuccessCallback(
                        this,
                        bindData,
                        onSuccess
                    )
                )

            } else {
                // The content is built locally. It must be assigned before triggerSuccess reads
                // it.
                typedContent = getThreadContentToLoad(threadResponse!!, eventType)
                triggerSuccess(bindData, onSuccess)
            }
        } else {
            triggerSuccess(bindData, onSuccess)
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)
        // Thread and comment modes share this attachment size limit, but each sets its own
        // maxLength below: 16000000 for threads and 30000 for comments.
        fileSizeAllowed = 40000000
        // Arguments are parsed only when there is no saved instance state. Otherwise parsing is
        // skipped and the segments are rendered directly.
        if (uiHandler?.getSavedInstanceState() == null) {
            mTicketId = arguments?.getString("ticketId")
            if (conversationType == 0) {
                maxLength = 16000000
                threadResponse = gson.fromJson(
                    arguments?.getString("conversation"),
                    TicketThreadEntity::class.java
                )
                mThreadId = threadResponse?.id
                isDraft = threadResponse?.isDraft ?: false
                arguments?.let { isCCEnabled = it.getBoolean("isCCEnabled") }
                // The restored contacts replace the list shared with chipListBinder, and their ids
                // are collected alongside.
                arguments?.getString("contactsData")?.let {
                    currentContacts.clear()
                    currentContacts.addAll(
                        gson.fromJson(
                            it,
                            object : TypeToken<ArrayList<ASAPContact>>() {}.type
                        )
                    )
                    currentContacts.forEach { contact ->
                        currentContactIds.add(contact.getId())
                    }
                }

                // When a thread is edited (eventType 1), its existing attachments are loaded with
                // code 4. Comments use code 5.
                if (eventType == 1 && threadResponse != null && threadResponse!!.attachments != null) {
                    setAttachments(
                        threadResponse!!.attachments!!,
                        mTicketId!!,
                        mThreadId,
                        4
                    )
                }
                // The default "" means a missing channel still allows attachments.
                ticketChannel = arguments?.getString("ticketChannel", "")
                hasAttachPerm = ticketChannel != "Forums"
            } else {
                maxLength = 30000
                if (eventType == 1) {
                    val comment = gson.fromJson(
                        arguments?.getString("conversation"),
                        TicketCommentEntity::class.java
                    )
                    mCommentId = comment?.id
                    typedContent = comment?.content
                    comment?.attachments?.let {
                        setAttachments(
                            it, mTicketId!!, mCommentId,
                            5
                        )
                    }
                }
            }
        }
        // onSuccess is reported before the navigation, list and bottom segments are rendered.
        onSuccess()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun uploadToServer(
        callback: ZDPortalCallback.UploadAttachmentCallback,
        file: File?,
        lastParams: HashMap<String, String>?
    ) {
        ZDPortalTicketsAPI.uploadAttachment(
            callback,
            file,
            lastParams
        )
    }

    override fun needToShowAlert(): Boolean {
        // A discard alert is needed whenever there is text or at least one uploaded attachment.
        return !typedContent.isNullOrEmpty() || uploadedAttachment.size != 0
    }

    override fun onResultData(requestKey: String, resultData: Bundle?) {
        super.onResultData(requestKey, resultData)
        if (requestKey == "onMoreClick") {
            when (resultData?.getString("selectedMenu")) {
                "saveAsDraft" -> {
                    // The flag is set before resending, so sendAction skips the CC update and
                    // getResultBundle omits "contactsData".
                    isSaveAsDraft = true
                    checkAttachmentsAndSend()
                }
            }
        }
    }
}
