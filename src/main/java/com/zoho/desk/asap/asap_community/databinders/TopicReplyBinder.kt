/*
 * Drives the editor for writing or editing a reply or comment on a community topic. initialize
 * reads the topic, category and comment ids from the bundle. It also reads either a reply-to name
 * or a serialized existing entry; the entry prefills the text and attachments and fixes which ids
 * are sent. Attachment upload and delete go to the community API and log an event. sendAction,
 * when no error is flagged, shows the loader and calls checkForContentTagRemoval. triggerSendAPI
 * flushes queued attachment deletions, builds the form data with the uploaded attachment ids, and
 * hands the add-or-update call to the repository with result and failure handlers bound to this
 * binder.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalReplyBaseBinder
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File

class TopicReplyBinder(var c: Context) : ZDPortalReplyBaseBinder(c) {
    /**
     * Editing a reply: mCommentId holds the parent comment id and this holds the reply's own id.
     * Editing a top-level comment: this stays null and mCommentId holds the entry's id.
     */
    var mReplyId: String? = null
    var mCommentId: String? = null
    private var mTopicId: String? = null
    private var mCategId: String? = null
    private var inReplyToName: String? = null
    private var commentData: CommunityTopicCommentEntity? = null
    private val apiRepository: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)


    override fun bindItems(
        `data`: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // With mCommentId null the header uses the "reply" string, otherwise "commentOn"; both are
        // formatted with inReplyToName.
        items.find {
            it?.key == "zpListHeaderLabel"
        }?.setData(
            deskCommonUtil.getString(
                context,
                if (mCommentId == null) R.string.DeskPortal_Community_comments_reply else R.string.DeskPortal_Community_comments_commentOn,
                inReplyToName
            )
        )
        return items
    }

    override fun needToShowAlert(): Boolean {
        // Asks for a discard alert when any text is typed or at least one attachment has been
        // uploaded.
        return !TextUtils.isEmpty(typedContent) || uploadedAttachment.size != 0
    }

    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // The edit list always has exactly one item: the typed content under descId, keyed
        // "descriptionHolder".
        val zPlatformListData: ArrayList<ZPlatformContentPatternData> = arrayListOf()
        zPlatformListData.add(
            ZPlatformContentPatternData(
                descId,
                typedContent,
                "descriptionHolder"
            )
        )
        onSuccess.invoke(zPlatformListData)
    }

    override fun uploadToServer(
        callback: ZDPortalCallback.UploadAttachmentCallback,
        file: File?,
        params: HashMap<String, String>?
    ) {
        ZDPortalCommunityAPI.uploadAttachment(callback, file, params)
        // The event is triggered right after the upload call returns, not from its callback, so it
        // is logged whatever the upload's outcome.
        triggerAnEvent(
            screen = ZDPEvents.EventScreen.TOPIC_COMMENTS,
            eventName = ZDPEvents.EventName.ATTACHMENT_UPLOAD

        )
    }

    override fun deleteFromServer(
        callback: ZDPortalCallback.AttachmentDeleteCallback,
        key: String?,
        params: HashMap<String, String>?
    ) {
        // The base handling runs before the community API delete is issued.
        super.deleteFromServer(callback, key, params)
        ZDPortalCommunityAPI.deleteAttachment(callback, key, params)
        triggerAnEvent(
            screen = ZDPEvents.EventScreen.TOPIC_COMMENTS,
            eventName = ZDPEvents.EventName.ATTACHMENT_DELETE

        )
    }

    override fun initialize(
        initArgs: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(initArgs, onSuccess, onFail, editListUIHandler, navigationHandler)
        mCategId = initArgs?.getString("categoryId")
        mTopicId = initArgs?.getString("communityTopicId")
        mCommentId = initArgs?.getString("commentId")
        // The name is only overwritten when the key is present, so a missing key leaves it null.
        initArgs?.getString(KEY_REPLY_TO_NAME)?.let {
            inReplyToName = it
        }
        // A serialized entry means an existing post is being edited. Clearing inReplyToName keeps
        // the list header from rendering below. Example: an entry with commentId "c1" and id "r9"
        // gives mReplyId "r9" and mCommentId "c1". An entry with no commentId and id "c1" gives
        // mCommentId "c1" and leaves mReplyId null.
        initArgs?.getString("conversation")?.let {
            inReplyToName = null
            commentData = gson.fromJson(it, object : TypeToken<CommunityTopicCommentEntity>() {}.type)
            typedContent = commentData?.content
            commentData?.commentId?.let { commentId ->
                mReplyId = commentData?.id
                this.mCommentId = commentId
            } ?: run {
                this.mCommentId = commentData?.id
            }
        }
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        this.commentData?.attachments?.let {
            // Requires communityTopicId whenever the edited entry carries attachments. Uses the
            // reply id when editing a reply, otherwise the comment id.
            setAttachments(it, mTopicId!!, mReplyId ?: mCommentId, 3)
        }
        // The list header is rendered only for a new reply with a name, never when editing an
        // entry.
        inReplyToName?.let {
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listHeader)
        }
    }

    override fun sendAction() {
        super.sendAction()
        // Continues only if isErrorEnabled is false once the base sendAction has run. It sets the
        // loading flag before re-rendering the top bar, then shows the loader and starts the
        // content-tag check.
        if (!isErrorEnabled) {
            isdataloading = true
            uiHandler?.renderSegmentUI(
                ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar
            )
            showLoader()
            checkForContentTagRemoval()
        }
    }

    override fun triggerSendAPI() {
        val failureCallback = ReplyFailureHandler(this)
        val formData =
            deskCommonUtil.formDataObjectForTopic(
                typedContent,
                attachmentResponse,
                conversationType
            )
        // Queued attachment removals are issued before the send call.
        for (key in toDelete) {
            deleteAttachments(key)
        }
        val ATTACHMENT = "attachmentIds"
        // The as? cast falls back to an empty list when the mapped result is not an ArrayList, so
        // the key is always present in the form data.
        val attachmentIds = (uploadedAttachment.map {
            it.value.responseId
        } as? ArrayList<Any?>) ?: arrayListOf()
        formData[ATTACHMENT] = attachmentIds
        // An eventType of 1 sends an update; any other value sends an add.
        val isEdit = eventType == 1
        apiRepository.addOrUpdateComment(
            mTopicId,
            mCommentId,
            mReplyId,
            mCategId,
            isEdit,
            formData as HashMap<String, Any?>,
            TopicReplyResultHandler(this),
            failureCallback
        )
    }

    companion object {
        private const val KEY_REPLY_TO_NAME = "replyToName"
    }
}
