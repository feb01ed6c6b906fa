/*
 * Finds knowledge-base articles related to the text typed into a ticket form. onTextChange records
 * the text. For non-blank text it starts a delayed search on the IO dispatcher; for blank text it
 * clears the shown results. In both cases it reports the changed text back through the navigation
 * handler. fetchRelatedArticles runs the actual global search.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class TicketRelatedArticlesBinder(context: Context, deptId: String) :
    RelatedArticlesBaseBinder(context) {

    override fun fetchRelatedArticles(s: String?, onSuccess: (KBArticlesList) -> Unit, onFailure: (ZDPortalException) -> Unit) {
        // Null or blank text sends no request, so neither callback is called.
        if (!s.isNullOrBlank()) {
            isHideSideMenu = true
            val requestParams = HashMap<String, String>()
            // Asks for the first 5 solution articles that match the text, in the KB locale.
            requestParams["from"] = "1"
            requestParams["limit"] = "5"
            requestParams["searchModule"] = "SOLUTIONS"
            requestParams["searchStr"] = s!!
            val kbLocaleToSend = DeskCommonUtil.getInstance().getKBLocaleToSend(context)
            requestParams["locale"] = kbLocaleToSend
            DeskBaseAPIRepository.getInstance(context).globalSearch(
                GlobalSearchCallbackImpl(
                    onFailure, s, this, onSuccess,
                ), requestParams
            )
        }
    }

    override fun getDiffUtil(): ZPlatformDiffUtil {
        return ContentPatternDiffUtil(this)
    }

    override fun onTextChange(recordId: String, fieldName: String, s: String?) {
        searchString = s
        // Whitespace-only text becomes null here, the same as no text.
        val safeSearchString = s?.takeIf { !it.isBlank() }
        // A blank search text clears the shown results instead of searching
        if (safeSearchString == null || CoroutineScope(
                Dispatchers.IO + SupervisorJob()
            ).launch {
                DelayedSearchCoroutine(
                    this@TicketRelatedArticlesBinder,
                    safeSearchString
                ).invoke()
            } == null
        ) {
            oldListData.clear()
            currentListData.clear()
            uiHandler?.clearData()
        }
        // Runs for every change, blank or not, and passes the raw text under "changedTxt".
        navHandler?.setResult(
            "navigateToKBArticle",
            Bundle().apply { putString("changedTxt", s) })

    }
}
