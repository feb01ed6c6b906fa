/*
 * Supplies the title, message and button labels of an alert dialog from its argument bundle, and
 * sends the caller a result naming the tapped button. initialize keeps the bundle, reads the
 * title, the message and an optional positive label, then asks for the container segment and
 * reports success. bindItems later writes those values into view items matched by either the
 * platform key or a literal alias. doPerform copies the stored arguments into a result bundle,
 * adds "alertRes" for the two button actions, and finishes through the navigation handler under
 * reqKey. So initialize must run before bindItems or doPerform can see any caller data.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.binder.core.uiConstants.ZPlatformAlertDialog
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * This class serves to deliver the required data and handle corresponding actions for user interactions (such as button clicks) in the UI of the alert dialog, facilitating its essential functionality.
 */

class AlertDialogBinder(c: Context) : ZDPortalDetailsBinder(c) {

    /**
     * Stays null until initialize reads "alertTitle"; a null or empty title leaves the title item
     * exactly as the layout supplied it.
     */
    private var alertTitle: String? = null
    private var alertMessage: String? = null
    /**
     * Localised OK label, replaced in initialize only when the bundle carries
     * "alertPositiveButton"; the cancel label below has no override.
     */
    private var positiveButtonText: String =
        deskCommonUtil.getString(context, R.string.DeskPortal_Options_ok)
    private val negativeButtonText: String =
        deskCommonUtil.getString(context, R.string.DeskPortal_Options_cancel)
    /**
     * Kept so that doPerform can hand every original key back to the caller next to the button
     * result.
     */
    private var arguments: Bundle? = null

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.forEach {
            val value = when (it.key) {
                ZPlatformAlertDialog.TITLE.key, "dialogTitle" -> {
                    // Only a non-empty title unhides the item; otherwise return@forEach skips
                    // setData, so the item keeps its default hidden state and data.
                    if (alertTitle?.isNotEmpty() == true) {
                        it.setHide(false)
                        alertTitle
                    } else {
                        return@forEach
                    }
                }
                ZPlatformAlertDialog.MESSAGE.key, "dialogMessage" -> {
                    // Set even when null, unlike the title.
                    alertMessage
                }
                ZPlatformAlertDialog.NEGATIVE_BUTTON.key, "zpCancel" -> {
                    negativeButtonText
                }
                ZPlatformAlertDialog.POSITIVE_BUTTON.key, "zpOk" -> {
                    positiveButtonText
                }

                else -> return@forEach
            }
            it.setData(value)
        }
        return items
    }

    /**
     * Every action key finishes the dialog with a result, but only the two button actions add
     * "alertRes". For example, "zpCancelClick" yields alertRes = "zdp_alert_cancel".
     */
    override fun doPerform(actionKey: String, extraData: ZPlatformPatternData?) {
        super.doPerform(actionKey, extraData)
        // Prepare the result bundle to pass back to the caller.
        val resultData = Bundle().apply {
            // Copy all the original arguments.
            putAll(arguments)
            // Add a specific key to indicate which button was clicked.
            when (actionKey) {
                ZPlatformAlertDialog.NEGATIVE_BUTTON.key, "zpCancelClick" ->
                    putString("alertRes", "zdp_alert_cancel")

                ZPlatformAlertDialog.POSITIVE_BUTTON.key, "zpOkClick" ->
                    putString("alertRes", "zdp_alert_ok")
            }
        }

        navHandler?.let { navHandler ->
            navHandler.setResultAndFinish(reqKey, resultData)
        }
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // Reports a fixed header record with id "1" at once; nothing is fetched and onFail is
        // never called.
        onHeaderSuccess.invoke(ZPlatformContentPatternData("1", "data"))
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        this.arguments = arguments
        arguments?.let {
            alertTitle = it.getString("alertTitle")
            alertMessage = it.getString("alertMsg")
            // The Elvis operator keeps the localised OK label when the key is absent.
            positiveButtonText = it.getString("alertPositiveButton") ?: positiveButtonText
        }
        // The container is the only segment this dialog renders, and success is reported only
        // after the render request.
        detailUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        onSuccess.invoke()
    }
}
