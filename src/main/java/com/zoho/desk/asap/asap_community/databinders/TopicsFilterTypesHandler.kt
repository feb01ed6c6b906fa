/*
 * Builds the options for the topic type filter from the list of type names it receives. The first
 * option is always "all topics". It is followed by one localized option per recognized type, in
 * input order. An unreplied-posts option comes last when the binder allows both statuses and
 * unreplied status. The finished list goes to onResult.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class TopicsFilterTypesHandler(private val binder: TopicsFilterBinder,
                               private val onResult: (ArrayList<ZPlatformContentPatternData>) -> Unit) : (Any?) -> Unit {

    override fun invoke(types: Any?) {
        // Unchecked cast: the argument must be a list of strings, and a null argument throws.
        val typeList = types as ArrayList<String>
        val finalList = arrayListOf<ZPlatformContentPatternData>()

        // Always added first with key ALLTOPICS, so an empty type list still gives one option.
        val defaultData = ZPlatformContentPatternData(
            "ALLTOPICS",
            binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_topic_filterLabel)
        )
        finalList.add(defaultData)
        // Each option's key is the type name itself. Names not matched below, including
        // differently cased ones, are dropped, and duplicate names give duplicate options. For
        // example, IDEA, OTHER, QUESTION gives ALLTOPICS, IDEA, QUESTION.
        typeList.forEach { type ->
            when (type) {
                "ANNOUNCEMENT" -> {
                    finalList.add(
                        ZPlatformContentPatternData(
                            "ANNOUNCEMENT",
                            binder.deskCommonUtil.getString(
                                binder.context,
                                R.string.DeskPortal_Community_topic_type_announcement
                            )
                        )
                    )
                }
                "QUESTION" -> {
                    finalList.add(
                        ZPlatformContentPatternData(
                            "QUESTION",
                            binder.deskCommonUtil.getString(
                                binder.context,
                                R.string.DeskPortal_Community_topic_type_question
                            )
                        )
                    )
                }
                "IDEA" -> {
                    finalList.add(
                        ZPlatformContentPatternData(
                            "IDEA",
                            binder.deskCommonUtil.getString(
                                binder.context,
                                R.string.DeskPortal_Community_topic_type_idea
                            )
                        )
                    )
                }
                "PROBLEM" -> {
                    finalList.add(
                        ZPlatformContentPatternData(
                            "PROBLEM",
                            binder.deskCommonUtil.getString(
                                binder.context,
                                R.string.DeskPortal_Community_topic_type_problem
                            )
                        )
                    )
                }
                "DISCUSSION" -> {
                    finalList.add(
                        ZPlatformContentPatternData(
                            "DISCUSSION",
                            binder.deskCommonUtil.getString(
                                binder.context,
                                R.string.DeskPortal_Community_topic_type_discussion
                            )
                        )
                    )
                }
            }
        }

        // Both flags must be true; if status is allowed but unreplied is not, no UNREPLIEDPOSTS
        // option is added.
        if (binder.isStatusAllowed && binder.isUnrepliedStatusAllowed) {
            val unrepliedData = ZPlatformContentPatternData(
                "UNREPLIEDPOSTS",
                binder.deskCommonUtil.getString(
                    binder.context,
                    R.string.DeskPortal_Community_topic_status_UNREPLIEDPOST
                )
            )
            finalList.add(unrepliedData)
        }

        // Called once per invocation with the complete list.
        onResult.invoke(finalList)
    }

}
