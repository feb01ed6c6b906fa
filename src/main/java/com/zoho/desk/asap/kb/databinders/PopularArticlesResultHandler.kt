/*
 * Success callback for popular articles. It rebuilds the binder's popular-articles rows and then
 * leaves the dispatcher group. The cache flag is not used.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.kb.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.asap.common.R as CommonR

internal class PopularArticlesResultHandler(
    private val binder: CategoriesListBinder,
    private val group: ASAPDispatcherGroup
) : (List<KBArticleEntity>, Boolean, Boolean) -> Unit {
    override fun invoke(entity: List<KBArticleEntity>, hasMore: Boolean, isCachedData: Boolean) {
        // Clearing first makes a repeated call replace the section rather than append to it.
        binder.popularArticlesData.clear()
        // The header row uses id "1", while the recent section's header uses "0".
        binder.popularArticlesData.add(
            ZPlatformContentPatternData(
                "1",
                binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Helpcenter_articles_popular_articles),
                "zpSectionHeaderPattern"
            )
        )
        // The converted articles follow the header in the order getAsDataList returns them.
        binder.popularArticlesData.addAll(binder.getAsDataList(entity, hasMore))
        // A show-more row keyed "popularArticles" is appended only when the server reports more.
        if (hasMore) binder.popularArticlesData.add(
            ZPlatformContentPatternData(
                "popularArticles",
                binder.deskCommonUtil.getString(binder.context, CommonR.string.DeskPortal_Label_show_more),
                "zpShowMorePattern"
            )
        )
        // The group is left only after the rows are complete, so whatever waits on it sees the
        // finished section.
        group.leave()
    }
}
