/*
 * Turns a portal exception into a message and shows it as a toast; nothing shows if no message
 * comes back or no UI handler is set.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException

internal class ArticleErrorToaster(
    private val binder: ArticleDetailsBinder,
) : (ZDPortalException) -> Unit {

    override fun invoke(error: ZDPortalException) {
        binder.zdpCommonUtil.checkAndGetErrorMsg(error, -1)?.let { msg ->
            binder.uiHandler?.showToast(msg)
        }
    }

}
