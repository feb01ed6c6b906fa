/*
 * Success callback for topic lists. It casts its three arguments to a topic list and two flags,
 * hides the toolbar progress, and then passes them with onRendered to the binder's
 * convertDataAndRenderList.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class TopicsListRenderer(
    private val binder: TopicsListBinder,
    private val onRendered: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        p1 as List<TopicEntity>
        p2 as Boolean
        p3 as Boolean
        binder.showHideToolbarProgress(false)

        binder.convertDataAndRenderList(p1, onRendered, p2, p3)
    }

}
