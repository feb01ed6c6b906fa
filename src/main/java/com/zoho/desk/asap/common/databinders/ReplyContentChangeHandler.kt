/*
 * Handles each edit of the reply text. It stores the text on the binder and updates two errors on
 * the description field.
 */
package com.zoho.desk.asap.common.databinders

import android.text.TextUtils
import com.zoho.desk.asap.common.R

class ReplyContentChangeHandler(private val binder: ZDPortalReplyBaseBinder): (String) -> Unit {
    override fun invoke(changedContent: String) {
        binder.typedContent = changedContent
        // conversation type 1 shows the comment message, any other the reply message
        binder.enableDisableError(binder.descId, binder.deskCommonUtil.getString(binder.context, if(binder.conversationType == 1) R.string.DeskPortal_Errormsg_comment_empty else R.string.DeskPortal_Errormsg_reply_content_empty), !TextUtils.isEmpty(changedContent))
        // The last argument is false once the length reaches maxLength, so with maxLength 10 a
        // ten-character text already passes false.
        binder.enableDisableError(binder.descId, binder.deskCommonUtil.getString(binder.context,R.string.DeskPortal_Errormsg_content_length_exceeds), !(changedContent.length >= binder.maxLength))
    }
}
