/*
 * Success callback for loading the allowed topic types: it sets a default current type if none is
 * set, maps each known type code to its localized label in communityTypes, then leaves the
 * dispatcher group.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class TopicTypesLoadedHandler(
  private val binder: AddEditTopicBinder,
  private val dispatcherGroup: ASAPDispatcherGroup
) : (java.util.ArrayList<String>?) -> Unit {
  override fun invoke(topicTypes: java.util.ArrayList<String>?) {

    // Done before the loop, so the default is set even when the list is null or empty.
    if (binder.currentType == null) {
      binder.currentType = binder.communityRepository.getDefaultTopicType()
    }

    // Codes other than the four listed are ignored; a repeated code just overwrites the same entry
    // with the same label.
    for (type in topicTypes.orEmpty()) {
      when (type) {
        "QUESTION" -> {
          binder.communityTypes.put(
            "QUESTION", binder.deskCommonUtil.getString(
              binder.context, R.string.DeskPortal_Community_topic_type_question
            )
          )
        }

        "PROBLEM" -> {
          binder.communityTypes.put(
            "PROBLEM", binder.deskCommonUtil.getString(
              binder.context, R.string.DeskPortal_Community_topic_type_problem
            )
          )
        }

        "IDEA" -> {
          binder.communityTypes.put(
            "IDEA", binder.deskCommonUtil.getString(
              binder.context, R.string.DeskPortal_Community_topic_type_idea
            )
          )
        }

        "DISCUSSION" -> {
          binder.communityTypes.put(
            "DISCUSSION", binder.deskCommonUtil.getString(
              binder.context, R.string.DeskPortal_Community_topic_type_discussion
            )
          )
        }
      }
    }
    dispatcherGroup.leave()
  }
}
