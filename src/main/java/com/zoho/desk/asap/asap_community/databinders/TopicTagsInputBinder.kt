/*
 * Handles tag input for a community topic, using a list of the existing tags plus one editable
 * text cell. Typed text is checked on each change and on submit. Once a comma is typed or the text
 * is submitted, the text becomes a new tag: it is inserted into the list and the field is cleared.
 * Errors, and their clearing, are reported through the callback, and isErrorShowing records
 * whether an error is shown.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

class TopicTagsInputBinder(
    context: Context,
    tags: ArrayList<CommunityTopicTag>?,
    private val tagsChangeCallback: TopicTagsErrorCallback?
) : CommunityTagListBinder(context, tags) {
    /**
     * The last text seen by onTextChange; text identical to it is ignored.
     */
    var lastText : String? = ""
    /**
     * The fixed id "editableCell" lets focus and text events for the input field be told apart
     * from tag rows.
     */
    private val editableCell = ZPlatformContentPatternData("editableCell", null, "editableCell")

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        paginationKey: String?,
        isRefresh: Boolean
    ) {
        buildListData(onListSuccess, editableCell)
    }

    override fun onFocusChange(recordId: String, fieldName: String, isFocused: Boolean) {
        super.onFocusChange(recordId, fieldName, isFocused)
        when (recordId) {
            "editableCell" -> {
                if (isFocused) {
                    // Tells the navigation handler that the tag field gained focus; losing focus
                    // sends nothing.
                    navHandler?.setResult(
                        "tagsViewHasFocus", Bundle().apply {
                            putBoolean("tagsViewHasFocus", true)
                        })
                }
            }

        }
    }

    override fun onTextChange(recordId: String, fieldName: String, text: String?) {
        if (text != lastText) {
            super.onTextChange(recordId, fieldName, text)
            lastText = text
            validateTag(text?.trim(), false)
        }
    }

    override fun onTextSubmit(recordId: String, fieldName: String, text: String?) {
        super.onTextSubmit(recordId, fieldName, text)
        validateTag(text?.trim(), true)
    }

    /**
     * Checks the typed tag text and adds it as a tag once a comma is typed or the text is submitted.
     * Returns false when an error message is shown.
     */
    fun validateTag(tagText: String?, isSubmit: Boolean): Boolean {
        // The text before the first comma, trimmed: "java ," gives "java".
        val current = tagText?.substringBefore(",")?.trim()
        // Empty text is valid and clears any error shown.
        if (tagText?.isEmpty() == true) {
            if (isErrorShowing) {
                isErrorShowing = false
                tagsChangeCallback?.invoke("", true)
            }
            return true
        }
        // The whole text must be letters, digits and spaces with at most one trailing comma: "ab,"
        // passes, while "a,b" and "c#" fail.
        if (!tagText!!.matches("[a-zA-Z0-9 ]*,?".toRegex())) {
            tagsChangeCallback?.invoke(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Errormsg_tags_spl_characters), false)
        } else if (tags != null && tags?.size == 5) {
            tagsChangeCallback?.invoke(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Errormsg_tags_reach_maximum), false)
        } else if (tagText.length > 50) {
            tagsChangeCallback?.invoke(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Errormsg_tags_length_exceeds), false)
        } else if ((tagText.contains(",") || isSubmit)) {
            tags?.let {
                val searchString =
                    if (current?.contains(",") == true) current.substringBefore("", ",") else current
                // The duplicate check is an exact, case-sensitive name match.
                if (it.any { tag -> tag.name == searchString }) {
                    tagsChangeCallback?.invoke(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Errormsg_tags_duplicate), false)
                    isErrorShowing = true
                    return false
                }
            }
            // A tag needs at least two characters, so "a," is rejected as too short.
            if (current!!.length > 1) {
                val tagData = CommunityTopicTag()
                tagData.name = current
                // lastText is reset before the field is cleared, so an emptied field matches
                // lastText and is not checked again.
                lastText = ""
                tags?.add(tagData)
                editableCellView?.setData("")?.let { element ->
                    uiHandler?.updateData(editableCell, element)
                }
                // The new tag goes at the last index: with three tags after the add, it is
                // inserted at 2 with the key "3".
                val position = if (tags!!.size > 0) tags!!.size - 1 else 0
                uiHandler?.insertData(
                    ZPlatformContentPatternData(tags?.size.toString(), tagData),
                    position
                )
                if (isErrorShowing) {
                    isErrorShowing = false
                    tagsChangeCallback?.invoke("", true)
                }
                return true
            } else {
                tagsChangeCallback?.invoke(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Errormsg_tags_length_short), false)
            }
        } else {
            // The text is valid but still being typed, so nothing is added and any error shown is
            // cleared.
            if (isErrorShowing) {
                isErrorShowing = false
                tagsChangeCallback?.invoke("", true)
            }
            return true
        }
        // Every error branch reaches this line except the duplicate branch, which returns earlier.
        isErrorShowing = true
        return false
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // On this action, the tag carried by the row is removed from tags and its row is removed
        // from the UI.
        if (actionKey == "clearCcChip") {
            val contentPatternData = data as ZPlatformContentPatternData?
            contentPatternData?.let { patternData ->
                val tagData = patternData.data as CommunityTopicTag?
                tags?.remove(tagData)
                uiHandler?.removeData(patternData)
            }
        }
    }
}
