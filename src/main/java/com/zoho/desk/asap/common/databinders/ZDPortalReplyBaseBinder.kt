/*
 * Base for screens where the user writes a reply or a comment in a web-based editor and sends it.
 * Binding gives each editor row a fresh ZDPortalWebViewBinder and records warning views by row id,
 * while sendAction reports empty or overlong content against descId. conversationType and
 * eventType, read from the start bundle in initialize, choose the screen title and toast texts and
 * go into the result bundle. Subclasses supply triggerSendAPI; checkForContentTagRemoval asks the
 * editor for its cleaned content and passes helpers bound to this binder.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class ZDPortalReplyBaseBinder(c: Context) :
    ZDPortalEditListBinder(c) {

    var conversationType = 0
    var eventType = 0
    var typedContent: String? = null
    var typedPlainContent: String? = null

    /**
     * Replaced each time an editor row is bound, so it points at the latest one; while null,
     * checkForContentTagRemoval does nothing.
     */
    var webViewBinder: ZDPortalWebViewBinder? = null
    abstract fun triggerSendAPI()

    /**
     * Row id that sendAction uses for content errors.
     */
    var descId = "msgContent"
    val ccId = "ccView"
    var isErrorEnabled = false
    /**
     * Compared with the trimmed length of typedContent in sendAction.
     */
    var maxLength = 50000
    var attachmentResponse = hashMapOf<Int, ASAPAttachmentUploadResponse>()

    /**
     * Handed to each editor created in bindListItem, so replacing it affects only editors bound
     * afterwards.
     */
    var onWebComContentChanged: (String) -> Unit =
        ReplyContentChangeHandler(this)

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val webData = data.data as? String
        items.forEach {
            when (it.key) {
                "zpwebcontentview", "zpeditfield" -> {
                    webViewBinder = ZDPortalWebViewBinder(
                        context,
                        webData,
                        false,
                        true,
                        hint = R.string.DeskPortal_Label_content_hint,
                        onContentChange = onWebComContentChanged
                    )
                    it.webViewDataBridge = webViewBinder
                }

                "zpmandatorylabel" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_madatory))
                    // The mandatory label shows on every row except the one whose uniqueId is
                    // ccId.
                    it.hide = (data.uniqueId == ccId)
                }

                "descriptionLabel" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_Description))
                }

                "warningHolder" -> {
                    // Both maps are keyed by the row's uniqueId, the same kind of key sendAction
                    // passes to enableDisableError.
                    errorViewHolderMap[data.uniqueId] = it
                }

                "zpwarning" -> {
                    errorViewMap[data.uniqueId] = it
                }
            }
        }
        return items
    }

    // Shows an error when the typed content is empty or longer than maxLength
    override fun sendAction() {
        super.sendAction()
        // isErrorEnabled ends false for valid content and true once an error is shown. Emptiness
        // is tested on the raw text, so whitespace-only content passes here; only the length test
        // trims. Example: 50,001 characters after trimming gives the length error, 50,000 does
        // not.
        isErrorEnabled = false
        if (!TextUtils.isEmpty(typedContent)) {
            val content = typedContent ?: return
            if (content.trim().length <= maxLength) {
                return
            }
            enableDisableError(
                descId,
                deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_content_length_exceeds),
                false
            )
        } else {
            // conversationType 1 selects the comment message; any other value uses the reply one.
            val errorResId = if (conversationType == 1) R.string.DeskPortal_Errormsg_comment_empty
            else R.string.DeskPortal_Errormsg_reply_content_empty
            enableDisableError(descId, deskCommonUtil.getString(context, errorResId), false)
        }
        isErrorEnabled = true
    }

    fun checkForContentTagRemoval() {
        webViewBinder?.getContentAfterTagRemoval(
            ReplyTextSubmitter(this),
            SendReplyAction(this)
        )
    }

    fun getFailedToastMsg(): String {
        // conversationType 1 selects comment texts and eventType 1 selects update texts, so 1 and
        // 0 gives the add-comment failure; getSuccessToastMsg chooses the same way.
        return if (conversationType == 1) {
            if (eventType == 1) {
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Toastmsg_comment_update_failed
                )
            } else {
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Errormsg_add_comment_failed
                )
            }
        } else
            if (eventType == 1) {
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Toastmsg_reply_updated_failed
                )
            } else {
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Toastmsg_reply_added_failure
                )
            }
    }

    open fun getResultBundle(convData: Any): Bundle {
        val resultBundle = Bundle()
        resultBundle.putString("addEditRes", "addEditResSucc")
        // convData is stored as Gson JSON text, next to the two type codes.
        resultBundle.putString("conversation", gson.toJson(convData))
        resultBundle.putInt("convType", conversationType)
        resultBundle.putInt("eventType", eventType)
        return resultBundle
    }

    fun getSuccessToastMsg(): String {
        return if (conversationType == 1) {
            if (eventType == 1) {
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Toastmsg_comment_update_success
                )
            } else {
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Toastmsg_comment_added_success
                )
            }
        } else if (eventType == 1) {
            deskCommonUtil.getString(
                context,
                R.string.DeskPortal_Toastmsg_reply_updated_success
            )
        } else {
            deskCommonUtil.getString(
                context,
                R.string.DeskPortal_Toastmsg_reply_added_success
            )
        }
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, editListUIHandler, navigationHandler)
        // Bundle.getInt returns 0 for a missing key, so the current value is kept only when no
        // bundle is passed.
        conversationType = bundle?.getInt("convType") ?: conversationType
        eventType = bundle?.getInt("eventType") ?: eventType
        setScreenTitle(
            if (conversationType == 0) {
              deskCommonUtil.getString(context, R.string.DeskPortal_Options_reply)
            } else {
                deskCommonUtil.getString(context, R.string.DeskPortal_Options_comment)
            }
        )
    }

}
