/*
 * Runs once an existing topic has loaded for editing: it casts the data to TopicEntity, clears the
 * binder's loading flag, redraws the top navigation bar and hides the loader. It then stores the
 * topic in topicData before loadExistingTopic fills the form; the flag argument is not used.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicLoadedHandler2(private val binder: AddEditTopicBinder) : (Any?, Any) -> Unit {
    override fun invoke(data: Any?, flag: Any) {
        val topic = data as TopicEntity
        binder.isdataloading = false
        binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        binder.hideLoader()
        binder.topicData = topic
        binder.loadExistingTopic(topic)
    }
}
