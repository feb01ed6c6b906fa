/*
 * Shows a ticket's properties as a list, filling each row from a ticket parsed from JSON and from
 * fields, form sections, layout rules and attachments that load in parallel. Those four loads join
 * on an ASAPDispatcherGroup before TicketFieldsLoader gets the list callback. initialize must run
 * first: it reads the ticket, contacts and the closed and on-hold flags from the bundle, and
 * creates the CC chip binder that later binding and contact results use. onResultData takes
 * results from other screens (new ticket details, status changes, contacts, document-writer
 * targets) and updates the shared state and the views held for those rows.
 * checkAndValidateForLayoutRules changes the flags on field rows and then builds the visible list.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRuleAction
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketFieldTranslationValue
import com.zoho.desk.asap.asap_tickets.repositorys.AttachmentsDownloadCallback
import com.zoho.desk.asap.asap_tickets.repositorys.LayoutRulesDownloadCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketTranslationUtil
import com.zoho.desk.asap.asap_tickets.utils.LayoutConditionMapper
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldData
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPAttachmentListData
import com.zoho.desk.asap.common.utils.DownloadStatus
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TimeZone

/**
 * List binder for the ticket properties screen. State set in initialize and onResultData drives
 * both getZPlatformListData and bindListItem.
 */
class TicketPropertiesBinder(c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.TICKETS_ID) {

    /**
     * Read from the bundle in initialize; used as the ticket whose attachments are fetched.
     */
    var ticketId: String? = null
    private val ticketIdFieldId = "ticketId"

    /**
     * Serves ticket fields, forms, the layout-rule cache and the department database lookup in
     * getPropertyValue.
     */
    private var apiRepository: TicketsRepository = TicketUtil.getInstance().getAPIRepoInstance(context)

    /**
     * Keyed by field id, as getPropertyValue reads it. fetchTicketFields replaces it with a new
     * map, and an empty map causes a fetch on the next list load.
     */
    var ticketFieldsList: LinkedHashMap<String, TicketField> = LinkedHashMap()
    /**
     * An empty list causes fetchLayoutRules to run on the next list load.
     */
    var layoutRulesList: ArrayList<LayoutRule> = arrayListOf()
    private var ticketUtil = TicketUtil.getInstance()
    /**
     * Parsed from the "ticketDetails" JSON in the bundle or in a "ticketPropertiesReqKey" result.
     * While it is null, getZPlatformListData fails with error 106.
     */
    var ticketDetails: Ticket? = null

    /**
     * Set from the bundle and from status results. When true it hides the overdue value and the
     * due-date holder.
     */
    private var isClosed = false
    /**
     * Only while true is the "onHoldTime" field row shown. Closing the ticket clears it.
     */
    private var isOnHold = false

    /**
     * The same list instance is handed to ccChipListBinder and is always cleared and refilled in
     * place, so the binder sees the new contents.
     */
    private var secondaryContacts: ArrayList<ASAPContact> = arrayListOf()
    /**
     * Assigned only in initialize when there is no saved instance state. Reading it before then
     * throws UninitializedPropertyAccessException, and both the secondary-contacts row and the
     * "contactsData" result read it.
     */
    private lateinit var ccChipListBinder: CcChipListBinder
    var ticketSectionsList: ArrayList<TicketSection>? = null

    /**
     * Last status from a "ticketStatusUpdate" result. It overrides the status in any ticket JSON
     * parsed later, so reloaded details keep the newer status.
     */
    private var ticketCurrentStatus: String? = null

    /**
     * Row data for the status, due-date, on-hold and secondary-contact rows. When set,
     * onResultData passes them to uiHandler.updateData to redraw just those rows.
     */
    var statusViewData: ZPlatformContentPatternData? = null
    var dueDateData: ZPlatformContentPatternData? = null
    var onHoldSinceData: ZPlatformContentPatternData? = null
    var secondaryContactField: TicketField? = null
    var secondaryContactFieldData: ZPlatformContentPatternData? = null
    /**
     * Attachment rows, matched by uniqueId against an attachment id in updateDownloadProgress.
     * When empty it triggers an attachment fetch. It is also serialised for the preview screen.
     */
    var attachList: ArrayList<ZPlatformContentPatternData> = arrayListOf()

    /**
     * Fills the views of one row. fieldData is null for rows that do not hold TicketFieldData.
     * Attachment rows are bound first, then every view goes through renderTicketField before the
     * handling for its key.
     */
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        val fieldData = data.data as? TicketFieldData
        if (data.data is ZDPAttachmentListData) {
            attachmentUtil.bindAttachments(data, items)
        }
        items.forEach {
            TicketBinderUtil.getInstance(context).renderTicketField(it, fieldData)
            val key = it.key
            when (key) {
                "zpsectiontitle" -> {
                    // Reuses the shared translator, creating and storing it on first use.
                    val translator = TicketTranslationUtil.instance
                        ?: TicketTranslationUtil(context).also { util -> TicketTranslationUtil.instance = util }
                    val sectionName = fieldData?.sectionName
                    // Two form section names map to API keys before translation: "Case
                    // Information" becomes "ticketInformation" and "Additional Information"
                    // becomes "additionalInformation". Other names pass through, and if no
                    // translation comes back the raw section name is shown.
                    val translatedSectionName = sectionName.let { sec ->
                        val secApi = when (sec) {
                            "Case Information" -> "ticketInformation"
                            "Additional Information" -> "additionalInformation"
                            else -> sec
                        }
                        translator.translateSection(secApi)
                    }
                    it.setData(translatedSectionName ?: sectionName, null, null)
                }

                "zpvaluefield" -> {
                    val field = fieldData?.field
                    // The CC field renders as a chip list backed by the secondary contacts.
                    if (field?.id == "secondaryContacts") {
                        it.setListDataBridge(ccChipListBinder, null)
                    } else if (fieldData?.field?.apiName == "dueDate") {
                        // A non-empty due date becomes the user's display time and then a full
                        // date. An empty value shows as an empty string.
                        val valuee = if (!TextUtils.isEmpty(fieldData?.value)) {
                            deskCommonUtil.getFullDisplayDate(context, deskCommonUtil.getDisplayTime(context, fieldData?.value))
                        } else {
                            ""
                        }
                        it.setData(valuee, null, null)
                    } else if (fieldData?.field?.type == "Boolean") {
                        // Passes a Boolean parsed from the text: "true" in any case gives true,
                        // other text gives false, and a null value passes null.
                        it.setData(null, null, fieldData?.value?.toBoolean())

                    } else if (fieldData?.field?.type == "Multiselect") {

                        // One chip binder is cached per row uniqueId, so rebinding the row does
                        // not rebuild it. The value splits on ';', so "A;B" gives chips A and B.
                        // The cache is cleared when new ticket details arrive.
                        if (multiSelectValuesBridge[data.uniqueId] == null) {
                            multiSelectValuesBridge[data.uniqueId] = ClearableChipListBinder(
                                context, data.uniqueId,
                                fieldData?.value?.split(";")?.let { values -> ArrayList(values) },
                                null
                            )
                        }
                        it.setListDataBridge(multiSelectValuesBridge[data.uniqueId], null)

                    } else if (fieldData?.field?.type == "Picklist") {
                        // Nested picklists are translated through translateFieldValue. Other
                        // picklists look up a stored translation by API name, value and language
                        // code, and show the raw value when none is found.
                        if (fieldData?.field != null && fieldData?.field?.isNested == true) {
                            it.setData(tanslationUtil.translateFieldValue(fieldData?.field?.apiName, fieldData?.value), null, null)
                        } else {
                            val apiValue = fieldData?.value
                            val translationValue: TicketFieldTranslationValue? =
                                tanslationUtil.database.ticketFieldValueTranslationDao()
                                    .getTicketFieldTranslationValue(fieldData?.field?.apiName, apiValue, tanslationUtil.getLanguageCode())
                            val tanslatedValue = translationValue?.translatedValue ?: apiValue
                            it.setData(tanslatedValue, null, null)
                        }
                    } else {
                        it.setData(fieldData?.value, null, null)
                    }
                }

                "ccFieldHolder" -> {
                    // The CC holder is hidden while there are no secondary contacts.
                    it.hide = secondaryContacts.isEmpty()
                }

                "assigneeImage" -> {
                    val default = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_agent_default)
                    val image = ticketDetails?.assignee?.photoURL
                    // The default agent drawable is passed along with the assignee photo URL,
                    // which may be null.
                    it.setImageData(null, default, image, null)
                }

                "overdueValue" -> {
                    // Time passed since the due date, measured in the user's time zone when it is known
                    val userTimeZone = ZohoDeskPrefUtil.getInstance(context).userTimeZone
                    // The due time is parsed from the field value. When the value cannot be
                    // parsed, parseDate's result decides what happens here.
                    val dueTime = ticketUtil.parseDate(fieldData?.value).time
                    val now = Date().time
                    // The user zone is used only when it is non-empty and not listed in missingTZ.
                    // Device-local now is moved to UTC by subtracting the default offset, then the
                    // user's offset is added. For example, a device at +5:30 with a user at -5:00
                    // gives a time 10.5 hours earlier than the device clock.
                    val currentTime = if (!TextUtils.isEmpty(userTimeZone) &&
                        !DeskCommonUtil.getInstance().missingTZ.containsKey(userTimeZone) &&
                        TimeZone.getTimeZone(userTimeZone) != null
                    ) {
                        val utcTime = now - TimeZone.getDefault().getOffset(now)
                        utcTime + TimeZone.getTimeZone(userTimeZone).getOffset(utcTime)
                    } else {
                        Date().time
                    }
                    // Only a positive difference, meaning the due time has passed, produces text.
                    // Less than one minute late also leaves the text empty, because every unit
                    // below is checked for being at least one.
                    val diffSeconds = (currentTime - dueTime) / 1000L
                    var format = ""
                    if (diffSeconds > 0L) {
                        val diffMinutes = diffSeconds / 60L
                        if (diffMinutes > 0L) {
                            val diffHours = diffMinutes / 60L
                            if (diffHours > 0L) {
                                val diffDays = diffHours / 24L
                                if (diffDays > 0L) {
                                    // Month lengths come from the current calendar month and year,
                                    // with the Gregorian leap-year rule for February.
                                    val calendar = Calendar.getInstance()
                                    var month = calendar.get(Calendar.MONTH)
                                    val year = calendar.get(Calendar.YEAR)
                                    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                                    val isLeapYear = year % 4 == 0 && year % 100 != 0 || year % 400 == 0
                                    val monthDays = intArrayOf(
                                        31, if (isLeapYear) 29 else 28, 31, 30, 31, 30,
                                        31, 31, 30, 31, 30, 31
                                    )
                                    val currentMonthDays = monthDays[month].toLong()
                                    var diffMonths: Int
                                    // Months are counted by stepping back through month lengths
                                    // from the current month. For example, on 10 March in a
                                    // non-leap year with diffDays 400: 400-31 leaves 369, twelve
                                    // steps back from February leave 4, so diffMonths is 12. Since
                                    // 400 is greater than 10 it becomes 13, which gives one year.
                                    if (diffDays > currentMonthDays) {
                                        var remainingDays = diffDays - currentMonthDays
                                        month = if (month - 1 < 0) 11 else month - 1
                                        diffMonths = 0
                                        // Walks back month by month while whole months remain
                                        while (remainingDays > monthDays[month]) {
                                            remainingDays -= monthDays[month]
                                            month = if (month - 1 < 0) 11 else month - 1
                                            diffMonths++
                                        }
                                        if (diffDays > dayOfMonth) {
                                            diffMonths++
                                        }
                                    } else {
                                        // No more days than the current month has means zero
                                        // years, so the day count is shown.
                                        diffMonths = -1
                                    }
                                    // Integer division means anything below 12 counted months
                                    // shows in days, for example "late by 200 days".
                                    val diffYears = (diffMonths / 12).toLong()
                                    format = if (diffYears > 0L) {
                                        if (diffYears == 1L) {
                                            DeskCommonUtil.getInstance().getLocalisedString(
                                                context, R.string.DeskPortal_timeformat_late_by_year
                                            )
                                        } else {
                                            DeskCommonUtil.getInstance().getLocalisedString(
                                                context, R.string.DeskPortal_timeformat_late_by_years, diffYears
                                            )
                                        }
                                    } else {
                                        if (diffDays == 1L) {
                                            DeskCommonUtil.getInstance().getLocalisedString(
                                                context, R.string.DeskPortal_timeformat_late_by_day
                                            )
                                        } else {
                                            DeskCommonUtil.getInstance().getLocalisedString(
                                                context, R.string.DeskPortal_timeformat_late_by_days, diffDays
                                            )
                                        }
                                    }
                                } else {
                                    format = if (diffHours == 1L) {
                                        DeskCommonUtil.getInstance().getLocalisedString(
                                            context, R.string.DeskPortal_timeformat_late_by_hour
                                        )
                                    } else {
                                        DeskCommonUtil.getInstance().getLocalisedString(
                                            context, R.string.DeskPortal_timeformat_late_by_hours, diffHours
                                        )
                                    }
                                }
                            } else {
                                format = if (diffMinutes == 1L) {
                                    DeskCommonUtil.getInstance().getLocalisedString(
                                        context, R.string.DeskPortal_timeformat_late_by_min
                                    )
                                } else {
                                    DeskCommonUtil.getInstance().getLocalisedString(
                                        context, R.string.DeskPortal_timeformat_late_by_mins, diffMinutes
                                    )
                                }
                            }
                        }
                    }
                    // The row stays hidden unless the ticket is open, the value is present and the
                    // due time is before System.currentTimeMillis(). That check uses the device
                    // clock without the time-zone shift above.
                    it.setData(format, null, null).hide =
                        !(!isClosed && fieldData?.value != null && System.currentTimeMillis() - ticketUtil.parseDate(
                            fieldData?.value
                        ).time > 0)
                }

                "fieldHolder" -> {
                    // Only the "onHoldTime" row depends on the on-hold flag. Other rows are never
                    // hidden here.
                    it.hide = fieldData?.field?.apiName == "onHoldTime" && !isOnHold
                }

                "dueDateHolder" -> {
                    // Shown only when the value is not the "-" placeholder and the ticket is open.
                    // A null value is not equal to "-", so it passes this check.
                    it.hide = !(fieldData?.value != emptyValue && !isClosed)
                }
            }

        }
        return items
    }

    /**
     * onSuccess is called right after super, before the bundle is read. The three result keys are
     * subscribed so that onResultData receives them. State comes from the bundle only when there
     * is no saved instance state, and then the list segment is rendered.
     */
    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        onSuccess.invoke()
        navHandler?.subscribeForResult("contactsData")
        navHandler?.subscribeForResult("ticketStatusUpdate")
        navHandler?.subscribeForResult("ticketPropertiesReqKey")
        ticketId = bundle?.getString("ticketId")
        if (uiHandler?.getSavedInstanceState() == null) {
            val contactsData = bundle?.getString("contactsData")
            contactsData?.let {
                secondaryContacts.clear()
                secondaryContacts.addAll(
                    gson.fromJson(it, object : TypeToken<ArrayList<ASAPContact?>?>() {}.type)
                )
            }
            ccChipListBinder = CcChipListBinder(context, secondaryContacts, false, null)
            val ticketData = bundle?.getString("ticketDetails")
            ticketData?.let {
                ticketDetails = gson.fromJson(it, Ticket::class.java)
                // A status received earlier through "ticketStatusUpdate" wins over the one in the
                // JSON.
                ticketDetails?.status = ticketCurrentStatus ?: ticketDetails?.status
            }
            // getBoolean returns false for a missing key, so the current value is kept only when
            // the bundle itself is null.
            isClosed = bundle?.getBoolean("isClosed") ?: isClosed
            isOnHold = bundle?.getBoolean("isOnHold") ?: isOnHold
        }
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    /**
     * Handles results for the keys subscribed in initialize, plus the document-writer result under
     * "zpAttachmentDownload".
     */
    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        when (requestKey) {
            "ticketPropertiesReqKey" -> {
                // Clearing currentListData makes the next getZPlatformListData run its load path
                // again. Only the resources that are still empty are fetched again, and the chip
                // binders are rebuilt when rows bind.
                bundle?.getString("ticketDetails")?.run {
                    ticketDetails = gson.fromJson(this, Ticket::class.java)
                    ticketDetails?.status = ticketCurrentStatus ?: ticketDetails?.status
                    multiSelectValuesBridge.clear()
                    currentListData.clear()
                    uiHandler?.refresh()
                }
            }

            "ticketStatusUpdate" -> {
                val status = bundle?.getString("ticketStatus")
                // This is null only when the bundle is null, because getBoolean gives false for a
                // missing key.
                val closeValue = bundle?.getBoolean("isClosed")
                closeValue?.also {
                    // Closing a ticket also ends its on-hold state, and the on-hold row is redrawn
                    // so that it hides.
                    if (isOnHold && it) {
                        isOnHold = false
                        onHoldSinceData?.run { uiHandler?.updateData(this) }
                    }
                    // Together these two branches leave isClosed equal to the received value.
                    if (isClosed && !it) {
                        isClosed = false
                    } else if (!isClosed && it) {
                        isClosed = true
                    }

                    ticketCurrentStatus = status
                    ticketDetails?.status = status
                    // The status row's data is changed in place before being redrawn, so the row
                    // shows the new status without a reload.
                    statusViewData?.also { viewData ->
                        (viewData.data as? TicketFieldData)?.value = status
                        uiHandler?.updateData(viewData)
                    }
                    // The due-date row is redrawn because its visibility depends on isClosed.
                    dueDateData?.also { dueData -> uiHandler?.updateData(dueData) }
                }
            }

            "contactsData" -> {
                val contactData = bundle?.getString("contactsData")
                contactData?.let {
                    secondaryContacts.clear()
                    secondaryContacts.addAll(
                        gson.fromJson(it, object : TypeToken<ArrayList<ASAPContact?>?>() {}.type)
                    )
                    // The chips are replaced with the new contacts, and the CC field row is
                    // redrawn.
                    ccChipListBinder.replaceContacts(secondaryContacts)
                    secondaryContactFieldData?.also { fieldData -> uiHandler?.updateData(fieldData) }
                }
            }
        }

        if (requestKey == "zpAttachmentDownload") {
            // The intent returned by the document writer gives the chosen target. The download
            // starts only when the selected item is an attachment row.
            val intent = bundle?.get("ZPlatformResultIntent") as Intent?
            if (intent != null) {
                val attach = selectedItem?.data as? ZDPAttachmentListData
                attach?.also { listData ->
                    val data = listData.attachmentData
                    // The row is marked as downloading before checkAndDownloadFile runs. The
                    // handler and callback objects receive the outcome.
                    updateDownloadProgress(
                        DownloadStatus.DOWNLOADING,
                        data.attachment.id
                    )
                    attachmentUtil.checkAndDownloadFile(
                        data,
                        false,
                        AttachmentDownloadHandler(this, data),
                        AttachmentDownloadCallback(this, data, intent)
                    )
                }
            }
        }
    }

    /**
     * Sets the status of the attachment row whose uniqueId equals id and redraws it. An unknown id
     * does nothing. The cast throws if that row does not hold ZDPAttachmentListData.
     */
    fun updateDownloadProgress(status: DownloadStatus, id: String) {
        attachList.find { it.uniqueId == id }?.also {
            (it.data as ZDPAttachmentListData).attachmentStatus = status
            uiHandler?.updateData(it)
        }
    }

    /**
     * A click opens the attachment preview with the bundle from getBundle. A download opens the
     * document writer with the action key as its request key, so its result comes back to
     * onResultData under "zpAttachmentDownload".
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if (actionKey == "onAttachmentClick") {
            navHandler?.startNavigation(
                ZPlatformNavigationData.invoke().add().setNavigationKey(
                    "asapAttachmentPreviewBaseScreen"
                ).passData(getBundle(actionKey)).build()
            )
        } else if (actionKey == "zpAttachmentDownload") {
            val listData = selectedItem?.data as? ZDPAttachmentListData
            listData?.attachmentData?.attachment?.also { attach ->
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(actionKey)
                        .setNavigationKey("startDocumentWriter").setDocumentWriterData(
                            attach.name,
                            deskCommonUtil.getAttachmentType(attach.name) ?: "document/*"
                        ).build()
                )
            }
        }
    }

    /**
     * For attachment clicks, adds all attachment rows serialised for the preview and, when the
     * selected item is an attachment, its position in that list.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        if (actionKey == "onAttachmentClick") {
            bundle.putString(
                "attachmentPreviewData",
                attachmentUtil.parseAttachmentsFromPatternData(attachList)
            )
            val selectedAttachment = selectedItem?.data as? ZDPAttachmentListData
            selectedAttachment?.also {
                bundle.putInt(
                    "selectedAttachment",
                    it.attachmentData.attachPos
                )
            }
        }
        return bundle
    }

    /**
     * Applies one field condition's actions in one of two passes. With checkOtherRule true, only
     * conditions that fail go on, and they hide the listed fields and sections. With false, only
     * conditions that hold go on, and they show them. showFields and setMandatoryFields match row
     * keys, while showSections matches a row's section name. Mandatory is only ever set to true,
     * in either pass. Each change is copied to the entry with the same key in the other map, when
     * there is one.
     */
    private fun applyLayoutRules(
        fieldId: String,
        seSelected: ArrayList<Int>?,
        layoutRuleAction: LayoutRuleAction?,
        formRespListOfCategoryAndFields: HashMap<String, TicketFieldData>,
        formRespListOfSections: LinkedHashMap<String, ZPlatformContentPatternData>,
        checkOtherRule: Boolean
    ) {
        if (layoutRuleAction == null) return

        val actionFld = layoutRuleAction
        val actionFields = actionFld.showFields ?: ArrayList()
        val actionSections = actionFld.showSections ?: ArrayList()
        val actionMandatoryfields = actionFld.setMandatoryFields ?: ArrayList()
        val isFieldAvailable = ticketUtil.evaluateCondition(fieldId, seSelected)
        if (checkOtherRule && isFieldAvailable) return
        if (!checkOtherRule && !isFieldAvailable) return

        for (sectionName in formRespListOfSections.keys) {
            // Rows whose data is not TicketFieldData are skipped.
            val fieldData =
                formRespListOfSections.get(sectionName)?.data as? TicketFieldData?
                    ?: continue

            val isShowField = actionFields.indexOf(sectionName)
            val isShowSection = actionSections.indexOf(fieldData.sectionName)
            val isMandatoryField = actionMandatoryfields.indexOf(sectionName)
            if (isShowField != -1) {
                fieldData.isHidden = !isFieldAvailable
                formRespListOfCategoryAndFields.get(sectionName)?.isHidden =
                    fieldData.isHidden
            }
            if (isShowSection != -1) {
                fieldData.isSectionHidden = !isFieldAvailable
                formRespListOfCategoryAndFields.get(sectionName)?.isSectionHidden =
                    fieldData.isSectionHidden
            }
            if (isMandatoryField != -1) {
                fieldData.isMandatory = true
                formRespListOfCategoryAndFields.get(sectionName)?.isMandatory =
                    fieldData.isMandatory
            }
        }
    }

    /**
     * Applies every field condition of every rule in two passes and returns the rows to show.
     * fieldsMappedLayoutRules holds one result per condition across all rules in order, so one
     * running index walks it. Because hiding runs before showing, a field that a failing rule
     * hides and a holding rule shows ends up shown. The flags on both maps are changed in place.
     */
    fun checkAndValidateForLayoutRules(
        ruleData: ArrayList<LayoutRule>,
        formRespListOfCategoryAndFields: HashMap<String, TicketFieldData>,
        formRespListOfSections: LinkedHashMap<String, ZPlatformContentPatternData>
    ): ArrayList<ZPlatformContentPatternData> {
        val currentVisibleViews = TicketBinderUtil.getInstance(context)
            .getCurrentVisibleViewsIntheForm(formRespListOfSections)
        val fieldsMappedLayoutRules = LayoutConditionMapper(context).getLayoutRuleConditionResults(
            ruleData,
            formRespListOfCategoryAndFields
        )
        // The index runs across all rules, not per rule, and is reset before the second pass.
        var index = 0
        for (i in ruleData.indices) {
            ruleData.get(i).fieldConditions?.forEach {
                applyLayoutRules(
                    it.pattern,
                    fieldsMappedLayoutRules[index],
                    it.actions,
                    formRespListOfCategoryAndFields,
                    formRespListOfSections,
                    true
                )
                index++
            }
        }
        index = 0
        for (i in ruleData.indices) {
            ruleData.get(i).fieldConditions?.forEach {
                applyLayoutRules(
                    it.pattern,
                    fieldsMappedLayoutRules[index],
                    it.actions,
                    formRespListOfCategoryAndFields,
                    formRespListOfSections,
                    false
                )
                index++
            }
        }
        val updatedViews = TicketBinderUtil.getInstance(context)
            .getCurrentVisibleViewsIntheForm(
                formRespListOfSections
            )
        // Rules are applied again once if the set of visible views changed
        var needToValidateAgain = false
        for (view in currentVisibleViews.keys) {
            if (!updatedViews.containsKey(view)) {
                needToValidateAgain = true
                break
            }
        }
        if (!needToValidateAgain) {
            for (view in updatedViews.keys) {
                if (!currentVisibleViews.containsKey(view)) {
                    needToValidateAgain = true
                    break
                }
            }
        }
        if (needToValidateAgain) {
            checkAndValidateForLayoutRules(
                ruleData,
                formRespListOfCategoryAndFields,
                formRespListOfSections
            )
        }
        // Builds the list for the adapter. A section header is dropped unless at least one visible
        // non-header row follows it. For example, header A with only a hidden row, then header B
        // with row b1, gives [B, b1].
        val visibleDataForAdapter = arrayListOf<ZPlatformContentPatternData>()
        var previousSection: ZPlatformContentPatternData? = null
        var hasEditable = false

        for (i in formRespListOfSections) {
            val data = i.value
            val fieldData = data.data as? TicketFieldData
            // A new header closes the previous section: if that section had no visible row, its
            // header is removed. Removing null when there is no earlier header does nothing.
            if (fieldData?.isGroupStart == true && previousSection != data) {
                if (!hasEditable) {
                    visibleDataForAdapter.remove(previousSection)
                }
                hasEditable = false
                previousSection = data
            }
            if (fieldData?.isHidden == true || fieldData?.isSectionHidden == true) continue
            if (fieldData?.isGroupStart != true) {
                hasEditable = true
            }
            visibleDataForAdapter.add(data)
        }
        // The last section is checked the same way after the loop.
        if (!hasEditable) {
            visibleDataForAdapter.remove(previousSection)
        }
        return visibleDataForAdapter
    }

    /**
     * Loads when more data is requested or nothing is cached, and otherwise returns
     * currentListData straight away. Each of the four resources is fetched only while it is still
     * empty. TicketFieldsLoader receives onListSuccess once the dispatcher group is notified.
     */
    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        mapId: String?,
        moreDataAvailable: Boolean
    ) {
        if (moreDataAvailable || currentListData.isEmpty()) {
            ticketDetails?.also {
                val dispatcherGroup = ASAPDispatcherGroup()
                if (ticketFieldsList.isEmpty()) {
                    fetchTicketFields(dispatcherGroup, it.departmentId, it.layoutId)
                }
                if (ticketSectionsList == null || ticketSectionsList!!.isEmpty()) {
                    fetchTicketForm(dispatcherGroup, it.departmentId, it.layoutId)
                }
                if (layoutRulesList.isEmpty()) {
                    fetchLayoutRules(dispatcherGroup, it.departmentId, it.layoutId)
                }
                if (attachList.isEmpty()) {
                    fetchTicketAttachments(dispatcherGroup)
                }
                dispatcherGroup.notify(TicketFieldsLoader(this, onListSuccess))
            } ?: run {
                // Without ticket details nothing can be fetched, so the fetch-failure message and
                // error 106 are reported.
                serverErrorHeaderRes = R.string.DeskPortal_Errormsg_tickets_fetch_failure
                invokeOnFail(onFail, ZDPortalException(106, "Server exception"))
            }
        } else {
            onListSuccess.invoke(currentListData)
        }
    }

    private fun fetchTicketFields(
        dispatcherGroup: ASAPDispatcherGroup,
        departmentId: String,
        bussinessId: String
    ) {
        // The group is entered before the request and left by the failure handler on error, so the
        // notify in getZPlatformListData still fires when the load fails. The layout id is passed
        // as bussinessId.
        dispatcherGroup.enter()
        ticketFieldsList = LinkedHashMap()
        val handler = TicketFieldsLoadCallback(this, dispatcherGroup)
        apiRepository.getTicketFields(
            departmentId,
            bussinessId,
            handler,
            ContactLookupFailureLeave(dispatcherGroup)
        )
    }

    private fun fetchTicketForm(
        dispatcherGroup: ASAPDispatcherGroup,
        departmentId: String,
        bussinessId: String
    ) {
        // Enters the group in the same way as the other fetches. On failure,
        // DispatcherLeaveOnFailure2 is given the group.
        dispatcherGroup.enter()
        apiRepository.getTicketForm(
            departmentId,
            bussinessId,
            TicketFormLoadedHandler(this, dispatcherGroup),
            DispatcherLeaveOnFailure2(dispatcherGroup)
        )
    }

    private fun fetchTicketAttachments(dispatcherGroup: ASAPDispatcherGroup) {
        // Fetches attachments for ticketId. The failure and success handlers are both given the
        // group.
        dispatcherGroup.enter()
        ZDPortalTicketsAPI.getTicketAttachments(
            AttachmentsDownloadCallback(DispatcherLeaveOnFailure(dispatcherGroup), AttachmentsLoadedHandler(this, dispatcherGroup)),
            ticketId,
            null
        )
    }

    private fun fetchLayoutRules(
        dispatcherGroup: ASAPDispatcherGroup,
        departmentId: String,
        layoutId: String
    ) {
        // The group is entered before the cache check, so a cached result and a network result
        // both finish through the same LayoutRulesCallback.
        dispatcherGroup.enter()
        val onCompleted = LayoutRulesCallback(this, dispatcherGroup)
        // Rules already loaded for this department and layout are reused
        val cachedRules = apiRepository.ticketDetailsCache[departmentId]?.get(layoutId)
        if (cachedRules != null) {
            onCompleted.invoke(cachedRules)
            return
        }
        val params = HashMap<String, String>()
        params["departmentId"] = departmentId
        params["layoutId"] = layoutId
        ZDPortalTicketsAPI.getLayoutRules(
            LayoutRulesDownloadCallback(apiRepository, layoutId, departmentId, onCompleted),
            params
        )
    }

    /**
     * Placeholder shown for missing values when addNullValue is true. The due-date holder also
     * checks against it.
     */
    val emptyValue = "-"
    /**
     * Chip binders for multiselect rows, keyed by row uniqueId. Cleared when new ticket details
     * arrive.
     */
    private var multiSelectValuesBridge: HashMap<String, ClearableChipListBinder> = HashMap()

    /**
     * Gives the display text for a field, returning "-" or null for missing values depending on
     * addNullValue. Custom fields read ticket.customFields by API name and fall back to the
     * field's default in ticketFieldsList. Date and DateTime values are formatted, and a picklist
     * value of "-None-" or blank text counts as missing. Other fields are read from ticketDetails,
     * not from the ticket argument. The department id is shown as the department's customer-portal
     * name, looked up with ticket?.departmentId.
     */
    fun getPropertyValue(field: TicketField, ticket: Ticket?, addNullValue : Boolean): String? {
        val updatedField = if (field.isCustomField) {
            var data = ticket?.customFields?.get(field.apiName)?.toString()
            if (TextUtils.isEmpty(data)) {
                data = if (ticketFieldsList[field.id]?.defaultValue != null) {
                    ticketFieldsList[field.id]?.defaultValue.toString()
                } else {
                    null
                }
            }
            if (TextUtils.isEmpty(data)) {
                // The custom branch returns from inside the when below, so the empty check at the
                // end of the method applies only to standard fields.
                data = if(addNullValue) emptyValue else null
            }
            return when (field.type) {
                "Date" -> {
                    if (!TextUtils.isEmpty(data) && data != emptyValue) {
                        ticketUtil.formatDate(data)
                    } else {
                        data
                    }
                }

                "DateTime" -> {
                    if (!TextUtils.isEmpty(data) && data != emptyValue) {
                        deskCommonUtil.getFullDisplayDate(
                            context,
                            deskCommonUtil.getDisplayTime(context, data)
                        )
                    } else {
                        data
                    }
                }

                "Picklist" -> {
                    when {
                        data.equals("-None-") || data?.isBlank() == true -> {
                            if(addNullValue) emptyValue else null
                        }

                        else -> {
                            data
                        }
                    }
                }

                else -> {
                    data
                }
            }

        } else {
            val value = TicketBinderUtil.getInstance(context)
                .getTicketPropValueFromTicketResponse(field.apiName, ticketDetails)

            if ("departmentId" == field.apiName) {
                val department: DepartmentEntity? =
                    apiRepository.ticketsDatabase.departmentsDAO().getDeptNameInCustPortal(ticket?.departmentId)
                // When no department is found this gives null, which the final check turns into
                // "-" or null.
                department?.nameInCustomerPortal
            } else {
                value
            }
        }

        return when {
            TextUtils.isEmpty(updatedField) -> if(addNullValue) emptyValue else null
            else -> updatedField
        }
    }

    /**
     * Shared translator, used for picklist values in bindListItem.
     */
    private var tanslationUtil : TicketTranslationUtil = TicketTranslationUtil.getInstance(context)
}
