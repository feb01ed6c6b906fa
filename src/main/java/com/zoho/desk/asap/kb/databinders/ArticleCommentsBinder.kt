/*
 * Shows the comments of one knowledge-base article as a list. initialize reads the article id and
 * locale from the bundle, reports success, then sets the title and renders the three screen
 * segments. getZPlatformListData either replays the rows already held in currentListData or asks
 * the KB repository for a page of comments starting at fromIdx. It passes this binder to the
 * success and error handler objects. bindListItem then fills each row's views from an
 * ArticleComment, matching on view key.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ArticleComment
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.kb.utils.ArticleCache
import com.zoho.desk.asap.kb.utils.KBUtilProvider
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class ArticleCommentsBinder(c: Context): ZDPortalListBinder(c, ZDPCommonConstants.KB_ID) {

    /**
     * Stays "-1" unless the bundle supplies "articleIdFrmDetails" in initialize.
     */
    private var articleId = "-1"
    /**
     * Device default locale, replaced only when the bundle carries "articleLocale".
     */
    private var articleLocale = KBUtilProvider.getInstance().getLocale(context)
    private val kbRepository = KBAPIRepo.getInstance(c)

    /**
     * Load-more requests are dropped while this is false. It starts false and nothing in this
     * class sets it, so paging depends on outside code, such as the handlers that receive this
     * binder.
     */
    var isLoadMoreAvailable: Boolean = false
    var currentException: ZDPortalException? = null

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Rows whose data is not an ArticleComment are returned unchanged.
        val comment = data.data as? ArticleComment
        if (comment != null) {
            items.forEach {
                when(it.key) {
                    "zpcreatorname" ->
                        it.setData(comment.commenter?.name)
                    "zpcreatedtime" -> {
                        // The raw commentedTime is first converted for display, and the result is
                        // then formatted as a full date.
                        val date = deskCommonUtil.getDisplayTime(context, comment.commentedTime)
                        it.setData(deskCommonUtil.getFullDisplayDate(context, date))
                    }
                    "zpUserImage" ->
                        it.setImageData(deskCommonUtil.getPlaceHolderText(comment.commenter?.name), null, comment.commenter?.photoURL)
                    "zpcomment" -> {
                        // Only the "plainText" content type is set as text; any other type,
                        // including null, is rendered through a web view.
                        if ("plainText" == comment.getContentType())
                            it.setData(comment.getContent(), null, false)
                        else {
                            // Make sure the shared instance exists before it is used
                            if (ArticleCache.instance == null) {
                                ArticleCache.instance = ArticleCache()
                            }
                            // Every rich comment shares the web style taken from ArticleCache.
                            it.setWebViewDataBridge(ZDPortalWebViewBinder(context, comment.getContent(), false, false, ArticleCache.getWebStyle(context)))
                        }
                    }
                }
            }
        }
        return items
    }

    override fun getLoadMoreOffset(): Int {
        return 50
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        lastRecordId: String?,
        isLoadMore: Boolean
    ) {
        // A first load that already has rows reuses them without a network call. An empty list
        // falls through to a fetch.
        if(!isLoadMore && !currentListData.isEmpty()){
            onListSuccess.invoke(currentListData)
            return
        }
        // A load-more with no further pages returns without calling onListSuccess or onFail.
        if (isLoadMore && !isLoadMoreAvailable) return
        kbRepository.getArticleComments(
            articleId,
            articleLocale,
            fromIdx,
            ArticleCommentsSuccessHandler(this, onListSuccess, onFail),
            ArticleCommentsErrorHandler(this, onFail)
        )
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        bundle?.getString("articleIdFrmDetails")?.let { articleId = it }
        bundle?.getString("articleLocale")?.let { articleLocale = it }
        // Success is reported before the title is set and the segments are rendered.
        onSuccess.invoke()
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Label_comments)
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
    }

    override fun retryAction() {
        super.retryAction()
        // After the base retry, the UI handler is asked to refresh.
        uiHandler?.refresh()
    }
}
