/*
 * Success callback for the articles list. It passes the page, its more-available flag and its
 * cache flag straight to the binder's checkAndRenderList, together with both callbacks. Unlike the
 * search callback, it applies no search-key check, so every result it receives is rendered.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ArticlesListSuccessHandler(
    private val binder: ArticlesListBinder,
    private val onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val onError: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
): (List<KBArticleEntity>, Boolean, Boolean) -> Unit {
    override fun invoke(entity: List<KBArticleEntity>, hasMore: Boolean, isCachedData: Boolean) {
        binder.checkAndRenderList(entity, hasMore, isCachedData, onSuccess, onError)
    }
}
