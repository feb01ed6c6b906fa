/*
 * Maps ticket data onto platform view items and packs reply or comment details into a Bundle for
 * the reply screen. The render methods each branch on the view item's key. They set its text,
 * image and visibility from a TicketFieldData, a TicketField or a TicketEntity, and leave keys
 * they don't handle unchanged. passDataToTicketReply serializes the conversation, comment and
 * contacts to JSON with one shared Gson. getTicketPropValueFromTicketResponse turns a field key
 * into the matching readable value of a Ticket. Shared helpers, the tickets database and the
 * string and drawable resources all come through the Context given when the single instance is
 * built.
 */
package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.ConversationEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class TicketBinderUtil(private val context: Context) {

    private val deskCommonUtil = DeskCommonUtil.getInstance()
    private val ticketUtil = TicketUtil.getInstance()
    /**
     * Only the department-name lookup in renderTicketMeta reads this database.
     */
    private val ticketsDB = DeskTicketsDatabase.getInstance(context)
    private val gson = Gson()

    companion object {
        // Created on the first getInstance call; later calls return the same object and ignore the
        // Context they pass.
        private var instance: TicketBinderUtil? = null
        fun getInstance(c: Context): TicketBinderUtil {
            if (instance == null) {
                instance = TicketBinderUtil(c)
            }
            return instance!!
        }
    }

    /**
     * Keeps only entries whose data is a TicketFieldData that is neither hidden nor disabled, so
     * entries with null or other data are dropped. The result is a plain HashMap, so the input
     * map's order is not kept.
     */
    fun getCurrentVisibleViewsIntheForm(patternDataMap: LinkedHashMap<String, ZPlatformContentPatternData>): HashMap<String, ZPlatformContentPatternData> {
        val curPatternDataMap = hashMapOf<String, ZPlatformContentPatternData>()
        for (key in patternDataMap.keys) {
            val patternData = patternDataMap[key]
            val fieldData = patternData?.data as? TicketFieldData
            if (patternData != null && fieldData != null && (!fieldData.isHidden && !fieldData.isDisabled)) {
                curPatternDataMap[key] = patternData
            }
        }
        return curPatternDataMap
    }

    fun renderTicketField(item: ZPlatformViewData, fieldData: TicketFieldData?) {
        var field = fieldData?.field
        when (item.key) {
            "zplabel" -> {
                // Falls back to the untranslated field when translateField returns null.
                field = TicketTranslationUtil.getInstance(context).translateField(field) ?: field
                item.setData(field?.displayLabel, null, null)
            }
            "zpStaticToolTip" -> {
                // A tooltip shows as static text only for type "placeHolder", while zpinfoIcon
                // shows it only for type "icon". So a field with tooltip "Max 50 chars" and type
                // "icon" shows the icon and hides the static text.
                item.hide = field?.toolTip == null || field.toolTipType != "placeHolder"
                item.setData(field?.toolTip, null, null)
            }
            "zpinfoIcon" -> {
                item.hide = field?.toolTip == null || field.toolTipType != "icon"
                item.setData(null, field?.toolTip, null)
                item.setImageData(null, deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_field_info), null, null)
            }
            "zpePHIIcon" -> {
                // Both ePHI items are shown only when isPHI is exactly true; a null field or a
                // null flag hides them.
                item.hide = !(field?.isPHI == true)
                item.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_field_ephi), null, null)
            }
            "zpePHIlabel" -> {
                item.hide = !(field?.isPHI == true)
                item.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_ephi), null, null)
            }

        }
    }

    /**
     * Other actions return an empty Bundle. convType is 0 for replies and 1 for comments, and
     * eventType is 1 only for the edit actions (editDraft, commentEdit).
     */
    fun passDataToTicketReply(action: String, ticketId: String, conversationEntity: ConversationEntity?, entity: TicketCommentEntity?, isCCEnabled: Boolean,contacts: List<ASAPContact>? = null,ticketChannel: String?): Bundle {

        val bundle = Bundle()

        when (action) {
            "zpReply", "editDraft" -> {
                conversationEntity?.let {
                    bundle.putString("conversation", gson.toJson(it))
                } ?: run {
                    val threadEntity = TicketThreadEntity().also {
                        it.id = "firstThread"
                    }
                    bundle.putString("conversation", gson.toJson(threadEntity))
                }
                // The contactsData key is left out when contacts is null or empty.
                if(!contacts.isNullOrEmpty()) {
                    bundle.putString("contactsData", gson.toJson(contacts))
                }
                bundle.putString("reqKey", action)
                bundle.putString("ticketId", ticketId)
                bundle.putInt("convType", 0)
                bundle.putInt("eventType",if(action == "editDraft") 1 else 0)
                bundle.putBoolean("isCCEnabled", isCCEnabled)
                bundle.putString("ticketChannel",ticketChannel)
            }
            "zpComment", "commentEdit" -> {
                // Unlike replies, comments put no conversation at all when entity is null, and
                // they carry no CC, contacts or channel extras.
                entity?.let {
                    val comments = gson.toJson(entity)
                    bundle.putString("conversation", comments)
                }

                bundle.putString("reqKey", action)
                bundle.putString("ticketId", ticketId)
                bundle.putInt("convType", 1)
                bundle.putInt("eventType",if(action == "commentEdit") 1 else 0)
            }
        }

        return bundle
    }

    /**
     * The lookup keys assigneeId, productId, accountId and layoutId return display names rather
     * than ids, while departmentId returns the raw id. An unknown key or a null ticket gives null.
     */
    fun getTicketPropValueFromTicketResponse(key:String?, ticket: Ticket?):String?{
        return when (key) {
            "subject" -> ticket?.subject
            "description" -> ticket?.description
            "language" -> ticket?.language
            "status" -> ticket?.status
            "priority" -> ticket?.priority
            "category" -> ticket?.category
            "classification" -> ticket?.classification
            "channel" -> ticket?.channel
            "email" -> ticket?.email
            "phone" -> ticket?.phone
            "subCategory" -> ticket?.subCategory
            "dueDate" -> ticket?.dueDate
            "assigneeId" -> ticket?.assignee?.name
            "departmentId" -> ticket?.departmentId
            "productId" -> ticket?.product?.productName
            "accountId" -> ticket?.account?.accountName
            "layoutId" -> ticket?.layoutDetails?.layoutName
            else -> null
        }
    }

    /**
     * Keeps the order and returns a new ArrayList, so ["a", "", "b"] becomes ["a", "b"]. Strings
     * of only spaces are kept.
     */
    fun removeEmptyStrings(listOfStrings: List<String>) = listOfStrings.filterTo(ArrayList()) { it.isNotEmpty() }

    /**
     * Changes the passed field in place. Type "icon" makes renderTicketField show the CC tooltip
     * through zpinfoIcon, not as static text.
     */
    fun updateTooltipForCC(field :TicketField){
        field.toolTip = deskCommonUtil.getString(context,R.string.DeskPortal_Tickets_Toast_cc_tooltip)
        field.toolTipType = "icon"
    }

    fun renderTicketMeta(entity: TicketEntity?, item: ZPlatformViewData,isDetailsPage:Boolean = false,isStatusExpected: String? = null) {
        when (item.key) {
            "zpticketnumber" -> {
                item.setData("#" + entity?.ticketNumber, null, null)
            }
            "zpsubject" -> {
                item.setData(entity?.subject, null, null)
            }
            "zpdepartmentname" -> {
                // Looks up the department's customer-portal name in the local database by
                // departmentId. The item is hidden when no row or name is found.
                val deptName = ticketsDB.departmentsDAO().getDeptNameInCustPortal(entity?.departmentId)?.nameInCustomerPortal
                item.setData(deptName, null, null)
                item.hide = TextUtils.isEmpty(deptName)
            }
            "zpticketowner" -> {
                item.setData(entity?.creatorName, null, null)
            }
            "zpUserImage" -> {
                item.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_agent_default), entity?.assigneePhotoURL, null)
                // Visibility depends only on the photo URL; the default agent drawable is passed
                // next to it.
                item.hide = entity?.assigneePhotoURL.isNullOrEmpty()
            }
            "zpchannelicon" -> {
                item.setImageData(null, deskCommonUtil.getDrawable(context, TicketUtil.getChannelIcon(entity?.channel)), null, null)
                val ticketConfig = TicketUtil.getInstance().configuration
                // When a configuration exists, the channel setting decides visibility; without
                // one, the item is shown.
                if (ticketConfig != null) {
                    item.hide = !ticketConfig.isTicketChannelAllowed
                    return
                }
                item.hide = false
            }
            "zpticketnumberseparator" -> {
                val ticketConfig = TicketUtil.getInstance().configuration
                if (ticketConfig != null) {
                    item.hide = !ticketConfig.isTicketChannelAllowed
                    return
                }
                item.hide = false
            }
            "zprepliescountseparator" -> {
                // Hides only when the count is exactly "0"; for any other count, hide keeps
                // whatever value it already had.
                if(entity?.threadCount == "0") {
                    item.hide = true
                }
            }
            "zprepliescount" -> {
                // Passes singular and plural resources with the count both as text and as an Int,
                // so "3" gives count 3 and a null count gives "" and 0.
                item.setData(
                    deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Ticket_Label_Reply,
                        R.string.DeskPortal_Ticket_Label_Replies,
                        entity?.threadCount ?: "",
                        entity?.threadCount?.toInt() ?: 0
                    ), null, null
                )
                if(entity?.threadCount == "0") {
                    item.hide = true
                }
            }
            "zptime" -> {
                // time and date label based on list and details page
                val displayTime = deskCommonUtil.getDisplayTime(context, entity?.createdTime)
                // The details page shows the full creation date; the list shows the elapsed time
                // since creation.
                item.setData(if(isDetailsPage) deskCommonUtil.getFullDisplayDate(context, displayTime) else deskCommonUtil.calculateTimeElapsed(context, displayTime), null, null)
            }
            "zpticketstatus" -> {
                // overdue label
                val displayTime = deskCommonUtil.getString(context, R.string.DeskPortal_Tickets_Label_overdue)
                // Always sets the overdue text; whether it appears depends on
                // zpTicketStatusHolder.
                item.setData(displayTime, null, null)
            }
            "zpTicketStatusHolder" -> {
                // The holder is visible only when isStatusMatch returns true for the expected
                // status and the entity's due date.
                item.hide = !TicketUtil.isStatusMatch(isStatusExpected,entity?.dueDate)
            }
        }
    }

}
