/*
 * Turns one widget and its list of knowledge base articles or community topics into rows for a
 * platform list, fills each row's views and turns taps into navigation. getZPlatformListData
 * builds the rows: an optional header, one row per entity, and a show-more row at position five.
 * bindListItem picks the views to fill from the type of each row's data. doPerform reads the
 * tapped row's entity, or for show-more the widget type, and builds a Bundle for navHandler. The
 * constructor's widgetEntity and entities are the only state, and every method reads them.
 */
package com.zoho.desk.asap.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.entities.ZDPWidgetEntity
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Entities of any type other than KBWidgetsArticleEntity or WidgetTopicEntity produce no row.
 */
class WidgetListBinder(c: Context, val widgetEntity: ZDPWidgetEntity?, val entities: List<Any>?) : ZDPortalListBinder(c) {

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        keyword: String?,
        noNet: Boolean
    ) {

        val patternDataList: ArrayList<ZPlatformContentPatternData> = arrayListOf()

        // A header is added only when widgetId is non-null and showName is exactly true, so a null
        // showName hides it.
        val headerWidget =
            if (widgetEntity?.widgetId != null && widgetEntity.showName == true) widgetEntity else null

        headerWidget?.let {
            // The row carries the widget name as a String, which bindListItem writes into
            // zpSectionHeaderTitle. If the name is null, no bind branch matches and the header
            // stays empty.
            patternDataList.add(
                ZPlatformContentPatternData(
                    widgetEntity?.widgetId!!,
                    widgetEntity?.name,
                    "defaultWidgetHeader"
                )
            )
        }

        entities?.let {
            it.forEachIndexed { index, entity ->

                // The sixth entry is replaced by a "show more" row
                if (index == 5) {
                    // The row id is the widget's rowId as text, and the data is the localized
                    // show-more label, which bindListItem writes into zpShowMoreLabel.
                    patternDataList.add(
                        ZPlatformContentPatternData(
                            widgetEntity?.rowId.toString(),
                            deskCommonUtil.getString(context, R.string.DeskPortal_Label_show_more),
                            "zpShowMoreLabel"
                        )
                    )
                } else {
                    // At most one of these casts succeeds, and an entity that matches neither
                    // still uses up its index.
                    val article = entity as? KBWidgetsArticleEntity
                    val topic = entity as? WidgetTopicEntity
                    // Only the final entity of a list of five or fewer gets the last-item pattern.
                    // For example, with 4 entities index 3 becomes defaultWidgetLastItem, while
                    // with 8 entities index 7 stays defaultWidgetItem. The null fallbacks never
                    // apply because entities is non-null inside this let.
                    val isLast = if (index == (entities?.size?.minus(1) ?: 0)) {
                        if ((entities?.size ?: 0) > 5) "defaultWidgetItem" else "defaultWidgetLastItem"
                    } else {
                        "defaultWidgetItem"
                    }

                    // An article with a null id uses its rowId as text for the row id.
                    article?.let { patternDataList.add(ZPlatformContentPatternData(it.id ?: it.rowId.toString(), it, isLast)) }
                    topic?.let { patternDataList.add(ZPlatformContentPatternData(it.id, it, isLast)) }

                }

            }
        }
        // This always succeeds synchronously, with an empty list if there is no header and no
        // entities. onFail is never called.
        onListSuccess.invoke(patternDataList)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {

        // The row data decides which views are set, and views whose keys match no case keep their
        // existing state.
        when (val obj = data.data) {
            is KBWidgetsArticleEntity -> {
                items.forEach {
                    when (it.key) {
                    "zparticledescription" -> {
                        it.setData(obj.title)
                    }
                    "zparticleicon" -> {
                        it.setImageData(
                            null,
                            deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_file)
                        )
                    }
                }

                }
            }

            is WidgetTopicEntity -> {
                items.forEach {
                    when (it.key) {
                        "zparticledescription" -> {
                            it.setData(obj.subject)
                        }
                        "zparticleicon" -> {
                            it.setImageData(
                                null,
                                deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_file)
                            )
                        }
                    }
                }
            }

            is String -> {
                // String data is either the show-more label or the header name, and the pattern
                // key tells them apart.
                val viewData = if (data.patternKey == "zpShowMoreLabel"){
                    // If the layout has no matching view, the items are returned unchanged.
                    items.find { it.key == "zpShowMoreLabel" } ?: return items
                }
                    else{
                    items.find { it.key == "zpSectionHeaderTitle" } ?: return items
                    }
                viewData.setData(data.data as? String)
            }
        }

        return items
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // The superclass is initialized first, and then success is reported at once because no
        // data has to load before the list is requested.
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        onSuccess.invoke()
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {

        when(actionKey) {

            "openDefaultWidgetItem" -> {
                // The screen defaults to article detail. A topic switches it to community topic
                // detail and also passes the whole topic as Gson JSON. An item of any other type
                // sends only the default screen key.
                val item = (data as? ZPlatformContentPatternData)?.data
                val bundle = Bundle()
                var asapScreenKey = "kbArticleDetailScreen"
                when (item) {
                    is KBWidgetsArticleEntity -> {
                        bundle.putString("articleId", item.id)
                        bundle.putString("articleTitle", item.title)
                        bundle.putString("currentModuleId", ZDPCommonConstants.KB_ID)
                    }
                    is WidgetTopicEntity -> {
                        bundle.putString("communityTopicId", item.id)
                        bundle.putString("topicSubject", item.subject)
                        bundle.putString("currentModuleId", ZDPCommonConstants.COMMUNITY_ID)
                        bundle.putString("topicData",gson.toJson(item))
                        asapScreenKey = "communityTopicDetailScreen"
                    }
                }
                bundle.putString("asapScreenKey", asapScreenKey)
                // Each item tap goes through the drawer navigation screen, which gets the target
                // screen from asapScreenKey.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .setNavigationKey("asapDrawerNavigationScreen")
                        .passData(bundle)
                        .add().build()
                )
            }

            "openArticleDetail" -> {
                // This builds the same bundle and navigation as openDefaultWidgetItem.
                val item = (data as? ZPlatformContentPatternData)?.data
                val bundle = Bundle()
                var asapScreenKey = "kbArticleDetailScreen"
                when (item) {
                    is KBWidgetsArticleEntity -> {
                        bundle.putString("articleId", item.id)
                        bundle.putString("articleTitle", item.title)
                        bundle.putString("currentModuleId", ZDPCommonConstants.KB_ID)
                    }
                    is WidgetTopicEntity -> {
                        bundle.putString("communityTopicId", item.id)
                        bundle.putString("topicSubject", item.subject)
                        bundle.putString("currentModuleId", ZDPCommonConstants.COMMUNITY_ID)
                        bundle.putString("topicData",gson.toJson(item))
                        asapScreenKey = "communityTopicDetailScreen"
                    }
                }
                bundle.putString("asapScreenKey", asapScreenKey)

                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .setNavigationKey("asapDrawerNavigationScreen")
                        .passData(bundle)
                        .add().build()
                )
            }

            "zpShowMoreActionClicked"->{
                val bundle = Bundle()
                // The widget type decides the target list screen and list filter. RECENT_TOPICS
                // sets only the screen, so no listType is passed. An unmatched or null type keeps
                // the article detail key and sends no listType.
                var listType:String?=null
                // Unknown widget types fall back to the article detail screen key
                var asapScreenKey:String?="kbArticleDetailScreen"
                when (widgetEntity?.type) {

                    "RECENT_ARTICLES" -> {
                        listType = "recentArticles"
                        asapScreenKey = "kbArticleListScreen"
                    }

                    "POPULAR_TOPICS" -> {
                        listType = "mostPopularTopics"
                        asapScreenKey = "communityTagsTopicListScreen"
                    }

                    "RECENT_TOPICS" ->{
                        asapScreenKey = "communityTagsTopicListScreen"
                    }

                    "COMMUNITY_ANNOUNCEMENTS" -> {
                        listType = "ANNOUNCEMENT"
                        asapScreenKey = "communityTagsTopicListScreen"

                    }

                    "MOST_VIEWED_ARTICLES" -> {
                        listType = "mostViewedArticles"
                        asapScreenKey = "kbArticleListScreen"
                    }
                    "MOST_DISCUSSED_TOPICS" -> {
                        listType = "mostDiscussedTopics"
                        asapScreenKey = "communityTagsTopicListScreen"
                    }

                    "MOST_LIKED_ARTICLES" -> {
                        listType = "popularArticles"
                        asapScreenKey = "kbArticleListScreen"
                    }

                    "STICKY_POSTS" -> {
                        listType = "stickyPosts"
                        asapScreenKey = "communityTagsTopicListScreen"
                    }
                }
                // The listType extra is written only when a case above assigned it.
                listType?.let { bundle.putString("listType", it) }
                bundle.putString("asapScreenKey", asapScreenKey)
                // Because let is called without a safe call, screenTitle is written even when the
                // name is null, with a null value.
                widgetEntity?.name.let { bundle.putString("screenTitle", it) }


                // Unlike the item actions, this sets no navigation key and passes only the bundle
                // with asapScreenKey, listType and screenTitle.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .add()
                        .passData(bundle)
                        .build()
                )
            }
            else -> super.doPerform(actionKey, data)
        }
    }
}
