/*
 * Builds and validates a feedback form for an article. getZPlatformEditListData creates the rows:
 * a template header, an email field only for signed-out users when the dislike-form preference is
 * SHOW, and a description textarea. bindListItem fills these rows and registers their warning
 * views by row id. onTextChange and onFocusChange store typed values and toggle inline errors
 * through enableDisableError. sendAction runs isValid, which shows the first failing error. On
 * success it marks loading and posts the email and feedback to the repository with success and
 * failure handler objects. A back press logs a skip event with the article permalink.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.util.ArticleFeedbackFormOnDislike
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.utils.ZDPContentData
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.kb.utils.KBUtilProvider
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class ArticleFeedbackBinder(var c: Context): ZDPortalEditListBinder(c) {

    private val kbRepository = KBAPIRepo.getInstance(c)
    private var articleId = "-1"
    private var articleLocale = KBUtilProvider.getInstance().getLocale(context)
    private var articleTitle: String? = null
    var articlePermalink: String? = null
    /**
     * These ids are the rows' uniqueId values and the recordId that the text and focus callbacks
     * receive.
     */
    private val headerField = "1"
    private val emailFieldId = "2"
    private val descFieldId = "3"

    /**
     * Both start as empty strings and change only in onTextChange.
     */
    private var currentEmail: String? = ""
    private var currentDesc: String? = ""
    /**
     * A description of 255 or more characters is rejected: 254 passes, 255 shows the length error.
     */
    private val DESC_LIMIT = 255

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        val content = data.data as? ZDPContentData
        items.forEach {
            when (it.key) {
                "zpmandatorylabel" -> {
                    // Every row that has a mandatory label shows it with an asterisk.
                    it.setHide(false)
                    it.setData("*")
                }
                "zpeditfield" -> {
                    if(data.uniqueId == descFieldId) {
                        val placeHolder = deskCommonUtil.getString(context, R.string.DeskPortal_Label_content_hint)
                        val fieldValue = currentDesc
                        it.setData(fieldValue, placeHolder, false)
                    } else if (data.uniqueId == emailFieldId) {
                        val placeHolder = deskCommonUtil.getString(context, R.string.DeskPortal_Label_email)
                        val fieldValue = currentEmail
                        it.setData(fieldValue, placeHolder)
                    }
                }
                "zplabel" -> it.setData(content?.displayLabel)
                "warningHolder" -> {
                    // Warning views are stored under the row's uniqueId, the same id later passed
                    // to enableDisableError.
                    errorViewHolderMap.put(data.uniqueId, it)
                }
                "zpwarning" -> {
                    errorViewMap.put(data.uniqueId, it)
                }
                "zpFeedbackTemplateImage" -> {
                    // The dark-theme drawable is picked when the dark theme is on.
                    val drawable = deskCommonUtil.getDrawable(context,
                        if (deskCommonUtil.isDarkTheme()) com.zoho.desk.asap.kb.R.drawable.zdp_ic_feedback_dark else com.zoho.desk.asap.kb.R.drawable.zdp_ic_feedback)
                    it.setImageData(null, drawable)
                }
                "zpSadEmojiImage" -> {
                    val drawable = deskCommonUtil.getDrawable(context, com.zoho.desk.asap.kb.R.drawable.zdp_ic_sad_emoji)
                    it.setImageData(null, drawable)
                }
                "zpTemplateTitle" -> {
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_article_feedback_title))
                }
                "zpTemplateDescription" -> {
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_article_feedback_desc))
                }
            }
        }
        return items
    }

    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        val formData = ArrayList<ZPlatformContentPatternData>()
        // The template header row always comes first.
        formData.add(ZPlatformContentPatternData(headerField, ZDPContentData(headerField, "", "zpTemplateHolder"), "zpTemplateHolder"))
        // The email row is added only when the user is signed out and the preference equals the
        // SHOW key. isValid checks the email under the same condition.
        if(prefUtil.isUserSignedIn().not() && prefUtil.showFeedbackFormOnDislike() == ArticleFeedbackFormOnDislike.SHOW.getKey()) {
            formData.add(
                ZPlatformContentPatternData(
                    emailFieldId,
                    ZDPContentData(emailFieldId, deskCommonUtil.getString(context, R.string.DeskPortal_Label_email), "Text"),
                    "Text"
                )
            )
        }
        formData.add(
            ZPlatformContentPatternData(
                descFieldId,
                ZDPContentData(descFieldId, deskCommonUtil.getString(context, R.string.DeskPortal_Label_Description), "Textarea"),
                "Textarea"
            )
        )
        onSuccess.invoke(formData)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, editListUIHandler, navigationHandler)
        // A null bundle throws here, so a bundle is required. The default "-1" applies only when
        // the key is absent, and later lines can use bundle without a null check.
        articleId = bundle?.getString("articleIdFrmDetails", "-1")!!
        bundle.getString("articleLocale")?.let { articleLocale = it }
        bundle.getString("articleTitle")?.let { articleTitle = it }
        bundle.getString("articlePermalink")?.let { articlePermalink = it }
        onSuccess.invoke()
        setScreenTitle(deskCommonUtil.getString(context, com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_feedback_title))
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
    }

    override fun onBackKeyPressed() {
        // The skip event fires before the base class handles the back press.
        triggerAnEvent(ZDPEvents.EventName.KB_FEEDBACK_SKIP, ZDPEvents.EventScreen.ARTICLE_FEEDBACK, null, articlePermalink)
        super.onBackKeyPressed()
    }

    override fun onFocusChange(recordId: String, fieldName: String, isInFocus: Boolean) {
        super.onFocusChange(recordId, fieldName, isInFocus)
        when(recordId) {
            emailFieldId -> {
                // While the field has focus, no error is shown. On blur, the invalid-email error
                // appears only if currentEmail fails validation.
                enableDisableError(
                    emailFieldId,
                    deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_invalid_email),
                    isInFocus || deskCommonUtil.isValidEmail(currentEmail)
                )
            }
            descFieldId -> {
                // On blur, an empty description shows the "feedback empty" error.
                enableDisableError(
                    descFieldId,
                    deskCommonUtil.getString(context, com.zoho.desk.asap.kb.R.string.DeskPortal_Errormsg_feedback_empty),
                    isInFocus || !TextUtils.isEmpty(currentDesc)
                )
            }
        }
    }

    override fun onTextChange(recordId: String, fieldName: String, textValue: String?) {
        super.onTextChange(recordId, fieldName, textValue)
        when(recordId) {
            emailFieldId -> {
                // The email is only stored while typing and is checked on blur and in isValid.
                currentEmail = textValue
            }
            descFieldId -> {
                // Both checks run on every keystroke for the same field, the empty check first.
                // For example, 300 characters passes the first and fails the second, because 300
                // is not below 255.
                enableDisableError(
                    descFieldId,
                    deskCommonUtil.getString(context, com.zoho.desk.asap.kb.R.string.DeskPortal_Errormsg_feedback_empty),
                    !TextUtils.isEmpty(textValue)
                )
                enableDisableError(
                    descFieldId,
                    deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_content_length_exceeds),
                    textValue!!.length < DESC_LIMIT
                )
                // The value is stored after the checks, so isValid and sendAction see the latest
                // text.
                currentDesc = textValue
            }
        }
    }

    override fun sendAction() {
        super.sendAction()
        if(isValid()) {
            // Loading is flagged and the top bar re-rendered before the request, then the loader
            // is shown.
            isdataloading = true
            uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
            showLoader()
            val payload = HashMap<String, String>()
            // The email is sent even when its row was never shown, carrying whatever currentEmail
            // holds.
            payload["email"] = currentEmail!!
            payload["feedback"] = currentDesc!!
            kbRepository.articleFeedback(
                articleId,
                articleLocale,
                payload,
                FeedbackSendSuccessHandler(this),
                FeedbackSendFailureHandler(this)
            )
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one error is shown per send.
     * The email check applies only under the same condition that adds the email row.
     */
    private fun isValid(): Boolean {
        if (prefUtil.showFeedbackFormOnDislike() == ArticleFeedbackFormOnDislike.SHOW.getKey()
            && !prefUtil.isUserSignedIn() && !deskCommonUtil.isValidEmail(currentEmail)) {
            enableDisableError(emailFieldId, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_invalid_email), false)
            return false
        } else if (TextUtils.isEmpty(currentDesc?.trim())) {
            enableDisableError(descFieldId, deskCommonUtil.getString(context, com.zoho.desk.asap.kb.R.string.DeskPortal_Errormsg_feedback_empty), false)
            return false
        } else if (currentDesc!!.length >= DESC_LIMIT) {
            enableDisableError(descFieldId, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_content_length_exceeds), false)
            return false
        }
        return true
    }
}
