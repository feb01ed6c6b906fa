/*
 * Callback for article search results that renders a result only while its search key equals the
 * binder's current search string.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ArticleSearchResultHandler(
    private val binder: ArticlesListBinder,
    private val onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val onError: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
): (List<KBArticleEntity>, Boolean, Boolean, String?) -> Unit {
    override fun invoke(entity: List<KBArticleEntity>, hasMore: Boolean, isFromCache: Boolean, searchKey: String?) {
        // Results of an outdated search are ignored
        if(binder.searchString == searchKey) {
            // Keys are compared by string equality. A null key matches only while the search
            // string is also null.
            binder.checkAndRenderList(entity, hasMore, isFromCache, onSuccess, onError)
        }
    }
}
