/*
 * Success callback for recent articles. It rebuilds the binder's recent-articles rows and then
 * leaves the dispatcher group. The cache flag is ignored.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.kb.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.asap.common.R as CommonR

internal class RecentArticlesResultHandler(
    private val binder: CategoriesListBinder,
    private val group: ASAPDispatcherGroup
) : (List<KBArticleEntity>, Boolean, Boolean) -> Unit {
    override fun invoke(entity: List<KBArticleEntity>, hasMore: Boolean, isCachedData: Boolean) {
        // Old rows are dropped first, so each call leaves exactly one recent section.
        binder.recentArticlesData.clear()
        // The header row uses id "0", distinct from the popular section's "1".
        binder.recentArticlesData.add(
            ZPlatformContentPatternData(
                "0",
                binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Helpcenter_articles_recent_articles),
                "zpSectionHeaderPattern"
            )
        )
        // Article rows come from getAsDataList, which also receives the more-available flag.
        binder.recentArticlesData.addAll(binder.getAsDataList(entity, hasMore))
        // A trailing show-more row keyed "recentArticles" is added only when hasMore is true.
        if (hasMore) binder.recentArticlesData.add(
            ZPlatformContentPatternData(
                "recentArticles",
                binder.deskCommonUtil.getString(binder.context, CommonR.string.DeskPortal_Label_show_more),
                "zpShowMorePattern"
            )
        )
        // The group is left last, so waiting work starts only once the recent rows are in place.
        group.leave()
    }
}
