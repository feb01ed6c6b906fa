/*
 * Shows up to five sticky topics of one category as article rows. The rows come either from
 * cachedList or from a communityRepository request that asks for one more than the page size, with
 * TopicsListUpdater as the success callback. renderArticles turns the entities into content
 * pattern rows and uses the extra item only to tell onHasMore whether more exist. When nothing
 * more remains, it gives the last shown row a distinct pattern.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class ArticlesListBinder(c: Context,
                         private val categId: String?,
                         private val shouldHideSideMenu: Boolean,
                         onArticleClicked: TopicDetailsPlayToggle,
                         private val onHasMore: TopicShowMoreToggle?) : TopicListBinder(c, onArticleClicked) {

    /**
     * When set, getZPlatformListData renders from this list and makes no network request.
     */
    var cachedList: List<TopicEntity>? = null

    /**
     * Rows shown per load; requests ask for pageSize + 1 so that a sixth item can signal that more
     * topics exist.
     */
    private val pageSize = 5

    override fun getLoadMoreOffset(): Int {
        return 25
    }

    override fun initialize(path: Bundle?,
                            onSuccess: () -> Unit,
                            onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
                            listUIHandler: ZPlatformOnListUIHandler,
                            navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(path, onSuccess, onFail, listUIHandler, navigationHandler)
        // Assigned after super.initialize, so it takes precedence over anything set there.
        isHideSideMenu = shouldHideSideMenu
        // Success is reported at once, before any data is loaded, and then the list segment is
        // rendered.
        onSuccess.invoke()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        list: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Data that is not a TopicEntity yields null, so the description is set to null while the
        // icon still gets the fixed file drawable.
        val entity = data.data as? TopicEntity
        list.forEach {
            when (it.key) {
                "zparticledescription" -> it.setData(entity?.subject) // No I18N
                "zparticleicon" -> it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_file), null) // No I18N
            }
        }
        return list
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        searc: String?,
        ib: Boolean
    ) {
        val finalList = arrayListOf<ZPlatformContentPatternData>()
        // A cached list is rendered directly; otherwise sticky topics are fetched starting at
        // fromIdx.
        cachedList?.let {
            renderArticles(it, finalList, onListSuccess)
        } ?: run {
            communityRepository.getTopics(
                categId = categId,
                isSticky = true,
                topicType = null,
                from = fromIdx,
                limit = pageSize + 1,
                onSuccess = TopicsListUpdater(this, finalList, onListSuccess),
                onFailure = IgnoreErrorHandler
            )
        }
    }

    internal fun renderArticles(list: List<TopicEntity>,
                                finalList: ArrayList<ZPlatformContentPatternData>,
                                onRendered: (ArrayList<ZPlatformContentPatternData>) -> Unit) {
        // Only the first pageSize entities become rows, keyed by topic id; for example, six
        // fetched topics give five rows.
        list.take(pageSize).forEach {
            finalList.add(
                ZPlatformContentPatternData(
                    it.id,
                    it
                )
            )
        }
        // Five or fewer items mean the last row is the real end, so it gets the end pattern; an
        // empty list leaves nothing to mark.
        if (list.size <= pageSize) {
            finalList.lastOrNull()?.apply {
                patternKey = "lastArticlePattern" // No I18N
            }
        }
        // With six fetched onHasMore gets true; with five or fewer it gets false.
        onHasMore?.invoke(list.size > pageSize)
        onRendered.invoke(finalList)
    }
}
