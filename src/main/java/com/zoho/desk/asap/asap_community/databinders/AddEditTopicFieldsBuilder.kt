/*
 * Builds the ordered form fields for adding or editing a community topic and hands them to the
 * caller in one batch. Invoking it first prepares the binder's sub-category list. It then creates
 * one ZDPContentData per field, with a localized label and a field-type string, and wraps each as
 * a ZPlatformContentPatternData keyed by the field id. The list goes to onFieldCreated, after
 * which the binder refreshes the drafts count and redraws the top bar if an error was showing.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.R as Resource
import com.zoho.desk.asap.common.utils.ZDPContentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class AddEditTopicFieldsBuilder(
    private val binder: AddEditTopicBinder,
    private val onFieldCreated : (ArrayList<ZPlatformContentPatternData>) -> Unit
) : () -> Unit {
    override fun invoke() {
        binder.configureSubCategList()
        val contentData = ArrayList<ZDPContentData>()
        contentData.add(
            ZDPContentData(
                binder.ID_TYPE_LABEL,
                binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_Label_topic_type),
                "LookUp"
            )
        )
        contentData.add(
            ZDPContentData(
                binder.ID_TITLE,
                binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Label_add_title_hint),
                "Text"
            )
        )
        contentData.add(
            ZDPContentData(
                binder.ID_CONTENT, binder.deskCommonUtil.getString(
                    binder.context,
                    Resource.string.DeskPortal_Label_Description
                ), "Textarea"
            )
        )
        // When requestFromId is "topicEdit", the category and sub-category lookups are left out,
        // so an edit form has five fields and an add form has seven, with tags and notify always
        // last.
        if (binder.requestFromId != "topicEdit") {
            contentData.add(
                ZDPContentData(
                    binder.ID_CATEGORY,
                    binder.deskCommonUtil.getString(
                        binder.context,
                        R.string.DeskPortal_Helpcenter_section_subheading
                    ), "LookUp"
                )
            )
            contentData.add(
                ZDPContentData(
                    binder.ID_SUB_CATEGORY,
                    binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Label_sub_categ_hint),
                    "LookUp"
                )
            )
        }
        contentData.add(
            ZDPContentData(
                binder.ID_TAGS,
                binder.deskCommonUtil.getString(binder.context, Resource.string.DeskPortal_Label_tags),
                "ChipForTag"
            )
        )
        contentData.add(
            ZDPContentData(
                binder.ID_NOTIFY,
                binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Label_notify_me_hint),
                "zpNotificationCell"
            )
        )
        val list = ArrayList<ZPlatformContentPatternData>()
        // The field id doubles as the pattern id and fieldType picks the pattern, so the list
        // order is the form order.
        contentData.forEach { item ->
            list.add(ZPlatformContentPatternData(item.id, item, item.fieldType))
        }
        onFieldCreated.invoke(list)
        binder.updateDraftsCount()
        // The flag is cleared before the top navigation bar is re-rendered, so that render already
        // sees it as false.
        if (binder.isErrorShowing) {
            binder.isErrorShowing = false
            binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        }
    }
}
