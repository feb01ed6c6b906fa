/*
 * Passes the binder's current content data to onContent when invoked; throws if that data is still
 * null.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ArticleContentNotifier(
    private val binder: ArticleDetailsBinder,
    private val onContent: (contentData: ZPlatformContentPatternData) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onContent(binder.currentContentData!!)
    }

}
