package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList

/**
 * This is the base for related-article lists, and subclasses supply fetchRelatedArticles.
 * onArticleClicked runs before navigation starts. onLoaded runs after each delivery of list data,
 * whether fetched or reused.
 */
abstract class RelatedArticlesBaseBinder(
    c: Context,
    val onArticleClicked: () -> Unit = {},
    val onLoaded: () -> Unit = {}
) : ZDPortalListBinder(c) {

    var lastArticlePattern: String? = null
    var selectedArticle: KBArticle? = null

    override fun initialize(
        savedInstanceState: Bundle?,
        onFetchSuccess: Function0<Unit>,
        onFetchFail: Function1<ZPlatformUIProtoConstants.ZPUIStateType, Unit>,
        zListUIHandler: ZPlatformOnListUIHandler,
        zPlatformOnNavigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(savedInstanceState, onFetchSuccess, onFetchFail, zListUIHandler, zPlatformOnNavigationHandler)
        // Success is reported at once, with no fetch here. Items are loaded later through
        // getZPlatformListData.
        onFetchSuccess.invoke()
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        currentListItems: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // Data that is not a KBArticle leaves the title fields null.
        val item = (data.data as? KBArticle)

        currentListItems.forEach {
            when (it.key) {
                "zpDescription" -> {
                    it.setData(item?.title)
                }
                "zpIcon", "zparticleicon" -> {
                    // Both icon keys always get the same file drawable, whatever the article.
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_file), null, null)
                }
                "zparticledescription" -> {
                    it.setData(item?.title)
                }
            }
        }
        return currentListItems
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // The article is stored before dispatching so that getBundle can read its id and title.
        selectedArticle = (data as ZPlatformContentPatternData).data as KBArticle

        when (actionKey) {
            "openArticleDetail", "zpRelatedArticleClicked" -> {
                onArticleClicked.invoke()
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add()
                        .passData(getBundle(actionKey)).build()
                )
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)

        when (actionKey) {
            "openArticleDetail", "zpRelatedArticleClicked" -> {
                bundle.putString("articleId", selectedArticle?.id)
                bundle.putString("articleTitle", selectedArticle?.title)
                bundle.putBoolean("isHideSideMenu", isHideSideMenu)
            }
        }
        return bundle
    }

    override fun getZPlatformListData(
        onZPlatformListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onZPlatformListFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        pattern: String?,
        isRefresh: Boolean
    ) {
        // A fetch runs when searching, when no items are held, or on refresh. Otherwise the
        // current items are delivered again without fetching.
        if (pattern != null || currentListData.isEmpty() || isRefresh) {
            fetchRelatedArticles(
                pattern,
                { articlesList ->
                    val listData = ArrayList<ZPlatformContentPatternData>()
                    // A response with null data is still delivered as an empty success list.
                    articlesList.data?.forEach { article ->
                        listData.add(ZPlatformContentPatternData(article.id, article))
                    }
                    onZPlatformListSuccess(listData)
                    onLoaded()
                },
                { onZPlatformListFail(ZPlatformUIProtoConstants.ZPUIStateType.noData) }
            )
        } else {
            onZPlatformListSuccess(currentListData)
            onLoaded()
        }
    }


    abstract fun fetchRelatedArticles(
        searchQuery: String?,
        onSuccess: (KBArticlesList) -> Unit,
        onFail: (ZDPortalException) -> Unit
    )
}
