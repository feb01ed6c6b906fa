/*
 * Replaces the binder's list with a loaded KBArticlesList, hands the list to the callback, then
 * signals onLoaded.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class RelatedArticlesLoadHandler(
    private val binder: RelatedArticlesBaseBinder,
    private val callback: (Any) -> Unit
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // A null result or empty data leaves the list untouched and calls neither the callback nor
        // onLoaded.
        val list = any as KBArticlesList?
        list?.data?.takeIf { it.isNotEmpty() }?.let { articles ->
            binder.apply {
                currentListData.clear()
                articles.forEach {
                    currentListData.add(ZPlatformContentPatternData(it.id, it))
                }
                lastArticlePattern?.let {
                    // last() cannot fail here because the list was just filled with at least one
                    // article.
                    currentListData.last().patternKey = it
                }
                callback.invoke(currentListData)
                onLoaded()
            }
        }
    }
}
