/*
 * Base list binder for knowledge-base article screens. On every action it records which article
 * row was acted on. A show-more action also opens a further screen. After a retry it refreshes the
 * UI.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

abstract class AbstractKBArticleBinder(c: Context, var articleLocale: String): KBListBinder(c) {

    var kbRepository: KBAPIRepo = KBAPIRepo.getInstance(c)

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // This runs after super.doPerform, so the parent still sees the previous selection. A
        // payload that is not an article row clears the selection to null.
        selectedArticle = (data as? ZPlatformContentPatternData)?.data as? KBArticleEntity
        if (actionKey == "zpShowMoreActionClicked") {
            navHandler?.startNavigation(ZPlatformNavigationData.Builder().add().passData(getBundle(actionKey)).build())
        }
    }

    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

}
